/*
 * Lets the user pick a file from the phone and hands the chosen path to the host activity.
 * onActivityResult accepts a returned content URI, disables the pick button and submits a
 * DispatchTask carrying the fragment, context and URI to BackgroundTask3. notifyFilePicked then
 * re-enables the button and either shows a failure toast or returns the path.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.plugin.FileExplorerActivity;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;

public class FileExplorerFragment2 extends Fragment {
    private static final String TAG = "RongXin.FileExplorerFragment";
    private static final int REQUEST_CODE_PICK_FILE = 81;
    private static final String PICKED_DIR = "picked";
    private View mPickBtn;

    public FileExplorerFragment2() {
    }

    /**
     * Does nothing unless the fragment is still added, in which case the button stays disabled. A
     * null or empty path shows the failure toast; otherwise a one-element list goes to the host,
     * but only when it is a FileExplorerActivity.
     */
    public static void notifyFilePicked(final FileExplorerFragment2 fragment, final String filePath) {
        if (fragment.isAdded()) {
            fragment.mPickBtn.setEnabled(true);
            if (TextUtils.isEmpty(filePath)) {
                ToastUtil2.showToastRes(R.string.im_file_explorer_pick_failed, 0);
            } else if (fragment.getActivity() instanceof FileExplorerActivity) {
                ((FileExplorerActivity) fragment.getActivity()).returnChosenPaths(Collections.singletonList(filePath));
            }
        }
    }

    /**
     * Passing null does nothing, and any IOException thrown by close is swallowed.
     */
    public static void closeQuietly(Closeable outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The literal 81 equals REQUEST_CODE_PICK_FILE. Other request codes, cancelled results and
        // intents without a URI are ignored.
        if (requestCode == REQUEST_CODE_PICK_FILE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Context context = this.getContext();
            if (context != null) {
                // Disabled so a second pick cannot start while this URI is being handled;
                // notifyFilePicked enables it again.
                this.mPickBtn.setEnabled(false);
                BackgroundTask3.submitTask(new DispatchTask(this, context, uri, 0));
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ytx_file_explorer_fragment, null);
        this.mPickBtn = view.findViewById(R.id.btn_pick_phone_file);
        this.mPickBtn.setOnClickListener(new ClickDispatcher(this,6));
        return view;
    }
}
