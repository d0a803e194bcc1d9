/*
 * Reads XML attributes from a TypedArray only when the parser shows the attribute in the android
 * namespace, and otherwise returns a default: null, defaultValue, or a holder with color 0.
 * getComplexColor returns an inline color directly. Otherwise it inflates the referenced resource
 * through ComplexColorHolder and falls back to color 0, with a log entry, if inflation throws or
 * yields null. obtainAttributes uses theme-styled resolution only when a theme is given.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public final class ComplexColorAttributes {
    public static ComplexColorHolder getComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String attrName, int index) {
        if (hasAttribute(xmlPullParser, attrName)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // Types 28..31 are inline color literals.
            if (type >= 28 && type <= 31) {
                return new ComplexColorHolder(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            // A missing reference yields resource id 0, which is passed to inflate as is; any
            // exception there is caught below.
            int resourceId = typedArray.getResourceId(index, 0);
            try {
                ComplexColorHolder color = ComplexColorHolder.inflate(resources, resourceId, theme);
                if (color != null) {
                    return color;
                }
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }
        }
        return new ComplexColorHolder(null, null, 0);
    }

    public static int getIntAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index, int defaultValue) {
        if (!hasAttribute(xmlPullParser, attrName)) {
            return defaultValue;
        }
        return typedArray.getInt(index, defaultValue);
    }

    public static String getStringAttribute(TypedArray typedArray, XmlPullParser xmlPullParser, String attrName, int index) {
        if (!hasAttribute(xmlPullParser, attrName)) {
            return null;
        }
        return typedArray.getString(index);
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String attrName) {
        // Only the android namespace is checked, so an attribute declared under any other
        // namespace counts as absent.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            return true;
        }
        return false;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        // Without a theme, plain resource lookup is used; with one, the default style attribute
        // and resource are both 0.
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, attrs);
        }
        return theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }
}
