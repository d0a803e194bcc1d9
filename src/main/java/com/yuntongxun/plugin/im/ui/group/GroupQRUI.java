/*
 * Shows a group's card with its name, avatar and a QR code, and lets the user save the card as an
 * image or share it. The group arrives as a parcelable ECGroup under EXTRA_GROUP_ID, and without
 * it the screen closes. Save and share both snapshot the card layout through saveQrCardBitmap,
 * which records the file path in qr_save_path. Sharing then forwards an image message built from
 * that path, so the snapshot must run first. The QR payload is JSON holding Base64 of a second
 * JSON object that describes the group and a join time flag.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;

import java.util.Date;

import app.core.Base64Util;
import app.core.GroupAvatarUtils;
import app.core.GroupQrCallback;
import app.core.ImageSaver;
import app.core.MessageForwarder;
import app.core.OnGroupShareCodeListener;
import app.core.QrCodes;
import app.core.RedPacketUtil;
import app.core.ShareLocationApi;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupQRUI extends ECSuperActivity {

    public final static String EXTRA_GROUP_ID = "extra_group_id";

    private ImageView qrImg;
    private ImageView group_qr_iv;
    private LinearLayout group_qr_card_ll;

    private TextView group_name;

    private RelativeLayout qr_save_re;
    private RelativeLayout qr_share_re;

    /**
     * Starts empty and is overwritten by every snapshot.
     */
    private String qr_save_path = "";

    private ECGroup group;

    /**
     * True for a save and false for a share. The value is passed to ImageSaver along with the
     * bitmap.
     */
    private boolean isTip = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_group_qr;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.qr_code));

        group = getIntent().getParcelableExtra(EXTRA_GROUP_ID);

        if (group == null) {
            finish();
            return;
        }

        qrImg = (ImageView) findViewById(R.id.group_qr_img);
        group_name = (TextView) findViewById(R.id.group_name);
        group_qr_iv = (ImageView) findViewById(R.id.group_qr_iv);
        qr_save_re = (RelativeLayout) findViewById(R.id.group_qr_save_re);
        qr_save_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTip = true;
                saveQrCardBitmap(GroupQRUI.this, isTip);
            }
        });
        qr_share_re = (RelativeLayout) findViewById(R.id.group_qr_share_re);
        group_qr_card_ll = (LinearLayout) findViewById(R.id.group_qr_card_ll);


        group_name.setText(group.getName());
        GroupAvatarUtils.showGroupAvatar(GroupQRUI.this, group_qr_iv, group.getGroupId());

        qr_share_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTip = false;
                saveQrCardBitmap(GroupQRUI.this, isTip);
                // Runs right after the snapshot on the same thread, so qr_save_path already holds
                // the new file; a failed save leaves it empty and nothing is forwarded.
                if (qr_save_path == null || qr_save_path.isEmpty()) {
                    return;
                }
                MessageForwarder.getInstance().forwardMessage(GroupQRUI.this, RedPacketUtil.getInstance().createImageMessage(qr_save_path));
            }
        });
        // Queries the group's host info with a callback bound to this activity. The QR image
        // itself is not drawn in onCreate.
        ShareLocationApi.queryHostInfo(group.getGroupId(), new GroupQrCallback(this));
    }

    public static void saveQrCardBitmap(GroupQRUI qrui, boolean isTips) {
        qrui.group_qr_card_ll.setDrawingCacheEnabled(true);//开启图片缓存
        qrui.group_qr_card_ll.buildDrawingCache();//生成图片
        // The card is copied out of the drawing cache before the cache is turned off, so the
        // bitmap stays usable after the cache is released.
        Bitmap bitmap = Bitmap.createBitmap(qrui.group_qr_card_ll.getDrawingCache());
        qrui.group_qr_card_ll.setDrawingCacheEnabled(false);//关闭图片缓存
        qrui.qr_save_path = ImageSaver.saveBitmap(bitmap, isTips);
    }

    public final void showQrCode(String groupTimeFlag) {
        try {
            double scalee = 1.78;
            // The QR side is the screen width divided by 1.78 and truncated, so a 1080-pixel-wide
            // screen gives 606 pixels.
            int qrSize = (int) (getWindowManager().getDefaultDisplay().getWidth() / scalee);
            // The group avatar is passed along with the payload. If encoding throws, the image
            // view keeps whatever it showed before.
            Bitmap bitmap = QrCodes.createQrBitmap(buildJoinGroupJson(groupTimeFlag), GroupAvatarUtils.loadGroupAvatar(this, group.getGroupId()),
                    qrSize);
            qrImg.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    public final String buildJoinGroupJson(String groupTimeFlag) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            //url (value = joinGroup) data(是json的base64)
            jsonObject.put("groupId", group.getGroupId());
            jsonObject.put("owner", group.getOwner());
            // The time is taken when the payload is built, so each QR code carries a new
            // timestamp.
            Date date = new Date();
            jsonObject.put("time", DateUtils2.sformat.format(date));

            jsonObject.put("count", group.getCount());
            jsonObject.put("name", group.getName());

            jsonObject.put("inviter", AppMgr.getUserId());

            jsonObject.put("joinGroupTimeFlag", groupTimeFlag);

            // The inner object is serialized, turned into bytes with the platform default charset
            // and Base64-encoded before it is wrapped.
            String encodeValue = Base64Util.encode(jsonObject.toString().getBytes());
            jsonObject2.put("url", "joinGroup");
            jsonObject2.put("data", encodeValue);

            return jsonObject2.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, in which case the QR payload is null.
        return null;
    }

    /**
     * Static, so one listener is shared by all instances and outlives any single activity.
     */
    private static OnGroupShareCodeListener onGroupShareCodeListerner;

    public static void setOnGroupShareCodeListener(ChattingImpl listener) {
        GroupQRUI.onGroupShareCodeListerner = listener;
    }

    /**
     * Static accessors give outside code holding the activity read and write access to isTip and
     * read access to the saved path.
     */
    public static boolean isTip(GroupQRUI groupQRUI) {
        return groupQRUI.isTip;
    }

    public static String getQrSavePath(GroupQRUI groupQRUI) {
        return groupQRUI.qr_save_path;
    }

    public static void setTip(GroupQRUI groupQRUI, boolean b) {
        groupQRUI.isTip =b;
    }

}
