/*
 * Tracks which audio output devices are available and which one is selected, and publishes both as
 * LiveData. startAudioSelection subscribes to the AudioDeviceSelector, and every report it gets
 * replaces both fields of the state. preferredDevice reads that state to choose a device.
 * handleViewEvent sends the caller's choices back to the same selector. Until start has delivered
 * a report, the state holds nulls, so preferredDevice falls back to the earpiece.
 */
package com.yuntongxun.plugin.conference.conf

import android.content.Context
import androidx.lifecycle.LiveData
import app.core.AudioViewState
import app.core.MainThreadLiveData
import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice
import com.yuntongxun.ecsdk.audioswitch.selection.AudioDeviceSelector

class RoomAudioDeviceEvent(context: Context) {
    private val audioDeviceSelector = AudioDeviceSelector(context)
    private val mutableAudioViewState = MainThreadLiveData<AudioViewState>()
    val audioViewState: LiveData<AudioViewState> = mutableAudioViewState

    init {
        // Seeding the state here keeps the null check in updateState from ever failing, and leaves
        // the device list null until the first selector report.
        mutableAudioViewState.setOrPostValue(AudioViewState(null, null))
    }

    private fun updateState(action: AudioViewState.() -> AudioViewState) {
        // The action is a copy-style transform, so each update builds a new state from the current
        // one rather than changing it in place.
        val state = mutableAudioViewState.value ?: throw IllegalStateException("ViewState can never be null")
        mutableAudioViewState.setOrPostValue(state.action())
    }

    /**
     * Bluetooth is checked by type, so any BluetoothHeadset instance matches; WiredHeadset and
     * Earpiece are compared by equality. For example, [Earpiece, WiredHeadset, BluetoothHeadset]
     * yields the Bluetooth entry, and [Speakerphone] or a null list yields Earpiece.
     */
    val preferredDevice: AudioDeviceAction.SelectAudioDevice
        get() {
            var result: AudioDeviceAction.SelectAudioDevice? = null
            audioViewState.value?.availableAudioDevices?.let { list->
                var index = -1
                for (element in list) {
                    if (element is AudioDevice.BluetoothHeadset) {
                        index = list.indexOf(element)
                        break
                    }
                }
                if (index >= 0) {
                    result = AudioDeviceAction.SelectAudioDevice(list.get(index))
                } else {
                    for (element in list) {
                        if (element == AudioDevice.WiredHeadset.INSTANCE) {
                            index = list.indexOf(element)
                            break
                        }
                    }
                    if (index >= 0) {
                        result = AudioDeviceAction.SelectAudioDevice(list.get(index))
                    }
                }
            }

            if (result == null) {
                result = AudioDeviceAction.SelectAudioDevice(AudioDevice.Earpiece.INSTANCE)
            }
            return result!!
        }

    fun startAudioSelection() {
        audioDeviceSelector.start { availableAudioDevices, backAudioDevice ->
            updateState {
                // Both fields are overwritten on every callback, so a device that disappears from
                // the report also drops out of the list preferredDevice scans.
                AudioViewState(backAudioDevice, availableAudioDevices)
            }
        }
    }

    fun stopAudioSelection() {
        audioDeviceSelector.stop()
    }

    /**
     * Action types other than these three are ignored without any effect.
     */
    fun handleViewEvent(action: AudioDeviceAction) {
        if (action is AudioDeviceAction.SelectAudioDevice) {
            audioDeviceSelector.selectDevice(action.device)
        } else if (action == AudioDeviceAction.NoneAction.INSTANCE) {
            audioDeviceSelector.activate()
        } else if (action == AudioDeviceAction.ResetAction.INSTANCE) {
            audioDeviceSelector.deactivate()
        }
    }
}
