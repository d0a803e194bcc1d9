/*
 * Bottom dialog of the live info screen for a new cover: "choose from album" opens the system
 * picture picker for the host's LiveActivity, which takes the picked picture in onActivityResult
 * (request code REQUEST_PICK_COVER); cancel only closes the dialog.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class CoverPickDialog extends Dialog {
    public static final int REQUEST_PICK_COVER = 0x10c;

    public CoverPickDialog(LiveActivity context, int themeResId, final LiveActivity activity) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        TextView album = option(context, context.getString(com.yuntongxun.plugin.live.R.string.ytx_live_modify_cover));
        album.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_PICK_COVER);
        });
        TextView cancel = option(context, context.getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(album);
        layout.addView(cancel);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    /**
     * Cover picker of the create-live screen: take a photo, choose from the album, or cancel; the
     * first two close the dialog and go to the callback.
     */
    public interface Callback {
        void takePhoto();

        void openMediaPicker();
    }

    public CoverPickDialog(android.content.Context context, int themeResId, final Callback callback) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xffffffff);
        TextView camera = option(context, context.getString(com.yuntongxun.plugin.live.R.string.ytx_live_take_photo));
        camera.setOnClickListener(v -> {
            dismiss();
            callback.takePhoto();
        });
        TextView album = option(context, context.getString(com.yuntongxun.plugin.live.R.string.ytx_live_pick_from_album));
        album.setOnClickListener(v -> {
            dismiss();
            callback.openMediaPicker();
        });
        TextView cancel = option(context, context.getString(android.R.string.cancel));
        cancel.setOnClickListener(v -> dismiss());
        layout.addView(camera);
        layout.addView(album);
        layout.addView(cancel);
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    private static TextView option(android.content.Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    private static TextView option(LiveActivity context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
