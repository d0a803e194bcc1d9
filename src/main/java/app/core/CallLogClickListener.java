/*
 * Receives clicks on a call log entry, split into voice and video calls, with the context and the
 * entry's name.
 */
package app.core;

import android.content.Context;

public interface CallLogClickListener {

    /**
     * 点击语音呼叫
     */
    void onVoiceCallLogClick(final Context context, final String name);

    /**
     * 点击视频呼叫
     */
    void onVideoCallLogClick(final Context context, final String name);

}
