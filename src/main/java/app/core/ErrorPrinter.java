/*
 * Consumer that casts each received object to Throwable and prints its stack trace; any other type
 * throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter implements Consumer {
    final ContactsPresenter presenter;

    public ErrorPrinter(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object error)
            throws Exception {
        ((Throwable) error).printStackTrace();
    }
}
