/*
 * The picture tab of the file explorer. Selecting the tab opens the album picker
 * (FileExplorerPageListener) and turns the pager back to the documents, so the page itself holds
 * no list: it is an empty page the pager can show while it turns.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class FileExplorerPictureFragment extends Fragment {

    public FileExplorerPictureFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
