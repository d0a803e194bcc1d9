/*
 * Guides the user through keeping the app running in the background. onCreate fills three
 * explanatory texts with the app name and shows the MIUI-only item on MIUI. The cell item shows
 * whether the app is exempt from battery optimizations, and if it is not, the system is asked for
 * the exemption at once. A ROM-specific list of OperateInfo step images then fills a horizontal
 * RecyclerView. onActivityResult refreshes the exemption label when that system request returns.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.OperateInfo;

import java.util.ArrayList;

import app.core.AppContextHolder;
import app.core.BatteryOptimizationUtils;
import app.core.MiuiSettingClickListener;
import app.core.OperateInfoAdapter;
import app.core.RomUtils;
import app.core.ServiceSettingClickListener;

public class SettingPermissionActivity extends ECSuperActivity {

    private SettingItem setting_cell;
    private SettingItem setting_miui;
    private SettingItem setting_service;

    private ArrayList<OperateInfo> list;
    private RecyclerView operate_view;
    /**
     * Request code that links the battery-exemption request to onActivityResult.
     */
    private static final int REQUEST_IGNORE_BATTERY_CODE = 1001;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.common.R.string.str_permission_title);
        setting_cell = (SettingItem) findViewById(R.id.permission_cell);
        setting_miui = (SettingItem) findViewById(R.id.permission_miui);
        setting_service = (SettingItem) findViewById(R.id.permission_service);
        operate_view = (RecyclerView) findViewById(R.id.operate_rl);
        TextView setting_miui_des = (TextView) findViewById(R.id.permission_miui_des);
        // The MIUI item and its description appear only on MIUI, though its click listener below
        // is attached on every ROM.
        if (RomUtils.isRom("MIUI")) {
            setting_miui.setVisibility(View.VISIBLE);
            setting_miui_des.setVisibility(View.VISIBLE);
        }
        TextView one_tv = (TextView) findViewById(R.id.one_tv);
        TextView two_tv = (TextView) findViewById(R.id.two_tv);
        TextView three_tv = (TextView) findViewById(R.id.three_tv);
        one_tv.setText(getString(com.yuntongxun.plugin.common.R.string.str_permission_des, getString(com.yuntongxun.plugin.common.R.string.app_name)));
        two_tv.setText(getString(com.yuntongxun.plugin.common.R.string.str_permission_cell_des, getString(com.yuntongxun.plugin.common.R.string.app_name)));
        three_tv.setText(getString(com.yuntongxun.plugin.common.R.string.str_permission_service_des, getString(com.yuntongxun.plugin.common.R.string.app_name)));

        // Shows the checked text when the app is already exempt from battery optimizations,
        // otherwise the unchecked text.
        setting_cell.setCheckText(getString(BatteryOptimizationUtils.isIgnoringBatteryOptimizations(this) ? R.string.ytx_common_switch_check_desc : R.string.ytx_common_switch_un_check_desc));

        if (!BatteryOptimizationUtils.isIgnoringBatteryOptimizations(this)) {
            // Ask the system to exempt the app from battery optimizations
            try {
                // Starts the system REQUEST_IGNORE_BATTERY_OPTIMIZATIONS action with a package:
                // URI for this app. A ROM with no handler throws ActivityNotFoundException, which
                // is caught and leaves the label as it is.
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + AppContextHolder.getPackageName()));
                startActivityForResult(intent, REQUEST_IGNORE_BATTERY_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setting_miui.setOnClickListener(new MiuiSettingClickListener(this));
        setting_service.setOnClickListener(new ServiceSettingClickListener(this));
        list = new ArrayList<>();
        // Only the first matching branch fills the list, tested in this order: EMUI, MIUI, FLYME,
        // Samsung, VIVO, OPPO. Each entry pairs a caption string with a screenshot drawable.
        if (RomUtils.isRom("EMUI")) {
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_huawei, R.drawable.op_huawei));
        } else if (RomUtils.isRom("MIUI")) {
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_auto_start, R.drawable.op_xiaomi2_rx));
        } else if (RomUtils.isRom("FLYME")) {
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_meizu, R.drawable.op_meizu));
        } else if (Build.BRAND != null && Build.BRAND.toLowerCase().equals("samsung")) {
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_sanxing1, R.drawable.op_sanxing1));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_sanxing2, R.drawable.op_sanxing2));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_sanxing3, R.drawable.op_sanxing3));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_sanxing4, R.drawable.op_sanxing4_rx));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_sanxing5, R.drawable.op_sanxingservice1));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_sanxing4, R.drawable.op_sanxingservice2_rx));
        } else if (RomUtils.isRom("VIVO")) {
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_vivo2, R.drawable.op_vivo2));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_auto_start, R.drawable.op_vivo3));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_open, R.drawable.op_vivo4_rx));
        } else if (RomUtils.isRom("OPPO")) {
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_open, R.drawable.op_oppo1));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_oppo2, R.drawable.op_oppo2));
            list.add(new OperateInfo(com.yuntongxun.plugin.common.R.string.str_operate_auto_start, R.drawable.op_oppo3_rx));
        } else {
            // On any other device the steps heading and the list are hidden; the adapter is still
            // attached below, with an empty list.
            findViewById(R.id.four_tv).setVisibility(View.GONE);
            operate_view.setVisibility(View.GONE);
        }

        OperateInfoAdapter operateInfoAdapter = new OperateInfoAdapter(this, list);
        operate_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        operate_view.setAdapter(operateInfoAdapter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permission;
    }

    /**
     * Re-reads the exemption state instead of using resultCode, so the label shows the real
     * setting however the dialog was closed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IGNORE_BATTERY_CODE) {
            setting_cell.setCheckText(getString(BatteryOptimizationUtils.isIgnoringBatteryOptimizations(this) ? R.string.ytx_common_switch_check_desc : R.string.ytx_common_switch_un_check_desc));
        }
    }
}
