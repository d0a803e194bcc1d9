/*
 * Entry screen titled with the add_friend string. It sets up click handling for the search bar,
 * the scan row, the official-account row, the enterprise chart row and the QR code row. It hides
 * the official-account row when that feature check fails and paints a text watermark behind the
 * content. One onClick routes by view id to the employee search, the enterprise chart, or a QR
 * code screen named by a class string.
 */
package com.yuntongxun.plugin.rxcontacts.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.ContactHeadViewItem;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;
import com.yuntongxun.plugin.rxcontacts.search.SearchNewActivity;

import app.core.AuthTagChecker;
import app.core.DensityUtils;
import app.core.ThemeUtils;

public class SearchEntranceActivity extends ECSuperActivity implements
        View.OnClickListener {

    private LinearLayout enterScanItem;
    private LinearLayout enterOfficialAccountItem;
    private View enterSearch;
    private View editText;
    private LinearLayout mWaterMarkBg;
    private ContactHeadViewItem enterpriseLayout;
    private ContactHeadViewItem qrcodeLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search_entrance;
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // The search button and the search field share one branch, so tapping either opens the
        // same employee search screen.
        if (id == R.id.enter_search || id == R.id.ytx_search_et) {
            startActivity(new Intent(SearchEntranceActivity.this, SearchNewActivity.class));
        } else if (id == R.id.enterpriseLayout) {
            startActivity(new Intent(this, EnterpriseChartActivity.class));
        } else if (id == R.id.qrcodeLayout) {

            // The QR code screen is started by a class-name string rather than a class reference,
            // so a wrong or renamed class shows up only at runtime.
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity");
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.add_friend);

        enterScanItem = (LinearLayout) findViewById(R.id.enter_scan);
        enterScanItem.setOnClickListener(this);

        enterOfficialAccountItem = (LinearLayout) findViewById(R.id.enter_official_account);
        enterOfficialAccountItem.setOnClickListener(this);

        DensityUtils.dp2px(10.0F);
        enterSearch = findViewById(R.id.enter_search);
        editText = findViewById(R.id.ytx_search_et);
        editText.setOnClickListener(this);
        enterSearch.setOnClickListener(this);

        // Hide the official account entry when the feature is not enabled
        AuthTagChecker.getInstance();
        // Only the official-account row depends on this check, and every other row stays visible.
        if (!AuthTagChecker.hasTag70()) {
            enterOfficialAccountItem.setVisibility(View.GONE);
        }

        mWaterMarkBg = (LinearLayout) findViewById(R.id.ll_water_mark);
        // The watermark is set as the background of the ll_water_mark container each time the
        // screen is created.
        mWaterMarkBg.setBackground(ThemeUtils.buildTextWaterMark());

        enterpriseLayout = (ContactHeadViewItem) findViewById(R.id.enterpriseLayout);
        qrcodeLayout = (ContactHeadViewItem) findViewById(R.id.qrcodeLayout);

        enterpriseLayout.setOnClickListener(this);
        qrcodeLayout.setOnClickListener(this);
    }


}
