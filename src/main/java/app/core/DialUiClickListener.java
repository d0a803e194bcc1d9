/*
 * Click listener that calls toggleDialpad on the DialTabFragment it was built with, for every
 * click on any view.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.dial.ui.DialTabFragment;

public final class DialUiClickListener implements View.OnClickListener {
    final DialTabFragment fragment;

    public DialUiClickListener(DialTabFragment dialTabFragment) {
        this.fragment = dialTabFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleDialpad();
    }
}
