/*
 * Starts cropping a picture into a given file: of(source, output) makes the request, applyDefaults
 * asks for a square crop, and start(activity) opens the system crop screen for the request code
 * REQUEST_CROP (6709). The cropped picture is written to the output Uri, which the result intent
 * carries under the "output" extra (MediaStore.EXTRA_OUTPUT).
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageCropper {
    public static final int REQUEST_CROP = 6709;

    private final Intent cropIntent = new Intent("com.android.camera.action.CROP");

    private ImageCropper(Uri source, Uri output) {
        cropIntent.setDataAndType(source, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        cropIntent.putExtra("return-data", false);
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static ImageCropper of(Uri source, Uri output) {
        return new ImageCropper(source, output);
    }

    /**
     * Square crop.
     */
    public ImageCropper applyDefaults() {
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }
}
