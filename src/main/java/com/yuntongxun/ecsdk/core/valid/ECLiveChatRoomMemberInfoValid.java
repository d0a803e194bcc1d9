/*
 * Checks the member info given when entering or updating in a live chat room: the nick name at
 * most MAX_NICK_NAME characters and the extension text at most MAX_EXT.
 */
package com.yuntongxun.ecsdk.core.valid;

import com.yuntongxun.ecsdk.core.ValidationException;

import com.yuntongxun.ecsdk.ECLiveChatRoomMemberInfoBuilder;

public class ECLiveChatRoomMemberInfoValid implements IValidation {

    static final int MAX_NICK_NAME = 128;

    private final ECLiveChatRoomMemberInfoBuilder builder;

    public ECLiveChatRoomMemberInfoValid(ECLiveChatRoomMemberInfoBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void check() throws ValidationException {
        if (builder == null) {
            throw new ValidationException(170012, "member info is null", true);
        }
        String nickName = builder.getNickName();
        if (nickName != null && nickName.length() > MAX_NICK_NAME) {
            throw new ValidationException(170001, "nickName longer than " + MAX_NICK_NAME, true);
        }
        String ext = builder.getInfoExt();
        if (ext != null && ext.length() > ECNotifyValid.MAX_EXT) {
            throw new ValidationException(170001, "infoExt longer than " + ECNotifyValid.MAX_EXT, true);
        }
    }
}
