/*
 * Click handler that reads the remote port typed into the activity and checks it. It then asks the
 * activity's PortForwardJni to open a forwarding channel for that port and shows the returned
 * local address in localAddressText. Problems are reported with short toasts.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivatia.sunlogin.plugin.portforward.PortForwardJni;
import com.brivatia.sunlogincontroldemo.MainActivity;
import com.brivatia.sunlogincontroldemo.R;

public final class PortForwardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public PortForwardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int resid = R.id.text_remote_port;
        String remotePort = ((EditText)activity.findViewById(resid)).getText().toString();
        if(!TextUtils.isEmpty(remotePort)) {
            // A value above 65535 gets the range toast, and no channel is opened.
            if(parsePort(remotePort) > 65535) {
                Toast.makeText(activity, "端口必须在0到65535之间", Toast.LENGTH_SHORT).show();
            } else {
                PortForwardJni portForwardJni = activity.portForwardJni;
                String localAddress = null;
                // Without a PortForwardJni, or when newChannel returns null, the address label is
                // left unchanged.
                if (portForwardJni != null) {
                    localAddress = portForwardJni.newChannel(remotePort);
                    Log.i("SunloginDemo", "local addr: " + localAddress);
                }

                if (null != localAddress) {
                    String addressDesc = CompositeHelper.concatFive("本地访问地址(", localAddress, ")-->远程主机映射端口(", remotePort, ")");
                    activity.localAddressText.setText(addressDesc);
                }
            }
        } else {
            // For an empty field the toast says the remote forwarding port cannot be empty.
            Toast.makeText(activity, "远程转发端口不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    static int parsePort(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            if (TextUtils.isDigitsOnly(text)) {
                return Integer.MAX_VALUE;
            }
            throw e;
        }
    }
}
