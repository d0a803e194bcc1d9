/*
 * Shows one centered custom toast at a time, built from a shared layout with the colors, typeface,
 * text size and padding held in static fields. Every variant funnels into show, which cancels any
 * toast still on screen before building the new one, so rapid calls replace each other rather than
 * queue. The icon each variant picks is passed along but never reaches the view.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.R;

@SuppressLint("InflateParams")
public class ToastUtil {
    /**
     * Last toast built by show, kept only so the next call can cancel it first.
     */
    private static Toast currentToast;
    private static int DEFAULT_TEXT_COLOR = Color.parseColor("#FFFFFF");
    private static int ERROR_COLOR = Color.parseColor("#353A3E");
    private static int INFO_COLOR = Color.parseColor("#353A3E");
    private static int SUCCESS_COLOR = Color.parseColor("#353A3E");
    private static int WARNING_COLOR = Color.parseColor("#353A3E");
    private static final int NORMAL_COLOR = Color.parseColor("#353A3E");
    /**
     * Style 0 is Typeface.NORMAL; the condensed family is resolved once, when the class loads.
     */
    private static final Typeface LOADED_TOAST_TYPEFACE = Typeface.create("sans-serif-condensed", 0);
    private static Typeface currentTypeface = LOADED_TOAST_TYPEFACE;
    /**
     * Read as scaled pixels, since show passes unit 2 (COMPLEX_UNIT_SP) to setTextSize.
     */
    private static int textSize = 16;
    private static boolean tintIcon = false;

    private ToastUtil() {
    }

    public static void show(CharSequence message, Drawable icon, int duration) {
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = new Toast(AppContextHolder.getContext());
        // Gravity 17 is Gravity.CENTER, so the toast sits mid-screen with no offset.
        currentToast.setGravity(17, 0, 0);
        // Inflated with a null parent, so the root's layout params are not applied; this is the
        // lint warning suppressed on the class.
        View toastLayout = ((LayoutInflater) AppContextHolder.getContext().getSystemService("layout_inflater")).inflate(R.layout.plugin_conf_toast_layout, null);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.toast_icon);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.toast_text);
        toastLayout.setBackgroundResource(R.drawable.voip_toast_bg);
        // The icon view stays hidden whatever icon is passed
        toastIcon.setVisibility(View.GONE);
        toastTextView.setTextColor(DEFAULT_TEXT_COLOR);
        toastTextView.setText(message);
        toastTextView.setTypeface(currentTypeface);
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) textSize);
        // Padding is in raw pixels, unlike the text size.
        toastLayout.setPadding(35, 35, 35, 35);
        currentToast.setView(toastLayout);
        currentToast.setDuration(duration);
        currentToast.show();
    }

    public static void showError(CharSequence message, int duration) {
        int i = R.drawable.ytx_phone_conf_error_emoj;
        show(message, AppContextHolder.getContext().getDrawable(i), duration);
    }

    /**
     * Resolves the text through the localized context, while the toast itself is still built from
     * the plain application context.
     */
    public static void showStringRes(int stringRes) {
        showInfo(AppContextHolder.getLocalizedContext().getString(stringRes));
    }

    public static void showInfo(CharSequence message) {
        int i = R.drawable.toasy_info_outline_white;
        // Duration 0 is Toast.LENGTH_SHORT; only showError lets the caller choose the length.
        show(message, AppContextHolder.getContext().getDrawable(i), 0);
    }

    public static void showPlain(String message) {
        show(message, null, 0);
    }

    public static void showSuccess(String message) {
        int i = R.drawable.toasy_check_white;
        show(message, AppContextHolder.getContext().getDrawable(i), 0);
    }

    /** A plain message, shown for the short duration. */
    public static void showMessage(CharSequence message) {
        show(message, null, 0);
    }

    /** A plain message, shown for the given duration (0 short, 1 long). */
    public static void showMessage(CharSequence message, int duration) {
        show(message, null, duration);
    }

    /** The text of a string resource (read through the localized context), for the duration. */
    public static void showToastRes(int stringRes, int duration) {
        showMessage(AppContextHolder.getLocalizedContext().getString(stringRes), duration);
    }

    public static void showRes(int stringRes, int duration) {
        showToastRes(stringRes, duration);
    }

    public static void showShort(String message) {
        showMessage(message, 0);
    }

    public static void showToastMessage(String message, int duration) {
        showMessage(message, duration);
    }

    public static void showText(String message, int duration) {
        showMessage(message, duration);
    }
}
