/*
 * Applies a big-picture notification style to a platform Notification.Builder under
 * NotificationCompat's style key. bind sets the title from text, then sets the big picture: on API
 * 31 and up as an Icon, and below that only when the icon resolves to type 1, converted to a
 * Bitmap. When showLargeIcon is on, it then sets or clears the large icon. On API 31 and up it
 * also keeps the picture hidden when collapsed and sets no content description.
 */
package app.core;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends SearchItem {
    public IconCompat bigPicture;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public String getKey() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    @Override
    public void bind(NotificationBuilderWrapper builder) {
        Context context = builder.context;
        Notification.Builder parent = builder.builder;
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(parent).setBigContentTitle(this.text);
        if (this.bigPicture != null) {
            // Newer platforms take the IconCompat converted straight to an Icon, with no bitmap
            // work.
            if (Build.VERSION.SDK_INT >= 31) {
                Api31Impl.setBigPicture(style, IconCompat.a.c(this.bigPicture, context));
            } else {
                IconCompat bigPicture = this.bigPicture;
                int type = bigPicture.a_5;
                // A stored type of -1 is resolved from b_3 first; any result other than 1 leaves
                // the style without a big picture.
                if ((type == -1 ? IconCompat.c_2.c(bigPicture.b_3) : type) == 1) {
                    IconCompat bigPicture2 = this.bigPicture;
                    int type2 = bigPicture2.a_5;
                    Bitmap bitmap;
                    // With type -1 only a Bitmap object is used; anything else becomes null.
                    if (type2 == -1) {
                        Object bigPictureObj = bigPicture2.b_3;
                        if (bigPictureObj instanceof Bitmap) {
                            bitmap = (Bitmap) bigPictureObj;
                        } else {
                            bitmap = null;
                        }
                    } else if (type2 == 1) {
                        bitmap = (Bitmap) bigPicture2.b_3;
                    } else if (type2 == 5) {
                        // Render the adaptive bitmap as a shadowed circle
                        Bitmap icon = (Bitmap) bigPicture2.b_3;
                        // The diameter is two thirds of the shorter side. A 96×96 icon gives 64, a
                        // centre of 32, a radius of about 29.3, a shadow radius of about 0.67 and
                        // a downward shadow offset of about 1.33.
                        int diameter = (int) (Math.min(icon.getWidth(), icon.getHeight()) * 0.6666667f);
                        Bitmap target = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(target);
                        Paint paint = new Paint(3);
                        float circleMargin = diameter * 0.5f;
                        float radius = circleMargin * 0.9166667f;
                        float shadowRadius = diameter * 0.010416667f;
                        // The two shadowed passes use a transparent fill, so they draw only
                        // shadows before the icon is painted.
                        paint.setColor(0);
                        paint.setShadowLayer(shadowRadius, 0.0f, diameter * 0.020833334f, 1023410176);
                        canvas.drawCircle(circleMargin, circleMargin, radius, paint);
                        paint.setShadowLayer(shadowRadius, 0.0f, 0.0f, 503316480);
                        canvas.drawCircle(circleMargin, circleMargin, radius, paint);
                        paint.clearShadowLayer();
                        paint.setColor(-16777216);
                        BitmapShader shader = new BitmapShader(icon, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Matrix m = new Matrix();
                        // Shifts the shader so the icon's centre sits under the circle; for a
                        // width of 96 and a diameter of 64 the shift is -16.
                        m.setTranslate((-(icon.getWidth() - diameter)) / 2.0f, (-(icon.getHeight() - diameter)) / 2.0f);
                        shader.setLocalMatrix(m);
                        paint.setShader(shader);
                        canvas.drawCircle(circleMargin, circleMargin, radius, paint);
                        // Detaches the canvas, so the finished target bitmap is no longer drawn
                        // into.
                        canvas.setBitmap(null);
                        bitmap = target;
                    } else {
                        // Other stored types cannot supply a bitmap here.
                        throw new IllegalStateException("called getBitmap() on " + bigPicture2);
                    }
                    style = style.bigPicture(bitmap);
                }
            }
        }
        if (this.showLargeIcon) {
            if (this.largeIcon == null) {
                // With showLargeIcon on but no largeIcon set, the large icon is cleared.
                style.bigLargeIcon((Bitmap) null);
            } else {
                Api23Impl.setBigLargeIcon(style, IconCompat.a.c(this.largeIcon, context));
            }
        }
        if (Build.VERSION.SDK_INT >= 31) {
            // Set on every API 31+ build, whatever the fields hold.
            Api31Impl.setShowBigPictureWhenCollapsed(style, false);
            Api31Impl.setContentDescription(style, null);
        }
    }

    public static final class Api31Impl {
        public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
            style.bigPicture(icon);
        }

        public static void setContentDescription(Notification.BigPictureStyle style, CharSequence description) {
            style.setContentDescription(description);
        }

        public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
            style.showBigPictureWhenCollapsed(show);
        }
    }

    public static final class Api23Impl {
        public static void setBigLargeIcon(Notification.BigPictureStyle style, Icon icon) {
            style.bigLargeIcon(icon);
        }
    }
}
