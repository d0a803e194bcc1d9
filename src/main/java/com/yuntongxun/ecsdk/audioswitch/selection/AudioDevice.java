/*
 * An audio output a call can use: the loudspeaker, the earpiece, a wired headset, or a Bluetooth
 * headset (which has a name). The first three are single instances (INSTANCE).
 */
package com.yuntongxun.ecsdk.audioswitch.selection;

public abstract class AudioDevice {

    public abstract String getName();

    public static final class Speakerphone extends AudioDevice {
        public static final Speakerphone INSTANCE = new Speakerphone();

        private Speakerphone() {
        }

        @Override
        public String getName() {
            return "Speakerphone";
        }
    }

    public static final class Earpiece extends AudioDevice {
        public static final Earpiece INSTANCE = new Earpiece();

        private Earpiece() {
        }

        @Override
        public String getName() {
            return "Earpiece";
        }
    }

    public static final class WiredHeadset extends AudioDevice {
        public static final WiredHeadset INSTANCE = new WiredHeadset();

        private WiredHeadset() {
        }

        @Override
        public String getName() {
            return "Wired Headset";
        }
    }

    public static final class BluetoothHeadset extends AudioDevice {
        private final String name;

        public BluetoothHeadset(String name) {
            this.name = name == null ? "Bluetooth" : name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BluetoothHeadset && ((BluetoothHeadset) o).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getName() + ")";
    }
}
