/*
 * Shows a bottom sheet where the user views and changes a live session's cover picture and edits
 * its title. The constructor inflates the layout, wires the title editor and both image buttons,
 * and loads the cover through Glide with rounded corners. It shows the delete button unless the
 * cover equals the default cover URL stored in shared preferences. Tapping delete reverts the
 * picture to that default and asks the owning LiveActivity to update it; tapping the picture opens
 * a CoverPickDialog. onCreate pins the window to the bottom at full width and content height.
 */
package app.core;

import android.app.Dialog;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

/**
 * 修改直播封面
 *
 */
public final class LiveCoverEditDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ImageView mEditPicIv;
    private ImageView mDeleteCoverIv;
    private TextView  mAddCoverTv;
    private EditText  mTitleEt;
    private TextView  mLiveTitleTv;
    private String    mTitle;

    /**
     * The activity passed to the constructor; both click actions run only when it is non-null and
     * cast it back to LiveActivity.
     */
    private LiveCallback callback;

    public static interface LiveCallback {
    }

    /**
     * Gives other classes access to the title field of a given dialog.
     */
    public static EditText getTitleEditText(LiveCoverEditDialog dialog) {
        return dialog.mTitleEt;
    }

    public LiveCoverEditDialog(LiveActivity context, int themeResId, LiveActivity activity, String coverUrl, String picUrl,
                               String title) {
        super(context, themeResId);
        this.callback = activity;
        final LayoutInflater from = getLayoutInflater();
        final View view = from.inflate(R.layout.ytx_live_dialog_bottom_info, null);
        mLiveTitleTv = (TextView) view.findViewById(R.id.live_title_tv);
        mDeleteCoverIv = (ImageView) view.findViewById(R.id.delete_cover_iv);
        mAddCoverTv = (TextView) view.findViewById(R.id.add_cover_tv);
        mEditPicIv = (ImageView) view.findViewById(R.id.edit_pic_iv);
        mTitleEt = (EditText) view.findViewById(R.id.live_title_et);
        // Editor actions in the title field go to TitleEditorActionListener, which receives this
        // dialog, the activity and the context.
        mTitleEt.setOnEditorActionListener(new TitleEditorActionListener(this, activity, context));
        mDeleteCoverIv.setOnClickListener(this);
        mEditPicIv.setOnClickListener(this);

        // Must come before setContentView, since the platform rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        mContext = context;
        this.mTitle = title;

        // An empty or null cover URL falls back to picUrl, so coverUrl "" with a picUrl set loads
        // picUrl.
        final String imageUrl = !TextUtils.isEmpty(coverUrl) ? coverUrl : picUrl;
        final com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> into = com.bumptech.glide.Glide.with(context).load(imageUrl)
                                                                          .transform(new CenterCrop(), new RoundedCorners(4)).dontAnimate();
        into.placeholder(R.drawable.ytx_live_default_cover) // 占位图
            .error(R.drawable.ytx_live_default_cover)
            .into(mEditPicIv);

        mTitleEt.setText(mTitle);
        mAddCoverTv.setText(R.string.ytx_live_modify_cover1);
        final SharedPreferences sharedPreferences = context.getSharedPreferences(AppConstants2.PREFERENCE_NAME, Context.MODE_PRIVATE);
        final String url = sharedPreferences.getString("default_cover_url", "");
        // The button hides only for a non-empty cover equal to the stored default; an empty cover,
        // or one that differs, keeps it visible.
        if (!TextUtils.isEmpty(coverUrl)) {
            if (url.equals(coverUrl)) {
                mDeleteCoverIv.setVisibility(View.GONE);
            } else {
                mDeleteCoverIv.setVisibility(View.VISIBLE);
            }
        } else {
            mDeleteCoverIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.delete_cover_iv) {
            // Deleting hides the button, since the picture becomes the default, and loads the
            // stored default URL, which is "" if none was saved.
            if (callback != null) {
                //删除封面
                mDeleteCoverIv.setVisibility(View.GONE);
                final SharedPreferences sharedPreferences = mContext.getSharedPreferences(AppConstants2.PREFERENCE_NAME, Context.MODE_PRIVATE);
                final String url = sharedPreferences.getString("default_cover_url", "");
                final com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> glide = com.bumptech.glide.Glide.with(mContext).load(url)
                                                                                  .transform(new CenterCrop(),
                                                                                     new RoundedCorners(4))
                                                                                  .placeholder(R.drawable.ytx_live_default_cover)
                                                                                  .error(R.drawable.ytx_live_default_cover)
                                                                                  .dontAnimate();
                glide.into(mEditPicIv);
                mAddCoverTv.setText(R.string.ytx_live_modify_cover);
                ((LiveActivity) callback).updateDefaultCover();
            }
        } else if (v.getId() == R.id.edit_pic_iv) {
            if (callback != null) {

                //修改封面
                final CoverPickDialog coverPickDialog = new CoverPickDialog((LiveActivity) callback, R.style.BottomFullDialog,
                                                   (LiveActivity) callback);
                // Each tap creates and shows a new picker dialog owned by the activity.
                coverPickDialog.show();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Anchors the dialog to the bottom of the screen, as wide as the screen and as tall as its
        // content.
        getWindow().setGravity(Gravity.BOTTOM);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
