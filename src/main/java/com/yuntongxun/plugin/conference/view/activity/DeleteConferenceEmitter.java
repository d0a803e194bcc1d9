/*
 * Implements z83 by issuing a requestOrderAction call with first argument 2, no second argument,
 * and the activity's first and end times, both formatted with formatZoneTime. The outcome reaches
 * the t73 through DeleteConferenceResultCallback wrapped in an ApiResponseCallback.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.plugin.common.common.utils.CommonUtils;

import app.core.ApiRequestHelper;
import app.core.ApiResponseCallback;

import app.core.t73;
import app.core.z83;

public final class DeleteConferenceEmitter implements z83<Integer> {
    final ConfEnterpriseActivity activity;

    public DeleteConferenceEmitter(ConfEnterpriseActivity enterpriseActivity) { activity = enterpriseActivity; }

    @Override
    public final void b(t73<Integer> emitter) throws Exception {
        // The callback is created before the request, so it already holds the t73 whenever the
        // response arrives.
        ApiResponseCallback apiResponseCallback = new ApiResponseCallback(new DeleteConferenceResultCallback(this, emitter));
        String firstTime = CommonUtils.formatZoneTime(ConfEnterpriseActivity.getFirstTime(activity));
        ApiRequestHelper.requestOrderAction(2, null, firstTime,
                CommonUtils.formatZoneTime(ConfEnterpriseActivity.getEndTime(activity)), apiResponseCallback);
    }
}
