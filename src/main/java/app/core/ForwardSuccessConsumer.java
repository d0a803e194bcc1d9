/*
 * Takes the message built for forwarding and opens the forward picker with it.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;

import io.reactivex.functions.Consumer;

public final class ForwardSuccessConsumer implements Consumer<ECMessage> {
    final MessageForwarder forwarder;
    final Context context;

    public ForwardSuccessConsumer(MessageForwarder forwarder, Context context) {
        this.forwarder = forwarder;
        this.context = context;
    }

    @Override
    public void accept(ECMessage message) {
        forwarder.forwardMessage(context, message);
    }
}
