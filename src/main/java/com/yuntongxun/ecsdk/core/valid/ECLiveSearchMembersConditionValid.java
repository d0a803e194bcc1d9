/*
 * Checks a member query of a live chat room: the room id is required; a page size of zero or less
 * is only a warning (the engine's default page is used).
 */
package com.yuntongxun.ecsdk.core.valid;

import com.yuntongxun.ecsdk.core.ValidationException;

import com.yuntongxun.ecsdk.ECLiveSearchMembersConditionBuilder;

public class ECLiveSearchMembersConditionValid implements IValidation {

    private final ECLiveSearchMembersConditionBuilder condition;

    public ECLiveSearchMembersConditionValid(ECLiveSearchMembersConditionBuilder condition) {
        this.condition = condition;
    }

    @Override
    public void check() throws ValidationException {
        if (condition == null || condition.getRoomId() == null || condition.getRoomId().isEmpty()) {
            throw new ValidationException(170012, "roomId is empty", true);
        }
        if (condition.getPageSize() <= 0) {
            throw new ValidationException(170012, "pageSize " + condition.getPageSize() + ", engine default used", false);
        }
    }
}
