/*
 * Forwards each Boolean it receives to the presenter's view through updateViewState, and skips it
 * while the view is null.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ViewStateConsumer implements Consumer {
    final ContactsPresenter presenter;

    public ViewStateConsumer(ContactsPresenter contactsPresenter) {
        this.presenter = contactsPresenter;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Boolean bool = (Boolean) obj;
        if (presenter.mView != null) {
            presenter.mView.updateViewState(bool);
        }
    }
}
