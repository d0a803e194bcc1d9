/*
 * Conference fragment that shows members in a horizontal RecyclerView. newInstance hands out one
 * shared instance, kept in a static field until onDestroy clears it. Frame clicks from the adapter
 * are forwarded to the hosting NewAVDConfActivity. The video and audio setters only record and log
 * state.
 */
package app.core;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;

public class NewAVDConfFragment extends BaseFragment2 implements AVDSurfaceFrameLayout.FrameClickListener{

    static final String TAG = "类NewAVDConfFragment 方法：";
    private ConfMemberAdapter4 mNewAVDConfAdapter;
    private static NewAVDConfFragment newAVDConfFragment = null;

    private boolean isOpenVideo;
    private boolean isCanSpeak;
    private NewAVDConfActivity mHostActivity;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_avd;
    }

    public static NewAVDConfFragment newInstance(Bundle bundle){
        // While the static instance is alive, every call returns that same object with the new
        // arguments set on it.
        if (newAVDConfFragment == null){
            newAVDConfFragment = new NewAVDConfFragment();
        }
        newAVDConfFragment.setArguments(bundle);
        return newAVDConfFragment;
    }

    @Override
    public final void releaseTab() {

    }

    @Override
    public final void initView() {
        // The host activity must be a NewAVDConfActivity or this cast fails.
        mHostActivity = (NewAVDConfActivity)getBaseActivity();
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.new_avd_conf_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mNewAVDConfAdapter = new ConfMemberAdapter4(getContext());
        // Registers this fragment so onFrameClick receives taps on member frames.
        mNewAVDConfAdapter.mFrameClickListener = this;
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mNewAVDConfAdapter);
    }

    public final void onFrameClick() {
        AppLog.log(TAG + "onFrameClick");
        // mHostActivity is assigned in initView; a click arriving before then is ignored.
        if (mHostActivity != null){
            mHostActivity.onTestButtonClick();
        }
    }

    //更新视频状态
    public final void setOpenVideo(boolean isOpenVideo) {
        this.isOpenVideo = isOpenVideo;
        AppLog.log(TAG + "updateVideoStatus -> 更新视频状态：" + isOpenVideo);
    }

    //更新音频状态
    public final void setCanSpeak(boolean canSpeak) {
        isCanSpeak = canSpeak;
        AppLog.log(TAG + "updateVideoStatus -> 更新音频状态：" + isCanSpeak);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the next newInstance call create a fresh fragment.
        newAVDConfFragment = null;
    }
}
