/*
 * Groups the int-backed enums used by the live room types: each constant carries a numeric code, a
 * value or getValue method returns it, and a static method maps an int back. The reverse maps
 * never fail; codes they do not know fall to a default constant, so an int read from a Parcel
 * always yields some constant.
 */
package com.yuntongxun.ecsdk;

public class ECLiveEnums {
    public static enum ECAllMuteMode {
        ECAllMuteMode_OFF(1),
        ECAllMuteMode_ON(2);

        public int mode;

        private ECAllMuteMode(int mode) {
            this.mode = mode;
        }

        public static ECAllMuteMode from(int v) {
            // Only 1 maps to OFF; every other int, such as 0 or 5, maps to ON.
            return v == 1 ? ECAllMuteMode_OFF : ECAllMuteMode_ON;
        }

        public final int value() {
            return this.mode;
        }
    }

    public static enum ECNoticeType {
        None(0),
        Join(1),
        ModifyRoomInfo(2),
        SetMemberRole(3),
        KickMember(4),
        Exit(5),
        AllMute(6),
        CancelAllMute(7),
        MemberMute(8),
        CancelMemberMute(9),
        MemberBlack(10),
        CancelMemberBlack(11),
        RoomClosed(12);
        
        public int v;

        private ECNoticeType(int v) {
            this.v = v;
        }

        /**
         * Codes 1 to 12 map to the constant holding that code; 0, negatives and anything above 12
         * give None.
         */
        public static ECNoticeType parseType(int value) {
            switch (value) {
                case 1:
                    return Join;
                case 2:
                    return ModifyRoomInfo;
                case 3:
                    return SetMemberRole;
                case 4:
                    return KickMember;
                case 5:
                    return Exit;
                case 6:
                    return AllMute;
                case 7:
                    return CancelAllMute;
                case 8:
                    return MemberMute;
                case 9:
                    return CancelMemberMute;
                case 10:
                    return MemberBlack;
                case 11:
                    return CancelMemberBlack;
                case 12:
                    return RoomClosed;
                default:
                    return None;
            }
        }

        public final int value() {
            return this.v;
        }
    }

    public static enum ECNotifyOption {
        ECNotifyOption_OFF(1),
        ECNotifyOption_ON(2);

        public int value;

        private ECNotifyOption(int v) {
            this.value = v;
        }

        public static ECNotifyOption format(int value) {
            // Only 1 means OFF; any other int, including 0, yields ON.
            return value == 1 ? ECNotifyOption_OFF : ECNotifyOption_ON;
        }

        public final int value() {
            return this.value;
        }
    }

    public static enum ECRole {
        ECRole_CREATE(1),
        ECRole_Manager(2),
        ECRole_Member(3);

        public int value;

        private ECRole(int v) {
            this.value = v;
        }

        public static ECRole formatV(int value) {
            // Codes 1 and 2 give creator and manager; every other int, for example 0 or 7, falls
            // to ECRole_Member.
            return value == 1 ? ECRole_CREATE : value == 2 ? ECRole_Manager : ECRole_Member;
        }

        public final int value() {
            return this.value;
        }
    }

    public static enum ECState {
        EC_STATE_None(0),
        EC_STATE_Mute(1),
        EC_STATE_Cancel_Mute(2),
        EC_STATE_Add_Black(3),
        EC_STATE_Cancel_Black(4);

        public int value;

        private ECState(int value) {
            this.value = value;
        }

        /**
         * Checks codes 1 to 4 in turn; anything else, for example 0 or 9, yields EC_STATE_None.
         */
        public static ECState formatV(int value) {
            if (value == 1) {
                return EC_STATE_Mute;
            }
            if (value == 2) {
                return EC_STATE_Cancel_Mute;
            }
            if (value == 3) {
                return EC_STATE_Add_Black;
            }
            return value == 4 ? EC_STATE_Cancel_Black : EC_STATE_None;
        }

        /**
         * Named getValue rather than value(), unlike the other enums here; ECLiveControlOption
         * calls it by this name.
         */
        public final int getValue() {
            return this.value;
        }
    }
}
