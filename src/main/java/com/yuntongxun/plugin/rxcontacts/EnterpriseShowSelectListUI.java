/*
 * Shows a read-only member list by reusing RXBaseSelectContactUI with a DataItemFactory adapter,
 * no search view or search adapter, the group-members title and the selection panel hidden.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.os.Bundle;
import android.view.View;

import app.core.AlphabetContactAdapter;
import app.core.DataItemFactory;
import app.core.LoadMorePresenter;

/**
 * 展示列表用的layout，没有多选处理
 *
 */
public class EnterpriseShowSelectListUI extends RXBaseSelectContactUI {


    @Override
    public AlphabetContactAdapter initAdapter() {
        return new DataItemFactory(this,false);
    }

    @Override
    public boolean hasSearchView() {
        return false;
    }

    @Override
    public LoadMorePresenter initSearchAdapter() {
        // Returns null, which matches hasSearchView returning false.
        return null;
    }

    @Override
    public String onBindTitle() {
        return this.getString(R.string.group_membersx);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.select_pannel.setVisibility(View.GONE);
    }
}
