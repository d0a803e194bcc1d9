/*
 * Read-only live stream settings: an automatic cover, an integer auto-record value and welcome
 * text; nothing here assigns the fields.
 */
package app.core;

public class LiveSettings {
    private String autoCover;
    private int autoRecord;
    private String welcomes;


    public final String getAutoCover() {
        return autoCover;
    }


    public final int getAutoRecord() {
        return autoRecord;
    }


    public final String getWelcomes() {
        return welcomes;
    }

}
