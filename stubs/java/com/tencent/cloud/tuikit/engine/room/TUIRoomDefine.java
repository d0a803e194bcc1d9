/*
 * Stand-in for TUIRoomDefine of Tencent's TUI room engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. It holds the room types, parameters and callbacks.
 */

package com.tencent.cloud.tuikit.engine.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.HashMap;
import java.util.List;

public class TUIRoomDefine {

    public enum AudioQuality { SPEECH, DEFAULT, MUSIC }

    public enum MediaDevice { MICROPHONE, CAMERA, SCREEN_SHARING }

    public enum ResolutionMode { LANDSCAPE, PORTRAIT }

    public enum RoomType { CONFERENCE, LIVE }

    public enum VideoStreamType { CAMERA_STREAM, CAMERA_STREAM_LOW, SCREEN_STREAM }

    public static class RoomInfo {
        public String roomId;
        public String name;
        public RoomType roomType;
    }

    public static class UserInfo {
        public String userId;
        public String userName;
        public String avatarUrl;
    }

    public static class RoomCustomMessage {
        public String businessId;
        public String data;
    }

    public static class RoomVideoEncoderParams {
        public int fps;
        public int bitrate;
    }

    public static class SeatLockParams {
        public boolean lockSeat;
        public boolean lockVideo;
        public boolean lockAudio;
    }

    public static class UserSearchParam {
        public String keyword;
    }

    public interface ActionCallback {
        void onSuccess();

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface SendCustomMessageCallback {
        void onSuccess();

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomInfoCallback {
        void onSuccess(RoomInfo roomInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface GetRoomMetadataCallback {
        void onSuccess(HashMap<String, String> metadata);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface UserSearchCallback {
        void onSuccess(List<UserInfo> users);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface ExperimentalAPIResponseCallback {
        void onResponse(String jsonData);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onPlayError(String userId, TUICommonDefine.Error error, String message);
    }
}
