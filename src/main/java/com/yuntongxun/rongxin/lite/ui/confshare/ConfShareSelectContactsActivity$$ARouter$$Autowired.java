/*
 * Copies the conference-share intent extras into a ConfShareSelectContactsActivity's fields. A
 * String field is overwritten only when the intent has an extras bundle. Bundle.getString, with
 * the field's current value as the default, keeps that value when the key is missing or mapped to
 * null. status uses getIntExtra, which likewise falls back to the current value when there is no
 * such extra. The "password" extra goes into the field spelled passoword.
 */
package com.yuntongxun.rongxin.lite.ui.confshare;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import app.core.MiscUtils;

public class ConfShareSelectContactsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = MiscUtils.navigation(SerializationService.class);
        // The target must be a ConfShareSelectContactsActivity; any other object makes this cast
        // throw ClassCastException.
        ConfShareSelectContactsActivity substitute = (ConfShareSelectContactsActivity)target;
        substitute.confId = substitute.getIntent().getExtras() == null?substitute.confId:substitute.getIntent().getExtras().getString("confId", substitute.confId);
        substitute.confName = substitute.getIntent().getExtras() == null?substitute.confName:substitute.getIntent().getExtras().getString("confName", substitute.confName);
        // getIntExtra needs no null check on the extras, because it already returns the default
        // when there is no bundle.
        substitute.status = substitute.getIntent().getIntExtra("status", substitute.status);
        substitute.time = substitute.getIntent().getExtras() == null?substitute.time:substitute.getIntent().getExtras().getString("time", substitute.time);
        substitute.passoword = substitute.getIntent().getExtras() == null?substitute.passoword:substitute.getIntent().getExtras().getString("password", substitute.passoword);
        substitute.hostAccount = substitute.getIntent().getExtras() == null?substitute.hostAccount:substitute.getIntent().getExtras().getString("hostAccount", substitute.hostAccount);
        substitute.hostName = substitute.getIntent().getExtras() == null?substitute.hostName:substitute.getIntent().getExtras().getString("hostName", substitute.hostName);
        substitute.sMsgType = substitute.getIntent().getExtras() == null?substitute.sMsgType:substitute.getIntent().getExtras().getString("sMsgType", substitute.sMsgType);
    }
}
