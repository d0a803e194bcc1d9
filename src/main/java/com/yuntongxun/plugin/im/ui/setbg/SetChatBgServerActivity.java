/*
 * Shows the chat backgrounds offered by AppMgr in a three-column grid, headed by an "empty" entry,
 * and lets the user pick exactly one. A tap records the chosen URL and marks only that tile
 * selected. The action bar's finish item saves the URL under a per-user key and broadcasts a local
 * action. It then returns result 1001 with a non-null Intent, which the calling chooser needs
 * before it closes too.
 */
package com.yuntongxun.plugin.im.ui.setbg;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.BackgroundConfig;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.GroupNameCache;
import app.core.ToastUtil2;

public class SetChatBgServerActivity extends RongXinCompatActivity {
    private RecyclerView mRecycler;
    private ServerImageAdapter mImageAdapter;
    private List<ImageItem> mImageArr = new ArrayList<ImageItem>();
    /**
     * Stays null until a tile is tapped. While it is null, finishing only shows a toast and the
     * screen stays open.
     */
    private String mImgPath;

    private void saveChatBgAndFinish(){
        if(mImgPath == null) {
            ToastUtil2.showToastMessage("please choose a picture", 0);
            return;
        }
        // The key joins user id and app key. SetChatBgToChooseActivity writes its album choice
        // under the same key, so whichever screen saves last wins.
        GroupNameCache.getInstance(this).putString(AppMgr.getUserId() + AppMgr.getAppKey(), mImgPath);
        AppContextHolder.sendLocalActionByName ( "com.yuntongxun.action.intent.ACTION_SETTING_CHAT_BG_DESTROY");
        // The Intent must be non-null: the chooser returns early on null data and would otherwise
        // stay open.
        setResult(1001, new Intent());
        finish();
    }


    /**
     * One grid tile. The adapter reads url and the selection flag; thumUrl is set here but not
     * read in these files.
     */
    public final class ImageItem {
        private String url;
        private String thumUrl;
        private boolean isSelect = false;

        public String getUrl() {
            return this.url;
        }

        public boolean isSelected() {
            return isSelect;
        }

        public void setSelected(boolean isSelected) {
            isSelect = isSelected;
        }

        public void setThumUrl(String thumUrl) {
            this.thumUrl = thumUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Clears every flag before flipping the tapped one, so that tile always ends selected and
     * exactly one tile shows the marker. notifyDataSetChanged works because the adapter holds this
     * same list.
     */
    private ServerImageAdapter.OnItemClickListener listener = new ServerImageAdapter.OnItemClickListener() {
        @Override
        public void onClickItem(int position) {
            mImgPath = mImageArr.get(position).getUrl();
            for (int i = 0; i < mImageArr.size(); i++) {
                mImageArr.get(i).setSelected(false);
            }
            mImageArr.get(position).setSelected(!mImageArr.get(position).isSelected());
            mImageAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_bg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle ( getString ( R.string.choose_chat_bg ) );
        setActionMenuItem ( Menu.NONE , getString ( com.yuntongxun.plugin.common.R.string.app_finish ) , new MenuItem.OnMenuItemClickListener ( ) {
            @Override
            public boolean onMenuItemClick ( MenuItem item )
            {
                saveChatBgAndFinish();
                return true;
            }
        });

        // Position 0 is always a tile whose url is the literal "empty". Choosing it saves that
        // string as the background value.
        ImageItem firstItem = new ImageItem();
        firstItem.setUrl("empty");
        firstItem.setThumUrl("");
        firstItem.setSelected(false);
        mImageArr.add(firstItem);

        // A null list from AppMgr leaves only the "empty" tile.
        List<BackgroundConfig.BackgroundResource> imagesUrlList = AppMgr.getChatBgList();
        if(imagesUrlList != null) {
            for (int i = 0; i < imagesUrlList.size(); i++) {
                ImageItem imageItem = new ImageItem();
                imageItem.setUrl(imagesUrlList.get(i).getUrl());
                imageItem.setThumUrl(imagesUrlList.get(i).getThumbnailUrl());
                imageItem.setSelected(false);

                mImageArr.add(imageItem);
            }
        }

        mRecycler = (RecyclerView)findViewById(R.id.server_photo_recycler);
        mRecycler.setNestedScrollingEnabled(false);
        // Three columns here match the width split by three in
        // ServerImageAdapter.onBindViewHolder.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecycler.setLayoutManager(gridLayoutManager);

        mImageAdapter = new ServerImageAdapter(this, mImageArr, listener);
        mRecycler.setAdapter(mImageAdapter);
    }
}
