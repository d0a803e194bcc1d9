/*
 * Handles a tap on an emotion row: it clears every row's selected flag, sets it on the tapped
 * position, stores the bean's id as PersonalEmotionListActivity's selected id and redraws the
 * list.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.net.model.EmotionListBean;
import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

public final class EmotionItemClickListener implements View.OnClickListener {
    final EmotionStateAdapter adapter;
    final int position;
    final EmotionListBean bean;

    public EmotionItemClickListener(EmotionStateAdapter adapter, int position, EmotionListBean bean){
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }
    @Override
    public void onClick(View v) {
        // Only the clicked emotion stays selected
        for (int i = 0; i < this.adapter.getData().size(); i++) {
            ((EmotionListBean) this.adapter.getData().get(i)).setSelect(false);
        }
        ((EmotionListBean) this.adapter.getData().get(this.position)).setSelect(true);
        // The adapter's listener must be an EmotionListListener, whose activity receives
        // the selection; any other implementation throws ClassCastException.
        EmotionStateAdapter.EmotionStateListener emotionStateInterface = this.adapter.emotionStateInterface;
        // The position and bean are captured together when the row binds, so both must still name
        // the same entry when the tap arrives.
        int id = this.bean.getId();
        PersonalEmotionListActivity.setEmotionStateSelectId(((EmotionListListener) emotionStateInterface).emotionActivity, id);
        this.adapter.notifyDataSetChanged();
    }

}
