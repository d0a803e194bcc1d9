/*
 * The host app's part of a point-to-point call that VoipManager.startCall is given and CallService
 * keeps (as its VoipCallBack): the call screens ask it for the peer's avatar.
 */
package app.core;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

public interface VoipApi extends VoipCallBack {

    void loadAvatar(FragmentActivity activity, String account, ImageView imageView);
}
