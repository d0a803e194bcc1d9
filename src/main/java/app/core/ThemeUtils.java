/*
 * Builds watermarks from the signed-in user held by AppMgr. buildWaterMark and buildTextWaterMark
 * produce text WaterMark objects. buildImageWaterMark combines user details with the watermark
 * settings in AppMgr's GetConfig to produce an ImageWaterMark. Every builder returns null when
 * there is no user, and the image variant also returns null when its settings are missing or
 * switched off.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.R;

public class ThemeUtils {

    public static WaterMark buildWaterMark() {
        PluginUser user = AppMgr.getUser();
        if (user == null) {

            return null;
        } else {
            // A blank staff number becomes an empty string, so the text is the user name, a
            // newline, then the number; for example, name AB with staff number 007 gives AB, a
            // newline, then 007.
            String staffNoText;
            String userName = user.getUserName();
            String staffNo = user.getStaffno();

            if (TextUtils.isEmpty(staffNo))
            {
                staffNoText = "";
            }
            else
            {
                staffNoText = staffNo;
            }

            StringBuilder waterMarkContent = new StringBuilder();
            waterMarkContent.append(userName);
            waterMarkContent.append("\n");
            waterMarkContent.append(staffNoText);

            WaterMark.Builder builder = new WaterMark.Builder(waterMarkContent.toString());
            builder.setDefaults();

            WaterMark waterMark = new WaterMark(builder);
            // Callers get either a WaterMark with content or an IllegalStateException; this path
            // never returns null.
            if (WaterMark.getContent(waterMark) == null) {
                throw new IllegalStateException("Please Set waterMarkContent");
            } else {
                return waterMark;
            }
        }
    }

    public static ImageWaterMark buildImageWaterMark(Context context, int bgColor, int textColor, int textSize, int horGap, int verGap) {
        PluginUser user = AppMgr.getUser();
        GetConfig config = AppMgr.getConfig();
        // User, config and watermark settings must all exist; otherwise the method returns null
        // without building anything.
        if (user != null && config != null && config.getWatermark() != null) {
            String userName = "";
            String userPhone = "";
            String dateText = "";
            // Name and phone are filled only when the text switch reads exactly "1"; otherwise
            // both stay empty.
            if (config.getWatermark().getWatermarkswitchtext().equals("1")) {
                userName = user.getUserName();
                userPhone = user.getUserPhone();
            }

            if (config.getWatermark().getWatermarkswitchdate().equals("1")) {
                Time time = new Time();
                time.setToNow();
                dateText = TimeFormat.format(context.getString(R.string.fmt_water_data), time).toString();
            }

            // Only the last two characters of the name and the last four of the phone are kept,
            // joined with no separator, so name ABCDE and phone 5551234567 give DE4567.
            if (!TextUtils.isEmpty(userName) && userName.length() >= 2) {
                userName = userName.substring(userName.length() - 2);
            }

            if (!TextUtils.isEmpty(userPhone) && userPhone.length() >= 4) {
                userPhone = userPhone.substring(userPhone.length() - 4);
            }
            StringBuilder waterMarkContent = new StringBuilder();
            if (StringUtils2.isEmpty(userName))
            {
                userName = "";
            }
            waterMarkContent.append(userName);

            if (StringUtils2.isEmpty(userPhone))
            {
                userPhone = "";
            }
            waterMarkContent.append(userPhone);
            if (!TextUtils.isEmpty(dateText)) {
                waterMarkContent.append("\n");
                waterMarkContent.append(dateText);
            }

            ImageWaterMark.Builder builder = new ImageWaterMark.Builder(context);

            builder.setContent(waterMarkContent.toString());
            builder.setBackgroundColor(bgColor);
            builder.setTextColor(textColor);
            builder.setTextSize(textSize);
            builder.setHorizontalGap(horGap);
            builder.setVerticalGap(verGap);
            int angle = 45;
            // The angle defaults to 45; a configured value is parsed with Integer.valueOf, which
            // throws NumberFormatException on non-numeric text.
            if (!StringUtils2.isEmpty(config.getWatermark().getWatermarkdipangle())) {
                angle = Integer.valueOf(config.getWatermark().getWatermarkdipangle());
            }

            builder.setAngle(angle);
            boolean hasPicture;
            // The picture flag records only whether a picture value is configured; the value
            // itself is not passed to the builder.
            if (!StringUtils2.isEmpty(config.getWatermark().getWatermarkpic())) {
                hasPicture = true;
            } else {
                hasPicture = false;
            }

            builder.setHasPicture(hasPicture);
            ImageWaterMark imageWaterMark = builder.build();
            // The watermark is built whatever the master switch says, but it is returned only when
            // the switch reads "1".
            if (config.getWatermark().getWatermarkswitch().equals("1")) {
                return imageWaterMark;
            }
        }
        return null;
    }

    /**
     * Returns null without a user; otherwise the WaterMark is built from an empty string.
     */
    public static WaterMark buildTextWaterMark() {
        PluginUser user = AppMgr.getUser();
        if (user == null) {
            return null;
        } else {
            String userName = user.getUserName();
            if (!TextUtils.isEmpty(userName) && userName.length() >= 2) {
                userName.substring(userName.length() - 2);
            }

            String userPhone = user.getUserPhone();
            if (CallTypes.isNotEmpty(userPhone) && userPhone.length() >= 4) {
                userPhone.substring(userPhone.length() - 4);
            }

            WaterMark.Builder builder = new WaterMark.Builder("");
            WaterMark waterMark = new WaterMark(builder);
            if (WaterMark.getContent(waterMark) == null) {
                throw new IllegalStateException("Please Set waterMarkContent");
            } else {
                return waterMark;
            }
        }
    }
}
