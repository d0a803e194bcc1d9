/*
 * Screen for entering a third-party device's name and ID. onCreate inflates the layout, binds
 * three required child views into a binding, and adds an OK menu action. That action validates the
 * trimmed inputs, shows them in a toast, and computes a type code from the ID's format.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.core.InviteThirdDeviceBinding;
import app.core.ToastUtil;
import app.core.ViewBindingUtils;

/**
 * 添加第三方会议设备
 */
public final class YHCInviteThirdDeviceActivity extends ECSuperActivity {

    /**
     * Assigned in onCreate before the menu listener can read it.
     */
    private InviteThirdDeviceBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_yhc_invite_third_device;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each of the three lookups below must succeed, or onCreate throws with the missing view's
        // resource name.
        final View inflate = getLayoutInflater().inflate(R.layout.activity_yhc_invite_third_device, null, false);

        // 绑定子控件，缺少任一控件时抛出异常
        int viewId = R.id.bottom_line_1;
        View bottomLine = ViewBindingUtils.findChildViewById(viewId, inflate);
        if (bottomLine == null) {
            throw missingViewError(inflate, viewId);
        }
        viewId = R.id.mThirdDeviceIp;
        ConfEditText thirdDeviceIp = (ConfEditText) ViewBindingUtils.findChildViewById(viewId, inflate);
        if (thirdDeviceIp == null) {
            throw missingViewError(inflate, viewId);
        }
        viewId = R.id.mThirdDeviceName;
        ConfEditText thirdDeviceName = (ConfEditText) ViewBindingUtils.findChildViewById(viewId, inflate);
        if (thirdDeviceName == null) {
            throw missingViewError(inflate, viewId);
        }
        binding = new InviteThirdDeviceBinding((LinearLayout) inflate, bottomLine, thirdDeviceIp, thirdDeviceName);

        setContentView(binding.getRoot());
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.yhc_str_third_device));

        setActionMenuItem(1, getString(com.yuntongxun.plugin.common.R.string.app_ok), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String name = StringsKt.trim((CharSequence) String.valueOf(binding.mThirdDeviceName.getText())).toString();
                String id = StringsKt.trim((CharSequence) String.valueOf(binding.mThirdDeviceIp.getText())).toString();
                // The name must be 1–12 characters after trimming. Returning false leaves the form
                // unchanged.
                if (name.length() == 0 || name.length() > 12) {
                    ToastUtil.showError("昵称长度为1-12", 0);
                    return false;
                }
                if (id.length() == 0) {
                    ToastUtil.showError("设备ID不能为空", 0);
                    return false;
                }

                ToastUtil.showInfo("name " + name + " id " + id);

                //检测输入值得类型

                final int type = isNumeric(id) ? 1 : isCharacter(id) ? 2 : isEmail(id) ? 3 : (isIpv4(id) || isIpv6(id)) ? 4 : -1;

                binding.mThirdDeviceName.setText(name);
                return true;
            }
        }, ActionMenuItem.ActionType.TEXT);


        binding.mThirdDeviceName.setFocusable(true);
        binding.mThirdDeviceName.setFocusableInTouchMode(true);
        binding.mThirdDeviceName.requestFocus();
    }

    /**
     * The exception message names the missing view's resource entry.
     */
    private static NullPointerException missingViewError(View root, int viewId) {
        String resourceName = root.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // 检查一个字符串是否全部由数字组成
    private final boolean isNumeric(String str) {
        return new Regex("\\d+").matches(str);
    }

    // 检查一个字符串是否只由字母、数字、-和_组成
    private final boolean isCharacter(String str) {
        // The whole string must match, so an empty string or one containing a space or '.' returns
        // false.
        return new Regex("[A-Za-z0-9-_]+").matches(str);
    }

    // Reading: the fourth kind of device id is taken to be an IP address (v4 or v6), the address
    // form left once digits, plain names and e-mail addresses are covered.
    private static boolean isIpv4(String str) {
        return str.matches("((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    }

    private static boolean isIpv6(String str) {
        return str.contains(":") && str.matches("[0-9A-Fa-f:.]+") && str.split(":", -1).length <= 9;
    }

    // 检测邮箱地址
    public boolean isEmail(CharSequence email) {
        return email.toString().trim().length() != 0 && Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}$").matcher(email.toString().trim().toLowerCase()).find();
    }


}
