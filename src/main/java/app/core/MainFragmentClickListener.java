/*
 * Click listener of the two bars of ConversationClassifyMainFragment, told apart by index: 0 is the
 * connection banner, which asks the SDK to connect again while the connection is not up, and 1 is
 * the other-device bar, which opens the multi-login screen for the device the page found.
 */
package app.core;

import android.view.View;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ConversationClassifyMainFragment;

public final class MainFragmentClickListener implements View.OnClickListener {
    public final ConversationClassifyMainFragment fragment;
    public final int index;

    public MainFragmentClickListener(ConversationClassifyMainFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 1) {
            ConversationClassifyMainFragment.openMultiLoginActivity(fragment);
        } else if (SDKCoreHelper.getInstance().mConnect != ECDevice.ECConnectState.CONNECT_SUCCESS) {
            SDKCoreHelper.initAuto(view.getContext().getApplicationContext());
        }
    }
}
