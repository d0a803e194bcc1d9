/*
 * A FragmentManager subclass that adds nothing to its parent.
 */
package app.core;

import androidx.fragment.app.FragmentManager;

public final class AppFragmentManager extends FragmentManager {
}
