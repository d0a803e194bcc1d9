/*
 * Lets the user pick a mood state from a two-column grid. onCreate seeds the list with a "no
 * state" entry of ID 0, wires the adapter and title bar listeners, and reads the previously chosen
 * ID from the intent. It then requests the company's mood list. The reply and later update results
 * arrive through two LiveData streams of this activity's view model. Observer and listener classes
 * receive this activity and use the static accessors to read and change its list, adapter,
 * selected ID and view model.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.EmotionListBean;
import com.yuntongxun.plugin.login.net.model.EmotionReqBean;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountRequests;
import app.core.CommonUtils2;
import app.core.EmotionListCallback;
import app.core.EmotionListClickListener;
import app.core.EmotionListListener;
import app.core.EmotionStateAdapter;
import app.core.LoginApi;
import app.core.VoipUserViewModel;
import app.core.EmotionListBackListener;
import app.core.EmotionListObserver;
import app.core.UpdateEmotionStateObserver;
import app.core.TitleBar;

public class PersonalEmotionListActivity extends ECSuperActivity {

    /**
     * Receives the ID 0 entry in onCreate before any server data is requested.
     */
    private List<EmotionListBean> emotionListBeans = new ArrayList<>();
    private RecyclerView recyclerView;
    private EmotionStateAdapter adapter;
    private int spanCount = 2;

    /**
     * The ID currently selected; starts from the intent's "emotionId" extra and can be changed by
     * other classes through setEmotionStateSelectId.
     */
    private int emotionStateSelectId;
    private VoipUserViewModel personCenterViewModel;

    // 以下静态方法供监听器与观察者访问页面状态
    public static EmotionStateAdapter getAdapter(PersonalEmotionListActivity activity) {
        return activity.adapter;
    }

    public static List<EmotionListBean> getEmotionListBeans(PersonalEmotionListActivity activity) {
        return activity.emotionListBeans;
    }

    public static int getEmotionStateSelectId(PersonalEmotionListActivity activity) {
        return activity.emotionStateSelectId;
    }

    public static VoipUserViewModel getPersonCenterViewModel(PersonalEmotionListActivity activity) {
        return activity.personCenterViewModel;
    }

    public static void setEmotionStateSelectId(PersonalEmotionListActivity activity, int emotionStateSelectId) {
        activity.emotionStateSelectId = emotionStateSelectId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_emotion_list;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity; the request callback and both observers below are handed this
        // same instance.
        personCenterViewModel = new androidx.lifecycle.ViewModelProvider(this).get(VoipUserViewModel.class);
        // Added before the adapter and request are set up, so it is the first element of the list.
        emotionListBeans.add(new EmotionListBean(0, "无状态"));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new EmotionStateAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEmotionStateInterface(new EmotionListListener(this));

        TitleBar.Builder builder = new TitleBar.Builder(this,
                (ViewGroup) findViewById(R.id.view_top_bar));
        builder.setTitle(getString(R.string.my_emotion_state));
        //加粗标题title
        builder.enableBoldTitle();
        builder.setLeftIconRes(CommonUtils2.isNightSkin() ? com.yuntongxun.plugin.common.R.drawable.ic_arrow_back_night :
                com.yuntongxun.plugin.common.R.drawable.ic_arrow_back);
        builder.setRightFirstIconRes(com.yuntongxun.plugin.login.R.drawable.ic_actionbar_emotion_update);
        builder.setFirstRightIconVisibility(View.VISIBLE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.setFirstRightOnClickListener(new EmotionListClickListener(this));
        builder.setLeftOnClickListener(new EmotionListBackListener(this));
        builder.build();

        // 获取 历史心情 ID
        emotionStateSelectId = getIntent().getExtras().getInt("emotionId");

        // 获取 心情列表
        VoipUserViewModel personCenterViewModel = this.personCenterViewModel;
        // The company ID is held as a string; a null or non-numeric value makes Integer.parseInt
        // throw NumberFormatException here.
        int compId = Integer.parseInt(personCenterViewModel.clientInfo.getCompanyid());
        EmotionListCallback callback = new EmotionListCallback(personCenterViewModel);
        int defaultCode = AccountRequests.DEFAULT_FLAG;
        LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
        EmotionReqBean reqBean = new EmotionReqBean();
        reqBean.setCompId(compId);
        // Asynchronous; the result is not handled in this method but by EmotionListCallback, which
        // is built with this view model.
        loginApi.getEmotionList(reqBean).enqueue((retrofit2.Callback) callback);

        // 添加 观察者
        this.personCenterViewModel.emotionListBeanLiveData.observe(this, new EmotionListObserver(this));


        // 更改 观察者
        this.personCenterViewModel.updateEmotionStateLiveData.observe(this, new UpdateEmotionStateObserver(this));
    }

}
