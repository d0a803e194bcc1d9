/*
 * Copies the remindNoticePosition int extra from the target's intent into its field, keeping the
 * field's current value when the extra is absent; the target must be a
 * ConferenceRemindNoticeActivity or the cast throws.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.core.MiscUtils;

public class ConferenceRemindNoticeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = MiscUtils.getService(SerializationService.class);
        ConferenceRemindNoticeActivity substitute = (ConferenceRemindNoticeActivity) target;
        substitute.remindNoticePosition = substitute.getIntent().getIntExtra("remindNoticePosition", substitute.remindNoticePosition);
    }
}
