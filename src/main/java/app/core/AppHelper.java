/*
 * Holds two static helpers. One summarises the app's own running tasks as text, and the other
 * replaces URL spans in a TextView with click handlers that open the link through WebUrlHelper.
 * Neither helper uses the singleton instance.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

import java.util.List;
import java.util.Locale;

public class AppHelper {
    ECHandlerHelper mHandlerHelper;
    static AppHelper sInstance = new AppHelper();

    public static String getRunningTasksInfo(AbsRongXinActivity activity) {
        ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = activity.getPackageName();
        // Returns null when there is no service or no package name; an empty string means no task
        // belonged to the package.
        if (activityManager == null || BackwardSupportUtil.isEmpty(packageName)) {
            return null;
        }
        // At most 100 tasks are examined.
        List<ActivityManager.RunningTaskInfo> mRunningTasks = activityManager.getRunningTasks(100);
        StringBuffer sb = new StringBuffer();
        for (ActivityManager.RunningTaskInfo tasksInfo : mRunningTasks) {
            // A task counts when either its base or its top activity class name begins with the
            // package name.
            if (tasksInfo.baseActivity.getClassName().startsWith(packageName) || tasksInfo.topActivity.getClassName().startsWith(packageName)) {

                // Each entry looks like {id:12 num:1/3 top:.MainActivity base:.SplashActivity},
                // with short class names shown relative to the package.
                sb.append(String.format(Locale.getDefault(), "{id:%d num:%d/%d top:%s base:%s}", tasksInfo.id, tasksInfo.numRunning,
                        tasksInfo.numActivities, tasksInfo.topActivity.getShortClassName(),
                        tasksInfo.baseActivity.getShortClassName()));
            }
        }
        return sb.toString();
    }

    public static void linkifyUrls(final Context context, TextView textView) {
        CharSequence text = textView.getText();
        // Text that is not Spannable is left unchanged.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable spannable = (Spannable) text;
            URLSpan[] urls = spannable.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            // This removes every span on the copy, styling included; only the clickable spans
            // added below survive.
            style.clearSpans();
            for (URLSpan span : urls) {
                final URLSpan url = span;

                if (!TextUtils.isEmpty(url.getURL()) && url.getURL().startsWith("http://") || url.getURL().startsWith("https://")) {
                    ClickableSpan clickableSpan;
                    clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            WebUrlHelper.openUrl(context, url.getURL());
                        }
                    };
                    // Offsets come from the original text because the copy has no spans left; each
                    // clickable span covers exactly the range of the URL span it replaces.
                    style.setSpan(clickableSpan, spannable.getSpanStart(url),
                            spannable.getSpanEnd(url),
                            SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
            textView.setText(style);
        }
    }
}
