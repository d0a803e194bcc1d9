/*
 * Builds a parameter string from an app id and an int level.
 */
package app.core;

public interface OfficialAccountParamInitializer {

    String initOfficialAccountParam(String appId, int level);
}
