/*
 * Enumerations shared by the whiteboard SDK for file, room, share, pen and shape kinds. MemberAuth
 * also carries bit-flag integers that can be ORed into a permission mask.
 */
package com.yuntongxun.wbsssdk.core;

/**
 * SDK 枚举定义
 */
public class SDKEnumDefine {
    /**
     * END is declared last, so its ordinal equals the count of the kinds before it, 3 here.
     */
    public enum FileType {
        DOC, PIC, URL, END
    }

    /**
     * 房间类型枚举
     */
    public enum RoomType {
        Temporary, perpetual
    }

    public enum RoomOperateType {
        REVOKE, GRANT
    }

    public enum ShareType {
        NONE, FREE, ANGLE, TRIANGLE, END
    }

    /**
     * 白板笔类型
     */
    public enum PenType {
        NORMAL, END
    }

    public enum SHAPE_TYPE {
        TYPE_NONE, TYPE_FREE, TYPE_LINE, TYPE_ANGLE, TYPE_TRIANGLE, TYPE_CIRCLE, TYPE_ELLIPSE,
        TYPE_DASH_LINE, TYPE_ARROW_MARK, TYPE_ARROW_MARK1, TYPE_TEXTURE, TYPE_FONT, TYPE_LASER_PEN,
    }

    public enum MemberAuth {
        MemberAuth_CreateTmpRoom(0x01),
        /**
         * Shift binds tighter than OR, so this evaluates to 2 | 1 = 3 and carries the
         * CreateTmpRoom bit as well.
         */
        MemberAuth_CreatePermRoom(0x01 << 1 | 0x01),
        MemberAuth_DeleteTmpRoom(0x01 << 2),
        MemberAuth_DeletePermentRoom(0x01 << 3),
        MemberAuth_Upload(0x01 << 4),
        MemberAuth_DownloadOrigFile(0x01 << 5),
        MemberAuth_ShareDoc(0x01 << 6),
        MemberAuth_Draw(0x01 << 7),
        MemberAuth_DeleteDraw(0x01 << 8),
        MemberAuth_Kick(0x01 << 9),
        MemberAuth_AbandonDraw(0x01 << 10),
        MemberAuth_AbandonShare(0x01 << 11),
        MemberAuth_AbandonDelteDraw(0x01 << 12),

        ;
        private int nCode;

        private MemberAuth(int _nCode) {
            this.nCode = _nCode;
        }

        /**
         * Flags combine by OR: Draw 128 | DeleteDraw 256 = 384, and a flag is present when (mask &
         * getValue()) != 0.
         */
        public int getValue() {
            return this.nCode;
        }
    }
}
