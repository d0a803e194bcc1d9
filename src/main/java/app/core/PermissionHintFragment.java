/*
 * Hint dialog of the red-packet screens (a missing permission, a captcha that did not arrive,
 * giving up adding a bank card, removing one): the message with cancel and OK. OK tells the
 * result listener onHintConfirm, cancel onCancelled; the request code given to newInstance says
 * which question was asked (getRequestCode). Without a listener set, the host activity or parent
 * fragment is told when it is one.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ralnebex.redpacketui.R;

public class PermissionHintFragment extends DialogFragment {
    private static final String ARG_REQUEST_CODE = "request_code";
    private static final String ARG_MESSAGE = "message";

    public ResultListener resultListener;

    /** Answers to the hint; a screen overrides the ones it acts on. */
    public interface ResultListener {
        default void onHintConfirm() {
        }

        default void onCancelled() {
        }
    }

    public static PermissionHintFragment newInstance(int requestCode, String message) {
        PermissionHintFragment fragment = new PermissionHintFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REQUEST_CODE, requestCode);
        args.putString(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    public int getRequestCode() {
        return getArguments() == null ? 0 : getArguments().getInt(ARG_REQUEST_CODE);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments() == null ? "" : getArguments().getString(ARG_MESSAGE);
        return new AlertDialog.Builder(requireActivity())
                .setMessage(message)
                .setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
                    ResultListener listener = listener();
                    if (listener != null) {
                        listener.onCancelled();
                    }
                })
                .setPositiveButton(R.string.btn_ok, (dialog, which) -> {
                    ResultListener listener = listener();
                    if (listener != null) {
                        listener.onHintConfirm();
                    }
                })
                .create();
    }

    private ResultListener listener() {
        if (resultListener != null) {
            return resultListener;
        }
        if (getParentFragment() instanceof ResultListener) {
            return (ResultListener) getParentFragment();
        }
        return getActivity() instanceof ResultListener ? (ResultListener) getActivity() : null;
    }
}
