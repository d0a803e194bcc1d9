/*
 * Full-screen conference member page that forwards taps on its surface frame to the host activity.
 * A single shared instance is kept in a static field: newInstance reuses it and replaces its
 * arguments, and onDestroy clears it so the next call builds a new one. initView captures the host
 * and registers this fragment as the frame's click listener.
 */
package app.core;

import android.os.Bundle;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;
import com.yuntongxun.plugin.conference.view.widget.YtxMemberItemView;

public class FullScreenAVDConfFragment extends BaseFragment2 implements
        YtxMemberItemView.FrameClickListener {
    /**
     * Null until the first newInstance call and again after onDestroy.
     */
    private static FullScreenAVDConfFragment fullScreenAVDConfFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.conf_member_page_0_item;
    }

    @Override
    public final void initData() {
    }

    private NewAVDConfActivity mHostActivity;

    private ConfMemberAdapter4 mNewAVDConfAdapter;

    /**
     * While the shared instance exists, every call returns that same object with the given bundle
     * as its arguments.
     */
    public static FullScreenAVDConfFragment newInstance(Bundle bundle) {
        if (null == fullScreenAVDConfFragment) {
            fullScreenAVDConfFragment = new FullScreenAVDConfFragment();
        }
        fullScreenAVDConfFragment.setArguments(bundle);
        return fullScreenAVDConfFragment;
    }

    static final String TAG = "类NewAVDConfFragment 方法：";

    /**
     * mHostActivity stays null until initView runs, so taps before that only show the toast.
     */
    public final void onFrameClick() {
        ToastUtil.showPlain("点击了frame");
        NewAVDConfActivity mHostActivity = this.mHostActivity;
        if (mHostActivity != null) {
            mHostActivity.onTestButtonClick();
        }
    }

    @Override
    public final void initView() {

        // The host must be a NewAVDConfActivity, or this cast throws ClassCastException.
        mHostActivity = (NewAVDConfActivity) getAttachedActivity();

        YtxMemberItemView ytxMemberItemView = (YtxMemberItemView) findViewById(R.id.conf_surface_view);
        ytxMemberItemView.setFrameClickListener(this);

        Bundle bundle = getArguments();
        if (null != bundle) {
            NetMeetingMember netMeetingMember = bundle.getParcelable("netMeetingMember");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        fullScreenAVDConfFragment = null;
    }
}
