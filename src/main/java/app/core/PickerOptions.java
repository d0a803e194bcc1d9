/*
 * Collects picker settings in a Bundle under "PARAM_" keys and launches PickerActivity with them
 * as extras once external storage can be read. Each setter writes straight into the Bundle, so a
 * later call for the same key replaces the earlier value, and only settings made before a start
 * are sent. The defaults are media type 1 and thumb size 256.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.gallery.PickerActivity;

import java.util.ArrayList;

public class PickerOptions {
    private Bundle         mPickerOptionsBundle = new Bundle();
    private ArrayList<Integer> medias = new ArrayList<>();
    private Intent         mPickerIntent        = new Intent();


    public PickerOptions() {
        medias.add(1);
        mPickerOptionsBundle.putIntegerArrayList("PARAM_MEDIAS", medias);
        mPickerOptionsBundle.putInt("PARAM_THUMB_SIZE", 256);
    }

    public final void setVideoSize() {
        // Always stores 9; the method takes no parameter.
        this.mPickerOptionsBundle.putInt("PARAM_VIDEO_SIZE", 9);
    }

    public final void enableQrCode() {
        this.mPickerOptionsBundle.putBoolean("PARAM_QR_CODE", true);
    }

    public final void setOriginal(boolean original) {
        this.mPickerOptionsBundle.putBoolean("PARAM_ORIGINAL", original);
    }

    public final void setCamera(boolean enableCamera) {
        this.mPickerOptionsBundle.putBoolean("PARAM_CAMERA", enableCamera);
    }

    public final void disableEditImg() {
        this.mPickerOptionsBundle.putBoolean("PARAM_EDIT_IMG", false);
    }

    public final void setImageSize(int imageSizeLimit) {
        this.mPickerOptionsBundle.putInt("PARAM_IMAGE_SZIE", imageSizeLimit);
    }


    public final void startFromActivity(Activity activity, int requestCode) {
        String[] needPermissions = PermissionActivity.needPermissionsReadExternalStorage;
        if (!PermissionUtils.hasPermissions(activity, needPermissions)) {
            // Without permission the picker does not open: the request is made with code 16, and
            // the caller has to start the picker again once permission is granted.
            PermissionUtils.requestPermissionsWithRationale(activity, activity.getString(R.string.rationaleSDCard), 16, needPermissions);
            return;
        }

        // The same Intent object is reused on every start, and putExtras merges the current Bundle
        // into it.
        mPickerIntent.setClass(activity, PickerActivity.class);
        mPickerIntent.putExtras(this.mPickerOptionsBundle);
        activity.startActivityForResult(mPickerIntent, requestCode);
    }

    public final void startFromFragment(Context context, Fragment fragment, int requestCode) {
        String[] needPermissions = PermissionActivity.needPermissionsReadExternalStorage;
        if (!PermissionUtils.hasPermissions(fragment.getActivity(), needPermissions)) {
            // Unlike startFromActivity, no permission is requested here; the call just returns.
            return;
        }

        this.mPickerIntent.setClass(context, PickerActivity.class);
        this.mPickerIntent.putExtras(this.mPickerOptionsBundle);
        fragment.startActivityForResult(this.mPickerIntent, requestCode);
    }

    public final void toggleVideoMedia() {
        // Toggles media type 2 in the list: [1] becomes [1, 2] and then [1] again.
        if (!medias.contains(2)) {
            medias.add(2);
        } else {
            // remove the value 2, not the element at index 2
            medias.remove((Integer) 2);
        }

        // The list is put back under "PARAM_MEDIAS" after each change so the Bundle carries its
        // current contents.
        mPickerOptionsBundle.putIntegerArrayList("PARAM_MEDIAS", medias);
    }

    public final void enableSendRichPhoto() {
        this.mPickerOptionsBundle.putBoolean("PARAM_SEND_RICHPHOTO", true);
    }
}
