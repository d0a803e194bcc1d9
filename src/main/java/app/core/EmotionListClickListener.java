/*
 * On click, sends the status selected in a PersonalEmotionListActivity to the server. It reads the
 * activity's view model and selected id, builds an EmotionReqBean from the current client uid and
 * that id, and enqueues an updateEmotionStatus call through a Retrofit LoginApi.
 * EmotionListCallback handles the reply using the view model.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.EmotionReqBean;
import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

/**
 * 个性签名列表点击事件
 */
public final class EmotionListClickListener implements View.OnClickListener {

    /** 个性签名列表Activity 对象*/
    final PersonalEmotionListActivity activity;

    public EmotionListClickListener(PersonalEmotionListActivity emotionListActivity) {
        this.activity = emotionListActivity;
    }

    @Override
    public void onClick(View view) {
        VoipUserViewModel model = PersonalEmotionListActivity.getPersonCenterViewModel(activity);
        int pos = PersonalEmotionListActivity.getEmotionStateSelectId(activity);
        EmotionListCallback callback = new EmotionListCallback(model);
        int cmd = AccountRequests.DEFAULT_FLAG;
        LoginApi personalCenter = BaseRequestService.getRetrofit().create(LoginApi.class);
        // getClientInfo(false) must return a non-null value, since its uid is read directly.
        RXClientInfo info = InviteUserManager.getClientInfo(false);
        EmotionReqBean reqBean = new EmotionReqBean(info.getUid(), pos);
        // enqueue sends the request asynchronously, so the click handler returns before any reply
        // arrives.
        personalCenter.updateEmotionStatus(new RequestWrapper<>(new Envelope<>(reqBean))).enqueue((retrofit2.Callback) callback);
    }

}
