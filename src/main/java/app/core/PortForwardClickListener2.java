/*
 * Click handler that reads a remote port from the activity's text field and asks the port-forward
 * JNI object to delete that channel. It then reports the deletion in the local address view.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.brivatia.sunlogin.plugin.portforward.PortForwardJni;
import com.brivatia.sunlogincontroldemo.MainActivity;
import com.brivatia.sunlogincontroldemo.R;

public final class PortForwardClickListener2 implements View.OnClickListener {
   public final MainActivity activity;

   public PortForwardClickListener2(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      int portFieldId = R.id.text_remote_port;
      MainActivity activity = this.activity;
      String port = ((EditText)activity.findViewById(portFieldId)).getText().toString();
      if (!TextUtils.isEmpty(port)) {
         // Text that is not a number throws NumberFormatException; digits too many for an int
         // count as above 65535. Above 65535, a short toast (0 is Toast.LENGTH_SHORT) says the
         // port must be between 0 and 65535.
         if (PortForwardClickListener.parsePort(port) > 65535) {
            Toast.makeText(activity, "端口必须在0到65535之间", Toast.LENGTH_SHORT).show();
         } else {
            PortForwardJni portForwardJni = activity.portForwardJni;
            if (portForwardJni != null) {
               portForwardJni.deleteChannel(port);
            }

            // The "forwarding channel deleted" text is shown even when portForwardJni is null and
            // no deletion ran.
            activity.localAddressText.setText("转发通道已经删除");
         }
      } else {
         // An empty field shows a toast that the remote forwarding port cannot be empty, and
         // nothing is deleted.
         Toast.makeText(activity, "远程转发端口不能为空", Toast.LENGTH_SHORT).show();
      }
   }
}
