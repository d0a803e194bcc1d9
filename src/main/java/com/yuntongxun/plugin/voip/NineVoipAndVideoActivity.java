/*
 * An activity type with no body; all of its behaviour comes from AbsRongXinActivity.
 */
package com.yuntongxun.plugin.voip;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;

public class NineVoipAndVideoActivity extends AbsRongXinActivity {
}
