/*
 * Handles clicks in the photo-source popup of a VerifyIdentityFragment. The camera option builds a
 * timestamp-named file in a photo directory on external storage and records its path in the
 * fragment's static photoPath. It then starts an image-capture activity with request code 2 that
 * writes to that file. The album option starts an image pick with request code 3. The popup is
 * dismissed after every click.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ralnebex.redpacketui.R;

import java.io.File;
import java.util.Date;

public final class CameraPickerClickListener implements View.OnClickListener {
    public final VerifyIdentityFragment host;

    public CameraPickerClickListener(VerifyIdentityFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int cameraId = R.id.tv_choose_camera;
        VerifyIdentityFragment host = this.host;
        if (id == cameraId) {
            try {
                PhotoStorage.getInstance().getClass();
                File photoDir = null;
                // "mounted" is the Environment.MEDIA_MOUNTED state; without mounted storage
                // photoDir stays null and the error message is shown instead.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    String path = Environment.getExternalStorageDirectory().getPath();
                    StringBuilder sb = new StringBuilder();
                    sb.append(path).append(File.separator).append(PhotoStorage.PHOTO_DIR);
                    photoDir = new File(sb.toString());
                }
                if (photoDir != null) {
                    if (!photoDir.exists()) {
                        photoDir.mkdirs();
                    }
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    PhotoStorage.getInstance().getClass();
                    StringBuilder sb2 = new StringBuilder();
                    // The name is the current time in milliseconds plus ".png"; for example,
                    // 123456 gives "123456.png".
                    sb2.append(String.valueOf(new Date().getTime())).append(".png");
                    File file = new File(photoDir, sb2.toString());
                    // The path is recorded before the activity starts, so it already names the
                    // file the camera was told to write.
                    VerifyIdentityFragment.photoPath = file.getAbsolutePath();
                    Uri uri = Uri.fromFile(file);
                    intent.putExtra("orientation", 0);
                    // "output" is the MediaStore output extra, which makes the capture app write
                    // the full image to this file URI.
                    intent.putExtra("output", uri);
                    host.startActivityForResult(intent, 2);
                } else {
                    host.showToast(host.context.getString(R.string.error_sd_card));
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        // This is a separate check rather than an else, but the two ids differ, so at most one
        // branch runs.
        if (v.getId() == R.id.tv_choose_album) {
            Intent albumIntent = new Intent();
            albumIntent.setAction("android.intent.action.PICK");
            albumIntent.setType("image/*");
            host.startActivityForResult(albumIntent, 3);
        }
        // Runs for any clicked view, including an unknown id or a failed camera launch.
        host.sourcePopup.dismiss();
    }
}
