/*
 * Configures server endpoints at startup: a host override is read first, then the raw server XML
 * resource is parsed and each top-level element is dispatched by its name. A host element sets the
 * host only if none is set yet, so a property or meta-data host wins over the XML one. Each api
 * element registers one endpoint in ServerUrlMapping with its flags, URI, header and cover host.
 * Parse and I/O errors propagate to the caller.
 */
package com.braderex.android.core.IO;

import android.content.Context;

import com.qualenor.androidutils.StringUtil;
import com.braderex.android.core.R;
import com.braderex.android.core.net.api.ServerUrlMapping;
import com.braderex.androidutils.MetaDataUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class ServerConfigLoader {
    private static final String DINO_API = "DINO_API";
    private static final String API = "api";
    private static final String HOST = "host";
    private static final String TAG = "SERVER";

    public static void load(Context context) throws JDOMException, IOException {
        // The system property api.domain (the backend setting lib.pub.http.Api and utils.OkHttpUtil
        // read) takes the place of the meta-data when set.
        String dinoApi = System.getProperty("api.domain", MetaDataUtil.getMetaDataValue(context, DINO_API));
        // If the property is unset and the meta-data lookup returns null, nothing is set here and
        // the XML host element supplies the host.
        if (dinoApi != null) {
            ServerUrlMapping.setHost(dinoApi);
        }

        InputStream in = context.getResources().openRawResource(R.raw.server);

        SAXBuilder sb = new SAXBuilder();
        Document doc;
        // The stream is closed in finally, so a JDOMException thrown by build does not leave it
        // open.
        try {
            doc = sb.build(in);
        } finally {
            in.close();
        }
        Element root = doc.getRootElement();
        List list = root.getChildren();
        // Only direct children of the root are dispatched; their nested elements are read by
        // readServerNote itself.
        for (int i = 0; i < list.size(); i++) {
            Element item = (Element) list.get(i);
            readChildren(item);
        }
    }

    private static void readChildren(Element item) {

        if (HOST.equals(item.getName())) {
            // Skipped when a host is already present, such as one set at the start of load from
            // the property or meta-data.
            if (StringUtil.isEmptyOrNull(ServerUrlMapping.getHost())) {
                readHostNote(item);
            }
        }

        if (API.equals(item.getName())) {
            readServerNote(item);
        }
    }

    private static void readHostNote(Element item) {
        String host = item.getValue();
        ServerUrlMapping.setHost(host);
    }

    private static void readServerNote(Element item) {
        String id = item.getAttributeValue("id");
        String method = item.getAttributeValue("method");
        String manualProcessErrorStr = item.getAttributeValue("manual_process_error");
        String useCacheStr = item.getAttributeValue("use_cache");
        String expiresStr = item.getAttributeValue("expires");
        String isEncryptedStr = item.getAttributeValue("is_encrypted");
        // Defaults used when an attribute is absent or unparsable: every flag false and expires
        // 600.
        boolean useCache = false;
        int expires = 600;
        boolean manualProcessError = false;
        boolean isEncrypted = false;

        if(!StringUtil.isEmptyOrNull(manualProcessErrorStr)) {
            try {
                // parseBoolean never throws; any text other than "true" in any letter case yields
                // false.
                manualProcessError = Boolean.parseBoolean(manualProcessErrorStr);
            } catch (Exception e) {
            }
        }
        if(!StringUtil.isEmptyOrNull(useCacheStr)) {
            try {
                useCache = Boolean.parseBoolean(useCacheStr);
            } catch (Exception e) {
            }
        }
        if(!StringUtil.isEmptyOrNull(expiresStr)) {
            try {
                // A non-numeric value such as "10m" throws NumberFormatException, which is caught,
                // so expires stays 600.
                expires = Integer.valueOf(expiresStr);
            } catch (Exception e) {
            }
        }
        if(!StringUtil.isEmptyOrNull(isEncryptedStr)) {
            try {
                isEncrypted = Boolean.parseBoolean(isEncryptedStr);
            } catch (Exception e) {
            }
        }

        String uri = readSingleNodeValue(item, "URI");
        String header = readSingleNodeValue(item, "header");
        String cover_host = readSingleNodeValue(item, "cover_host");

        // Normalises the cover host to end in a slash, so "img.host" becomes "img.host/"; null or
        // empty values are passed on unchanged.
        if (!StringUtil.isEmptyOrNull(cover_host) && !cover_host.endsWith("/")) {
            cover_host = cover_host + "/";
        }
        ServerUrlMapping.addServer(id, method, manualProcessError, useCache, expires, isEncrypted, uri, header, cover_host);
    }

    private static String readSingleNodeValue(Element item, String noteName) {
        // Returns the text of the first child with this name, or null when there is none.
        if(item != null && item.getChildren(noteName) != null && item.getChildren(noteName).size() > 0) {
            return ((Element)item.getChildren(noteName).get(0)).getValue();
        }
        return null;
    }
}
