/*
 * Enumerations of the conference API: account types, media control actions, conference types, record actions and more.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceEnums {

    public enum ECControlMediaAction {
        ECControlAction_AcceptPublishVoiceByModerator, ECControlAction_StopPublishVoiceByModerator, ECControlAction_RejectPublishVoiceByModerator, ECControlAction_ApplyPublishVoiceByModerator, ECControlMediaAction_PublishVideo, ECControlMediaAction_StopPublish, ECControlMediaAction_OpenSpeak, ECControlMediaAction_CloseSpeak, ECControlMediaAction_MultiMediaRemove, ECControlMediaAction_SetRole, ECControlMediaAction_UserInfo, ECControlMediaAction_OpenScreen, ECControlMediaAction_CloseScreen, ECControlMediaAction_MoreChange, ECControlAction_StopPublishVoiceBySelf, ECControlAction_RejectPublishVoiceBySelf, ECControlAction_ApplyPublishVoiceBySelf, ECControlAction_AcceptPublishVoiceBySelf, ECControlAction_CancelRaiseHandBySelf, ECControlMediaAction_OpenListen, ECControlMediaAction_OpenLookVideo, ECControlAction_ControlMemberDisconnect;

        /** The engine's code of the action (its position). */
        public int getValue() {
            return ordinal();
        }
    }

    public enum ECAccountType {
        ECAccountType_PhoneNumber, ECAccountType_AppNumber
    }

    public enum ECConferenceContentType {
        ECConference_ContentTypeEntity, ECConference_ContentTypeCommon, ECConference_ContentTypeEnterpriseCloud, ECConference_ContentTypeEnterpriseEntity
    }

    public enum ECConferenceAutoLive {
        KAutoLiveEnable, KAutoLiveDisable
    }

    public enum ECConfAbstractType {
        ECConfAbstractType_Public, ECConfAbstractType_Private
    }

    public enum ECConferenceType {
        ECConferenceType_Permanent, ECConferenceType_Temporary, ECConferenceType_Sudoku
    }

    public enum ECConferenceSourceType {
        ECConferenceSourceType_Screen, ECConferenceSourceType_Video
    }

    /** Start or stop recording a conference. */
    public enum ECRecordAction {
        ECRecordAction_Start, ECRecordAction_Stop;

        /** The engine's code of the action (its position). */
        public int getValue() {
            return ordinal();
        }
    }

    public enum ECSeqCall {
        Default_Seq_Call
    }

    public enum ECAccountVersion {
        ECAccountVersion_UnKnow
    }

    public enum ECConferenceVoiceMode {
        ECConferenceVoiceMode_None
    }

    public enum ECSearchType {
        ABOUT
    }

    /** Kind of a conference notification, with the engine's code for it (getValue). */
    public enum ECConferenceNotificationType {
        ECConferenceNotificationType_Create(1), ECConferenceNotificationType_Delete(2), ECConferenceNotificationType_Update(3),
        ECConferenceNotificationType_Invite(4), ECConferenceNotificationType_CancelInvite(5), ECConferenceNotificationType_Join(6),
        ECConferenceNotificationType_Quit(7), ECConferenceNotificationType_KickOut(8), ECConferenceNotificationType_MediaControl(9),
        ECConferenceNotificationType_MemberInfo(10), ECConferenceNotificationType_Cmd(11), ECConferenceNotificationType_InviteResult(12),
        ECConferenceNotificationType_Extend(13), ECConferenceNotificationType_BeforeClose(14), ECConferenceNotificationType_RemindBefore(15),
        ECConferenceNotificationType_Room(16), ECConferenceNotificationType_Refresh(17), ECConferenceNotificationType_Subscribe(18),
        ECConferenceNotificationType_SpeakingMembers(19), ECConferenceNotificationType_PersonInfoChange(20), ECConferenceNotificationType_RecomContact(21);

        private final int value;

        ECConferenceNotificationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type of an engine code; null for a code this SDK doesn't know. */
        public static ECConferenceNotificationType fromValue(int value) {
            for (ECConferenceNotificationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return null;
        }
    }

    /** Why a conference was deleted, with the engine's action code (getValue). */
    public enum ECConferenceDeleteNotificationType {
        /** Ended or cancelled by its owner (60). */
        ECCONTROL_DELCONF(60),
        /** Dissolved because it went past its time limit (61). */
        ECCONTROL_DELCONF_BYEXCEEDLIMIT(61);

        private final int value;

        ECConferenceDeleteNotificationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The type of an engine action code; a code this SDK doesn't know is a plain delete. */
        public static ECConferenceDeleteNotificationType fromValue(int value) {
            for (ECConferenceDeleteNotificationType t : values()) {
                if (t.value == value) {
                    return t;
                }
            }
            return ECCONTROL_DELCONF;
        }
    }

}
