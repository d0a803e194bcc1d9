/*
 * Error end of the official-account message forward: the forward is dropped and the error is
 * logged under the manager's tag.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class MsgTaskErrorConsumer implements Consumer<Throwable> {
    final OfficialAccountManager2 manager;

    public MsgTaskErrorConsumer(OfficialAccountManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger6.logException("RongXin.OfficialAccountManager", throwable, "forward official account message failed");
    }
}
