/*
 * Copies launch-intent extras into WorkConfHoomActivity's routed fields. isFromWork and confTopic
 * are read only when the extras bundle exists; otherwise they keep their current values. startTime
 * and endTime use getLongExtra with the current field as the default, so an absent key leaves them
 * unchanged.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.core.MiscUtils;

public class WorkConfHoomActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = MiscUtils.getService(SerializationService.class);
        // The cast requires the injected object to be a WorkConfHoomActivity; any other type
        // throws ClassCastException.
        WorkConfHoomActivity workConfHoomActivity = (WorkConfHoomActivity) obj;
        workConfHoomActivity.mIsFromWork = workConfHoomActivity.getIntent().getExtras() == null ? workConfHoomActivity.mIsFromWork : workConfHoomActivity.getIntent().getExtras().getString("isFromWork", workConfHoomActivity.mIsFromWork);
        workConfHoomActivity.mConfTopic = workConfHoomActivity.getIntent().getExtras() == null ? workConfHoomActivity.mConfTopic : workConfHoomActivity.getIntent().getExtras().getString("confTopic", workConfHoomActivity.mConfTopic);
        workConfHoomActivity.mConferenceStartTime = workConfHoomActivity.getIntent().getLongExtra("startTime", workConfHoomActivity.mConferenceStartTime);
        workConfHoomActivity.mConferenceEndTime = workConfHoomActivity.getIntent().getLongExtra("endTime", workConfHoomActivity.mConferenceEndTime);
    }
}
