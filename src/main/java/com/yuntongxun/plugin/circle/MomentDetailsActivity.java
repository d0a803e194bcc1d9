/*
 * Shows one moment, with its praise header and comment list, drawing first on the locally cached
 * post and then on a server detail request. The anonymous MomentActionListener2 takes taps and
 * long presses from the adapter and routes them to navigation, copy or favorite menus, a delete
 * confirmation, or the reply input dialog. commentList is shared with the CommentActionHandler:
 * refreshCommentList refills it from post and notifies the adapter, so post and mAdapter must be
 * set first. Broadcasts carrying this moment's id re-query praises or comments from the local
 * managers, and a delete broadcast for this id closes the screen.
 */
package com.yuntongxun.plugin.circle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionMenu;
import app.core.ActionMenuCallback2;
import app.core.BasePresenter;
import app.core.CirclePraise;
import app.core.CircleComment;
import app.core.CircleCommentManager;
import app.core.CommentActionHandler;
import app.core.CommentPopupWindow;
import app.core.CirclePostManager;
import app.core.DensityUtils;
import app.core.DialogHelper;
import app.core.EmotionKeyboardDialog;
import app.core.EmotionEditListener;
import app.core.ImageSaver2;
import app.core.KeyboardScrollListener;
import app.core.MenuHelper;
import app.core.MomentDetailActionListener;
import app.core.MomentActionMenu;
import app.core.MomentDataHelper;
import app.core.MomentDeleteCallback;
import app.core.MomentDetailCallback;
import app.core.MomentDetailPresenter;
import app.core.FcRequest;
import app.core.MomentView;
import app.core.MomentDetailsListener;
import app.core.MomentNavigator;
import app.core.PraiseManager;
import app.core.ToastUtil2;
import app.core.CommentDeleteCallback;
import app.core.MomentApi;

/**
 * 朋友圈详情的Activity
 */
public class MomentDetailsActivity extends SuperPresenterActivity implements MomentView {

    /**
     * Holds the MomentDetailPresenter adapter once a post is known; helper classes reach it
     * through getRecyclerView.
     */
    private RecyclerView mRecyclerView;

    /** 朋友圈状态id*/
    private long momentId;
    /** 当前朋友圈内容对象*/
    private Post post;
    /** 数据适配器*/
    private MomentDetailPresenter mAdapter;
    /** 评论集合*/
    private List<CircleComment> commentList = new ArrayList<CircleComment>();

    /** 评论输入框*/
    private EmotionKeyboardDialog mInputFragmentDialog;

    /**
     * Created lazily on the first showSubMenuFunction call and then reused; each call replaces its
     * callback and listener, so only the latest comment's menu is live.
     */
    private MenuHelper mSubMenuHelper;

    /** 当前回复的评论*/
    private CircleComment currentComment;

    /** 点赞提示框*/
    private CommentPopupWindow momentPopup;

    /**
     * Receives every user action from the detail adapter and the comment handler. The long-press
     * handlers open a MomentActionMenu with a menu type code and act only on the action codes
     * checked below; any other selection does nothing.
     */
    private MomentDetailActionListener iMomentView = new MomentDetailActionListener() {
        @Override
        public void onSightLongClick(Moment moment) {
            new MomentActionMenu(getActivity())
                    .showActionMenu(6, new MomentActionMenu.OnActionMenuItemSelectedListener() {
                        @Override
                        public void onMenuItemSelected(int action) {
                            if (action == 3) {
                                MomentNavigator.favoriteSight(getActivity(), moment);
                            }
                        }
                    });
        }

        @Override
        public void onContentLongClick(Moment moment) {
            // Acts on the field post rather than the moment argument: action 3 favorites the post,
            // and action 1 passes the app_pic string and the post's text to ImageSaver2.copy.
            new MomentActionMenu(getActivity()).showActionMenu(1, new MomentActionMenu.OnActionMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(int action) {
                    if (3 == action) {
                        MomentNavigator.favoriteContent(getActivity(), post);
                    } else if (1 == action) {
                        ImageSaver2.copy(getActivity(), getString(com.yuntongxun.plugin.common.R.string.app_pic), post.getContent());
                    }
                }
            });
        }

        @Override
        public void onDeleteClick(Moment moment, final int position) {
            // The delete request is sent only from the positive button; the cancel button has a
            // null listener, so it just closes the dialog.
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(MomentDetailsActivity.this);
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
            builder.setMessageRes(R.string.confirm_delete);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The cast holds because getPresenter always builds a MomentDataHelper; the
                    // callback receives the presenter together with the moment and its list
                    // position.
                    MomentDataHelper presenter = (MomentDataHelper) mPresenter;
                    MomentApi.deleteMoment(moment, new MomentDeleteCallback(presenter, moment, position));
                }
            });
            builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, null);
            final RXAlertDialog dialog = builder.create();
            // The dialog is attached to this activity before it is shown.
            DialogHelper.attachDialog(MomentDetailsActivity.this, dialog);
            dialog.show();
        }

        @Override
        public void onAccepterClick(CircleComment p) {
            MomentNavigator.openPost(MomentDetailsActivity.this.getActivity(), p.getAccepterAccount(), p.getAccepterUserName());
        }

        @Override
        public void onCommentClick(Moment moment, CircleComment p, int position) {
            // A tap on someone else's comment starts a reply to it, while a tap on your own
            // comment offers copy and delete instead. currentComment is stored here so the input
            // listener can read it later through getCurrentComment.
            if (!AppMgr.getUserId().equals(p.getAccount())) {
                currentComment = p;
                // Falls back to the account when the user name is empty; for example, an empty
                // name and account "u1" gives "u1", which is then formatted into the reply_comment
                // string used as the input hint.
                String toName = TextUtils.isEmpty(p.getUserName()) ? p.getAccount() : p.getUserName();
                toName = MomentDetailsActivity.this.getString(R.string.reply_comment, toName);
                showInputDialog(position, toName);
            } else {
                int[] titleIds = new int[] {com.yuntongxun.plugin.common.R.string.app_copy,
                        com.yuntongxun.plugin.common.R.string.app_delete};
                showSubMenuFunction(titleIds, new CommentMenuListener(MomentDetailsActivity.this, post, p));
            }
        }
        @Override
        public void onLinkClick(Moment post) {
            MomentNavigator.openMomentLink(MomentDetailsActivity.this.getActivity(), post);
        }

        @Override
        public void onCommenterClick(CircleComment p) {
            MomentNavigator.openPost(MomentDetailsActivity.this.getActivity(), p.getAccount(), p.getUserName());
        }

        @Override
        public void onCommentButtonClick(View parent, Moment moment, int position) {
            // momentPopup is built in onCreate before the adapter can deliver any click, so it is
            // never null here.
            momentPopup.show(parent, moment, position);
        }

        @Override
        public void onPictureLongClick(Moment mso, int position) {
            new MomentActionMenu(getActivity()).showActionMenu(5, new MomentActionMenu.OnActionMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(int action) {
                    if (3 == action) {
                        MomentNavigator.favoritePicture(getActivity(), mso, position);
                    }
                }
            });
        }

        @Override
        public void onPraiserClick(CirclePraise ap) {
            MomentNavigator.openPost(MomentDetailsActivity.this, ap.getAccount(), ap.getUserName());
        }

        @Override
        public void onUrlLongClick(Moment moment) {
            new MomentActionMenu(MomentDetailsActivity.this).showActionMenu(4, new MomentActionMenu.OnActionMenuItemSelectedListener() {
                @Override
                public void onMenuItemSelected(int action) {
                    if (3 == action) {
                        MomentNavigator.favoriteUrl(getActivity(), moment);
                    }
                }
            });
        }

        @Override
        public void onCommentLongClick(Moment moment, CircleComment p, int position) {

            // A long press on your own comment offers copy and delete, while one on anyone else's
            // offers copy only; both menus share the same CommentMenuListener.
            if (AppMgr.getUserId().equals(p.getAccount())) {
                int[] titleIds = new int[] {com.yuntongxun.plugin.common.R.string.app_copy,
                        com.yuntongxun.plugin.common.R.string.app_delete};
                showSubMenuFunction(titleIds, new CommentMenuListener(MomentDetailsActivity.this, post, p));
            } else {
                int[] titleIds = new int[] {com.yuntongxun.plugin.common.R.string.app_copy};
                showSubMenuFunction(titleIds, new CommentMenuListener(MomentDetailsActivity.this, post, p));
            }
        }

        // Taps on the moment itself and on list items are ignored on this screen.
        @Override
        public void onMomentClick(Moment mso) {
        }

        @Override
        public void onPictureClick(View v, Moment mso, int imageIndex) {
            MomentNavigator.viewPictures(v, MomentDetailsActivity.this, mso, imageIndex);
        }

        @Override
        public void onItemClick(int position) {

        }
    };

    /**
     * These static accessors let helper listeners outside this class read or clear private state.
     * Clearing the dialog makes the next showInputDialog call create a fresh one.
     * getPopupPresenter and getInputPresenter both return the same mPresenter.
     */
    public static void clearInputFragmentDialog(MomentDetailsActivity activity) {
        activity.mInputFragmentDialog = null;
    }

    public static RecyclerView getRecyclerView(MomentDetailsActivity activity) {
        return activity.mRecyclerView;
    }

    public static BasePresenter getPopupPresenter(MomentDetailsActivity activity) {
        return activity.mPresenter;
    }

    public static CircleComment getCurrentComment(MomentDetailsActivity activity) {
        return activity.currentComment;
    }

    public static BasePresenter getInputPresenter(MomentDetailsActivity activity) {
        return activity.mPresenter;
    }

    public static EmotionKeyboardDialog getInputFragmentDialog(MomentDetailsActivity activity) {
        return activity.mInputFragmentDialog;
    }

    public static Post getPost(MomentDetailsActivity activity) {
        return activity.post;
    }

    public static void setCurrentComment(MomentDetailsActivity activity, CircleComment comment) {
        activity.currentComment = comment;
    }

    public static void showInputDialog(MomentDetailsActivity activity, int position, String hint) {
        activity.showInputDialog(position, hint);
    }

    public static BasePresenter getActivityPresenter(MomentDetailsActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_details;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MomentDataHelper();
    }

    /**
     * The order of steps matters. The moment id is read first, defaulting to -1 when the extra is
     * absent, and is used to look up the cached post. The adapter is created only when that post
     * exists; otherwise a progress dialog is shown and the adapter is built later in
     * onMomentLoaded. The server request is sent in both cases, but it is skipped when MomentApi
     * has no service.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        momentId = intent.getLongExtra("extra_moment_id", -1L);
        post = CirclePostManager.getInstance().findPost(momentId);
        setActionBarTitle(R.string.str_my_post_detail);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        if (post != null) {
            mAdapter = new MomentDetailPresenter(this, new CommentActionHandler(this, R.layout.layout_comment_plus_item, commentList, iMomentView), post, iMomentView);
            mRecyclerView.setAdapter(mAdapter);
        }
        // The popup size is given in dp, 165 by 40, and converted to pixels for the current screen
        // density.
        momentPopup = new CommentPopupWindow(getActivity(), DensityUtils.dip2px(getActivity(), 165.0F), DensityUtils.dip2px(getActivity(), 40.0F));
        momentPopup.setItemOnClickListener(new MomentDetailsListener(this));

        if (post != null) {
            // fillLocalState runs before the header and comment list are drawn, so both reflect
            // the post after that call.
            MomentDataHelper.fillLocalState(post);
            mAdapter.updateHeadView(post);
            refreshCommentList();
        } else {
            showPostingDialog();
        }

        // 从服务器获取详情
        MomentDataHelper presenter = (MomentDataHelper) mPresenter;
        // enqueue runs the request asynchronously; the callback is given the presenter and the
        // moment id so it can report back for this moment.
        MomentDetailCallback callback = new MomentDetailCallback(presenter, momentId);
        FcRequest request = new FcRequest(AppMgr.getUserId(), momentId);
        if (MomentApi.getService() != null) {
            MomentApi.getService().getFc(MomentApi.getAccessToken(), request).enqueue(callback);
        }
    }

    /** 评论菜单的回调*/
    public final class CommentMenuListener implements ActionMenu.OnActionMenuSelectListener {
        /**
         * An inner class so it can use the activity's mPresenter. It keeps the moment and the
         * comment chosen when the menu opened, not whatever is selected later.
         */
        private Moment moment;
        private CircleComment comment;
        private Context context;

        public CommentMenuListener(Context context, Post moment, CircleComment comment) {
            this.context = context;
            this.moment = moment;
            this.comment = comment;
        }

        @Override
        public void OnActionMenuSelected(MenuItem item, int position) {
            // Item id 2 deletes the comment on the server through a CommentDeleteCallback, and id
            // 1 copies the comment text; any other id is ignored.
            switch (item.getItemId()) {
                case 2:
                    MomentDataHelper presenter = (MomentDataHelper) mPresenter;
                    MomentApi.deleteComment(comment, new CommentDeleteCallback(presenter, comment, moment));
                    break;
                case 1:
                    ImageSaver2.copy(context, context.getString(com.yuntongxun.plugin.common.R.string.app_pic), comment.getContent());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public String[] getReceiverAction() {
        // These actions must match the strings compared in handleReceiver, or a broadcast is
        // received but never handled.
        return new String[] {
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT",
                "com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS"
        };
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        /** 点赞/取消点赞*/
        if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE".equals(intent.getAction())) {
            // The id arrives as a string and is compared with momentId as text; for example,
            // momentId 42 matches only "42". A missing or empty extra is ignored.
            String contentId = intent.getStringExtra("version");
            if (post != null && !TextUtils.isEmpty(contentId) && contentId.equals("" + momentId)) {
                refreshPraise(post, post.getIsPraise());
            }
        /** 评论*/
        } else if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT".equals(intent.getAction())) {
            String contentId = intent.getStringExtra("version");
            // 评论的是当前朋友圈
            if (post != null && !TextUtils.isEmpty(contentId) && contentId.equals("" + momentId)) {
                refreshComments(post);
            }
        } else if ("com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS".equals(intent.getAction())) {
            // The delete broadcast reads the same key as a long, defaulting to 0, into a local
            // variable that shadows the field, which is why the field is compared through this.
            long momentId = intent.getLongExtra("version", 0L);
            if (momentId == this.momentId) {
                finish();
            }
        }
    }


    /**
     * The list is refilled in place instead of being replaced, because CommentActionHandler holds
     * this same list instance. post and mAdapter must both be non-null before this is called.
     */
    public void refreshCommentList() {
        commentList.clear();
        if (post.getCommentList() != null && post.getCommentList().size() > 0) {
            commentList.addAll(post.getCommentList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComments(Moment post) {
        // Comments are looked up by the moment id as a string. When some exist, they are set on
        // the post and the list scrolls to index size-1; for example, 3 comments scroll to
        // position 2.
        ArrayList<CircleComment> list = CircleCommentManager.getInstance().queryByVersion("" + post.getId());
        if (list.size() > 0) {
            post.setHasComment(list.size() > 0);
            post.setCommentList(list);
            refreshCommentList();
            if (list.size() >= 1) {
                mRecyclerView.smoothScrollToPosition(list.size() - 1);
            }
        } else {
            // 没有评论时重新读取当前帖子
            Post cached = CirclePostManager.getInstance().findPost(momentId);
            if (cached != null) {
                this.post = cached;
            } else {
                this.post.setCommentList(list);
            }
            this.post.setHasComment(list.size() > 0);
            refreshCommentList();
        }
    }

    @Override
    public void refreshPraise(Moment post, boolean isPraise) {
        // Rebuilds the praise state from PraiseManager: the list, hasPraise set from whether the
        // list is non-empty, and the caller's isPraise flag. The cast requires the argument to be
        // a Post.
        ArrayList<CirclePraise> list = PraiseManager.getInstance().queryPraises("" + post.getId());
        post.setPraiseList(list);
        post.setHasPraise(list.size() > 0);
        post.setPraise(isPraise);
        mAdapter.updateHeadView((Post) post);
    }


    public void showInputDialog(final int position, String hint) {
        // Works as a toggle: if the dialog is already visible, it is dismissed and cleared, and no
        // new dialog opens on this call.
        if (mInputFragmentDialog != null && mInputFragmentDialog.isVisible()) {
            mInputFragmentDialog.dismiss();
            mInputFragmentDialog = null;
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        mInputFragmentDialog = new EmotionKeyboardDialog(getActivity());
        android.view.WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // ADJUST_NOTHING stops the window from resizing for the keyboard; KeyboardScrollListener
        // is given the position so it can handle scrolling as the keyboard resizes.
        attributes.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        getWindow().setAttributes(attributes);
        mInputFragmentDialog.setHint(hint);
        mInputFragmentDialog.setOnEditTextListener(new EmotionEditListener(MomentDetailsActivity.this));
        mInputFragmentDialog.setOnResizeListener(new KeyboardScrollListener(MomentDetailsActivity.this, position));
        mInputFragmentDialog.show(supportFragmentManager, "custom");
    }

    public void showSubMenuFunction(int[] menuItems, final CommentMenuListener listener) {
        if (mSubMenuHelper == null) {
            mSubMenuHelper = new MenuHelper(getActivity());
        }
        // The callback is rebuilt on every call, so the menu shows exactly the titles passed in.
        mSubMenuHelper.setOnCreateActionMenuListener(new ActionMenuCallback2(this, menuItems));
        mSubMenuHelper.setOnActionMenuSelectListener(listener);
        mSubMenuHelper.show();
    }

    /**
     * Called with the server's copy of the post, which replaces the cached one. The adapter is
     * created here only when onCreate found no local post; after that, the same fill, header and
     * list refresh as in onCreate runs.
     */
    @Override
    public void showPost(Post post) {
        dismissDialog();
        this.post = post;
        if (mAdapter == null) {
            mAdapter = new MomentDetailPresenter(this, new CommentActionHandler(this, R.layout.layout_comment_plus_item, commentList, iMomentView), this.post, iMomentView);
            mRecyclerView.setAdapter(mAdapter);
        }
        MomentDataHelper.fillLocalState(this.post);
        mAdapter.updateHeadView(this.post);
        refreshCommentList();
    }

    @Override
    public void onMomentDeleted(Moment moment) {
        dismissDialog();
        finish();
    }

    /** The detail request failed; the cached post (if any) stays shown. */
    @Override
    public void showLoadFailed() {
        dismissDialog();
        ToastUtil2.showToastRes(R.string.load_moment_detail_failed, 0);
    }

    /** A comment was sent: the comment list is read again from the local store. */
    @Override
    public void onCommentSuccess(Moment moment) {
        currentComment = null;
        refreshComments(moment);
    }
}
