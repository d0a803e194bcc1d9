/*
 * Settings screen for the video resolution and the video display mode. onCreate fills two text
 * rows from stored preferences and attaches the app.core click listeners, which receive this
 * activity. showResolutionPopup builds a focusable popup that lists option maps through
 * ContentAdapter and attaches cancel, background and item listeners. The static accessors give
 * other classes the private popup and text rows.
 */
package com.yuntongxun.plugin.common.ui.setting;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.ResolutionClickListener;
import app.core.VideoModeClickListener;
import app.core.SettingResolutionClickListener;
import app.core.BasePresenter;
import app.core.PopupDismissListener2;
import app.core.ResolutionItemClickListener;

public class SettingResolutionActivity extends SuperPresenterActivity {

	/**
	 * Replaced by every showResolutionPopup call, so getPopupWindow returns only the most recently
	 * shown popup.
	 */
	private PopupWindow pw;
	private TextView tv_fbl, tv_spxsms; //分辨率；视频显示模式
	private int type;
	
	public static PopupWindow getPopupWindow(SettingResolutionActivity a) {
		return a.pw;
	}
	public static TextView getTvFbl(SettingResolutionActivity a) {
		return a.tv_fbl;
	}
	
	public static TextView getTvSpxsms(SettingResolutionActivity a) {
		return a.tv_spxsms;
	}
	
	/**
	 * contents must hold Map<Integer, String> elements, because ContentAdapter reads each element
	 * as such a map; defaultRes is passed only to the item listener.
	 */
	public static void showResolutionPopup(SettingResolutionActivity a, String title, ArrayList contents, int defaultRes) {
		View currentview = a.getLayoutInflater().inflate(R.layout.popupwindow, null);
		// Full display width, height 50 pixels short of the display (a 1920-pixel-tall display
		// gives 1870), focusable so it takes input first.
		a.pw = new PopupWindow(currentview, a.getWindowManager().getDefaultDisplay().getWidth(), a.getWindowManager().getDefaultDisplay().getHeight() - 50, true);
		// An empty ColorDrawable is enough to give the popup a background, which older Android
		// releases need before a popup closes on outside touches or the back key.
		a.pw.setBackgroundDrawable(new ColorDrawable());  
		a.pw.showAtLocation(a.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
		ListView lv = (ListView) currentview.findViewById(R.id.lv);
		TextView cancel = (TextView) currentview.findViewById(R.id.cancle);
		TextView tv_title = (TextView) currentview.findViewById(R.id.title);
		LinearLayout dialog_ll = (LinearLayout) currentview.findViewById(R.id.dialog_ll);
		cancel.setOnClickListener(new SettingResolutionClickListener(a));
		dialog_ll.setOnClickListener(new PopupDismissListener2(a));
		tv_title.setText(title);
		// ContentAdapter is an inner class, so it needs this activity as its enclosing instance.
		lv.setAdapter(a.new ContentAdapter(a, contents));
		lv.setOnItemClickListener(new ResolutionItemClickListener(a, contents, defaultRes));
	}
	@Override
	public final int getLayoutId() {
		return R.layout.ytx_layout_setting_resolution;
	}

	@Override
	public final BasePresenter getPresenter() {
		return null;
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(R.string.app_set);
		tv_fbl = (TextView) findViewById(R.id.tv_fbl);
		tv_spxsms = (TextView) findViewById(R.id.tv_spxsms);
		tv_fbl.setOnClickListener(new ResolutionClickListener(this));
		tv_spxsms.setOnClickListener(new VideoModeClickListener(this));
		// The row text changes only when a non-empty resolution is stored; otherwise the layout's
		// own text stays. Stored "1280*720" shows the current-resolution label followed by
		// 1280*720.
		if(!TextUtils.isEmpty(AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_RESOLUTION.getId(), ""))){
			tv_fbl.setText(getString(R.string.comm_current_resolution)+ AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_RESOLUTION.getId(), "640*480"));
		}
	   // Same rule for the display mode: with nothing stored, the row keeps its layout text.
	   if(!TextUtils.isEmpty(AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_ASPECT_RATION.getId(), ""))){
		    tv_spxsms.setText(getString(R.string.comm_video_display_mode) + AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_ASPECT_RATION.getId(), "CROP"));
	   }
	}
	/**
	 * Adapts the popup's option list; each item is one map whose value becomes the row text.
	 */
	public final class ContentAdapter extends BaseAdapter {

		private final Activity activity;
		private final List<Map<Integer, String>> contents;

		public ContentAdapter(SettingResolutionActivity a, ArrayList contents) {
			this.activity = a;
			this.contents = contents;
		}

		@Override
		public final int getCount() {
			return contents.size();
		}

		@Override
		public final Object getItem(int position) {
			return contents.get(position);
		}

		@Override
		public final long getItemId(int position) {
			// Item ids are simply the positions.
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled row when the ListView supplies one and inflates a new one only
			// otherwise.
			if (convertView == null) {
				convertView = View.inflate(activity, R.layout.popupwindow_item, null);
			}
			TextView content = (TextView) convertView.findViewById(R.id.content);
			Map<Integer, String> map = contents.get(position);
			// Each entry overwrites the text, so the row shows the value of the last key the map
			// yields; a single-entry map shows its one value.
			for (Integer object : map.keySet()) {
				content.setText(map.get(object));
			}
			return convertView;
		}
	}
}
