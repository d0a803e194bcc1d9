/*
 * Models audio-routing commands as a small set of actions. NoneAction and ResetAction are
 * stateless singletons, and SelectAudioDevice carries the chosen AudioDevice. The singletons can
 * be compared by identity. SelectAudioDevice instances are equal when their devices match.
 */
package com.yuntongxun.plugin.conference.conf;

import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice;

import app.core.Preconditions;

public abstract class AudioDeviceAction {
    /**
     * The int argument is ignored. Every subclass passes 0, and the call only reaches the private
     * no-argument constructor.
     */
    public AudioDeviceAction(int i) {
        this();
    }

    private AudioDeviceAction() {
    }

    public static final class NoneAction extends AudioDeviceAction {
        public static final NoneAction INSTANCE;

        static {
            // Built once during class initialization, and the constructor is private, so INSTANCE
            // is the only NoneAction.
            NoneAction noneAction = new NoneAction();
            INSTANCE = noneAction;
        }

        private NoneAction() {
            super(0);
        }
    }

    public static final class ResetAction extends AudioDeviceAction {
        public static final ResetAction INSTANCE;

        static {
            ResetAction resetAction = new ResetAction();
            INSTANCE = resetAction;
        }

        private ResetAction() {
            super(0);
        }
    }

    public static final class SelectAudioDevice extends AudioDeviceAction {
        private final AudioDevice device;

        public SelectAudioDevice(AudioDevice audioDevice) {
            super(0);
            // The device is checked with Preconditions.checkNotNull before it is stored. hashCode
            // relies on this, because it calls device.hashCode() without a null test.
            Preconditions.checkNotNull(audioDevice, "device");
            this.device = audioDevice;
        }

        public final AudioDevice getDevice() {
            return this.device;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SelectAudioDevice)) {
                return false;
            }
            SelectAudioDevice selectAudioDevice = (SelectAudioDevice) object;
            AudioDevice audioDevice = this.device;
            // Equality depends only on the device, so two selections of the same device are
            // interchangeable. hashCode matches this by hashing the device alone.
            if (!Preconditions.equal(audioDevice, selectAudioDevice.device)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.device.hashCode();
        }

        @Override
        public final String toString() {
            return "SelectAudioDevice(device=" + this.device + ")";
        }
    }
}
