/*
 * Builds the saved-state Bundle for one of two kinds of owner, chosen by kind. Kind 0 casts owner
 * to ComponentActivity and calls ComponentActivity.i2. Any other kind casts it to
 * androidx.lifecycle.k and calls k.a. An owner that does not match its kind fails with
 * ClassCastException.
 */
package app.core;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public SavedStateProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.i2((ComponentActivity) this.owner);
            default:
                return androidx.lifecycle.k.a((androidx.lifecycle.k) this.owner);
        }
    }
}
