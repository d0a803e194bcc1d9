/*
 * One class serves several callback interfaces through two untyped slots. Each interface method
 * casts first and second to the types it expects, so whoever builds an instance must pair the
 * arguments with the interface it hands the instance to. Only onCallback reads kind, to choose
 * among three TUI response handlers.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackAdapter implements Releasable, ActionResultCallback,
        CallbackToFutureAdapter.Resolver, TUIPipelineBridgeDefine.APICallRespondCallback {

    /**
     * Read only by onCallback: 5 and 6 select specific handlers, and any other value falls to the
     * default.
     */
    public final int kind;

    public final Object first;
    public final Object second;

    public CallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void release() {
        // Expects first to be a Context and second an RXMessage (its sender is used) or the user
        // id itself (ChattingSystemRow's member spans), and opens that user through
        // ImBindHelper.onAvatarClicked.
        String userId = second instanceof RXMessage ? ((RXMessage) second).getSender() : (String) second;
        ImBindHelper.onAvatarClicked((Context) first, userId);
    }

    @Override
    public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Stores the completer in the caller's AtomicReference so the future can be completed
        // later. The returned tag is second plus "-Surface", for example "Preview" gives
        // "Preview-Surface".
        AtomicReference atomicReference = (AtomicReference) first;
        String str = (String) second;
        atomicReference.set(completer);
        return str + "-" + "Surface";
    }

    @Override
    public void onActionResult(int success) {
        ConfNewMembersActivity confNewMembersActivity = (ConfNewMembersActivity) first;
        DialogInterface dialogInterface = (DialogInterface) second;
        // The dialog is dismissed before initViewPager rebuilds the pager. The result code is not
        // read, so both outcomes take this path.
        dialogInterface.dismiss();
        confNewMembersActivity.initViewPager();
    }

    @Override
    public void onCallback(TUICommonDefine.Error error, String message, String data) {
        // error, message and data are passed unchanged. Kind 5 goes to the call engine with a
        // ValueCallback and a List, kind 6 to a LiveInfoCallback, and any other kind to an
        // ActionCallback.
        switch (this.kind) {
            case 5:
                TUICallEngineImpl.j((TUICommonDefine.ValueCallback) first, (List) second, error, message, data);
                break;
            case 6:
                TUILiveListManagerImpl.i((TUILiveListManagerImpl) first, (TUILiveListManager.LiveInfoCallback) second, error, message, data);
                break;
            default:
                TUILiveListManagerImpl.b((TUILiveListManagerImpl) first, (TUIRoomDefine.ActionCallback) second, error, message, data);
                break;
        }
    }

}
