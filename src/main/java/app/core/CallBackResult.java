/*
 * Result object carrying a command, content, package name and response code, identified by a fixed
 * type id.
 */
package app.core;

import androidx.activity.result.ActivityResult;

public final class CallBackResult extends ActivityResult {
    public String content;
    public String appPackage;
    public int command;
    /**
     * Starts at -2 until a response code is assigned.
     */
    public int responseCode = -2;

    public CallBackResult() {}

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CallBackResult{");
        // The registration id and SDK version are always printed as the literal null.
        sb.append(", mRegisterID='null");
        sb.append("', mSdkVersion='null");
        sb.append("', mCommand=").append(command);
        sb.append("', mContent='").append(content);
        sb.append("', mAppPackage=").append(appPackage);
        sb.append("', mResponseCode=").append(responseCode);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 结果类型id
     *
     * @return int 类型id
     */
    @Override
    public final int getType() {
        return 4105;
    }
}
