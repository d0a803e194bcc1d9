/*
 * Ends the mood list screen once the server has stored the chosen mood: the chosen id goes back
 * to the caller as "emotionId"; a failed update shows the server's message and keeps the screen.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

public final class UpdateEmotionStateObserver implements Observer<HeadBodyPair<Object>> {
    final PersonalEmotionListActivity activity;

    public UpdateEmotionStateObserver(PersonalEmotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(HeadBodyPair<Object> result) {
        if (result == null) {
            return;
        }
        ApiResponse3 head = result.getHead();
        if (head != null && "000000".equals(head.getStatusCode())) {
            Intent data = new Intent();
            data.putExtra("emotionId", PersonalEmotionListActivity.getEmotionStateSelectId(activity));
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (head != null && !StringUtils2.isEmpty(head.getStatusMsg())) {
            ToastUtil2.showToastMessage(head.getStatusMsg(), 0);
        }
    }
}
