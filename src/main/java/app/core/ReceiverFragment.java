/*
 * Base fragment that ties a presenter, optional EventBus registration and a local broadcast
 * receiver to the fragment lifecycle. onCreate attaches the presenter from getPresenter and
 * registers with EventBus when useEventBus returns true; onDestroy detaches and drops the
 * presenter and unregisters. registerReceiver routes matching local broadcasts through
 * InternalReceiver to handleReceiver, and onDetach unregisters that receiver. Key presses go to
 * the base activity first, and back finishes the fragment.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment超类
 *
 *
 */
public abstract class ReceiverFragment<V, T extends BasePresenter<V>> extends com.yuntongxun.plugin.common.ui.BaseFragment implements MvpView<V, T> {
    private static final String TAG = "RongXin.CCPFragment";

    protected T mPresenter;

    /** 内部广播 */
    private InternalReceiver internalReceiver;

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment.
     */
    final Handler mSupperHandler = new Handler() {
    };

    public Handler getSupperHandler() {
        return mSupperHandler;
    }

    @Override
    public void onAttach(Context activity) {
        Logger6.logVerboseTagged(TAG, "onAttach");
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getPresenter();
        // getPresenter may return null, in which case no presenter is attached or detached.
        if (null != mPresenter) mPresenter.attachView((V) this);

        // The isRegistered check stops a repeated onCreate from registering the same fragment
        // twice.
        if (!EventBus.getDefault().isRegistered(this) && useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 注册内部广播
     *
     * @param actions 消息Action
     * @see InternalReceiver
     */
    public final void registerReceiver(String[] actions) {

        // Null actions register nothing. One InternalReceiver is created and reused across calls,
        // so every filter feeds the same handleReceiver.
        if (actions != null) {
            final IntentFilter filter = new IntentFilter();
            for (final String action : actions) {
                filter.addAction(action);
            }

            if (internalReceiver == null) {
                internalReceiver = new InternalReceiver();
            }

            // Registration is skipped while the fragment has no activity.
            if (getActivity() != null) {
                AppContextHolder.registerLocalReceiver(internalReceiver, filter);
            }
        }
    }

    /**
     * 不是所有的Fragment都需要使用EventBus
     * @return 是否使用EventBus事件服务
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBaseActivity.dismissAppDialogs();

        if (null != mPresenter) {
            mPresenter.detachView();
            mPresenter = null;
        }

        // useEventBus is asked again here, so its answer should not change over the fragment's
        // life.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        Logger6.logVerboseTagged(TAG, "onDetach");
        super.onDetach();

        try {
            // Any exception thrown while unregistering is caught and ignored, so onDetach always
            // completes.
            AppContextHolder.unregisterLocalReceiver(internalReceiver);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The base activity gets the key first; only if it does not consume the key is a back-key
        // press handled here by finishing.
        if (mBaseActivity.handleKeyDown(keyCode, event)) {
            return true;
        }

        // 处理返回键
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        // Logs how long the superclass pause took, in milliseconds.
        long stat = System.currentTimeMillis();
        super.onPause();
        Logger6.logVerboseTagged(TAG, "KEVIN Activity onPause:" + (System.currentTimeMillis() - stat));
    }

    @Override
    public void onResume() {
        long stat = System.currentTimeMillis();
        super.onResume();
        Logger6.logVerboseTagged(TAG, "KEVIN Activity onResume:" + (System.currentTimeMillis() - stat) + " , " + getClass().getName());
    }

    /**
     * 处理Receiver广播
     *
     * @param context 上下文
     * @param intent  消息
     * @see #internalReceiver
     */
    public void handleReceiver(Context context, Intent intent) {

    }

    /**
     * 内部广播
     *
     * @see #handleReceiver(Context, Intent)
     */
    public final class InternalReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped before they reach handleReceiver.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            handleReceiver(context, intent);
        }
    }
}
