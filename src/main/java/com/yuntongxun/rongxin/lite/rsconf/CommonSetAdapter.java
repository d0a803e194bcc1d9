/*
 * List adapter that shows each string as a common setting row from item_common_set and reports
 * taps on the row's root view.
 */
package com.yuntongxun.rongxin.lite.rsconf;

import com.yuntongxun.rongxin.lite.R;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.BaseViewHolder2;

/**
 * 公共设置项列表的适配器
 */
public class CommonSetAdapter extends BaseQuickAdapter<String, BaseViewHolder2> {
    /**
     * Kept only for callers through the getter and setter; convert never reads it. Starts at 1.
     */
    private int itemType = 1;     //公共设置单项的类型
    public CommonSetAdapter(List<String> data) {
        super(R.layout.item_common_set, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, String item) {
        helper.setText(R.id.common_set_name, item);
        //公共配置设置项列表的根布局
        helper.addOnClickListener(R.id.item_root_view);
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
