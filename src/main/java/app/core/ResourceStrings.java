/*
 * Formats a string resource with arguments, using the application context from AppContextHolder.
 */
package app.core;

public class ResourceStrings {

    public static String getFormattedString(int resid, Object... formatArgs) {
        return AppContextHolder.getContext().getString(resid, formatArgs);
    }

}
