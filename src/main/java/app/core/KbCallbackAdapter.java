/*
 * Adapter callback bound to one file history fragment; it declares no methods of its own.
 */
package app.core;

public final class KbCallbackAdapter implements FileHistoryFragment.FileHistoryAdapter.OnItemDownListener {
    final FileHistoryFragment fragment;

    public KbCallbackAdapter(FileHistoryFragment fragment) {
        this.fragment = fragment;
    }
}
