/*
 * An empty subclass of the platform Activity; it adds no behaviour of its own.
 */
package com.yuntongxun.plugin.common.ui;

import android.app.Activity;

public class RXBaseActivity extends Activity {
}
