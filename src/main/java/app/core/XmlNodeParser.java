/*
 * Recursively builds an XmlElement tree from an XmlPullParser that is positioned on a start tag.
 * Each call consumes events up to its matching end tag, so the parser is left on that end tag when
 * the call returns. Nested start tags recurse and become child elements.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlNodeParser implements XmlElementParser {
    public static XmlElement parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException {

        // Any event other than a start tag returns null without advancing the parser.
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            return null;
        }

        String currentTag = parser.getName();
        String currentNamespace = parser.getNamespace();

        String[] attrName = null;
        String[] attrValue = null;
        ArrayList<XmlElement> children = null;
        String currentText = null;

        if (parser.getAttributeCount() > 0) {
            attrName = new String[parser.getAttributeCount()];
            attrValue = new String[parser.getAttributeCount()];
            for (int i = 0; i < parser.getAttributeCount(); i++) {
                attrName[i] = parser.getAttributeName(i);
                // Attribute values go through XmlValueDecoder, while names are stored as read.
                attrValue[i] = XmlValueDecoder.decode(parser.getAttributeValue(i));
            }
        }

        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG) {
                return new XmlElement(currentTag, currentNamespace, attrName,
                        attrValue, currentText, children);
            } else if (event == XmlPullParser.TEXT) {
                // Each text event replaces the previous one, so when text is split around child
                // elements only the last trimmed segment is kept.
                currentText = parser.getText().trim();
            } else if (event == XmlPullParser.START_TAG) {
                if (children == null) {
                    children = new ArrayList<>();
                }
                XmlElement child = parseElement(parser);
                if (child != null) {
                    children.add(child);
                }
            }
        }
    }
}
