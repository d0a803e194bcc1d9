/*
 * Holds the views of the member-in-meeting fragment layout (fragment_member_in_meeting): the
 * FrameLayout root, which is also the slot the floating video window is added to, the horizontal
 * member list mConfAVD and the whiteboard container wbssFragmentRoot. inflate builds the layout
 * under the given parent without attaching it; a missing id stops it with a NullPointerException
 * naming that id.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;

public final class ConfBinding {
    private final FrameLayout rootView;
    public final RecyclerView mConfAVD;
    public final FrameLayout videoFragmentRoot;
    public final FrameLayout wbssFragmentRoot;

    public ConfBinding(FrameLayout rootView, RecyclerView mConfAVD, FrameLayout wbssFragmentRoot) {
        this.rootView = rootView;
        this.mConfAVD = mConfAVD;
        this.videoFragmentRoot = rootView;
        this.wbssFragmentRoot = wbssFragmentRoot;
    }

    public final FrameLayout getRoot() {
        return this.rootView;
    }

    public static ConfBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_member_in_meeting, parent, false);
        RecyclerView list = root.findViewById(R.id.mConfAVD);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: mConfAVD");
        }
        FrameLayout wbss = root.findViewById(R.id.wbssFragmentRoot);
        if (wbss == null) {
            throw new NullPointerException("Missing required view with ID: wbssFragmentRoot");
        }
        return new ConfBinding((FrameLayout) root, list, wbss);
    }
}
