/*
 * Holds the description of one API endpoint: an id, request method, path, header text and an
 * optional replacement host, plus flags for error handling, caching, expiry and encryption. Both
 * constructors assign every flag, so the field initializers never survive construction. The short
 * constructor turns caching off, sets expiry to zero and leaves cover_host null. Getters and
 * setters exist only for some fields; the rest are read and written directly as public fields.
 */
package com.braderex.android.core.net.api;

import com.braderex.android.core.net.RequestMethod;

public class DinoURI {

    public String id;

    public RequestMethod requestMethod;

    //请求全部错误时自己处理 默认false
    public boolean manualProcessError = false;

    //使用缓存
    public boolean useCache = true;
    //缓存过期时间 秒 默认10s
    public int expires = 10;
    //是否加密 保留
    public boolean isEncrypted = false;

    public String uri;

    public String header;

    public String cover_host;

    //ID，请求方式，是否自己处理错误，是否缓存，缓存时常，是否加密，地址，头部信息，替换域名
    public DinoURI(String id, RequestMethod requestMethod, boolean manualProcessError, boolean useCache,
                   int expires, boolean isEncrypted, String uri, String header,String cover_host) {
        this.id = id;
        this.requestMethod = requestMethod;
        this.manualProcessError = manualProcessError;
        this.useCache = useCache;
        this.expires = expires;
        this.isEncrypted = isEncrypted;
        this.uri = uri;
        this.header = header;
        this.cover_host = cover_host;
    }

    /**
     * Short form for endpoints that need no caching, no custom error handling and no host
     * override. cover_host stays null because nothing assigns it here.
     */
    public DinoURI(String id,RequestMethod requestMethod,String uri,String header){
        this.id = id;
        this.requestMethod = requestMethod;
        this.manualProcessError = false;
        this.useCache = false;
        this.expires = 0;
        this.isEncrypted = false;
        this.uri = uri;
        this.header = header;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getCover_host() {
        return cover_host;
    }

    public void setCover_host(String cover_host) {
        this.cover_host = cover_host;
    }

    public boolean isManualProcessError() {
        return manualProcessError;
    }

    public void setManualProcessError(boolean manualProcessError) {
        this.manualProcessError = manualProcessError;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }
}
