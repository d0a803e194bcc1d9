/*
 * Stand-in for the public getters of native handles that the SDK vendor's WebRTC build has and
 * the served stream-webrtc-android build keeps package-private: the native pointer of a video
 * track source, of an audio source and of a media stream track, which the SDK's media engine
 * (JMediaV3) takes.
 */
package org.webrtc;

public final class VendorNativeHandles {

    private VendorNativeHandles() {
    }

    public static long videoTrackSource(VideoSource source) {
        return source.getNativeVideoTrackSource();
    }

    public static long audioSource(AudioSource source) {
        return source.getNativeAudioSource();
    }

    public static long track(MediaStreamTrack track) {
        return track.getNativeMediaStreamTrack();
    }
}
