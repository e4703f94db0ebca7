// Stand-in for the ixnodor APM agent's HttpUrlConnectionDelegate: an HttpURLConnection that
// hands every call to the connection it wraps (the agent would time them; nothing is recorded).
package com.ixnodor.agent.app.mobile.g2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public class HttpUrlConnectionDelegate extends HttpURLConnection {
    private final HttpURLConnection impl;

    public HttpUrlConnectionDelegate(HttpURLConnection impl) {
        super(impl.getURL());
        this.impl = impl;
    }

    @Override public void connect() throws IOException { impl.connect(); }
    @Override public void disconnect() { impl.disconnect(); }
    @Override public boolean usingProxy() { return impl.usingProxy(); }
    @Override public URL getURL() { return impl.getURL(); }
    @Override public InputStream getInputStream() throws IOException { return impl.getInputStream(); }
    @Override public OutputStream getOutputStream() throws IOException { return impl.getOutputStream(); }
    @Override public InputStream getErrorStream() { return impl.getErrorStream(); }
    @Override public int getResponseCode() throws IOException { return impl.getResponseCode(); }
    @Override public String getResponseMessage() throws IOException { return impl.getResponseMessage(); }
    @Override public void setRequestMethod(String method) throws ProtocolException { impl.setRequestMethod(method); }
    @Override public String getRequestMethod() { return impl.getRequestMethod(); }
    @Override public void setInstanceFollowRedirects(boolean followRedirects) { impl.setInstanceFollowRedirects(followRedirects); }
    @Override public boolean getInstanceFollowRedirects() { return impl.getInstanceFollowRedirects(); }
    @Override public void setFixedLengthStreamingMode(int contentLength) { impl.setFixedLengthStreamingMode(contentLength); }
    @Override public void setFixedLengthStreamingMode(long contentLength) { impl.setFixedLengthStreamingMode(contentLength); }
    @Override public void setChunkedStreamingMode(int chunkLength) { impl.setChunkedStreamingMode(chunkLength); }
    @Override public void setConnectTimeout(int timeout) { impl.setConnectTimeout(timeout); }
    @Override public int getConnectTimeout() { return impl.getConnectTimeout(); }
    @Override public void setReadTimeout(int timeout) { impl.setReadTimeout(timeout); }
    @Override public int getReadTimeout() { return impl.getReadTimeout(); }
    @Override public void setDoInput(boolean doInput) { impl.setDoInput(doInput); }
    @Override public boolean getDoInput() { return impl.getDoInput(); }
    @Override public void setDoOutput(boolean doOutput) { impl.setDoOutput(doOutput); }
    @Override public boolean getDoOutput() { return impl.getDoOutput(); }
    @Override public void setUseCaches(boolean useCaches) { impl.setUseCaches(useCaches); }
    @Override public boolean getUseCaches() { return impl.getUseCaches(); }
    @Override public void setIfModifiedSince(long ifModifiedSince) { impl.setIfModifiedSince(ifModifiedSince); }
    @Override public long getIfModifiedSince() { return impl.getIfModifiedSince(); }
    @Override public void setAllowUserInteraction(boolean allow) { impl.setAllowUserInteraction(allow); }
    @Override public boolean getAllowUserInteraction() { return impl.getAllowUserInteraction(); }
    @Override public void setRequestProperty(String key, String value) { impl.setRequestProperty(key, value); }
    @Override public void addRequestProperty(String key, String value) { impl.addRequestProperty(key, value); }
    @Override public String getRequestProperty(String key) { return impl.getRequestProperty(key); }
    @Override public Map<String, List<String>> getRequestProperties() { return impl.getRequestProperties(); }
    @Override public String getHeaderField(String name) { return impl.getHeaderField(name); }
    @Override public String getHeaderField(int n) { return impl.getHeaderField(n); }
    @Override public String getHeaderFieldKey(int n) { return impl.getHeaderFieldKey(n); }
    @Override public Map<String, List<String>> getHeaderFields() { return impl.getHeaderFields(); }
    @Override public int getContentLength() { return impl.getContentLength(); }
    @Override public long getContentLengthLong() { return impl.getContentLengthLong(); }
    @Override public String getContentType() { return impl.getContentType(); }
    @Override public String getContentEncoding() { return impl.getContentEncoding(); }
    @Override public long getDate() { return impl.getDate(); }
    @Override public long getExpiration() { return impl.getExpiration(); }
    @Override public long getLastModified() { return impl.getLastModified(); }
    @Override public Object getContent() throws IOException { return impl.getContent(); }
    @Override public Permission getPermission() throws IOException { return impl.getPermission(); }
    @Override public String toString() { return impl.toString(); }
}
