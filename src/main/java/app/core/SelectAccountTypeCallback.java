/*
 * Told by the log-in screen's account-type menu (AccountTypeMenuAdapter) which account type the
 * user picked, when it differs from the one shown; type is the type's title as shown.
 */
package app.core;

public interface SelectAccountTypeCallback {
    void onSelectedAccountType(String type);
}
