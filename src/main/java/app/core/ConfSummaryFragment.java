/*
 * Meeting-minutes tab of a running conference, built around a rich-text editor with bullet and
 * numbered list buttons, a keyboard-dismiss button and an on/off switch. onActivityCreated wires
 * the views, makes the editor read-only for visitor accounts, and runs ConferenceListSource on a
 * worker thread, passing its result to ConfAbstractSubscriber on the main thread. syncSummary runs
 * SummarySaveSource the same way when the editor's HTML differs from the stored baseline. A
 * global-layout listener is added to the window in onResume and removed in onPause.
 */
package app.core;

import android.content.res.Configuration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.switchbtn.SwitchButton;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.widget.YHCRichEditor;

import io.reactivex.Observable;
import io.reactivex.internal.schedulers.ExecutorScheduler;

/**
 * 描述:会议纪要
 */
public class ConfSummaryFragment extends ConfBaseFragment implements View.OnClickListener {

  private SwitchButton isOpenBtn;
  private YHCRichEditor mEditor;
  /**
   * Null until setConfAbstract assigns it from outside this class.
   */
  private ECConfAbstract confAbstract;
  private ImageView tListUl;//无序列表
  private ImageView tListOl;//有序列表

  //有序，无序列表点击标记
  private boolean isClickBold = false;
  private boolean isClickLean = false;
  private boolean isClickUnderLine = false;
  private boolean isClickDelete = false;

  /**
   * Track whether the bullet and numbered list icons are showing their "on" image;
   * resetClickStates clears both flags and restores the plain icons.
   */
  private boolean isClickListUl = false;
  private boolean isClickListOl = false;

  /**
   * Registered on the decor view in onResume, then removed and nulled in onPause, so every resume
   * builds a new KeyboardLayoutListener.
   */
  private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

  private ImageView summary_style_more;//更多
  private RelativeLayout summary_style_bottomBar;//更多前缀编辑栏
  private ImageView summary_style_commonly_used_1;//常用编辑
  private ImageView summary_style_keyboard;//收起键盘
  private RelativeLayout parent;

  private String TAG = "YH" + ConfSummaryFragment.class.getSimpleName();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_conf_summary;
  }


  /**
   * Last switch state passed to setCheckedAndSync; it is reapplied to the switch whenever
   * onVideoModeChanged(true) arrives.
   */
  private boolean checked;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mEditor = (YHCRichEditor) findViewById(R.id.editor);
    mEditor.setEditorHeight(200);//设置编辑区域的高度
    mEditor.setEditorFontSize(14);//设置输入框文字大小
    mEditor.setTextColor(Color.parseColor("#aaaaaa"));//设置编辑区域里文字颜色
    mEditor.setEditorFontColor(Color.BLACK);//设置输入框文字颜色

    mEditor.setPadding(10, 10, 10, 10);//设置编辑区域的padding

    // Any user id containing "visitorId" gets a read-only editor with a login prompt as its
    // placeholder.
    if (AppMgr.getUserId().contains("visitorId")) {
      mEditor.setInputEnabled(false);
      mEditor.setPlaceholder("登录后可编辑纪要");
    } else {
      mEditor.setPlaceholder("点击此处编写会议纪要，结束后自动保存");
    }


    tListUl = (ImageView) findViewById(R.id.test_list_ul);
    tListOl = (ImageView) findViewById(R.id.test_list_ol);

    summary_style_more = findViewById(R.id.summary_style_more);
    summary_style_bottomBar = findViewById(R.id.summary_style_bottomBar);
    summary_style_commonly_used_1 = findViewById(R.id.summary_style_commonly_used_1);
    summary_style_keyboard = findViewById(R.id.summary_style_keyboard);
    parent = findViewById(R.id.parent);

    isOpenBtn = (SwitchButton) findViewById(R.id.isOpenBtn);//是否录入会议纪要

    isOpenBtn.setOnCheckedChangeListener(new SwitchCheckListener2(this, 0));

    ECConferenceManager manager = ECDevice.getECConferenceManager();
    // Without a conference manager no load starts, and confAbstract and the history baseline keep
    // their defaults.
    if (manager != null) {
      // The source runs on the shared thread-pool executor, and the subscriber runs on the main
      // thread, where touching views is allowed.
      Observable.create(new ConferenceListSource(this, manager))
              .subscribeOn(new ExecutorScheduler(ThreadPool2.getInstance()::execute, false)).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ConfAbstractSubscriber(this));
    }
    // Only landscape gets status-bar top padding at creation; onConfigurationChanged later pads
    // both orientations.
    if (ConferenceService.getInstance().orientation_landscape) {

      parent.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
    }
    parent.requestLayout();

    tListUl.setOnClickListener(this);
    tListOl.setOnClickListener(this);
    summary_style_keyboard.setOnClickListener(this);
    summary_style_commonly_used_1.setOnClickListener(this);
    summary_style_more.setOnClickListener(this);

    //输入内容变化监听
    mEditor.setOnTextChangeListener(new SummaryTextChangeListener(this));
  }

  /**
   * HTML baseline set through setHistroySummaryContent; syncSummary compares against it to skip
   * saves when nothing has changed.
   */
  private String histroySummaryContent = "";
  /**
   * 1 means a save is still due on the next onVideoModeChanged(false); it drops to 0 after that
   * save and is set back to 1 by onVideoModeChanged(true).
   */
  private int visTag = 1;

  /**
   * With a baseline of "<p>a</p>", an editor holding "<p>a</p>" triggers nothing, while
   * "<p>ab</p>" starts a save. A baseline that StringUtils2.isEmpty reports as empty always starts
   * a save.
   */
  public final void syncSummary() {
    final ECConferenceManager manager = ECDevice.getECConferenceManager();
    if (manager == null || mEditor == null) return;
    if (StringUtils2.isEmpty(histroySummaryContent)
            || !histroySummaryContent.equals(mEditor.getHtml())) {
      Observable.create(new SummarySaveSource(this, manager))
              .subscribeOn(new ExecutorScheduler(ThreadPool2.getInstance()::execute, false))
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new ConfAbstractObserver(this));
    }
  }

  @Override
  public void onVideoModeChanged(boolean flag) {
    if (mEditor != null) {
      if (!flag) {
        // When leaving, an open style bar is closed together with the keyboard so neither stays
        // up.
        if (summary_style_bottomBar.getVisibility() == View.VISIBLE) {
          hideSoftKeyboard();
          summary_style_bottomBar.setVisibility(View.GONE);
        }
      }

      if (flag) {
        visTag = 1;
        if (isOpenBtn != null) {
          isOpenBtn.setChecked(checked);
        }
      } else {
        // Saves only once per switch: visTag drops to 0 here, so a repeated false does not save
        // again until true resets it to 1.
        if (visTag == 1 && mEditor.getHtml() != null) {
          visTag = 0;
          syncSummary();
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Each list button flips its own icon and flag and then sends the matching editor command. The
    // flag follows only the icon; the editor's real list state is never read back.
    if (id == R.id.test_list_ul) {//无序列表
      if (isClickListUl) {
        tListUl.setImageResource(R.drawable.summary_style_1);
      } else {
        tListUl.setImageResource(R.drawable.summary_style_1_on);
      }
      isClickListUl = !isClickListUl;
      mEditor.execJavascript("javascript:RE.setBullets();");
    } else if (id == R.id.test_list_ol) {//有序列表
      if (isClickListOl) {
        tListOl.setImageResource(R.drawable.summary_style_2);
      } else {
        tListOl.setImageResource(R.drawable.summary_style_2_on);
      }
      isClickListOl = !isClickListOl;
      mEditor.execJavascript("javascript:RE.setNumbers();");
    } else if (id == R.id.summary_style_keyboard) {
      hideSoftKeyboard();
    }
  }

  /**
   * These static accessors let other classes in the package read and write this fragment's private
   * state.
   */
  public static void setConfAbstract(ConfSummaryFragment confSummaryFragment, ECConfAbstract eCConfAbstract) {
    confSummaryFragment.confAbstract = eCConfAbstract;
  }

  public static void setHistroySummaryContent(ConfSummaryFragment confSummaryFragment, String str) {
    confSummaryFragment.histroySummaryContent = str;
  }

  /**
   * Clears every formatting flag; only list icons that were showing "on" are set back to their
   * plain images.
   */
  public static void resetClickStates(ConfSummaryFragment fragment) {
    if (fragment.isClickBold) {
      fragment.isClickBold = false;
    }
    if (fragment.isClickLean) {
      fragment.isClickLean = false;
    }
    if (fragment.isClickUnderLine) {
      fragment.isClickUnderLine = false;
    }
    if (fragment.isClickDelete) {
      fragment.isClickDelete = false;
    }

    if (fragment.isClickListUl) {
      fragment.isClickListUl = false;
      fragment.tListUl.setImageResource(R.drawable.summary_style_1);
    }
    if (fragment.isClickListOl) {
      fragment.isClickListOl = false;
      fragment.tListOl.setImageResource(R.drawable.summary_style_2);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Focus is dropped inside the editor's page as well as on the view, so the hidden tab keeps no
    // focused editor.
    if (hidden) {
      if (mEditor != null) {
        mEditor.execJavascript("javascript:RE.blurFocus();");
        mEditor.clearFocus();
      }
    }
  }


  @Override
  public void onConferenceEvent(int event, String confID, ECAccountInfo... infos) {

  }


  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    hideSoftKeyboard();
    // Both orientations get status-bar top padding; only the background differs, white in
    // landscape and issue_list_bg otherwise.
    if (ConferenceService.getInstance().orientation_landscape) {
      parent.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
      parent.setBackgroundColor(Color.WHITE);
    } else {

      parent.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
      parent.setBackgroundResource(R.drawable.issue_list_bg);
    }
    parent.requestLayout();
  }


  /**
   * Stores the switch state before saving so the next onVideoModeChanged(true) can restore it.
   */
  public static void setCheckedAndSync(ConfSummaryFragment confSummaryFragment, boolean isCheck) {
    confSummaryFragment.checked = isCheck;
    confSummaryFragment.syncSummary();
  }

  public static String getLogTag(ConfSummaryFragment confSummaryFragment) {
    return confSummaryFragment.TAG;
  }

  public static ECConfAbstract getConfAbstract(ConfSummaryFragment confSummaryFragment) {
    return confSummaryFragment.confAbstract;
  }

  public static SwitchButton getOpenBtn(ConfSummaryFragment confSummaryFragment) {
    return confSummaryFragment.isOpenBtn;
  }

  public static YHCRichEditor getEditor(ConfSummaryFragment confSummaryFragment) {
    return confSummaryFragment.mEditor;
  }

  public static RelativeLayout getBottomBar(ConfSummaryFragment confSummaryFragment) {
    return confSummaryFragment.summary_style_bottomBar;
  }

  public static int getVisTag(ConfSummaryFragment confSummaryFragment) {
    return confSummaryFragment.visTag;
  }


  @Override
  public void onResume() {
    super.onResume();
    if (getActivity() != null) {
      View rootView = getActivity().getWindow().getDecorView();
      if (rootView != null) {
        int measureDp = getResources().getDimensionPixelSize(R.dimen.dp_48);
        int dp60 = getResources().getDimensionPixelSize(R.dimen.dp_60);
        // The root height is captured once, when the listener is created, and passed to
        // KeyboardLayoutListener together with the 48dp and 60dp pixel sizes.
        int[] a = {rootView.getHeight()};
        if (mOnGlobalLayoutListener == null) {
          mOnGlobalLayoutListener = new KeyboardLayoutListener(this, a[0], measureDp, dp60, rootView);
        }
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
    // Dropping the reference makes the next onResume create a listener with the root height at
    // that time.
    mOnGlobalLayoutListener = null;
  }

  @Override
  public BasePresenter getPresenter() {
    // This fragment uses no presenter.
    return null;
  }
}
