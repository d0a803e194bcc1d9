/*
 * Handles the Retrofit result of a chat history request for one talker and reports it to the
 * presenter's view as converted messages, end of data, or a failure code and message. Every branch
 * checks presenter.mView for null first, so a result that arrives when there is no view is
 * dropped.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessageListCallback implements Callback<ImHistoryResponse> {
    final ChatHistoryPresenter presenter;
    final String talker;

    public MessageListCallback(ChatHistoryPresenter chatHistoryPresenter, String str) {
        this.presenter = chatHistoryPresenter;
        this.talker = str;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call<ImHistoryResponse> call, Response<ImHistoryResponse> response) {
        Logger6.logVerboseTagged(ChatHistoryPresenter.getTag(), "[onResponse] " + response);
        // A missing response or body is reported with code "-2".
        if (response == null || response.body() == null) {
            if (this.presenter.mView != null) {
                this.presenter.mView.onEvent("-2", "返回包体异常");
                return;
            }
            return;
        }
        ImHistoryResponse body = response.body();
        Logger6.logVerboseTagged(ChatHistoryPresenter.getTag(), "[onResponse] body " + body);
        // Only code "000000" counts as success. If mView is null, this branch is skipped and the
        // else-if below also does nothing.
        if ("000000".equals(body.getCode()) && this.presenter.mView != null) {
            ArrayList convertMessages = ChatHistoryPresenter.convertMessages(this.presenter, body.getData(), this.talker);
            if (convertMessages.size() == 0) {
                this.presenter.mView.onSyncComplete();
                return;
            }
            // The list is reversed before RXMessageManager and the view are notified, so both
            // receive the messages in the reverse of the order that convertMessages produced.
            Collections.reverse(convertMessages);
            RXMessageManager.getInstance().notifyInserted(convertMessages);
            this.presenter.mView.onMessagesReceived(convertMessages);
        } else if (this.presenter.mView != null) {
            // Code "112076" is handled like an empty page, calling onSyncComplete instead of
            // reporting an error.
            if ("112076".equals(body.getCode())) {
                this.presenter.mView.onSyncComplete();
            } else {
                this.presenter.mView.onEvent(body.getCode(), body.getMessage());
            }
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call<ImHistoryResponse> call, Throwable th) {
        SharedHelpers.logExceptionMessage(ChatHistoryPresenter.getTag(), new StringBuilder("[onFailure] "), th);
        if (this.presenter.mView != null) {
            // Network and conversion failures are reported with code "-1" and the throwable's
            // localized message.
            this.presenter.mView.onEvent("-1", th.getLocalizedMessage());
        }
    }
}
