/*
 * Builds the emoji table from an XML stream with a pull parser. Each brow element becomes one
 * Emoji, whose code and resource name come from its code and name child elements, and entries are
 * added in document order.
 */
package set.view;

import android.util.Log;
import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ParserBrowXml {

    public static List<Emoji> parse(InputStream inputStream) {
        // The list is created on START_DOCUMENT. If setInput fails first, the method returns null.
        // If the parse fails later, it returns the entries completed before the error.
        List<Emoji> list = null;
        Emoji emoji = null;
        XmlPullParser parser = Xml.newPullParser();
        try {
            parser.setInput(inputStream, "UTF-8");
            int eventType = parser.getEventType();  //获得事件类型
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList<Emoji>();
                        break;
                    case XmlPullParser.START_TAG:
                        if ("brow".equals(parser.getName())) {
                            emoji = new Emoji();
                        } else if ("code".equals(parser.getName())) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, so the next() call below skips that end tag. A code or name
                            // outside a brow element meets a null emoji, and the resulting
                            // exception is caught below, ending the parse.
                            emoji.setCode(parser.nextText());
                        } else if ("name".equals(parser.getName())) {
                            emoji.setResName(parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if ("brow".equals(parser.getName())) {
                            // Each entry is added only when its brow element closes.
                            list.add(emoji);
                            emoji = null;
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            Log.e(e.getMessage(), "");
        }
        return list;
    }

}
