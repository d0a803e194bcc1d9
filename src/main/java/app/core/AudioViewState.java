/*
 * Immutable pair of the currently selected audio device and the list of devices on offer, with
 * value equality over both fields. Two states built from equal data compare and hash alike. Either
 * field may be null, and the no-argument constructor leaves both null.
 */
package app.core;

import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice;

import java.util.List;

public final class AudioViewState {
    private final List<AudioDevice> availableAudioDevices;
    private final AudioDevice selectedDevice;

    public AudioViewState() {
        this(null, null);
    }

    /**
     * The list is kept by reference after an unchecked cast, not copied. Later changes to the
     * caller's list therefore show through this state, its equals and its hashCode.
     */
    public AudioViewState(AudioDevice selectedDevice, List<? extends AudioDevice> availableAudioDevices) {
        this.selectedDevice = selectedDevice;
        this.availableAudioDevices = (List<AudioDevice>) availableAudioDevices;
    }

    public final List<AudioDevice> getAvailableAudioDevices() {
        return this.availableAudioDevices;
    }

    public final AudioDevice getSelectedDevice() {
        return this.selectedDevice;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioViewState)) {
            return false;
        }
        AudioViewState other = (AudioViewState) object;
        if (!Preconditions.areEqual(this.selectedDevice, other.selectedDevice)) {
            return false;
        }
        if (!Preconditions.areEqual(this.availableAudioDevices, other.availableAudioDevices)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AudioDevice audioDevice = this.selectedDevice;
        // Uses the usual 31-multiplier combination, counting null as 0. For example, a null device
        // with an empty list gives 0*31 + 1 = 1, because an empty List hashes to 1.
        int i = (audioDevice == null ? 0 : audioDevice.hashCode()) * 31;
        List<AudioDevice> list = this.availableAudioDevices;
        return i + (list == null ? 0 : list.hashCode());
    }

    @Override
    public final String toString() {
        AudioDevice audioDevice = this.selectedDevice;
        List<AudioDevice> list = this.availableAudioDevices;
        return "AudioViewState(selectedDevice=" + audioDevice + ", availableAudioDevices=" + list + ")";
    }
}
