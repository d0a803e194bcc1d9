/*
 * Listener for SelectVideoOrAudioDialog's choice: invoked with the chosen call type (2 audio,
 * 3 video); a Kotlin function of one Int, so it fills the dialog's Function1 listener field.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CallTypeClickListener extends Function1<Integer, Unit> {
}
