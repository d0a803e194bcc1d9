/*
 * Receives the whiteboard snapshot, writes it to the device image store, and reports success or
 * failure with a toast.
 */
package app.core;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.wbsssdk.view.WbssRenderer;

import java.io.File;

public final class SnapshotSaveListener implements WbssRenderer.OnSnapshotListener {

    final WbssShowFragment fragment;


    public SnapshotSaveListener(WbssShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSnapshot(Bitmap bitmap) {

        // The dialog is dismissed first, so it closes on every outcome, including a null bitmap or
        // a failed save.
        this.fragment.dismissDialog();
        if (bitmap != null) {

            try {

                // Any exception from here on falls to the catch and shows the failure toast. This
                // includes a detached fragment whose getActivity() returns null.
                if (MediaStore.Images.Media.insertImage(this.fragment.getActivity().getContentResolver(), bitmap, "白板图", "description") == null) {
                    ToastUtil2.showToastRes(R.string.comm_saved_failed, Toast.LENGTH_SHORT);
                    return;
                }

                AppContextHolder.sendBroadcastToReceivers(AppContextHolder.getContext(), new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File("your path"))));
                ToastUtil2.showToastRes(R.string.comm_saved_successfully, Toast.LENGTH_SHORT);
            } catch (Exception e) {

                ToastUtil2.showToastRes(R.string.comm_saved_failed, Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtil2.showToastRes(R.string.comm_saved_failed, Toast.LENGTH_SHORT);
        }

    }

}
