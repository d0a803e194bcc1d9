/*
 * Abstract host that ties fragments to one FragmentActivity, a Handler and an AppFragmentManager.
 * Subclasses supply dumping, the host activity, an inflater, permission checks and refresh.
 */
package app.core;

import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import java.io.PrintWriter;

public abstract class FragmentHost<E> extends AbstractViewHost {
    public final FragmentActivity activity;
    public final FragmentActivity hostActivity;
    public final Handler handler;
    public final AppFragmentManager helper;

    /**
     * activity and hostActivity are both set to the same argument. new Handler() binds to the
     * constructing thread's Looper, so this must run on a thread that has one.
     */
    public FragmentHost(FragmentActivity desiredActivity) {
        this.helper = new AppFragmentManager();
        this.activity = desiredActivity;
        this.hostActivity = desiredActivity;
        this.handler = new Handler();
    }

    public abstract void dump(PrintWriter writer, String[] args);

    public abstract FragmentActivity getHostActivity();

    public abstract LayoutInflater getLayoutInflater();

    public abstract boolean hasPermission(String permission);

    public abstract void refresh();
}
