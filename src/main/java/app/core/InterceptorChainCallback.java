/*
 * Runs routing interceptors one after another, handing each a new callback that records its
 * position in the shared static InterceptorStore.interceptors list and a shared latch. Each
 * continue counts the latch down once and starts the next interceptor. An interrupt stores the
 * reason as the postcard's tag and drains the latch, so anything waiting on it is released at
 * once.
 */
package app.core;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * 拦截器处理完毕后的回调接口
 */
public final class InterceptorChainCallback implements InterceptorCallback {

    /**
     * Position, within InterceptorStore.interceptors, of the interceptor this callback was handed
     * to.
     */
    public int index;
    public Object postcard;
    public Object latch;

    public InterceptorChainCallback(InterceptorLatch latch, int index, Postcard postcard) {
        this.latch = latch;
        this.index = index;
        this.postcard = postcard;
    }

    @Override
    public void onContinue(Postcard postcard) {
        InterceptorLatch latch = (InterceptorLatch) this.latch;
        // Counts down once per interceptor that continues, before the next one starts.
        latch.countDown();

        int index = this.index + 1;
        ArrayList interceptors = InterceptorStore.interceptors;
        // Past the last index the chain simply ends: with three interceptors, the callback at
        // index 2 counts down and starts nothing.
        if (index < interceptors.size()) {
            IInterceptor nextInterceptor = (IInterceptor) interceptors.get(index);
            nextInterceptor.process(postcard, new InterceptorChainCallback(latch, index, postcard));
        }
    }

    @Override
    public void onInterrupt(Throwable exception) {
        ((Postcard) postcard).setTag(exception == null ? new HandlerException("No message.") : exception.getMessage());

        CountDownLatch latch = (InterceptorLatch) this.latch;
        // Counting down until zero releases all waiters without needing to know how many counts
        // remain.
        while (latch.getCount() > 0) {
            latch.countDown();
        }
    }

    public InterceptorChainCallback() {
    }
}
