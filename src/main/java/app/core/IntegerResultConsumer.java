/*
 * Receives a value through accept and does nothing with it, whatever it is, including null; the
 * chat group manager it is given is only stored.
 */
package app.core;

import io.reactivex.functions.Consumer;

/**
 * 整数结果
 * 
 */
public final class IntegerResultConsumer implements Consumer {
    /**
     * 群组管理器
     */
    private final ChatGroupManager chatGroupManager;

    /**
     * 群组
     * @param chatGroupManager 群组管理器
     */
    public IntegerResultConsumer(ChatGroupManager chatGroupManager) {
        this.chatGroupManager = chatGroupManager;
    }

    @Override
    public final void accept(Object integer) throws Exception {

    }
}
