/*
 * The QR icon of the personal centre: shows the user's own QR code (their account, as
 * "rongxin://user?account=<account>", for others to scan and add them) in a dialog with the name
 * under it. Nothing is shown while nobody is logged in.
 */
package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public final class QrCodeClickListener implements View.OnClickListener {
    private static final int SIZE = 480;

    final PersonCenterFragment fragment;

    public QrCodeClickListener(PersonCenterFragment fragment) {
        this.fragment = fragment;
    }

    /** The text the user's QR code holds. */
    public static String qrContent(String account) {
        return "rongxin://user?account=" + account;
    }

    /** Black-on-white picture of the QR code for the text. */
    public static Bitmap encode(String content, int size) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onClick(View view) {
        String account = AppMgr.getAccount();
        Context context = fragment.getActivity();
        if (context == null || StringUtils2.isEmpty(account)) {
            return;
        }
        Bitmap qr;
        try {
            qr = encode(qrContent(account), SIZE);
        } catch (WriterException e) {
            Logger6.logErrorTagged("QrCodeClickListener", "encode failed " + e);
            return;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(32, 32, 32, 32);
        ImageView image = new ImageView(context);
        image.setImageBitmap(qr);
        box.addView(image, new LinearLayout.LayoutParams(SIZE, SIZE));
        TextView name = new TextView(context);
        String userName = AppMgr.getUserName();
        name.setText(StringUtils2.isEmpty(userName) ? account : userName);
        name.setGravity(Gravity.CENTER);
        box.addView(name);
        new AlertDialog.Builder(context).setView(box).setPositiveButton(android.R.string.ok, null).show();
    }
}
