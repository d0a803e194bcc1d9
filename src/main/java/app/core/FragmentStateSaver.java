/*
 * Saved-state provider that switches on kind: 0 saves owner through FragmentActivity.m2, and any
 * other value saves it through FragmentManager.W. The owner must match its kind, or saveState
 * throws ClassCastException.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final class FragmentStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    public FragmentStateSaver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return FragmentActivity.m2((FragmentActivity) this.owner);
            default:
                return ((FragmentManager) this.owner).W();
        }
    }
}
