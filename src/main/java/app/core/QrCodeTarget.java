/*
 * Glide target of the personal QR code screen: when the avatar bitmap arrives it makes the QR code
 * (width x width) and draws the avatar, a fifth of the side, in its middle (the code is made with
 * the highest error correction, so the covered modules still read), then hands the result to the
 * activity and shows it. Without an avatar (load failed) the plain QR code is shown.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity;

public final class QrCodeTarget extends CustomTarget<Bitmap> {
    private final PersonQrcodeActivity activity;
    private final int width;

    public QrCodeTarget(PersonQrcodeActivity activity, int width) {
        this.activity = activity;
        this.width = width;
    }

    @Override
    public void onResourceReady(Bitmap avatar, Transition<? super Bitmap> transition) {
        show(avatar);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        show(null);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    private void show(Bitmap avatar) {
        if (activity.isFinishing()) {
            return;
        }
        Bitmap qr = QrCodeUtils.createQrCode(width, width, PersonQrcodeActivity.Companion.buildQrContent());
        if (qr == null) {
            return;
        }
        if (avatar != null) {
            Bitmap withLogo = qr.copy(Bitmap.Config.ARGB_8888, true);
            int side = width / 5;
            int left = (width - side) / 2;
            new Canvas(withLogo).drawBitmap(avatar, null, new Rect(left, left, left + side, left + side), null);
            qr.recycle();
            qr = withLogo;
        }
        PersonQrcodeActivity.Companion.setBitmap(activity, qr);
        ImageView qrImg = PersonQrcodeActivity.Companion.getQrImg(activity);
        if (qrImg != null) {
            qrImg.setImageBitmap(qr);
        }
    }
}
