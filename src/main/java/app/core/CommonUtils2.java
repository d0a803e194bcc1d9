/*
 * Static helpers for unit conversion, click throttling, skin checks, Chinese numerals, date
 * parsing and duration text. They work independently of one another. The only mutable shared state
 * is lastClickTime and the moment fields, which any caller can overwrite.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

import skin.support.utils.SkinPreference;

/**
 * 工具类
 */
public class CommonUtils2 {
    public static String FORMAT_YMDHM = "yyyy-MM-dd HH:mm";
    public static class ActivityActions {
        public static String ACTION_PERSON_QRCODE = "com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity";
        public static String ACTION_CONTACTS_DETAIL_PROFILE = "com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity";
    }

    public static String momentAccount = "";
    public static String momentHeaderUrl = "";
    public static String momentUserName = "";

    public static int dpToPx(float dp) {
        float scale = YuntxApplicationContext.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5, while
        // dpToPxWithContext truncates the same value to 4.
        return (int) (dp * scale + 0.5f);
    }

    public static int dpToPxDefault(int dp) {
        return dpToPxWithContext(dp, YuntxApplicationContext.getContext());
    }

    public static int dpToPxWithContext(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static long lastClickTime;
    /**
     * Returns true for a click less than 1000 ms after the last accepted one. Because the time is
     * stored only when a click is accepted, clicks at 0, 500 and 1100 ms give false, true, false.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero or negative gap, from the same millisecond or a clock set back, counts as a fresh
        // click.
        if (0 < timeD && timeD < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private static final String MODEL_NIGHT = "night";

    public static boolean isNightSkin() {
        if(SkinPreference.getInstance() == null) {
            return false;
        }
        String mode = SkinPreference.getInstance().getSkinName();
        return mode.equals(MODEL_NIGHT);
    }


    /**
     * Spells each decimal digit in turn, followed by its place unit. num must be non-negative,
     * since a minus sign would produce a negative array index.
     */
    public static String toChineseNumber(final int num) {
        String str = String.valueOf(num);
        String[] firstUnit = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] lastUnit = new String[]{"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        int len = str.length();
        String result = "";
        for (int i = 0; i < len; i++) {
            int n = str.charAt(i) - 48;
            // For 105, len is 3: i=0 gives 一 plus lastUnit[1] 百, i=1 is a zero digit so only 零 is
            // added, and the last digit adds 五, giving 一百零五.
            if (i == len - 1 || n == 0) {
                result = DelimitedStrings.newBuilderWith(result).append(firstUnit[n]).toString();
            } else {
                result = DelimitedStrings.newBuilderWith(result).append(firstUnit[n]).append(lastUnit[(len - 2) - i]).toString();
            }
        }
        return result;
    }

    public static Date parseDateTime(String text) {
        Date date = null;
        String pattern = FORMAT_YMDHM;
        // pattern is never empty here, so only empty text takes this branch, and it yields the
        // current time rather than null.
        if (StringUtils.isEmpty(text) || StringUtils.isEmpty(pattern)) {
            return new Date();
        }

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // Uses the default locale and time zone; text that fails to parse is logged and null
            // is returned.
            date = format.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * 将毫秒转化成时间
     */
    public static String formatDuration(long duration) {
        final long TIMESTAMP = 1000L;
        final long MINUTE = 60L;

        // Durations of zero or less, or of a full day or more, all show as 00:00.
        if(duration <=0 || duration >=1000*60*60*24)
            return "00:00";

        // 秒
        long second = (duration / TIMESTAMP) % MINUTE;
        // 分钟
        long minute = (duration / TIMESTAMP / MINUTE) % MINUTE;
        // 小时
        long hour = duration / TIMESTAMP / MINUTE / MINUTE;

        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());

        // For example, 3,725,000 ms is 3725 s, which gives 1:02:05, while 65,000 ms has no hours
        // and prints as 01:05.
        if (hour > 0) {
            return formatter.format("%d:%02d:%02d", hour,minute,second).toString();
        } else {
            return formatter.format("%02d:%02d", minute,second).toString();
        }
    }
}
