/*
 * Builds the header of a moment's detail screen from one Post: avatar, name, department, text,
 * time, delete link, a body chosen by message type, and a row of praise avatars. The constructor
 * inflates the layout, picks and inflates one body layout, fills every view, then attaches
 * listener objects that reach back into this view through the static accessors. Body fields are
 * assigned only for the matching type, so the second switch touches only views the first one
 * created. Later changes go through setPost, which replaces the post and redraws only the praises.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.view.imageView.MultiImageView;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.emoji.CCPTextView;

import java.util.ArrayList;
import java.util.List;

import app.core.CirclePraise;
import app.core.PraisePlusRenderer;
import app.core.ExecutorHolder;
import com.bumptech.glide.RequestBuilder;
import app.core.StringUtils2;
import app.core.MomentDetailActionListener;
import app.core.GlideImageHelper;
import app.core.MiscUtils;
import app.core.DeleteMomentClickListener;
import app.core.MomentHeadClickListener;
import app.core.MomentDetailImageListener;
import app.core.MomentUrlClickListener;
import app.core.ImHelpManager;
import app.core.CircleOnLongClickListener;
import app.core.VideoClickListener;
import app.core.MomentDetailClickListener;
import app.core.MomentDetailHeadClickListener;

public class MomentDetailHeadView extends RelativeLayout {
    /**
     * Thumbnail bitmap size, written by ThumbnailTarget when the video frame arrives; both hold 0
     * until then.
     */
    int videoImgHeight;
    int videoImgWidth;
    private ImageView avatar;
    private TextView specialFocusTv;
    private ClickableTextView nameTv;
    private CCPTextView departmentTv;
    private ExpandableTextView shareContent;
    private TextView shareTimeTv;
    private ClickableTextView delCircleNews;
    private Post post;
    private Context mContext;
    private MomentDetailActionListener iMomentView;
    private ImageView operateIcon;

    /**
     * Placeholder replaced by exactly one body layout; a ViewStub inflates only once, and setPost
     * never repeats this step, so the body type is fixed for this view's life.
     */
    private ViewStub viewStub;

    /**
     * Video body views, assigned only when the type is 6; thumbnail and videoView are public so
     * ThumbnailTarget can set the bitmap directly.
     */
    public ImageView thumbnail;
    public VideoView videoView;
    private ProgressBar progressBar;
    private ImageView sightPlayIcon;
    private RelativeLayout sideLayout;
    private RelativeLayout groupLayout;

    /**
     * URL card views, assigned only when the type is 5.
     */
    public ImageView urlImageIv;
    public TextView urlContentTv;
    public LinearLayout urlBody;

    /**
     * Picture grid, assigned only when the type is 0.
     */
    public MultiImageView multiImageView;

    private PraisePlusListView praiseListView;
    private View praiseLayout;
    private PraisePlusRenderer praiseListAdapter;

    public MomentDetailHeadView(MomentDetailsActivity context, Post post, MomentDetailActionListener iMomentView) {
        super(context);
        this.mContext = context;
        this.iMomentView = iMomentView;
        this.post = post;

        // Attaches the layout's children to this view; every findViewById below depends on this
        // running first.
        LayoutInflater.from(context).inflate(R.layout.layout_moment_detail_head, this, true);

        avatar = (ImageView) findViewById(R.id.avatar);
        specialFocusTv = (TextView) findViewById(R.id.specialFocusTv);
        nameTv = (ClickableTextView) findViewById(R.id.nameTv);
        departmentTv = (CCPTextView) findViewById(R.id.departmentTv);
        shareContent = (ExpandableTextView) findViewById(R.id.shareContent);
        shareTimeTv = (TextView) findViewById(R.id.shareTime);
        delCircleNews = (ClickableTextView) findViewById(R.id.delCircleNews);
        operateIcon = (ImageView) findViewById(R.id.operateIcon);

        viewStub = (ViewStub) findViewById(R.id.viewStub);
        // Only types 0, 5 and 6 inflate a body; for any other type the stub stays empty and all
        // body fields stay null.
        switch (post.getMsgType()) {
            case 0: // 图片
                viewStub.setLayoutResource(R.layout.layout_moment_picture_body);
                viewStub.inflate();
                multiImageView = (MultiImageView) findViewById(R.id.multiImageView);
                break;
            case 5: // URL
                viewStub.setLayoutResource(R.layout.layout_moment_url_body);
                viewStub.inflate();
                urlImageIv = (ImageView) findViewById(R.id.urlImageIv);
                urlContentTv = (TextView) findViewById(R.id.urlContentTv);
                urlBody = (LinearLayout) findViewById(R.id.urlBody);
                break;
            case 6: //视频
                viewStub.setLayoutResource(R.layout.layout_moment_sight_body);
                viewStub.inflate();
                thumbnail = (ImageView) findViewById(R.id.iv_vidyo_img);
                videoView = (VideoView) findViewById(R.id.vv_video);
                progressBar = (ProgressBar) findViewById(R.id.p_progressbar);
                sightPlayIcon = (ImageView) findViewById(R.id.iv_video_player);
                sideLayout = (RelativeLayout) findViewById(R.id.rl_side);
                groupLayout = (RelativeLayout) findViewById(R.id.rl_group);
                break;
        }

        // The renderer is given the list view rather than the reverse; refreshPraises later feeds
        // it data and asks it to render.
        praiseListView = (PraisePlusListView) findViewById(R.id.praiseListView);
        praiseLayout = findViewById(R.id.praiseLayout);
        praiseListAdapter = new PraisePlusRenderer(mContext);
        praiseListView.setAdapter(praiseListAdapter);

        ImHelpManager.getInstance().displayImage(mContext, post.getSender(), avatar);
        // The label is formatted with an empty argument and parsed as HTML, then shown only when
        // the sender is marked as special focus.
        specialFocusTv.setText(Html.fromHtml(mContext.getString(com.yuntongxun.plugin.common.R.string.app_special_focus, "")));
        specialFocusTv.setVisibility(ImHelpManager.getInstance().isSpecialFocus(post.getSender()) ? VISIBLE : GONE);
        // Falls back to the sender id when the post has no user name.
        nameTv.setClickableText(TextUtils.isEmpty(post.getUserName()) ? post.getSender() : post.getUserName());
        departmentTv.setText(post.getDepartmentName());
        // Empty content hides the text view and still sets an empty string on it; non-empty
        // content is set with the flag true.
        if (TextUtils.isEmpty(post.getContent())) {
            shareContent.setVisibility(GONE);
            shareContent.setContentText("", false);
        } else {
            shareContent.setVisibility(VISIBLE);
            shareContent.setContentText(post.getContent(), true);
        }
        shareContent.setOnCollapsibleTextLongClickListener(new CollapsibleTextLongClickListener(this));
        // The post time must parse as a long, or parseLong throws NumberFormatException and
        // construction fails.
        shareTimeTv.setText(DateUtils2.formatTime(mContext, Long.parseLong(post.getTime()) * 1000L));

        delCircleNews.setClickableText(mContext.getString(com.yuntongxun.plugin.common.R.string.app_delete));
        // The delete link appears only when the id from AppMgr.getUserId() equals the sender.
        delCircleNews.setVisibility(AppMgr.getUserId().equals(post.getSender()) ? VISIBLE : GONE);

        switch (post.getMsgType()) {
            case 0: // 图片
                // The single file URL decides whether the grid shows, while the grid itself is
                // filled from getFileUrlList.
                if (TextUtils.isEmpty(post.getFileUrl())) {
                    multiImageView.setVisibility(GONE);
                } else {
                    ArrayList<String> list = post.getFileUrlList();
                    multiImageView.setVisibility(VISIBLE);
                    multiImageView.setList(list);
                    multiImageView.setOnItemClickListener(new MomentDetailImageListener(this));
                }
                break;
            case 5: // URL
                final ArrayList<String> urlList = post.getFileUrlList();
                // The dark grey fill stays until an image replaces it. With two or more entries,
                // entry 0 is loaded with the icon as placeholder; with one entry only the icon is
                // shown; with none the whole card is hidden.
                urlImageIv.setImageResource(com.yuntongxun.plugin.common.R.color.darkGrey);
                if (urlList.size() <= 0) {
                    urlBody.setVisibility(GONE);
                } else {
                    urlBody.setVisibility(VISIBLE);
                    urlContentTv.setText(post.getSubject());
                    if (urlList.size() >= 2) {
                        GlideImageHelper.displayWithPlaceholder(mContext, urlList.get(0), urlImageIv, ((mContext != null) ? com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk : -1));
                    } else {
                        urlImageIv.setImageResource((mContext != null) ? com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk : -1);
                    }
                    urlBody.setOnClickListener(new MomentUrlClickListener(this));
                    urlBody.setOnLongClickListener(new CircleOnLongClickListener(this));
                }
                break;
            case 6: //视频
                final int maxWidth = sideLayout.getWidth();
                // Type 6 requires at least one file URL, since get(0) throws on an empty list;
                // entry 0 feeds both the thumbnail request and the derived local path.
                final String path = post.getFileUrlList().get(0);
                if (!StringUtils2.isEmpty(path)) {
                    final String local = MiscUtils.getLocalFilePath(5, 0, path);
                    // Requests the image at path with option_circle_plugin1 and delivers it on the
                    // main-thread executor to a ThumbnailTarget, which sizes the group layout and
                    // shows the frame.
                    RequestBuilder<Bitmap> thumbnailRequest = com.bumptech.glide.Glide.with(mContext).asBitmap().load(path).apply(GlideImageHelper.option_circle_plugin1);
                    thumbnailRequest.into(new ThumbnailTarget(this));

                    // The click handler gets both the derived local path and the remote path.
                    thumbnail.setOnClickListener(new VideoClickListener(this, local, path));

                    // A video view tagged playerOn is rewound, stopped and hidden, and the
                    // thumbnail and play icon return with the icon tagged playerOff, leaving the
                    // body idle.
                    if (videoView.getTag() != null && videoView.getTag().equals("playerOn")) {
                        videoView.seekTo(0);
                        videoView.stopPlayback();
                        videoView.setVisibility(View.GONE);
                        thumbnail.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        sightPlayIcon.setVisibility(View.VISIBLE);
                        sightPlayIcon.setTag("playerOff");
                    }
                }
                break;
            default:
                break;
        }

        // Runs after the body is filled so the praise row reflects this post; setPost runs it
        // again.
        refreshPraises();

        nameTv.setOnClickListener(new MomentDetailClickListener(this));
        avatar.setOnClickListener(new MomentDetailHeadClickListener(this));

        delCircleNews.setOnClickListener(new DeleteMomentClickListener(this));

        operateIcon.setOnClickListener(new MomentHeadClickListener(this));
    }

    /**
     * These static accessors let listener and target classes read private state; getGroupLayout
     * returns null unless the post was type 6.
     */
    public static Post getPost(MomentDetailHeadView view) {
        return view.post;
    }

    public static MomentDetailActionListener getMomentView(MomentDetailHeadView view) {
        return view.iMomentView;
    }

    public static Context getHostContext(MomentDetailHeadView view) {
        return view.mContext;
    }

    public static RelativeLayout getGroupLayout(MomentDetailHeadView view) {
        return view.groupLayout;
    }

    public static ProgressBar getProgressBar(MomentDetailHeadView view) {
        return view.progressBar;
    }

    public static ImageView getSightPlayIcon(MomentDetailHeadView view) {
        return view.sightPlayIcon;
    }

    /**
     * Shows the praise row only when getHasPraise is true; otherwise it hides the row and leaves
     * the renderer's earlier data as it was.
     */
    public final void refreshPraises() {
        if (post.getHasPraise()) {
            praiseLayout.setVisibility(VISIBLE);
            praiseListAdapter.setData(post.getPraiseList());
            // The listener reads post at click time, so after setPost a click maps into the new
            // post's list; the bounds check drops stale positions, e.g. position 3 on a list of 3.
            praiseListView.setOnPraiseAvatarClickListener(new PraisePlusListView.OnPraiseAvatarClickListener() {
                public final void onPraiseAvatarClick(int position) {
                    List<CirclePraise> praiseList = post.getPraiseList();
                    if (praiseList != null && praiseList.size() > 0 && position < praiseList.size()) {
                        CirclePraise likesInfo = praiseList.get(position);
                        if (iMomentView != null) {
                            iMomentView.onPraiserClick(likesInfo);
                        }
                    }
                }
            });
            // Data and listener are set before rendering so the drawn items use the current list.
            praiseListAdapter.renderItems();
        } else {
            praiseLayout.setVisibility(GONE);
        }
    }

    /**
     * Only praises are redrawn; text, time and body keep what the constructor took from the first
     * post.
     */
    public final void setPost(Post post) {
        this.post = post;
        refreshPraises();
    }
}
