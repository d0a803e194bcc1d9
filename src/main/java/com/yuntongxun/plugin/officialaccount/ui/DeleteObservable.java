/*
 * Deletes the chosen session row. If itemPosition is still inside the activity's session list, it
 * clears that account's local data through clearSession, then removes the row from the list.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import app.core.OfficialAccountSession;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeleteObservable implements ObservableOnSubscribe<Integer> {
    final SessionMenuListener menuListener;

    public DeleteObservable(SessionMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // The bounds check skips positions that are no longer valid, such as position 5 in a list
        // of 5.
        if (menuListener.itemPosition < OfficialAccountSessionListActivity.getSessionList(menuListener.activity).size()) {
            OfficialAccountSession session = (OfficialAccountSession) OfficialAccountSessionListActivity.getSessionList(menuListener.activity)
                    .get(menuListener.itemPosition);
            // The stores are cleared before the list entry is removed, so the pnId is read while
            // the row still exists.
            OfficialAccountHelper.getInstance().clearSession(session.getPnId());
            OfficialAccountSessionListActivity.getSessionList(menuListener.activity)
                    .remove(menuListener.itemPosition);
        }
        // The position is emitted whether or not a row was deleted, so the success consumer always
        // runs.
        emitter.onNext(menuListener.itemPosition);
    }
}
