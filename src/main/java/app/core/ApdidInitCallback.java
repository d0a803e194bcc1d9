/*
 * Receives the APSecuritySdk initialization result: a non-null result's apdidToken is written into
 * results[0], and initLatch opens either way, so a waiting thread always wakes, finding the slot
 * unchanged after a null result.
 */
package app.core;

import android.os.ConditionVariable;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

/**
 * 支付宝Apdid初始化结果回调
 */
public final class ApdidInitCallback implements APSecuritySdk.InitResultListener {
    public final String[] results;
    public final ConditionVariable initLatch;

    public ApdidInitCallback(String[] results, ConditionVariable initLatch) {
        this.results = results;
        this.initLatch = initLatch;
    }

    @Override
    public final void onResult(APSecuritySdk.TokenResult apdidTokenResult) {
        if (null != apdidTokenResult) {
            String apdidToken = apdidTokenResult.apdidToken;
            results[0] = apdidToken;
        }
        initLatch.open();
    }
}
