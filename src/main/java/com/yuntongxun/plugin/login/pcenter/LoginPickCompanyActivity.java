/*
 * Builds one YtxPickCompanyView row for each entry in the "compInfoList" intent extra, checks the
 * first row, and hides the toolbar. The close icon and the confirm button each get a listener that
 * receives the activity. getCompanyLayout exposes the container so those listeners can reach the
 * rows.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.YtxCustomizedButton;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.YtxPickCompanyView;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;

import java.util.List;

import app.core.BasePresenter;
import app.core.PickCompanyConfirmListener;
import app.core.PickCompanyCloseListener;

/**
 * 选择公司
 */
public class LoginPickCompanyActivity extends SuperPresenterActivity {

    private LinearLayout mCompanyLl;
    private YtxCustomizedButton mPhoneLoginTv;
    private List<ClientAuthMult> mCompInfoList;

    // 供监听读取公司列表容器
    public static LinearLayout getCompanyLl(LoginPickCompanyActivity activity) {
        return activity.mCompanyLl;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_login_pick_company;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The extra is read before super.onCreate. It must be present: if it is null, the size()
        // call in the loop below throws.
        mCompInfoList = (List<ClientAuthMult>) getIntent().getSerializableExtra("compInfoList");
        super.onCreate(savedInstanceState);
        getToolBar().setVisibility(View.GONE);
        mCompanyLl = (LinearLayout) findViewById(R.id.company_ll);
        mPhoneLoginTv = (YtxCustomizedButton) findViewById(R.id.phone_login_tv);
        // Clears any children defined in the layout, so the container holds only the rows built
        // here.
        mCompanyLl.removeAllViews();
        for (int i = 0; i < mCompInfoList.size(); i++) {
            ClientAuthMult clientAuthMult = mCompInfoList.get(i);
            YtxPickCompanyView view = new YtxPickCompanyView(this, mCompanyLl, clientAuthMult);
            // Only the first row starts checked. With three companies, row 0 is checked and rows 1
            // and 2 are not. An empty list adds no rows, so nothing is checked.
            if (i == 0) {
                view.getCheckBox().setChecked(true);
            }
            mCompanyLl.addView(view);
        }
        findViewById(R.id.iv_close).setOnClickListener(new PickCompanyCloseListener(this));
        mPhoneLoginTv.setOnClickListener(new PickCompanyConfirmListener(this));
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

}
