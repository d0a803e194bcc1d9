/*
 * Switches of the conference screens that the server configuration or the build may turn on:
 * whether the participant-count row shows (set from the server's confsettingswitchmaxmember), the
 * recording item, inviting third-party devices, uploading contact recommendations, and joining with
 * a custom name. All start off.
 */
package app.core;

public final class ConferenceFlags {

    /** Shows the participant-count row on the create, book and update screens. */
    public static boolean SHOW_PARTICIPANTS = false;

    /** Shows the recording item in the hardware control screen (host only). */
    public static boolean SHOW_CONF_RECORD = false;

    /** Shows the third-party device entry when inviting. */
    public static boolean USER_INVITE_THIRD_DEVICE = false;

    /** Passes contact recommendations from the conference SDK on to the app. */
    public static boolean UPLOAD_CONTACT = false;

    /** Shows the name field on the join screen. */
    public static boolean JOIN_CONF_WITH_CUSTOM_NAME = false;

    private ConferenceFlags() {
    }
}
