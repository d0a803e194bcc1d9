/*
 * Checks the notification of a live chat-room request: its push option must be one the engine
 * knows (OFF or ON) and its extension text at most MAX_EXT characters.
 */
package com.yuntongxun.ecsdk.core.valid;

import com.yuntongxun.ecsdk.core.ValidationException;

import com.yuntongxun.ecsdk.ECLiveEnums;
import com.yuntongxun.ecsdk.ECLiveNotifyWrapper;

public class ECNotifyValid implements IValidation {

    static final int MAX_EXT = 4096;

    private final ECLiveNotifyWrapper wrapper;

    public ECNotifyValid(ECLiveNotifyWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void check() throws ValidationException {
        if (wrapper == null) {
            throw new ValidationException(170012, "notify wrapper is null", true);
        }
        int option = wrapper.getOption();
        if (option != ECLiveEnums.ECNotifyOption.ECNotifyOption_OFF.value()
                && option != ECLiveEnums.ECNotifyOption.ECNotifyOption_ON.value()) {
            throw new ValidationException(170012, "unknown notify option " + option, true);
        }
        String ext = wrapper.getNotifyExt();
        if (ext != null && ext.length() > MAX_EXT) {
            throw new ValidationException(170001, "notifyExt longer than " + MAX_EXT, true);
        }
    }
}
