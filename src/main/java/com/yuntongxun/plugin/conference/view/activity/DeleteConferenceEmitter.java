/*
 * Implements ObservableOnSubscribe by issuing a requestOrderAction call with first argument 2, no second argument,
 * and the activity's first and end times, both formatted with formatZoneTime. The outcome reaches
 * the ObservableEmitter through DeleteConferenceResultCallback wrapped in an ApiResponseCallback.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.common.common.utils.CommonUtils;

import app.core.ApiRequestHelper;
import app.core.ApiResponseCallback;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class DeleteConferenceEmitter implements ObservableOnSubscribe<Integer> {
    final ConfEnterpriseActivity activity;

    public DeleteConferenceEmitter(ConfEnterpriseActivity enterpriseActivity) { activity = enterpriseActivity; }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // The callback is created before the request, so it already holds the ObservableEmitter whenever the
        // response arrives.
        ApiResponseCallback apiResponseCallback = new ApiResponseCallback(new DeleteConferenceResultCallback(this, emitter));
        String firstTime = CommonUtils.formatZoneTime(ConfEnterpriseActivity.getFirstTime(activity));
        ApiRequestHelper.requestOrderAction(2, null, firstTime,
                CommonUtils.formatZoneTime(ConfEnterpriseActivity.getEndTime(activity)), apiResponseCallback);
    }
}
