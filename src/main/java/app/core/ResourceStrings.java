/*
 * Formats a string resource with arguments, using the application context from AppContext.
 */
package app.core;

public class ResourceStrings {

    public static String getFormattedString(int resid, Object... formatArgs) {
        return AppContext.getContext().getString(resid, formatArgs);
    }

}
