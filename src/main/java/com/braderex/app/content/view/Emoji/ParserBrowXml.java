/*
 * Reads emoji entries from an XML stream with a pull parser and returns them in document order.
 * Each brow element starts a new Emoji, its code and name child elements fill the fields, and the
 * closing brow tag adds the entry to the list. Any error is logged and the list built so far is
 * returned. The result is null if the error comes before the start-document event is handled.
 */
package com.braderex.app.content.view.Emoji;

import android.util.Xml;

import com.braderex.common.basic.AppContext;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析《brow.xml》 <br/>
 * 使用pull解析器
 *
 */
public class ParserBrowXml {

    public static List<Emoji> parse(InputStream is) {
        XmlPullParser parser = Xml.newPullParser();
        Emoji emoji = null;
        List<Emoji> emojis = null;
        try {
            parser.setInput(is, "UTF-8"); // 设置输入流
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // Created on the first event, so a document with no brow elements still
                        // yields an empty list.
                        emojis = new ArrayList<Emoji>();
                        break;
                    case XmlPullParser.START_TAG:

                        if ("brow".equals(parser.getName())) {
                            emoji = new Emoji();
                        } else if ("code".equals(parser.getName())) {
                            // A code or name element counts only inside an open brow and is
                            // ignored elsewhere. nextText reads the element's text and moves to
                            // its end tag.
                            if (emoji != null)
                                emoji.setCode(parser.nextText());
                        } else if ("name".equals(parser.getName())) {
                            if (emoji != null)
                                emoji.setImageName(parser.nextText());
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // Only the closing brow tag commits the entry. Resetting to null means
                        // stray code or name tags after it are ignored.
                        if ("brow".equals(parser.getName())) {
                            if (emojis != null)
                                emojis.add(emoji);
                            emoji = null;
                        }
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            // Parsing stops at the first error. Entries already added stay in the returned list,
            // and a half-read entry is dropped.
            AppContext.logger().e(e.toString());
        }
        return emojis;
    }
}
