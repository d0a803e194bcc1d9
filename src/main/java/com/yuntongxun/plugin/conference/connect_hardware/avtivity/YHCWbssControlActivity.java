/*
 * Activity that, after the base class's onCreate, only sets activity_yhc_wbss_control as its
 * content view.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity;

import android.os.Bundle;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

public class YHCWbssControlActivity extends AbsRongXinActivity {
    private int pageType;
    /**
     * Public key string for a page type extra.
     */
    public static final String PAGE_TYPE ="YHCWbssControlActivity_page_type";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_yhc_wbss_control);
    }


}
