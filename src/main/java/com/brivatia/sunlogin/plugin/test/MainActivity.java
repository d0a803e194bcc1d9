/*
 * A bare activity that only runs the base onCreate, with no layout or state.
 */
package com.brivatia.sunlogin.plugin.test;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
