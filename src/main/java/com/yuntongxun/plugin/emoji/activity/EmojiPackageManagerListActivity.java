/*
 * Lists emoji packages in a vertical list. onCreate binds an adapter to the shared list, shows a
 * progress dialog and requests the packages by app type, passing a listener built on this
 * activity. Tapping a row opens the detail screen with the package and its row index. After an
 * install or uninstall there, the detail screen broadcasts that index back, and handleReceiver
 * refreshes just that row. The static accessors let code outside the class reach the private list
 * and adapter.
 */
package com.yuntongxun.plugin.emoji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.emoji.R;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;

import java.util.ArrayList;
import java.util.List;

import app.core.AccountApi;
import app.core.EmojiPackageAdapter;
import app.core.EmojiPackageListRequest;
import app.core.EmojiPackageLoadListener;
import app.core.RouterHelper;

/**
 * 表情包管理列表
 */
@Route(path = "/plugin_emoji/EmojiPackageManagerListActivity")
public class EmojiPackageManagerListActivity extends ECSuperActivity implements EmojiPackageAdapter.EmojiPackageCallBack {
    public static final String TAG = "EmojiPackageManagerListActivity";


    private EmojiPackageAdapter emojiPackageManagerListAdapter;
    private RecyclerView emoji_list_recycler;

    public static List getDataList(EmojiPackageManagerListActivity activity) {
        return activity.mDataList;
    }

    public static EmojiPackageAdapter getAdapter(EmojiPackageManagerListActivity activity) {
        return activity.emojiPackageManagerListAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_emoji_package_manager_list;
    }

    /**
     * Subscribes to the same action that DownloadClickListener broadcasts after a successful
     * install or uninstall.
     */
    @Override
    public final String[] getReceiverAction() {
        return new String[]{
                "com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel"
        };
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.action.intent.ACTION_UPDATA_EMOJI_ChatFooterPanel".equals(intent.getAction())) {
            if (intent.hasExtra("position_emoji")) {
                int position = intent.getIntExtra("position_emoji", -1);
                // A missing index falls back to -1, and any negative index is ignored. The index
                // is the row position this screen passed to the detail screen, so it points into
                // this same list. The package itself goes along as the change payload.
                if (position >= 0) {
                    EmojiPackage emojiPackage = this.mDataList.get(position);
                    emojiPackageManagerListAdapter.notifyItemChanged(position, emojiPackage);
                }
            }
        }
    }

    /**
     * 表情商店 表情包列表
     */
    private List<EmojiPackage> mDataList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setActionBarTitle("表情商店");
        emoji_list_recycler = findViewById(R.id.emoji_list_recycler);
        emoji_list_recycler.setLayoutManager(new LinearLayoutManager(this));
        emojiPackageManagerListAdapter = new EmojiPackageAdapter(mDataList);
        emojiPackageManagerListAdapter.setCallBack(this);
        emoji_list_recycler.setAdapter(emojiPackageManagerListAdapter);

        showPostingDialog();
        EmojiPackageLoadListener listener = new EmojiPackageLoadListener(this);
        AccountApi.queryEmoticonPage(new EmojiPackageListRequest(listener));
    }

    @Override
    public final void onItemClick(int pos) {
        // Rows whose package has no id are not opened, because the detail screen keys its install
        // state and its requests on that id.
        if (mDataList != null && mDataList.size() > 0 && mDataList.get(pos).getId() != null) {
            EmojiPackage emojiPackage = mDataList.get(pos);
            RouterHelper.getInstance();
            // The keys "emojiPackage" and "position" must match the names the detail screen's
            // injector reads from the intent.
            RouterHelper.build("/plugin_emoji/EmojiDetailShowActivity")
                    .withParcelable("emojiPackage", emojiPackage)
                    .withInt("position", pos)
                    .navigation();
        }
    }
}
