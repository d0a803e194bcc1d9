/*
 * Contact picker variant that reads from_type and list_attr from the launching intent before the
 * base screen starts, then builds its list from a RecentConversationAdapter. from_type 1 picks the
 * adapter constructor with the extra "1" argument, and flag bits of listType supply the other
 * adapter arguments.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.common.AppMgr;

import app.core.AlphabetContactAdapter;
import app.core.DensityUtils;
import app.core.RecentConversationAdapter;
import app.core.SelectTypeFlags;

public class HFContactSelectUI extends SelectContactUI {

    // 来源类型，取自 from_type
    private int fromType = -1;

    @Override
    public boolean hasScrollbar() {
        return false;
    }

    @Override
    public AlphabetContactAdapter initAdapter() {
        boolean showNoGroupContact = !SelectTypeFlags.hasFlag(listType, 2);
        if(fromType == 1){
            return new RecentConversationAdapter(this,SelectTypeFlags.hasFlag(listType, 2048),showNoGroupContact,isMultiSelectAction(),"1");
        }else{
            return new RecentConversationAdapter(this,SelectTypeFlags.hasFlag(listType, 2048),showNoGroupContact,isMultiSelectAction());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The extra is rewritten before super.onCreate so the base class reads the masked value;
        // e.g. list_attr 13 becomes 5, and an absent value (-1) becomes -9, clearing only the bit
        // worth 8.
        int type = getIntent().getIntExtra("list_attr",-1);
        fromType = getIntent().getIntExtra("from_type",0);
        if (AppMgr.isOuterUser()) {
            getIntent().putExtra("list_attr",type & ~8);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置 select listview 的底部边距
     */
    public void setSelectMarginBottom() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mListView.getLayoutParams();
        layoutParams.bottomMargin = DensityUtils.dp2px(58.0f);
        mListView.setLayoutParams(layoutParams);
    }
}
