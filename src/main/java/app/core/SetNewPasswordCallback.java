/*
 * Answer of setting a new password with an SMS code (forgotten password): on "000000" the screen
 * is told the password is set (hideLoading, which sends the user back to log in); any other answer
 * shows the server's message, and a failed request a general error. The progress dialog is closed
 * either way.
 */
package app.core;

import com.yuntongxun.plugin.login.R;

public final class SetNewPasswordCallback extends ApiCallback<Object> {
    final UpdatePwdPresenter presenter;
    final String mobile;

    public SetNewPasswordCallback(UpdatePwdPresenter presenter, String mobile) {
        super("setNewPassword " + mobile);
        this.presenter = presenter;
        this.mobile = mobile;
    }

    @Override
    public void onGetResult(ApiResponse3 head, Object body) {
        CardView2 view = presenter.mView;
        if (view == null) {
            return;
        }
        view.dismissDialog();
        if (head == null) {
            view.onError(AppContextHolder.getLocalizedContext().getString(R.string.login_internal_application_error));
        } else if (head.isSuccess()) {
            view.hideLoading();
        } else {
            view.onError(head.getMessage());
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        super.onFail(throwable);
        CardView2 view = presenter.mView;
        if (view != null) {
            view.dismissDialog();
            view.onError(AppContextHolder.getLocalizedContext().getString(R.string.login_internal_application_error));
        }
    }
}
