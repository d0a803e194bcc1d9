/*
 * Validates password-change and password-reset input, sends the request through AccountRequests,
 * and drives the attached CardView2 from the reply. Each public method checks its inputs in a
 * fixed order and shows one toast for the first failure, so nothing is sent until every check
 * passes. On success the stored client record for the current account is updated through
 * updateLocalClientPwd. The two flows differ in their checks and in the final view call:
 * showLoading for a change, onComplete for a reset. Every view call is guarded because mView may
 * be null once the view has detached.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.UpdatePwdInfo;

public class UpdatePwdPresenter extends BasePresenter<CardView2> {

    /**
     * Loads the client record for the account from AppMgr.getUserId() and copies a non-empty client
     * password from the reply. It then sets fmpasswd to "0" and saves the record back through
     * InviteUserManager. The lookup result is used without a null check, so a record for that
     * account must already exist.
     */
    public static void updateLocalClientPwd(UpdatePwdPresenter presenter, UpdatePwdInfo updatePwdInfo) {
        RXClientInfo findByAccount = ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
        if (!StringUtils2.isEmpty(updatePwdInfo.getClientPwd())) {
            findByAccount.setClientPwd(updatePwdInfo.getClientPwd());
        }
        if (!StringUtils2.isEmpty(updatePwdInfo.getModifypasswd())) {
            findByAccount.setModifypasswd(updatePwdInfo.getModifypasswd());
        }
        findByAccount.setFmpasswd("0");
        InviteUserManager.setClientInfo(findByAccount);
    }

    /**
     * Checks run in this order: account; passwords (confirmPassword is required, plus at least one of oldPassword
     * and newPassword); smsCode; newPassword equal to confirmPassword; newPassword different from oldPassword; then the length and character
     * rules on newPassword. For example, newPassword "abc" with confirmPassword "abd" stops at the mismatch toast, even
     * though "abc" may also fail the length rule.
     */
    public void changePassword(String account, String oldPassword, String newPassword, String confirmPassword, String smsCode) {
        if (StringUtils2.isEmpty(account)) {
            ToastUtil2.showToastRes(R.string.tip_input_your_account, 0);
        } else if ((StringUtils2.isEmpty(oldPassword) && StringUtils2.isEmpty(newPassword)) || StringUtils2.isEmpty(confirmPassword)) {
            ToastUtil2.showToastRes(R.string.tip_input_password, 0);
        } else if (StringUtils2.isEmpty(smsCode)) {
            ToastUtil2.showToastRes(R.string.input_sms_limit, 0);
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil2.showToastRes(R.string.tip_confirm_password_wrong, 0);
        } else if (oldPassword.equals(newPassword)) {
            ToastUtil2.showToastRes(R.string.tip_same_new_old_password, 0);
        } else if (!TextHelper.isPasswordLengthValid(newPassword)) {
            ToastUtil2.showToastRes(R.string.input_psw_length, 0);
        } else if (!TextHelper.isPasswordCharsValid(newPassword)) {
            ToastUtil2.showToastRes(R.string.input_psw_limit, 0);
        } else {
            // The progress dialog is shown before the request, and each callback dismisses it
            // before doing anything else with the outcome.
            CardView2 mvpView = this.mView;
            if (mvpView != null) {
                mvpView.showPostingDialog();
            }
            AccountRequests.updatePassword(AppMgr.getCompanyId(), account, "1", smsCode, newPassword, oldPassword, new ApiCallback() {
                @Override
                public void onFail(Throwable th) {
                    super.onFail(th);
                    if (UpdatePwdPresenter.this.mView != null) {
                        UpdatePwdPresenter.this.mView.dismissDialog();
                    }
                }

                @Override
                public void onGetResult(ApiResponse3 apiResponse3, Object result) {
                    UpdatePwdInfo updatePwdInfo = (UpdatePwdInfo) result;
                    if (UpdatePwdPresenter.this.mView != null) {
                        UpdatePwdPresenter.this.mView.dismissDialog();
                    }
                    // A null response carries no status, so a generic localized error string is
                    // shown instead of a server message.
                    if (apiResponse3 == null) {
                        if (UpdatePwdPresenter.this.mView != null) {
                            UpdatePwdPresenter.this.mView.onError(AppContextHolder.getLocalizedContext().getResources().getString(R.string.login_internal_application_error));
                        }
                    } else if ("000000".equals(apiResponse3.getStatusCode())) {
                        // "000000" is the only status treated as success. AppMgr.clearTokens() runs before
                        // the local record is touched. A null result skips the record update but
                        // still reaches showLoading.
                        AppMgr.clearTokens();
                        if (updatePwdInfo != null) {
                            UpdatePwdPresenter.updateLocalClientPwd(UpdatePwdPresenter.this, updatePwdInfo);
                        }
                        if (UpdatePwdPresenter.this.mView != null) {
                            UpdatePwdPresenter.this.mView.showLoading();
                        }
                    } else if (UpdatePwdPresenter.this.mView != null) {
                        // Any other status shows the server's own message text.
                        UpdatePwdPresenter.this.mView.onError(apiResponse3.getStatusMsg());
                    }
                }
            });
        }
    }

    /**
     * Follows the same flow as changePassword, but there is no smsCode check and all three password
     * inputs are required. Success ends with onComplete rather than showLoading.
     */
    public void resetPassword(String account, String oldPassword, String newPassword, String confirmPassword) {
        if (StringUtils2.isEmpty(account)) {
            ToastUtil2.showToastRes(R.string.tip_input_your_account, 0);
        } else if (StringUtils2.isEmpty(oldPassword) || StringUtils2.isEmpty(newPassword) || StringUtils2.isEmpty(confirmPassword)) {
            ToastUtil2.showToastRes(R.string.tip_input_password, 0);
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtil2.showToastRes(R.string.tip_confirm_password_wrong, 0);
        } else if (oldPassword.equals(newPassword)) {
            ToastUtil2.showToastRes(R.string.tip_same_new_old_password, 0);
        } else if (!TextHelper.isPasswordLengthValid(newPassword)) {
            ToastUtil2.showToastRes(R.string.input_psw_length, 0);
        } else if (!TextHelper.isPasswordCharsValid(newPassword)) {
            ToastUtil2.showToastRes(R.string.input_psw_limit, 0);
        } else {
            CardView2 mvpView = this.mView;
            if (mvpView != null) {
                mvpView.showPostingDialog();
            }
            AccountRequests.updatePassword(AppMgr.getCompanyId(), account, "1", oldPassword, confirmPassword, oldPassword, new ApiCallback() {
                @Override
                public void onFail(Throwable th) {
                    super.onFail(th);
                    if (UpdatePwdPresenter.this.mView != null) {
                        UpdatePwdPresenter.this.mView.dismissDialog();
                    }
                }

                @Override
                public void onGetResult(ApiResponse3 apiResponse3, Object result) {
                    UpdatePwdInfo updatePwdInfo = (UpdatePwdInfo) result;
                    if (UpdatePwdPresenter.this.mView != null) {
                        UpdatePwdPresenter.this.mView.dismissDialog();
                    }
                    if (apiResponse3 == null) {
                        if (UpdatePwdPresenter.this.mView != null) {
                            UpdatePwdPresenter.this.mView.onError(AppContextHolder.getLocalizedContext().getResources().getString(R.string.login_internal_application_error));
                        }
                    } else if ("000000".equals(apiResponse3.getStatusCode())) {
                        AppMgr.clearTokens();
                        if (updatePwdInfo != null) {
                            UpdatePwdPresenter.updateLocalClientPwd(UpdatePwdPresenter.this, updatePwdInfo);
                        }
                        if (UpdatePwdPresenter.this.mView != null) {
                            UpdatePwdPresenter.this.mView.onComplete();
                        }
                    } else if (UpdatePwdPresenter.this.mView != null) {
                        UpdatePwdPresenter.this.mView.onError(apiResponse3.getStatusMsg());
                    }
                }
            });
        }
    }
}
