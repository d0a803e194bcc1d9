/*
 * Callbacks for loading state, completion and error messages.
 */
package app.core;

public interface CardView2 extends MvpView<CardView2, UpdatePwdPresenter> {
    void onComplete();
    void onError(String error);

    void hideLoading();
    void showLoading();

    void showPostingDialog();

    void dismissDialog();


}
