/*
 * Runs identity verification. If verification has not passed, the user picks a front photo and a
 * back photo, each from the camera or the gallery, and submits both; if it has passed, a read-only
 * layout is shown and identity info is requested. Taps go through onClick, which records the side
 * being picked, checks camera and storage permissions, then opens a bottom popup whose choices
 * lead to onActivityResult. Each result decodes the photo, shows it and saves a copy, and submit
 * is enabled once both sides are filled.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ralnebex.redpacketui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyIdentityFragment extends BaseFragment4
        implements View.OnClickListener, PermissionHintFragment.ResultListener {

    /**
     * Static, so every instance shares it; the camera result with request code 2 decodes the photo
     * from this path.
     */
    public static String photoPath = "";

    //界面元素
    public ImageView frontImageView;
    public ImageView backImageView;
    public Button submitButton;
    public TextView reviewStateTv;
    public AnchorPopupWindow sourcePopup;

    //参数相关元素
    public int verifyState;
    /**
     * Set on each image tap and read in onActivityResult to decide which side the returned photo
     * belongs to.
     */
    public boolean isFrontPicking = true;
    /**
     * Both hold the value returned by BitmapSaver.save; an empty value means that side has
     * no photo yet.
     */
    public String frontPicUrl = "";
    public String backPicUrl = "";
    public String failMessage = "";

    @Override
    public final View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void onCancelled() {

    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        if(getArguments() != null) {
            // A value of 1 shows the passed layout and 2 shows failMessage on the upload form; any
            // other value, including the default 0 when no arguments are given, shows the plain
            // upload form.
            verifyState = getArguments().getInt("args_verify_state");
            failMessage = getArguments().getString("args_verify_fail_message");
        }
        if(verifyState != 1) {
            view.findViewById(R.id.layout_no_verify).setVisibility(View.VISIBLE);
            frontImageView = (ImageView) view.findViewById(R.id.iv_vi_front_picture);
            backImageView = (ImageView) view.findViewById(R.id.iv_vi_behind_picture);
            submitButton = (Button) view.findViewById(R.id.btn_submit_review);
            reviewStateTv = (TextView) view.findViewById(R.id.tv_vi_upload_state);
            // Stays disabled until updateSubmitState sees both photos.
            submitButton.setEnabled(false);
            submitButton.setOnClickListener(this);
            frontImageView.setOnClickListener(this);
            backImageView.setOnClickListener(this);
            if(verifyState == 2) {
                reviewStateTv.setText(failMessage);
            }
        } else {
            view.findViewById(R.id.layout_no_verify).setVisibility(View.GONE);
            view.findViewById(R.id.layout_pass_verify).setVisibility(View.VISIBLE);
            HttpRequest2 requestSender = new CardRequestSender();
            requestSender.request(ApiEndpoints.identityInfo);
        }
    }

    /**
     * 返回标记结束
     */
    @Override
    public final void onHintConfirm() {
        getActivity().onBackPressed();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_verify_dentity;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped.
        if(ClickGuard.isFastClick()) {
            return;
        }
        int id = v.getId();
        // The ids are tested in separate if statements, but a view has only one id, so at most one
        // branch runs.
        if(id == R.id.btn_submit_review) {
            requestVerifyIdentity();
        }
        if(id == R.id.iv_vi_front_picture) {
            isFrontPicking = true;
            checkPermissionsAndPick(frontImageView);
        }
        if(id == R.id.iv_vi_behind_picture) {
            isFrontPicking = false;
            checkPermissionsAndPick(backImageView);
        }
    }

    /**
     * 权限回调
     */
    private static final int REQUEST_CODE_AUTH = 100;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request made by checkPermissionsAndPick.
        if (requestCode == 1) {
            for (int i : grantResults) {
                // One denial is enough to show the hint dialog and stop; the popup opens only when
                // every requested permission was granted.
                if (i != PackageManager.PERMISSION_GRANTED) {
                    PermissionHintFragment dialog = PermissionHintFragment.newInstance(REQUEST_CODE_AUTH,
                            getString(R.string.str_allow_permissions));
                    // The dialog is added under tag "tag_hint" only while the fragment is attached
                    // to an activity.
                    if (getActivity() != null) {
                        FragmentManager fm = getChildFragmentManager();
                        androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
                        ft.add(0, dialog, "tag_hint");
                        ft.commitAllowingStateLoss();
                    }
                    return;
                }
            }
            // The popup is anchored to frontImageView even after a back-image tap, but it is shown
            // at the bottom either way and isFrontPicking still routes the result to the right
            // side.
            showPhotoPopup(frontImageView);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 当从拍照、图库回到此Fragment界面时
     * @param requestCode
     * @param resultCode
     * @param intent
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Bitmap bitmap;
        // Request code 2 is the camera result, read back from photoPath.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            //调用摄像头采集照片
            bitmap = DemoUtils.getSuitableBitmap(photoPath);
            if (isFrontPicking) {
                frontImageView.setImageBitmap(bitmap);
                // The decoded bitmap is shown and a copy is saved; the returned location is what
                // gets submitted.
                frontPicUrl = BitmapSaver.save(bitmap, context);
            } else {
                backImageView.setImageBitmap(DemoUtils.getSuitableBitmap(photoPath));
                backPicUrl = BitmapSaver.save(bitmap, context);
            }
            updateSubmitState();
        }
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // 从图库返回
            if(intent == null) {
                return;
            }
            Uri uri = intent.getData();
            // A URI with an authority is resolved to a file path through the DATA column; without
            // one, its path is used directly as a file path.
            if(!TextUtils.isEmpty(uri.getAuthority())) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns.DATA}, null, null, null);
                if(cursor == null) {
                    showToast(context.getString(R.string.error_not_find_picture));
                    return;
                }
                // Only the first row is read, and the cursor is closed before decoding.
                if(!cursor.moveToFirst()) {
                    cursor.close();
                    showToast(context.getString(R.string.error_not_find_picture));
                    return;
                }
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                cursor.close();
                bitmap = DemoUtils.getSuitableBitmap(path);
                if (isFrontPicking) {
                    frontImageView.setImageBitmap(bitmap);
                    frontPicUrl = BitmapSaver.save(bitmap, context);
                    updateSubmitState();
                } else {
                    backImageView.setImageBitmap(bitmap);
                    backPicUrl = BitmapSaver.save(bitmap, context);
                    updateSubmitState();
                }
            } else {
                String path = uri.getPath();
                bitmap = DemoUtils.getSuitableBitmap(path);
                if (isFrontPicking) {
                    frontImageView.setImageBitmap(bitmap);
                    frontPicUrl = BitmapSaver.save(bitmap, context);
                    updateSubmitState();
                } else {
                    backImageView.setImageBitmap(bitmap);
                    backPicUrl = BitmapSaver.save(bitmap, context);
                    updateSubmitState();
                }
            }
        }
    }

    /**
     * 更新提交审核按钮状态
     */
    public final void updateSubmitState(){
        // Enables the button only when both paths are non-empty; after a front photo alone it
        // stays disabled, and nothing here disables it again.
        if(!TextUtils.isEmpty(frontPicUrl) && !TextUtils.isEmpty(backPicUrl)) {
            submitButton.setEnabled(true);
            reviewStateTv.setVisibility(View.GONE);
        }
    }

    /**
     * 检测相机和存储权限
     */
    public final void checkPermissionsAndPick(View view) {
        // Example: with the camera granted and storage denied, only WRITE_EXTERNAL_STORAGE is
        // requested with code 1, and the popup waits for onRequestPermissionsResult.
        int camera = PermissionUtils.checkSelfPermission(context, Manifest.permission.CAMERA);
        int sd = PermissionUtils.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissions = new ArrayList<>();
        if (camera != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (sd != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() > 0) {
            String[] perArray = new String[permissions.size()];
            permissions.toArray(perArray);
            requestPermissions(perArray, 1);
        } else {
            showPhotoPopup(view);
        }
    }

    /**
     * 弹出选择照片来源
     */
    public final void showPhotoPopup(View view) {
        // The popup is built once and reused; later calls only dim the window and show it again.
        if (sourcePopup == null) {
            Context context = this.context;
            // One listener handles the camera, album and cancel choices.
            CameraPickerClickListener clickListener = new CameraPickerClickListener(this);
            AnchorPopupWindow popupWindow = new AnchorPopupWindow(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View root = inflater.inflate(R.layout.rp_choose_verify_popup_layout, null);

            popupWindow.anchorView = root;
            TextView tvChooseCamera = (TextView) root.findViewById(R.id.tv_choose_camera);
            TextView tvChooseAlbum = (TextView) root.findViewById(R.id.tv_choose_album);
            TextView tvCancel = (TextView) root.findViewById(R.id.tv_choose_cancel);
            tvChooseCamera.setOnClickListener(clickListener);
            tvChooseAlbum.setOnClickListener(clickListener);
            tvCancel.setOnClickListener(clickListener);

            popupWindow.setContentView(root);
            popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            // The popup gets a nearly transparent background drawable.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x0bffffff));

            sourcePopup = popupWindow;
            // The dismiss listener is attached once, together with the popup.
            sourcePopup.setOnDismissListener(new PopupDismissListener4(this));
        }

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the activity window to 20% opacity while the popup is shown.
        lp.alpha = 0.2f;
        getActivity().getWindow().setAttributes(lp);
        sourcePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 请求实名认证流通
     */
    private void requestVerifyIdentity() {
        HttpRequest2 requestSender = new IdentityRequestSender();
        Map<String, String> params = new HashMap<>();
        // Each saved path is AES-encrypted and Base64-encoded before being sent as pic_1 and
        // pic_2.
        String frontPicStr = AesEncryptor.encrypt(frontPicUrl);
        String backPicStr = AesEncryptor.encrypt(backPicUrl);
        params.put("pic_1", frontPicStr);
        params.put("pic_2", backPicStr);
        requestSender.requestWithParams(params, ApiEndpoints.verifyIdentity);

        // The loading indicator is shown after the request is handed off; no response is handled
        // in this class.
        showLoading(true);
    }
}
