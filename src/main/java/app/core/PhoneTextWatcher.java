/*
 * Watches the phone field of a YtxLoginPhoneView. Each edit pushes the full text into the view's
 * mPhoneViewLiveData, and the view's delete icon is shown or hidden depending on whether any text
 * remains.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import android.view.View;
import com.yuntongxun.plugin.login.baseview.YtxLoginPhoneView;

public final class PhoneTextWatcher implements TextWatcher {
    final YtxLoginPhoneView phoneView;
    
    public PhoneTextWatcher(final YtxLoginPhoneView field) {
        this.phoneView = field;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
        this.phoneView.mPhoneViewLiveData.setOrPostValue(editable.toString());
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the delete icon is hidden exactly
        // when the text is empty or null.
        if (TextUtils.isEmpty(charSequence)) {
            YtxLoginPhoneView.getDeleteIvOf(this.phoneView).setVisibility(View.GONE);
        }
        else {
            YtxLoginPhoneView.getDeleteIvOf(this.phoneView).setVisibility(View.VISIBLE);
        }
    }
}
