/*
 * Contract through which an implementer is handed a Fragment to attach.
 */
package app.core;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void attachFragment(Fragment fragment);
}
