/*
 * Presenter of the mail tab (MailLoginFragment). The tab does its work itself (the login form and
 * the embedded EmailFragment); the presenter only carries the attached view for the base fragment.
 */
package app.core;

public class MailPresenter extends BasePresenter<MailLoginFragment> {
}
