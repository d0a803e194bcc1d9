/*
 * Handler bound to a given Looper that runs a Task2's onFinish on that looper's thread when it
 * receives what equal to 1.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // Object obj is the Task being sent through the Handler
        TaskScheduler.Task2 task = (TaskScheduler.Task2) msg.obj;

        switch (msg.what) {
            // Only code 1 calls onFinish, and every message is then passed on to super.
            case 1:
                task.onFinish();
                break;
        }
        super.handleMessage(msg);
    }

    public MessageHandler(Looper looper) {
        super(looper);
    }
}
