/*
 * Lists the names from the shared language_list string array in a vertical RecyclerView and marks
 * the entry that matches the app's current locale. selectPosition and originalPosition are exposed
 * through static accessors. The row listener can move the selection, and the "done" menu listener
 * can read both values. getPresenter returns null, so no presenter backs this screen.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.os.Bundle;
import android.view.Menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core.BasePresenter;
import app.core.LanguageAdapter;
import app.core.LanguageMenuListener;
import app.core.LanguageSelectionListener;
import app.core.LocaleHelper;

public class LanguageActivity extends SuperPresenterActivity {

    private RecyclerView mRecyclerView;

    /**
     * The order of the array must match the indices chosen in onCreate: index 1 is English, index
     * 2 is Traditional Chinese, and index 0 covers every other locale.
     */
    private List<String> languageList = new ArrayList<>();
    private LanguageAdapter mAdapter;
    /**
     * Holds the row the user currently has chosen. It starts equal to originalPosition and changes
     * only through setSelectPosition.
     */
    private int selectPosition = 0;
    /**
     * 原始选中标记的下标
     */
    private int originalPosition = 0;

    // 以下静态方法供菜单与列表监听访问状态
    public static List getLanguageList(LanguageActivity activity) {
        return activity.languageList;
    }

    public static LanguageAdapter getAdapter(LanguageActivity activity) {
        return activity.mAdapter;
    }

    public static int getOriginalPosition(LanguageActivity activity) {
        return activity.originalPosition;
    }

    public static int getSelectPosition(LanguageActivity activity) {
        return activity.selectPosition;
    }

    public static void setSelectPosition(LanguageActivity activity, int selectPosition) {
        activity.selectPosition = selectPosition;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_switch_language;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.setting_language);
        setActionMenuItem(Menu.NONE, getString(R.string.setting_language_done), new LanguageMenuListener(this));
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        String[] stringArray = getResources().getStringArray(com.yuntongxun.plugin.common.R.array.language_list);
        // If the array is empty, the list stays empty, but originalPosition is still set to 0, 1
        // or 2 below.
        if (stringArray.length > 0) {
            languageList.addAll(Arrays.asList(stringArray));
        }

        mAdapter = new LanguageAdapter(this, R.layout.layout_language_item, languageList);
        mAdapter.setItemClickListener(new LanguageSelectionListener(this));
        mRecyclerView.setAdapter(mAdapter);

        // 确定原始选中的下标
        Locale locale = LocaleHelper.getAppLocale(this);
        // Examples: en_US gives 1. zh_TW gives 2, and so does zh-Hant-HK because of its Hant
        // script. zh_CN gives 0, and so does fr_FR.
        if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage())) {
            originalPosition = 1;
        } else if (Locale.CHINESE.getLanguage().equals(locale.getLanguage())
                && ("TW".equalsIgnoreCase(locale.getCountry()) || "Hant".equalsIgnoreCase(locale.getScript()))) {
            originalPosition = 2;
        } else {
            originalPosition = 0;// 其他情况
        }
        // Both indices start out equal. The two stay equal until a row click calls
        // setSelectPosition.
        selectPosition = originalPosition;

        // 初始化选中的下标
        mAdapter.setSelectPosition(selectPosition);
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

}
