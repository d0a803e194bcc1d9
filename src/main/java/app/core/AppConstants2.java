/*
 * Names of the preference file and its keys. The private constructor throws, so the class cannot
 * be instantiated.
 */
package app.core;

public class AppConstants2 {

    /**
     * This value is not final and can be reassigned at runtime.
     */
    public static String PREFERENCE_NAME = "ytx_live_prefs";
    public static final String LENS_FACING = "lens_facing";

    public static final String PHOTO_URL = "photoUrl";
    public static final String DEFAULT_COVER_URL = "default_cover_url";

    public static final String DEPARTMENT="department";


    private AppConstants2() {
        throw new AssertionError();
    }
}
