/*
 * Shows a full-screen, swipeable gallery of a chat's image and video messages and opens on the
 * message named in the intent. onCreate builds one shared cursor and positions it on that message.
 * For burn-after-reading messages the cursor holds only that row; otherwise it holds the session's
 * image and video rows in creation order. PreviewPagerAdapter turns cursor rows into pages and
 * moves that same cursor on every lookup. onStart zooms in from the thumbnail rectangle given in
 * the intent, and the back key runs finishPreview to zoom back out. A save button and an action
 * menu act on the current page.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.WhereCondition;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.common.view.HackyViewPager;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.ChatMessageBean;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.manager.ImChatManager;

import java.io.File;

import org.greenrobot.greendao.AbstractDao;
import app.core.ActionMenu;
import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.Result;
import app.core.DaoHelper;
import app.core.DemoUtils;
import app.core.FileUtils2;
import app.core.ImageGalleryFragment;
import app.core.ImageGalleryLauncher;
import app.core.ImageGalleryListener;
import app.core.ImagePreviewAnimation;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.Md5Utils;
import app.core.MenuHelper;
import app.core.MessageForwarder;
import org.greenrobot.greendao.query.QueryBuilder;
import app.core.RXMessageManager;
import app.core.ScanListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.ZoomCallback;

/**
 * 图片详情预览
 */
public class ECImageGalleryPagerActivity2 extends RongXinCompatActivity implements ZoomCallback {

    private static final String TAG = "ImageGralleryPagerActivity";
    /**
     * Bundle key for the current page: onSaveInstanceState writes it, and onCreate reads it back
     * in place of the cursor position.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Saved state handed to onCreate. onStart plays the zoom-in only when this is null, which
     * means a fresh launch rather than a recreation.
     */
    private Bundle mBundle;
    /**
     * 大图片展示
     */
    private HackyViewPager mPager;
    private TextView indicator;
	private PreviewPagerAdapter mAdapter;
    /**
     * Page to show first: the cursor position after onCreate's search, 0 when there is no cursor,
     * or the saved page. onRestart also returns to this page.
     */
    private int pagerPosition;
    private View mPageControlView;
    private View mPageRootView;
	/**
	 * Shared by the activity and its adapter; every getMessageAt or getItem call moves its
	 * position. It is closed in onDestroy.
	 */
	private Cursor mCursor;
	private TextView mCheckOriginalImage;

	/**
	 * 保存图片
	 */
	private View ivSave;
	/**
	 * Id of the opened message from the MESSAGE_ID extra; both queries and the cursor search
	 * compare against it.
	 */
	private String msgId;

	/** 待预览图片大小 **/
	private int mImageWidth;
	private int mImageHeight;
	/** 预览窗口大小 **/
	private int mPagerWidth;
	private int mPagerHeight;

	/**
	 * Thumbnail rectangle read from the intent in onStart. finishPreview zooms back to it unless
	 * the launcher's listener reports a newer location.
	 */
	private int mLeft;
	private int mTop;
	private int mWidth;
	private int mHeight;
	/**
	 * Makes onStart's intent reading and zoom-in run once, even though onStart runs again after
	 * every restart.
	 */
	private boolean mStartPreview = false;

	/**
	 * Intent extra key carrying the id of the message to open.
	 */
	public static final String MESSAGE_ID = "message_id";
	/**
	 * 缩略图动画
	 */
	private ImagePreviewAnimation mPreviewAnimation;

	/**
	 * 用来展示缩略图
	 */
	private ImageView mPreviewHolder;

	private Handler mHandler = new Handler();
	/**
	 * Created on the first showActionMenu call and reused later; each call replaces both of its
	 * listeners.
	 */
	private MenuHelper mMenuHelper;

	/**
	 * Produces one ImageGalleryFragment per page. Page 0 may be a preset single message, and the
	 * other pages are rows of the activity's cursor.
	 */
	public final class PreviewPagerAdapter extends FragmentStatePagerAdapter {

		/**
		 * Single message set when there is no cursor; it always answers for index 0, whether or
		 * not a cursor is present.
		 */
		private RXMessage message;
		// 用于待预览的图片重新调整的
		private ImageGalleryFragment currentFragment;

		public PreviewPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		/**
		 * Returns the preset message for index 0 if one is set. Otherwise it moves the shared
		 * cursor to row i and builds a new RXMessage from that row. Because the cursor position
		 * changes, callers must not expect it to stay where onCreate left it.
		 */
		public final RXMessage getMessageAt(int i) {
		    if (message != null && i == 0) {
                return message;
            }
			if (mCursor != null) {
				mCursor.moveToPosition(i);
			}
			RXMessage msg = new RXMessage();
			msg.setType(ECMessage.Type.FILE);
			msg.loadFromCursor(mCursor);
			return msg;
		}

		/**
		 * Pushes a message into the page last made primary. It does nothing until setPrimaryItem
		 * has run at least once.
		 */
		public final void updateMessage(RXMessage message) {
		    if (currentFragment == null) {
                return ;
            }
		    currentFragment.setMessage(message);
        }

        public final void setMessage(RXMessage message) {
            this.message = message;
        }

        @Override
		public final int getCount() {
			// The cursor's row count takes priority. Without a cursor the pager has 1 page if a
			// preset message exists and 0 if not.
			if (mCursor == null) {
			    if(message != null) {
			        return 1;
                }
				return 0;
			}
			return mCursor.getCount();
		}
		
		@Override
		public final Fragment getItem(int i) {
			// Same selection as getMessageAt. Here, though, a cursor is needed for every index
			// except a preset index 0.
			RXMessage msg = null;
			if (message != null && i == 0) {
			    msg = message;
            } else {
                mCursor.moveToPosition(i);
                msg = new RXMessage();
                msg.setType(ECMessage.Type.FILE);
                msg.loadFromCursor(mCursor);
            }

			Fragment fragment = new ImageGalleryFragment();
			Bundle args = new Bundle();
			// The fragment reads the message back from its arguments under the "ECMessage" key.
			args.putParcelable("ECMessage", msg);
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the visible page's fragment so that updateMessage knows where to send
            // changes.
            currentFragment = (ImageGalleryFragment) object;
			super.setPrimaryItem(container, position, object);
		}

		/**
		 * Returning POSITION_NONE makes the pager treat every existing page as gone when it
		 * refreshes, so each page is rebuilt from the current data.
		 */
		@Override
		public final int getItemPosition(Object object) {
			// force update
			return POSITION_NONE;
		}
	}

	@TargetApi(12)
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		// Created before anything else so onStart can hand it the thumbnail rectangle.
		mPreviewAnimation = new ImagePreviewAnimation(this);
        mBundle = savedInstanceState;

        // Full screen with a transparent navigation bar, so the image can run under both system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setNavigationBarColor(Color.TRANSPARENT);
        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
		ivSave = findViewById(R.id.imagebrower_iv_save);
		mPreviewHolder = (ImageView) findViewById(R.id.ytx_preview_holder);
		mPageControlView = findViewById(R.id.imagebrower_layout_pagelayout);
		// Pushes the page control bar up by the navigation bar height so it sits above that bar.
		int bottomMenu = BackwardSupportUtil.getNavigationBarHeight(this);
		RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams)mPageControlView.getLayoutParams();
		if (relativeLayout != null) {
			relativeLayout.setMargins(0, 0, 0, bottomMenu);
			mPageControlView.setLayoutParams(relativeLayout);
		}
		mPageRootView = findViewById(R.id.ytx_page_root);
		mCheckOriginalImage = (TextView) findViewById(R.id.check_original_image);
		// Keeps the "view original" button drawn above the pager and the other siblings.
		mCheckOriginalImage.bringToFront();

		msgId = getIntent().getStringExtra(MESSAGE_ID);
		// A message passed whole in the intent is preferred; the database lookup by msgId is only
		// a fallback.
		RXMessage message = getIntent().getParcelableExtra("rx_message_info");
		if(message == null) {
		    message = RXMessageManager.getInstance().findByMsgId(msgId);
        }

        // Having neither an id nor a message leaves nothing to show, so the activity finishes at
        // once.
        if (msgId == null && message == null) {
            super.finish();
            Logger6.logErrorTagged(TAG, "exception msgId is null ");
            return;
        } else if (message != null) {
            Cursor cursor = null;
            if (message.getMessageType() == UserData.messagType.BurnMsg_OPEN ||
                    message.getMessageType() == UserData.messagType.BurnMsg) {
                // 阅后即焚消息只查询当前这一条
                DaoHelper daoHelper = RXMessageManager.getInstance();
                try {
                    // Burn-after-reading: the query matches on MsgId alone, so the gallery holds
                    // just this one message.
                    WhereCondition msgIdCondition = RXMessageDao.Properties.MsgId.eq(msgId);
                    AbstractDao dao = daoHelper.getDao2();
                    QueryBuilder queryBuilder = dao.queryBuilder();
                    WhereCondition[] conditions = new WhereCondition[0];
                    queryBuilder.where(msgIdCondition, conditions);
                    cursor = queryBuilder.buildCursor().query();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCursor = cursor;
                // With one page, saving and the page counter are hidden for these messages.
                ivSave.setVisibility(View.INVISIBLE);
                indicator.setVisibility(View.INVISIBLE);
            }else {
                findViewById(R.id.imagebrower_iv_save).setVisibility(View.VISIBLE);
                // 查询同一会话中的图片、视频消息，按创建时间排序，并定位到当前消息
                RXMessageManager manager = RXMessageManager.getInstance();
                try {
                    // Finds the session of the opened message so that only that conversation's
                    // media are listed.
                    long sid = manager.getSidByMsgId(msgId);
                    Property msgType = RXMessageDao.Properties.MsgType;
                    WhereCondition imageCondition = msgType.eq(ECMessage.Type.IMAGE.ordinal());
                    WhereCondition videoCondition = msgType.eq(ECMessage.Type.VIDEO.ordinal());
                    WhereCondition sidCondition = RXMessageDao.Properties.Sid.eq(sid);
                    Property msgTypeEx = RXMessageDao.Properties.MsgTypeEx;
                    WhereCondition msgTypeExCondition = msgTypeEx.isNull();
                    WhereCondition richImageCondition = msgTypeEx.eq(UserData.messagType.RICH_IMAGE.ordinal());
                    AbstractDao dao = manager.getDao2();
                    QueryBuilder queryBuilder = dao.queryBuilder();
                    // The session id, the MsgTypeEx OR RICH_IMAGE group and the IMAGE OR VIDEO
                    // group are passed together to whereCollector.
                    WhereCondition[] conditions = {queryBuilder.or(msgTypeExCondition, richImageCondition),
                            queryBuilder.or(imageCondition, videoCondition)};
                    queryBuilder.where(sidCondition, conditions);
                    // Oldest first, so swiping right moves forward in time.
                    queryBuilder.orderAsc(RXMessageDao.Properties.CreatedTime);
                    Cursor result = queryBuilder.buildCursor().query();
                    cursor = result;
                    result.moveToFirst();
                    // Walks forward until the MsgId column equals msgId, leaving the cursor on the
                    // opened message. pagerPosition is later read from that position.
                    while (!msgId.equals(result.getString(result.getColumnIndex(RXMessageDao.Properties.MsgId.columnName)))
                            && result.moveToNext()) {
                    }
                    cursor = result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mCursor = cursor;
            }
            // An empty result leaves nothing to save, so the button is removed.
            if (mCursor == null || mCursor.getCount() == 0) {
                findViewById(R.id.imagebrower_iv_save).setVisibility(View.GONE);
                Logger6.logErrorTagged(TAG, "exception msgId is " + msgId + ",  cursor is null");
            }
		}
        mAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
		// Without a cursor holding rows, the opened message becomes the only page.
		if (mCursor != null && mCursor.getCount() == 0) {
		    mCursor.close();
		    mCursor = null;
		}
		if (mCursor == null) {
		    ivSave.setVisibility(View.GONE);
		    mAdapter.setMessage(message);
            pagerPosition = 0;
        }else {
            // The position that the search loop above left the cursor on.
            pagerPosition = mCursor.getPosition();
        }
        mPager.setAdapter(mAdapter);

		ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the message on the page currently shown. saveImage decides between remote
                // URL, local file or a toast.
                if (getAdapter(ECImageGalleryPagerActivity2.this) != null) {
                    final RXMessage message = getAdapter(ECImageGalleryPagerActivity2.this)
                            .getMessageAt(getPager(ECImageGalleryPagerActivity2.this).getCurrentItem());
                    saveImage(ECImageGalleryPagerActivity2.this, message);
                }
            }
        });

		mCheckOriginalImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cast below depends on updateIndicator showing this button only for received
				// image messages.
				final RXMessage message = getAdapter(ECImageGalleryPagerActivity2.this)
						.getMessageAt(getPager(ECImageGalleryPagerActivity2.this).getCurrentItem());
				Context context = ECImageGalleryPagerActivity2.this;
				// 下载原图到图片缓存目录
				ECMessage ecMessage = message.toECMessage();
				ECImageMessageBody body = (ECImageMessageBody) ecMessage.getBody();
				// Swaps the remote URL for the HD URL, then stores the download under the cache
				// directory's image_manager_disk_cache folder. The file name is the MD5 of that
				// URL, so the same original always maps to the same file.
				body.setRemoteUrl(body.gethDImageURL());
				String localPath = context.getCacheDir().getAbsolutePath() + "/image_manager_disk_cache/"
						+ Md5Utils.md5(body.gethDImageURL());
				body.setLocalUrl(new File(localPath).getAbsolutePath());
				ECDevice.getECChatManager().downloadMediaMessage(ecMessage,
						new ImageDownloadListener(ECImageGalleryPagerActivity2.this, body, message));
			}
		});

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // Keeps the counter and the "view original" button in step with the page being
                // viewed.
                updateIndicator(arg0);
            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) { }
            @Override
            public void onPageScrollStateChanged(int arg0) { }
        });

        // On recreation, the saved page takes priority over the cursor position.
        if (mBundle != null) {
            pagerPosition = mBundle.getInt(STATE_POSITION);
        }
        mPager.setCurrentItem(pagerPosition);
        updateIndicator(pagerPosition);
    }

	@Override
	public final boolean onDealWithContentViewAttach(View decorView) {
		// Moves the activity's layout out of its parent and into the window's decor view at index
		// 0, making it the first child drawn there.
		View rootView = getActivityLayoutView();
		ViewGroup viewParent = (ViewGroup)rootView.getParent();
		viewParent.removeView(rootView);
		((ViewGroup)getWindow().getDecorView()).addView(rootView, 0);
		return super.onDealWithContentViewAttach(decorView);
	}

	@Override
    public final boolean hasActionBar() {
        return false;
    }

	@Override
	public final boolean isEnableSwipe() {
		return false;
	}

	/**
	 * Builds the "current/total" counter from the pager's page count. For example, pos 2 gives a
	 * first number of 3. The part before the first "/" is then enlarged 1.5 times. It also decides
	 * whether the "view original" button shows for the current page.
	 */
	public final void updateIndicator(int pos) {
		String title = getString(com.yuntongxun.plugin.common.R.string.viewpager_indicator, pos + 1, mPager.getAdapter().getCount());
		SpannableString sp = new SpannableString(title);
		sp.setSpan(new RelativeSizeSpan(1.5f), 0, title.toString().indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		indicator.setText(sp);

		// 接收到的高清图片显示查看原图按钮
		RXMessage message = mAdapter.getMessageAt(mPager.getCurrentItem());
		// The stored message is looked up again by id, because direction and body details come
		// from the database rather than the page's copy.
		ChatMessageBean messageBean = RXMessageManager.getInstance().findByMsgId(message.getMsgid());
		if(messageBean != null && messageBean.getType() != null && ECMessage.Type.IMAGE == messageBean.getType() && messageBean.getDirection() == ECMessage.Direction.RECEIVE) {
			ECImageMessageBody imageMessageBody = (ECImageMessageBody) messageBean.getBody();
			// Only received images that report an HD picture get the button; its label includes
			// the formatted file size.
			mCheckOriginalImage.setVisibility(imageMessageBody.isHPicture()?View.VISIBLE:View.GONE);
			String checkDesc = getString(R.string.ytx_chatting_check_original_img, FileUtils2.formatFileSize(imageMessageBody.getLength()));
			mCheckOriginalImage.setText(checkDesc);
		}else{
			mCheckOriginalImage.setVisibility(View.GONE);
		}
    }

	@Override
	public final void onRestart() {
		super.onRestart();
		// Returns to pagerPosition, the page chosen in onCreate, and refreshes the counter to
		// match.
		mPager.setCurrentItem(pagerPosition);
        updateIndicator(pagerPosition);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
		// Stored under STATE_POSITION so onCreate can reopen the same page.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	@Override
	public final int getLayoutId() {
		return R.layout.ytx_image_grallery_container;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		mPager = null;
		// The cursor is owned by this activity and is closed here; the adapter must not touch it
		// after this point.
		if (mCursor != null) {
		    mCursor.close();
		}
		mCursor = null;
		System.gc();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Runs only on the first onStart. Missing intent extras default the thumbnail rectangle to
		// 0,0,0,0.
		if (!mStartPreview) {
			mStartPreview = true;

			// 获取缩放动画开始时的位置参数
			mTop = getIntent().getIntExtra("img_gallery_top", 0);
			mLeft = getIntent().getIntExtra("img_gallery_left", 0);
			mWidth = getIntent().getIntExtra("img_gallery_width", 0);
			mHeight = getIntent().getIntExtra("img_gallery_height", 0);

			mPreviewAnimation.setThumbnailRect(mLeft, mTop, mWidth, mHeight);
			// On a fresh launch the zoom-in waits for the first pre-draw, when the root view has
			// its size. The early return leaves the page control to PreviewAnimationListener,
			// which shows it when the animation ends.
			if (mBundle == null) {
				// 执行预览动画
				mPageRootView.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
				return;
			}
		}

		// Reached on restarts and recreations, where no zoom-in plays, so the page control is
		// shown directly.
		if (mPageControlView != null) {
			mPageControlView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 预览缩放动画
	 */
	public final void finishPreview() {
		// Starts from the rectangle given at launch and switches to the location the launcher
		// listener reports for the current message. That listener is then cleared, so it is
		// consulted only once.
		int top = mTop;
		int left = mLeft;
		int width = mWidth;
		int height = mHeight;
		if (ImageGalleryLauncher.mOnPreviewImageListener != null) {
			RXMessage message = mAdapter.getMessageAt(mPager.getCurrentItem());
			ImageGalleryLauncher.ViewLocation location = ImageGalleryLauncher.mOnPreviewImageListener.getEntryByUrl(message.getMsgid());
			if (location != null) {
				left = location.left;
				top = location.top;
				width = location.width;
				height = location.height;
			}
			ImageGalleryLauncher.mOnPreviewImageListener = null;
			Logger6.logWarn(TAG,"jorstin set mOnPreviewImageListener nil ");
		}
		mPagerWidth = mPageRootView.getWidth();
		mPagerHeight = mPageRootView.getHeight();
		// 调整待预览的图片大小
		try {
			// Asks the current page's fragment for its image size. Any failure is ignored, and the
			// previous sizes, which start at 0, are kept.
			Fragment fragment = (Fragment) mAdapter.instantiateItem(mPager, mPager.getCurrentItem());
			if (fragment != null && fragment instanceof ImageSizeProvider) {
				mImageWidth = ((ImageSizeProvider)fragment).getImageWidth();
				mImageHeight = ((ImageSizeProvider)fragment).getImageHeight();
				Logger6.logVerboseTagged(TAG, "onImageSize mImageWidth " + mImageWidth + " mImageHeight " + mImageHeight);
			}
		} catch (Exception e) {

		}
		// Scales the image to the root width. Example: root 1080x1920 and image 500x2000 give
		// scale 2.16 and a height of 4320. Since 4320 is over 1920 but under 4800 (2.5×1920), a
		// single-page gallery shrinks a thumbnail height of 300 to 1920*300/4320 = 133 in integer
		// math. The height is then clamped to 1920.
		if (mImageWidth > 0 && mImageHeight > 0) {
			float scale = (float) mPagerWidth / (float) mImageWidth;
			mPagerHeight = (int) ((float) mImageHeight * scale);
			StringBuilder builder = new StringBuilder("onPreviewFinish mImageHeight * scale , mPagerHeight ");
			LogHelper.appendAndLog(mPagerHeight, TAG, builder);
			if (mPagerHeight > mPageRootView.getHeight()) {
				if (mPagerHeight < mPageRootView.getHeight() * 2.5 && mAdapter.getCount() == 1) {
					height = (mPageRootView.getHeight() * height / mPagerHeight);
				}
				mPagerHeight = mPageRootView.getHeight();
				StringBuilder overflowBuilder = new StringBuilder().append(mPreviewAnimation)
						.append("onPreviewFinish mPagerHeight > mPageRootView.getHeight then , mPagerHeight ");
				LogHelper.appendAndLog(mPagerHeight, TAG, overflowBuilder);
			}
		}

		mPreviewAnimation.setViewSize(mPagerWidth, mPagerHeight);
		mPreviewAnimation.setThumbnailRect(left, top, width, height);
		mPreviewAnimation.animateOut(mPageRootView, mPreviewHolder,
				new GalleryAnimationListener(this),
				new ImageGalleryListener(this));
	}

	@Override
	public final boolean dispatchKeyEvent(KeyEvent event) {
		// Back is handled on key down and never passed on; finishPreview runs the zoom-out
		// instead.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Logger6.logVerbose("dispatchKeyEvent");
			finishPreview();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public final boolean enableConvertFromTranslucent() {
		return true;
	}

	/**
	 * 获取图片大小
	 */
	public interface ImageSizeProvider {

		int getImageHeight();

		int getImageWidth();
	}

	/**
	 * Sets the preview holder's opacity from the zoom value, never letting it drop below 0.2.
	 */
	@Override
	public final void onZoomChanged(float alpha) {
		Logger6.logVerboseFormatted(TAG, "alpha , %f", alpha);
		// 根据缩放调整预览图透明度，最低为0.2
		if (alpha <= 0.2) {
			alpha = 0.2f;
		}
		if (mPreviewHolder != null) {
			mPreviewHolder.setAlpha(alpha);
		}
	}

	/**
	 * 弹出图片操作菜单，图片消息先尝试识别二维码
	 */
	public final void handleImageClick(final RXMessage message) {
	    // Burn-after-reading messages get no menu at all.
	    if (message.getMessageType() == UserData.messagType.BurnMsg || message.getMessageType() == UserData.messagType.BurnMsg_OPEN) {
			return;
		}
		// Image messages are scanned for a QR code from their remote URL. A result shows the menu
		// again with the QR entry added.
		if (ECMessage.Type.IMAGE == message.getType()) {
			ECImageMessageBody body = (ECImageMessageBody) message.getBody();
			ImChatManager.getInstance().startQRScan(ECImageGalleryPagerActivity2.this,
					body.getRemoteUrl(), new ScanListener() {
						@Override
						public void onScanStart() {}

						@Override
						public void onScanResult(Result result) {
							showActionMenu(message, result);
						}

						@Override
						public void onScanError(Throwable e) {}
					});
		}
		showActionMenu(message, null);
	}

	/**
	 * Static accessors that let PreDrawListener and PreviewAnimationListener read and write this
	 * activity's private state.
	 */
	public static void setPagerWidth(ECImageGalleryPagerActivity2 activity, int width) {
		activity.mPagerWidth = width;
	}

	public static void setPagerHeight(ECImageGalleryPagerActivity2 activity, int height) {
		activity.mPagerHeight = height;
	}

	public static ImagePreviewAnimation getPreviewAnimation(ECImageGalleryPagerActivity2 activity) {
		return activity.mPreviewAnimation;
	}

	public static View getPageRootView(ECImageGalleryPagerActivity2 activity) {
		return activity.mPageRootView;
	}

	public static int getPagerWidth(ECImageGalleryPagerActivity2 activity) {
		return activity.mPagerWidth;
	}

	public static int getPagerHeight(ECImageGalleryPagerActivity2 activity) {
		return activity.mPagerHeight;
	}

	public static ImageView getPreviewHolder(ECImageGalleryPagerActivity2 activity) {
		return activity.mPreviewHolder;
	}

	public static View getPageControlView(ECImageGalleryPagerActivity2 activity) {
		return activity.mPageControlView;
	}

	public final void showActionMenu(final RXMessage message, final Result result) {

		if (mMenuHelper == null) {
			mMenuHelper = new MenuHelper(this);
		}

		// The thumbnail URL is read only from an image body; other bodies have none here.
		final ECImageMessageBody body = message.getBody() instanceof ECImageMessageBody
				? (ECImageMessageBody) message.getBody() : null;
		mMenuHelper.setOnCreateActionMenuListener(new ActionMenu.ActionMenuListener() {
			@Override
			public void OnCreateActionMenu(ActionMenu menu) {
				// Item ids: 1 saves, 2 forwards, 3 favourites and 4 opens the QR result.
				// Favouriting is offered only for a non-empty thumbnail URL that does not contain
				// "gif", and the QR entry only when a scan result exists.
				menu.add(2, R.string.menu_send_to_friend);
				if(body != null && !StringUtils2.isNullOrEmpty(body.getThumbnailFileUrl()) && !body.getThumbnailFileUrl().contains("gif")){
					menu.add(3, R.string.menu_favorite);
				}
				menu.add(1, R.string.save_to_local);
				if (result != null) {
					menu.add(4, R.string.menu_QR_code);
				}
			}
		});

		mMenuHelper.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
			@Override
			public void OnActionMenuSelected(MenuItem item, int position) {
				switch (item.getItemId()) {
					case 2:
						MessageForwarder.getInstance().resendToSessions(ECImageGalleryPagerActivity2.this, message, null);
                        break;
					case 3:
						ImChatManager.getInstance().collectMessage(ECImageGalleryPagerActivity2.this, message.toECMessage());

                        break;
					case 1:
						saveImage(ECImageGalleryPagerActivity2.this, message);
                        break;
					case 4:
						ImChatManager.getInstance().startQRResult(ECImageGalleryPagerActivity2.this, result);
                        break;
				}
			}
		});
		mMenuHelper.show();
	}

	public static void saveImage(ECImageGalleryPagerActivity2 activity, RXMessage message) {
		// An empty remote URL means the media is not ready yet, so only a toast appears. Images
		// save from the remote URL, videos prefer a non-empty local path, and any other body just
		// shows a file-download toast.
		ECFileMessageBody body = (ECFileMessageBody)message.getBody();
		String fileUrl = body.getRemoteUrl();
		if (TextUtils.isEmpty(fileUrl)) {
			ToastUtil2.showToastRes(R.string.save_img_waite_download, Toast.LENGTH_SHORT);
			return;
		}
		if (body instanceof ECImageMessageBody) {
			DemoUtils.downloadAndSaveMedia(AppContextHolder.getContext(), fileUrl);
		} else if(body instanceof ECVideoMessageBody){
			if (!TextUtils.isEmpty(body.getLocalUrl())) {
				fileUrl = body.getLocalUrl();
			}
			DemoUtils.downloadAndSaveMedia(AppContextHolder.getContext(), fileUrl);
		} else{
			ToastUtil2.showToastMessage(activity.getString(R.string.im_file_download), Toast.LENGTH_SHORT);
		}
	}

	public static PreviewPagerAdapter getAdapter(
			ECImageGalleryPagerActivity2 ECImageGalleryPagerActivity2) {
		return ECImageGalleryPagerActivity2.mAdapter;
	}

	public static HackyViewPager getPager(
			ECImageGalleryPagerActivity2 ECImageGalleryPagerActivity2) {
		return ECImageGalleryPagerActivity2.mPager;
	}

	public static Handler getHandler(
			ECImageGalleryPagerActivity2 ECImageGalleryPagerActivity2) {
		return ECImageGalleryPagerActivity2.mHandler;
	}

	public static Cursor getCursor(
			ECImageGalleryPagerActivity2 ECImageGalleryPagerActivity2) {
		return ECImageGalleryPagerActivity2.mCursor;
	}

	public static TextView getCheckOriginalImage(
			ECImageGalleryPagerActivity2 ECImageGalleryPagerActivity2) {
		return ECImageGalleryPagerActivity2.mCheckOriginalImage;
	}
}
