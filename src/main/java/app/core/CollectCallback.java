/*
 * Callback for a collect action on one chat message or on a list of messages, together with the
 * calling activity.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.ecsdk.ECMessage;

import java.util.List;

public interface CollectCallback {
    public void OnCollectClick(Activity act, ECMessage bean);

    public void OnCollectClick(Activity act, List<ECMessage> beans);
}
