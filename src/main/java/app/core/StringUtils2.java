/*
 * String helpers under the name most callers use. It extends BackwardSupportUtil, which already
 * holds most of them (isEmpty, nullToEmpty, isGroupId, joinWithComma, splitToList, dipToPx, ...),
 * and adds the null/blank checks, the avatar name cut and a clickable link span.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

public class StringUtils2 extends BackwardSupportUtil {

    /** True for null and empty text of any kind (an Editable, a content description, ...). */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null and "". */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True for null and "". */
    public static boolean isNullOrNil(String str) {
        return str == null || str.length() == 0;
    }

    /** True for null, "" and text made only of whitespace, such as " \t". */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Same density rule as dipToPx. */
    public static int dip2px(int dp, Context context) {
        return dipToPx(dp, context);
    }

    /**
     * The text shown in a text avatar: the last two characters of the name ("张小明" gives "小明"),
     * a shorter name as it is, and "" for null.
     */
    public static String getNameCut(String name) {
        if (name == null) {
            return "";
        }
        String trimmed = name.trim();
        return trimmed.length() > 2 ? trimmed.substring(trimmed.length() - 2) : trimmed;
    }

    /**
     * Whether the account is to be appended to the attendance page's address: only when there is
     * an account to append.
     */
    public static boolean toStitchingAccount(String account) {
        return !TextUtils.isEmpty(account);
    }

    /** While a message is edited, the footer's input is refreshed only when some text is left. */
    public static boolean needsFooterRefresh(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** A link in a text view that opens its address with the viewer the system offers. */
    public static class LinkClickSpan extends ClickableSpan {
        private final Context context;
        private final String url;

        public LinkClickSpan(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (RuntimeException e) {
                // no application takes the address: the click does nothing
            }
        }
    }
}
