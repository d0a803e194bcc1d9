/*
 * Supplies the conference configuration URL and the media configuration info on request.
 */
package app.core;

public interface LiveConfigProvider {


    String onGetConferenceConfigUrl();

     MediaConfigInfo onGetMediaConfigInfo();

}
