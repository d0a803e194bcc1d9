/*
 * Shows a pull-to-refresh list of moments and keeps it in step with local stores and pushed
 * broadcasts. onActivityCreated wires the refresh layout, an adapter built from text, image and
 * video item views, the comment popup and the broadcast receivers, then asks MomentPresenter for
 * data. The presenter answers through MomentListView callbacks such as refreshMoments,
 * appendMoments and showMoments, which rewrite the shared momentList that the adapter renders.
 * Item gestures reach iMomentView, which opens menus, dialogs or navigation. currentPosition is
 * shared state: click handlers set it and later callbacks such as setMomentLiked and
 * onCommentDeleted read it to pick the row to redraw.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.CircleCoverView;
import com.yuntongxun.plugin.circle.view.refresh.CustomSwipeRefreshLayout;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MomentFragment extends BaseFragment5 implements MomentListView, CircleCoverView.OnOpenPushMessageListener {
    private static final String TAG = MomentFragment.class.getSimpleName();
    private CustomSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Handed to MomentItemRegistry in onActivityCreated, so updates change this same instance with
     * clear and addAll instead of assigning a new list.
     */
    private List<Moment> momentList = new ArrayList<Moment>();
    private MomentAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private CommentPopupWindow momentPopup;
    /**
     * Adapter position of the row last touched; written by onImageClick, onReplyClick and
     * onCommentLongClick and read by setMomentLiked and onCommentDeleted, so those callbacks
     * redraw whichever row was touched most recently.
     */
    private int currentPosition;
    private MomentActionMenu momentActionDialogHelper;
    /**
     * Reply target saved by onReplyClick just before the input dialog opens.
     */
    private Moment currentMoment;
    private CircleComment currentComment;
    private EmotionKeyboardDialog mInputFragmentDialog;
    /**
     * Time in milliseconds of the last tab click that started a refresh; starting at 0 lets the
     * first click through.
     */
    private long lastClickTime = 0;

    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        Logger6.logVerboseTagged(TAG,"[handleReceiver] " + intent.getAction());
        // A contact sync redraws every row instead of a single one.
        if ("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE".equals(intent.getAction())) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else if ("com.yuntongxun.laidian.intent.ACTION_NEW_CIRCLE_NEWS".equals(intent.getAction())) {
            // 新动态通知在此不做处理
        } else if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE".equals(intent.getAction())) {//状态推送

            // The popup is closed before any row redraws, so it is not left floating over a
            // changed row.
            if (momentPopup != null && momentPopup.isShowing()) {
                momentPopup.dismiss();
            }
            String versionId = intent.getStringExtra("version");
            if (!TextUtils.isEmpty(versionId)) {
                for (int i = 0 ; i < momentList.size(); i++) {
                    Moment moment = momentList.get(i);
                    // The version extra is a string, so the long id is turned into text for
                    // comparison; the first match wins and the loop breaks.
                    if (("" + moment.getId()).equals(versionId)) {
                        String msgSender = intent.getStringExtra("msgSender");
                        // flag is read before anything changes, and the praise state flips only
                        // when the push came from the current user: isPraise false with a sender
                        // equal to AppMgr.getUserId() becomes true, while another sender leaves it
                        // unchanged.
                        boolean flag = !moment.isPraise();
                        // Adapter positions run one ahead of momentList indices, so a match at
                        // index 0 redraws position 1.
                        int position = i + 1;
                        // The praise list and hasPraise are reloaded from PraiseManager on every
                        // match, whoever sent the push.
                        ArrayList<CirclePraise> list = PraiseManager.getInstance().queryPraises("" + moment.getId());
                        moment.setPraiseList(list);
                        moment.setHasPraise(list.size() > 0);
                        if (!TextUtils.isEmpty(msgSender) && msgSender.equals(AppMgr.getUserId())) {
                            moment.setPraise(flag);
                        }
                        // Payload 1 asks for a partial rebind of that row instead of a full
                        // rebind.
                        mAdapter.notifyItemChanged(position, 1);
                        break;
                    }
                }
            }
            refreshMomentList();
        } else if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT".equals(intent.getAction())) {//状态推送
            String versionId = intent.getStringExtra("version");
            if (momentPopup != null && momentPopup.isShowing()) {
                momentPopup.dismiss();
            }
            if (!TextUtils.isEmpty(versionId)) {
                for (int i = 0; i < momentList.size(); i++) {
                    Moment moment = momentList.get(i);
                    if (("" + moment.getId()).equals(versionId)) {
                        refreshMomentMeta(moment, i + 1);
                        break;
                    }
                }
            }
            refreshMomentList();
        } else if ("com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS".equals(intent.getAction())) {
            // Here version is read as a long, with 0 meaning absent; remove drops the first
            // element that equals a Moment built from just that id.
            long versionId = intent.getLongExtra("version", 0);
            if (versionId != 0) {
                Moment moment = new Moment(versionId);
                momentList.remove(moment);
                mAdapter.notifyDataSetChanged();
            }
            refreshMomentList();
        } else if (IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS.equals(intent.getAction())) {
            ((MomentPresenter)mPresenter).loadMoments(15, 3, "");
        } else if ("com.yuntongxun.laidian.intent.ACTION_MOMENT_DELETE".equals(intent.getAction())) {
            // Clears the four local stores but leaves momentList and the adapter as they are.
            MomentDaoManager.getInstance().deleteAll();
            CirclePostManager.getInstance().deleteAll();
            PraiseManager.getInstance().deleteAll();
            CircleCommentManager.getInstance().deleteAll();
        }
    }

    /**
     * Receives gestures from the text, image and video item views; most handlers build a fresh
     * MomentActionMenu and keep it in momentActionDialogHelper so setUserVisibleHint can close its
     * submenu.
     */
    private MomentActionListener2 iMomentView = new MomentActionListener2() {

        @Override
        public void onMomentShare(final Moment moment) {
            MomentNavigator.openMomentLink(getActivity(), moment);
        }

        @Override
        public void onMomentReport(final Moment moment) {
            momentActionDialogHelper = new MomentActionMenu(getActivity());
            // Menu type 4; only item 3 acts, favouriting the moment's link, and every other item
            // does nothing.
            momentActionDialogHelper.showActionMenu(4,
                    new MomentActionMenu.OnActionMenuItemSelectedListener() {
                        @Override
                        public void onMenuItemSelected(int itemId) {
                            if (itemId == 3) {
                                MomentNavigator.favoriteUrl(getContext(), moment);
                            }
                        }
                    });
        }

        @Override
        public void onMomentLike(final Moment moment) {
            momentActionDialogHelper = new MomentActionMenu(getActivity());
            // Menu type 1: item 3 favourites the text, item 1 copies the moment's content to the
            // clipboard.
            momentActionDialogHelper.showActionMenu(1,
                    new MomentActionMenu.OnActionMenuItemSelectedListener() {
                        @Override
                        public void onMenuItemSelected(int itemId) {
                            if (itemId == 3) {
                                MomentNavigator.favoriteContent(getActivity(), moment);
                            } else if (itemId == 1) {
                                ImageSaver2.copy(getActivity(),
                                        getString(com.yuntongxun.plugin.common.R.string.app_pic), moment.getContent());
                            }
                        }
                    });
        }

        @Override
        public void onMomentUpdate(final Moment moment, final int position) {
            momentActionDialogHelper = new MomentActionMenu(getActivity());
            // Menu type 5: item 3 favourites the picture at the given position.
            momentActionDialogHelper.showActionMenu(5,
                    new MomentActionMenu.OnActionMenuItemSelectedListener() {
                        @Override
                        public void onMenuItemSelected(int itemId) {
                            if (itemId == 3) {
                                MomentNavigator.favoritePicture(getActivity(), moment, position);
                            }
                        }
                    });
        }

        @Override
        public void onMomentDelete(final Moment moment) {
            momentActionDialogHelper = new MomentActionMenu(getActivity());
            // Menu type 6: item 3 favourites the moment through favoriteSight.
            momentActionDialogHelper.showActionMenu(6,
                    new MomentActionMenu.OnActionMenuItemSelectedListener() {
                        @Override
                        public void onMenuItemSelected(int itemId) {
                            if (itemId == 3) {
                                MomentNavigator.favoriteSight(getActivity(), moment);
                            }
                        }
                    });
        }

        @Override
        public void onMomentOpen(Moment moment) {
            MomentNavigator.openPost(getActivity(), moment.getPhotoUrl(), moment.getUserName());
        }

        @Override
        public void onMomentComment(final Moment moment, final int position) {
            // Asks for confirmation and, on OK, sends a delete request for the whole moment;
            // MomentDeleteCallback receives the presenter, the moment and its position.
            RXAlertDialog.Builder builder = new RXAlertDialog.Builder(getActivity());
            builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
            builder.setMessageRes(R.string.confirm_delete);
            builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MomentPresenter presenter = (MomentPresenter) mPresenter;
                            MomentApi.deleteMoment(moment, new MomentDeleteCallback(presenter, moment, position));
                        }
                    });
            builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, null);
            RXAlertDialog alertDialog = builder.create();
            DialogHelper.prepare(getActivity(), alertDialog);
            alertDialog.show();
        }

        @Override
        public void onPageChanged(int position) {
            mRecyclerView.smoothScrollToPosition(position);
        }

        @Override
        public void onImageClick(View v, Moment moment, int postion) {
            // currentPosition is recorded here because setMomentLiked later redraws the row at
            // that position.
            momentPopup.show(v, moment, postion);
            // 记录当前位置
            currentPosition = postion;
        }

        @Override
        public void onVideoClick(View v, Moment moment, int postion) {
            MomentNavigator.viewPictures(v, getActivity(), moment, postion);
        }

        @Override
        public void onUserClick(CirclePraise praise) {
            MomentNavigator.openPost(getActivity(), praise.getAccount(), praise.getUserName());
        }

        @Override
        public void onReplyClick(final Moment moment, final CircleComment comment, int position) {
            currentPosition = position;
            // For the user's own comment, menu type 2 offers copy (item 1) or delete (item 2), and
            // the method returns without opening the reply box.
            if (AppMgr.getUserId().equals(comment.getAccount())) {
                momentActionDialogHelper = new MomentActionMenu(getActivity());
                momentActionDialogHelper.showActionMenu(2,
                        new MomentActionMenu.OnActionMenuItemSelectedListener() {
                            @Override
                            public void onMenuItemSelected(int itemId) {
                                if (itemId == 1) {
                                    ImageSaver2.copy(getActivity(),
                                            getString(com.yuntongxun.plugin.common.R.string.app_pic), comment.getContent());
                                } else if (itemId == 2) {
                                    MomentPresenter presenter = (MomentPresenter) mPresenter;
                                    MomentApi.deleteComment(comment,
                                            new MomentUpdateCallback(presenter, moment));
                                }
                            }
                        });
                return;
            }
            // For anyone else's comment the target is remembered and the input dialog opens with a
            // hint built from R.string.reply_comment and the commenter's name.
            currentMoment = moment;
            currentComment = comment;
            Object[] objects = new Object[1];
            objects[0] = comment.getUserName();
            showInputDialog(currentPosition, getString(R.string.reply_comment, objects));
        }

        @Override
        public void onCommentClick(CircleComment comment) {
            MomentNavigator.openPost(getActivity(), comment.getAccepterAccount(), comment.getAccepterUserName());
        }

        @Override
        public void onCommentDelete(CircleComment comment) {
            MomentNavigator.openPost(getActivity(), comment.getAccount(), comment.getUserName());
        }

        @Override
        public void onCommentLongClick(final Moment moment, final CircleComment comment, int position) {
            currentPosition = position;
            momentActionDialogHelper = new MomentActionMenu(getActivity());
            // Menu type 2 for the user's own comment and 3 otherwise; the handler still sends item
            // 2 to deletion whichever type was shown.
            momentActionDialogHelper.showActionMenu(
                    AppMgr.getUserId().equals(comment.getAccount()) ? 2 : 3
                    , new MomentActionMenu.OnActionMenuItemSelectedListener() {
                        @Override
                        public void onMenuItemSelected(int itemId) {
                            if (itemId == 1) {
                                ImageSaver2.copy(getActivity(),
                                        getString(com.yuntongxun.plugin.common.R.string.app_pic), comment.getContent());
                            } else if (itemId == 2) {
                                MomentPresenter presenter = (MomentPresenter) mPresenter;
                                MomentApi.deleteComment(comment,
                                        new MomentUpdateCallback(presenter, moment));
                            }
                        }
                    });
        }
    };

    /**
     * Toggles the comment input: a visible dialog is dismissed and dropped with no new one shown,
     * so a second call closes it. Otherwise the window switches to SOFT_INPUT_ADJUST_NOTHING, with
     * the previous mode logged first, and a fresh EmotionKeyboardDialog is shown whose edit and
     * resize listeners get this fragment and the row position.
     */
    private void showInputDialog(final int position, String hint) {
        if (null != mInputFragmentDialog && mInputFragmentDialog.isVisible()) {
            mInputFragmentDialog.dismiss();
            mInputFragmentDialog = null;
            return;
        }
        FragmentManager fm = getActivity().getSupportFragmentManager();
        mInputFragmentDialog = new EmotionKeyboardDialog(getActivity());
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        SharedHelpers.logBuilder(params.softInputMode, TAG,
                new StringBuilder("switchSoftInputMode adjustNothing:true softInputMode:"));
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        getActivity().getWindow().setAttributes(params);
        mInputFragmentDialog.setHint(hint);
        mInputFragmentDialog.setOnEditTextListener(new CommentSendListener(this));
        mInputFragmentDialog.setOnResizeListener(new InputResizeListener(this, position));
        mInputFragmentDialog.show(fm, "custom");
    }

    public static RecyclerView getRecyclerView(MomentFragment fragment) {
        return fragment.mRecyclerView;
    }

    public static void dismissPopup(MomentFragment fragment) {
        if (fragment.momentPopup != null && fragment.momentPopup.isShowing()) {
            fragment.momentPopup.dismiss();
        }
    }

    /** Closes the praise/comment popup and a visible comment box. */
    public static void dismissFloatingViews(MomentFragment fragment) {
        dismissPopup(fragment);
        if (fragment.mInputFragmentDialog != null && fragment.mInputFragmentDialog.isVisible()) {
            fragment.mInputFragmentDialog.dismiss();
            fragment.mInputFragmentDialog = null;
        }
    }

    /**
     * Static accessors for the listener classes that work for this fragment (comment popup,
     * comment box, refresh).
     */
    public static String getLogTag() {
        return TAG;
    }

    public static Moment getCurrentMoment(MomentFragment fragment) {
        return fragment.currentMoment;
    }

    public static void setCurrentMoment(MomentFragment fragment, Moment moment) {
        fragment.currentMoment = moment;
    }

    public static CircleComment getCurrentComment(MomentFragment fragment) {
        return fragment.currentComment;
    }

    public static void setCurrentComment(MomentFragment fragment, CircleComment comment) {
        fragment.currentComment = comment;
    }

    public static EmotionKeyboardDialog getInputDialog(MomentFragment fragment) {
        return fragment.mInputFragmentDialog;
    }

    public static void clearInputDialog(MomentFragment fragment) {
        fragment.mInputFragmentDialog = null;
    }

    public static void showInputDialog(MomentFragment fragment, int position, String hint) {
        fragment.showInputDialog(position, hint);
    }

    public static BasePresenter getPresenterForTab(MomentFragment fragment) {
        return fragment.mPresenter;
    }

    public static BasePresenter getPresenterForRefresh(MomentFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_circle;
    }

    @Override
    public BasePresenter getPresenter() {
        return new MomentPresenter();
    }

    @Override
    public void onTabFragmentClick() {
        // Refreshes at most once per 5 seconds: the first click runs, a click 3000 ms later is
        // ignored, and one 6000 ms after the first runs and becomes the new mark.
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime > 5 * 1000) {
            lastClickTime = now;
            ((MomentPresenter) mPresenter).resetAndRefresh();
        }
    }

    public void reloadMoments() {
        // Does nothing while mPresenter is null.
        if (mPresenter != null) {
            ((MomentPresenter) mPresenter).resetAndRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Starts the window in ADJUST_PAN with the keyboard hidden; showInputDialog later
        // overrides this with ADJUST_NOTHING.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Registers exactly the actions that handleReceiver tests for.
        registerReceiver(new String[] {
                "com.yuntongxun.laidian.intent.ACTION_NEW_CIRCLE_NEWS",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT",
                "com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS",
                "com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE",
                IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
                "com.yuntongxun.laidian.intent.ACTION_MOMENT_DELETE"});

        // 自定义刷新头部view
        swipeRefreshLayout = (CustomSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout 刷新view
        RefreshProgressView refreshProgressView = new RefreshProgressView(getActivity(),
                swipeRefreshLayout);
        // 自定义刷新view的动画资源
        refreshProgressView.setRefreshBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.circle_refresh_icon));
        // 设置SwipeRefreshLayout 头部的刷新view
        swipeRefreshLayout.setProgressView(refreshProgressView);
        // 设置UI加载刷新后的背景色
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT);
        // 设置下拉刷新监听事件
        swipeRefreshLayout.setOnRefreshListener(new CustomSwipeRefreshLayout.OnRefreshListener() {
            // 刷新会执行以下方法
            @Override
            public void onRefresh() {
                // 刷新后重新加载最新的列表
                ((MomentPresenter) mPresenter).resetAndRefresh();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        final LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical list; change animations are then turned off so the payload notifyItemChanged
        // calls redraw rows in place without the default crossfade.
        mRecyclerView.setLayoutManager(layout);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The registry shares momentList and holds one item view per kind of moment, each
        // reporting to iMomentView.
        MomentItemRegistry registry = new MomentItemRegistry(getActivity(), momentList, false);
        registry.addItemView(new MomentUrlItem(getActivity(), iMomentView));
        registry.addItemView(new ImageMomentItem(getActivity(), iMomentView));
        registry.addItemView(new VideoMomentItem(getActivity(), iMomentView));
        MomentAdapterConfig config = new MomentAdapterConfig(getActivity(), registry, this);

        // The adapter is created and attached before the load-state, touch and scroll listeners
        // are set and before any data is requested.
        mAdapter = new MomentAdapter(getActivity(), config);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.refreshHeader();
        // 监听数据加载界面，更多分为三种类型的界面
        mAdapter.setLoadStateListener(new AdapterListener(this));

        mRecyclerView.setOnTouchListener(new TouchListener3(this));

        mRecyclerView.addOnScrollListener(new ScrollListener(this));

        // Popup sized 165 by 40 dp, converted to pixels for the current screen.
        momentPopup = new CommentPopupWindow(getActivity(),
                DensityUtils.dpToPx(getActivity(), 165),
                DensityUtils.dpToPx(getActivity(), 40));
        momentPopup.setItemOnClickListener(new MomentActionListener3(this));
        // DispatchRunnable2 is posted to run later on the UI thread.
        ECHandlerHelper.postRunnOnUI(new DispatchRunnable2(this));
        // Online the presenter resets and refreshes; offline it calls loadMoments(15, 3, ""), the
        // same call used after DOWNLOAD_ENTERPRISE_SUCCESS.
        if (NetworkUtils.isConnected(getContext())) {
            ((MomentPresenter) mPresenter).resetAndRefresh();
        } else {
            ((MomentPresenter)mPresenter).loadMoments(15, 3, "");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume re-reads the header and closes any input dialog left from before.
        mAdapter.refreshHeader();
        if (mInputFragmentDialog != null) {
            mInputFragmentDialog.dismiss();
        }
    }

    @Override
    public void setMomentLiked(Moment moment, boolean praise) {
        // Uses currentPosition instead of the moment's own index, so the row redrawn is the last
        // one touched.
        int position = currentPosition;
        ArrayList<CirclePraise> list = PraiseManager.getInstance().queryPraises(moment.getId() + "");
        moment.setPraiseList(list);
        moment.setHasPraise(list.size() > 0);
        moment.setPraise(praise);
        mAdapter.notifyItemChanged(position, 1);
    }

    @Override
    public void onCommentDeleted(Moment moment) {
        // The row is also taken from currentPosition, set when the comment menu was opened.
        refreshMomentMeta(moment, currentPosition);
    }

    @Override
    public void onMomentDeleted(Moment moment) {
        // Removes the first element equal to the given moment, then redraws the whole list.
        momentList.remove(moment);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unread push messages are recounted every time the fragment starts.
        refreshMomentList();
    }

    public void refreshMomentList() {
        final MessageDbHelper db = MessageDbHelper.getInstance();
        List<CirclePushMessage> list = db.queryMessages(-1, "");
        // With unread messages the header gets their count and the first message from
        // queryMessages(-1, "").
        if (list.size() > 0) {
            mAdapter.setUnreadMessage(list.size(), list.get(0));
        } else {
            // With nothing unread, the three per-user counters stored under LOCAL_MSG_ID_,
            // LOCAL_PRAISE_ID_ and LOCAL_COMMENT_ID_ plus the user id are reset to 0, the header
            // is cleared and refresh completion is announced.
            PreferenceHelper.createEditor().putInt("LOCAL_MSG_ID_" + AppMgr.getUserId(), 0).apply();
            PreferenceHelper.createEditor().putInt("LOCAL_PRAISE_ID_" + AppMgr.getUserId(), 0).apply();
            PreferenceHelper.createEditor().putInt("LOCAL_COMMENT_ID_" + AppMgr.getUserId(), 0).apply();
            mAdapter.setUnreadMessage(0, null);
            MomentNavigator.getInstance().notifyRefreshMomentComplete();
        }
    }

    /** A tap on a moment opens its detail screen. */
    @Override
    public void onMomentClick(Moment moment) {
        MomentNavigator.openMomentDetails(getActivity(), moment.getId());
    }

    /** A long press on a moment offers the same copy and favourite menu as its text does. */
    @Override
    public void onMomentLongClick(Moment moment) {
        iMomentView.onMomentLike(moment);
    }

    /** A failed load stops the spinner; the footer offers loading again by a tap (state 4). */
    @Override
    public void showLoadFailed() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setLoadState(4);
    }

    /** Nothing more to load: the spinner stops and the footer says so (state 3). */
    @Override
    public void showNoMoreData() {
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setLoadState(3);
    }

    @Override
    public void onReleaseTabUI() {

    }

    @Override
    public void onLoadComplete() {
        // Stops the spinner and sets load state 3.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setLoadState(3);
    }

    @Override
    public void refreshMoments(List<Moment> refreshMomentList) {
        swipeRefreshLayout.setRefreshing(false);
        if (momentPopup != null) {
            momentPopup.dismiss();
        }
        MomentNavigator.getInstance().clearMomentSpreadState();
        // A page under 10 items gets load state 3, otherwise 2, and a null list also gets 2; for
        // example 7 items give 3, 15 give 2, and an empty non-null list gives 3 while momentList
        // stays unchanged.
        if (null != refreshMomentList && refreshMomentList.size() < 10) {
            mAdapter.setLoadState(3);
        } else {
            mAdapter.setLoadState(2);
        }
        if (null != refreshMomentList && refreshMomentList.size() > 0) {
            if (momentList == null) {
                momentList = new ArrayList<Moment>();
            }
            // Contents are replaced in place so the adapter keeps rendering the same list.
            momentList.clear();
            momentList.addAll(refreshMomentList);
            mAdapter.notifyDataSetChanged();
            ((MomentPresenter) mPresenter).handleLoadedMoments(momentList, false);
        }
        // Completion is announced whether or not any moments arrived.
        MomentNavigator.getInstance().notifyRefreshMomentComplete();
    }

    @Override
    public void showEmptyView() {
        // Stops the spinner and sets load state 1.
        swipeRefreshLayout.setRefreshing(false);
        mAdapter.setLoadState(1);
    }


    @Override
    public void appendMoments(List<Moment> newList) {
        if (null != newList && newList.size() > 0) {
            // The start index is taken before adding, so with 15 rows and 10 new ones
            // positionStart is 15, the first new row.
            int positionStart = momentList.size();
            swipeRefreshLayout.setRefreshing(false);
            momentList.addAll(newList);
            mAdapter.notifyItemRangeInserted(positionStart + 1, newList.size());
            ((MomentPresenter) mPresenter).handleLoadedMoments(momentList, true);
        }
    }

    @Override
    public void showMoments(List<Moment> items) {
        // Load state 2 is set first; a null or empty list then falls back to resetAndRefresh.
        mAdapter.setLoadState(2);
        MomentNavigator.getInstance().clearMomentSpreadState();
        if (null != items && items.size() > 0) {
            if (momentList == null) {
                momentList = new ArrayList<Moment>();
            }
            momentList.clear();
            momentList.addAll(items);
            mAdapter.notifyDataSetChanged();
            ((MomentPresenter) mPresenter).handleLoadedMoments(momentList, false);
        } else {
            ((MomentPresenter) mPresenter).resetAndRefresh();
        }
    }

    public void refreshMomentMeta(Moment moment, int position) {
        // Reloads the moment's comments from CircleCommentManager by its id and redraws the row at
        // the given position with payload 1.
        ArrayList<CircleComment> list = CircleCommentManager.getInstance().queryByVersion("" + moment.getId());
        if (list.size() > 0) {
            moment.setHasComment(list.size() > 0);
            moment.setCommentList(list);
            mAdapter.notifyItemChanged(position, 1);
        } else {
            // With no comments only the flag is cleared; the earlier comment list stays on the
            // moment.
            moment.setHasComment(false);
            mAdapter.notifyItemChanged(position, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 triggers a recount of unread messages.
        if (requestCode == 1) {
            refreshMomentList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the tab is hidden, any open action menu closes its submenu.
        if (!isVisibleToUser && momentActionDialogHelper != null) {
            momentActionDialogHelper.dismissSubMenu();
        }
    }
}
