/*
 * A final listener with no members that specialises ConfBaseListener for CallStats.
 */
package com.yuntongxun.plugin.conference.threeTee.view.activity;

import app.core.ConfBaseListener;
import app.core.CallStats;

public final class ConfActivityHelper extends ConfBaseListener<CallStats> {
}
