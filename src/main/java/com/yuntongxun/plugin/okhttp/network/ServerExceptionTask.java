/*
 * Reports a generic server error to the requester's callback. It passes a fixed code and the
 * localized comm_server_exception text, packaged as a Runnable for posting.
 */
package com.yuntongxun.plugin.okhttp.network;

import com.yuntongxun.plugin.common.R;

import app.core.AppContextHolder;

public final class ServerExceptionTask implements Runnable {

    final DataRequester requester;

    public ServerExceptionTask(DataRequester requester) {
        this.requester = requester;
    }

    @Override
    public final void run() {
        DataRequester.getCallback(requester).OnFail("000001", AppContextHolder.getLocalizedContext().getString(R.string.comm_server_exception));
    }
}
