/*
 * Shows one emoji package's details. The router fills emojiPackage and position from the launching
 * intent. onCreate then titles the screen from the package, lays the emoticons out in a
 * five-column grid, shows the description and sets the download button's label from the install
 * cache. DownloadClickListener handles the button and reads emojiPackage and position directly
 * from this activity. A request for the package's emoticons is started with this activity given to
 * its callback.
 */
package com.yuntongxun.plugin.emoji.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.emoji.R;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountApi;
import app.core.EmoticonBean2;
import app.core.EmojiAdapter;
import app.core.EmojiDetailLoadCallback;
import app.core.EmojiInstallCache;
import app.core.GridSpacingItemDecoration;
import app.core.RouterHelper;
import app.core.StringUtils2;

/**
 * 表情详情界面
 */
@Route(path = "/plugin_emoji/EmojiDetailShowActivity")
public class EmojiDetailShowActivity extends ECSuperActivity {


    private EmojiAdapter mAdapter;

    private RecyclerView emoji_list_recycler;
    private TextView desTv;

    @Autowired
    EmojiPackage emojiPackage;

    @Autowired
    int position;

    /**
     * Static accessors expose the private list and adapter to code outside this class. The adapter
     * was built on this same list object, so filling the list and notifying the adapter refreshes
     * the grid.
     */
    public static List getDataList(EmojiDetailShowActivity activity) {
        return activity.mDataList;
    }

    public static EmojiAdapter getAdapter(EmojiDetailShowActivity activity) {
        return activity.mAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_emoji_detail_show;
    }

    private List<EmoticonBean2> mDataList = new ArrayList<>();
    private final int COLUMN_COUNT = 5;
    private final GridSpacingItemDecoration ITEM_DECORATION = new GridSpacingItemDecoration(5, 20);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RouterHelper.getInstance();
        // Must run before emojiPackage is read. The field is only set by this injection, from the
        // intent extras "emojiPackage" and "position", and is null until then.
        RouterHelper.inject(this);
        setActionBarTitle(emojiPackage.getEmoName());
        emoji_list_recycler = findViewById(R.id.emoji_list_detail_show_recycler);
        emoji_list_recycler.setLayoutManager(new GridLayoutManager(this, COLUMN_COUNT));
        // Adds the spacing only when no decoration is attached yet, so the grid never gets the
        // spacing twice.
        if (emoji_list_recycler.getItemDecorationCount() <= 0) {
            emoji_list_recycler.addItemDecoration(ITEM_DECORATION);
        }
        EmojiAdapter onItemClickListener = new EmojiAdapter(this, mDataList);
        mAdapter = onItemClickListener;
        emoji_list_recycler.setAdapter(onItemClickListener);

        desTv = findViewById(R.id.desTv);
        if (StringUtils2.isEmpty(emojiPackage.getEmoDesc())) {
            desTv.setText(R.string.emoji_intro_none);
        } else {
            desTv.setText("表情包简介：" + emojiPackage.getEmoDesc());
        }

        Button downloadBtn = findViewById(R.id.downloadBtn);
        // The label reflects the current install state: an installed package offers uninstall, any
        // other offers download. DownloadClickListener changes the label after each successful
        // request.
        if (EmojiInstallCache.getInstance().hasPackage(emojiPackage.getId())) {
            downloadBtn.setText(R.string.emoji_uninstall);
        } else {
            downloadBtn.setText(R.string.emoji_download);
        }
        downloadBtn.setOnClickListener(new DownloadClickListener(this, downloadBtn));
        // Without an id there is nothing to request, and the grid stays on the empty list.
        if (emojiPackage.getId() != null) {
            AccountApi.queryPackageInfo(emojiPackage.getId().intValue(), new EmojiDetailLoadCallback(this));
        }
    }
}
