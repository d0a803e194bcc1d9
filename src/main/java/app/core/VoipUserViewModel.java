/*
 * View-model state for the VoIP user screen. It holds the client info read once at construction
 * and four main-thread live data channels. Each channel carries a header/body pair: emotion lists,
 * user info update results, emotion state update results and VoIP user info lists.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.EmotionListBean;
import com.yuntongxun.plugin.login.net.model.UpdateClientInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class VoipUserViewModel extends ViewModel {
    public RXClientInfo clientInfo = InviteUserManager.getClientInfo(false);
    public MainThreadLiveData<HeadBodyPair<List<EmotionListBean>>> emotionListBeanLiveData = new MainThreadLiveData<>();
    public MainThreadLiveData<HeadBodyPair<UpdateClientInfo>> setUserInfoLiveData = new MainThreadLiveData<>();
    public MainThreadLiveData<HeadBodyPair<Object>> updateEmotionStateLiveData = new MainThreadLiveData<>();
    public MainThreadLiveData<HeadBodyPair<VoipUserInfoList>> voipUserInfoListMutableLiveData = new MainThreadLiveData<>();
}
