/*
 * Validates login input before a request is made. Each check shows a toast from the string
 * resources and returns true when the input is invalid, so callers stop on true.
 * checkMobileAndPassword reuses checkPasswordInvalid, and the two enums carry the string codes for
 * purpose and verify-code type.
 */
package com.yuntongxun.plugin.login.common;

import android.text.TextUtils;

import com.yuntongxun.plugin.login.R;

import app.core.CallTypes;
import app.core.ToastUtil2;

/**
 * 入参检查工具类
 */

public class LoginCheckUtils {

    public static final String TAG = ".LoginCheckUtils";

    /**
     * Each constant maps to a fixed string code returned by getValue; the codes are not
     * contiguous, e.g. PwdRetrieval is "5" and Account starts at "10".
     */
    public enum PurposeType {
        RegType("0"),
        LoginType("1"),
        FaceType("2"),
        AccountLoginType("3"),
        PwdRetrieval("5"),
        Account("10"),
        PhoneNumber("11"),
        Email("12"),
        JOBNUMBER("13");

        private String value;

        PurposeType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * SmsValicode maps to "0" and VoiceValicode to "1".
     */
    public enum VerifyCodeType {
        SmsValicode("0"),
        VoiceValicode("1");

        private String value;

        VerifyCodeType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * 手机号对错检测
     *
     * @param mobile 账号
     * @return 无效时返回 true
     */
    public static boolean checkMobileInvalid(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil2.showToastRes(R.string.input_mobile, 0);
            return true;
        }
        // Only a length range of 4 to 64 characters is checked, so "123" fails and any 4-character
        // string, digits or not, passes; every failure shows the same toast.
        if (mobile.length() < 4 || mobile.length() > 64) {
            ToastUtil2.showToastRes(R.string.input_mobile, 0);
            return true;
        }
        return false;
    }

    /**
     * 密码检测
     *
     * @param password 密码
     * @return 无效时返回 true
     */
    public static boolean checkPasswordInvalid(String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil2.showToastRes(R.string.input_psw_error, 0);
            return true;
        }
        int typeAll = CallTypes.TYPE_ALL;
        if (password.length() == 0) {
            ToastUtil2.showToastRes(R.string.input_psw_length, 0);
            return true;
        }
        return false;
    }

    /**
     * 登录参数检测
     *
     * @param mobile   账号
     * @param password 密码
     * @return 无效时返回 true
     */
    public static boolean checkMobileAndPassword(String mobile, String password) {
        // Only emptiness is checked here, not the 4 to 64 length rule of checkMobileInvalid, so a
        // 2-character account passes; the password is checked only after the account passes, so at
        // most one toast appears.
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil2.showToastRes(R.string.input_mobile, 0);
            return true;
        }
        if (checkPasswordInvalid(password)) {
            return true;
        }
        return false;
    }
}
