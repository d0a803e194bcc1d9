/*
 * Fills the mood list screen with the company's moods once the server answers: the "no state"
 * entry stays first and the server's moods follow it; a failed request shows the server's message.
 */
package app.core;

import androidx.lifecycle.Observer;

import com.yuntongxun.plugin.login.net.model.EmotionListBean;
import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

import java.util.List;

public final class EmotionListObserver implements Observer<HeadBodyPair<List<EmotionListBean>>> {
    final PersonalEmotionListActivity activity;

    public EmotionListObserver(PersonalEmotionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(HeadBodyPair<List<EmotionListBean>> result) {
        if (result == null) {
            return;
        }
        ApiResponse3 head = result.getHead();
        if (head == null || !"000000".equals(head.getStatusCode())) {
            if (head != null && !StringUtils2.isEmpty(head.getStatusMsg())) {
                ToastUtil2.showToastMessage(head.getStatusMsg(), 0);
            }
            return;
        }
        List<EmotionListBean> moods = PersonalEmotionListActivity.getEmotionListBeans(activity);
        while (moods.size() > 1) {
            moods.remove(moods.size() - 1);
        }
        if (result.getBody() != null) {
            moods.addAll(result.getBody());
        }
        PersonalEmotionListActivity.getAdapter(activity).setData(moods);
    }
}
