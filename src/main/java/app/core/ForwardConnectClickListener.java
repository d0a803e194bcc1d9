/*
 * Connect button of the port-forward section: takes the address and the forward session typed in
 * the activity, creates the port-forward plugin once, registers the activity's forward listener
 * on it and connects it. Empty fields show a toast and connect nothing; a failed connect drops
 * the plugin again.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brivatia.sunlogin.plugin.portforward.PortForwardJni;
import com.brivatia.sunlogincontroldemo.MainActivity;

public final class ForwardConnectClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ForwardConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String address = activity.addressInput.getText().toString();
        String session = activity.forwardSessionInput.getText().toString();
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(session)) {
            Toast.makeText(activity, "登录地址或者转发会话地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.portForwardJni != null) {
            return;
        }
        if (PortForwardJni.instance == null) {
            PortForwardJni.instance = new PortForwardJni();
        }
        PortForwardJni plugin = PortForwardJni.instance;
        plugin.addListener(activity.forwardListener);
        if (plugin.nativeConnectPlugin(address, session, null, null, null) == 0) {
            activity.portForwardJni = plugin;
            activity.statusText.setText("转发连接成功");
        } else {
            plugin.removeListener(activity.forwardListener);
            activity.statusText.setText("转发连接失败");
        }
    }
}
