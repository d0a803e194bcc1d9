/*
 * Told when a contact's profile has been asked for (ContactInfoLoader), with the account.
 */
package app.core;

public interface ContactInfoCallback {

    void onLoaded(String account);
}
