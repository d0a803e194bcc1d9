/*
 * Lets the user type a web address, loads it in an embedded web view to pull out a title,
 * description and image, and then shares the result to a chat, a menu of targets or the moments
 * feed. The steps run in order: onCreate builds the web view and hides the action item, and a
 * getInfoBtn click loads the URL and starts doParseHtml. Callbacks such as OnShareResult then fill
 * the edit fields and reveal the action item, and submitShare reads the edited fields and branches
 * on the type given in EXTRA_FROM_TYPE. State passes between these steps through inherited fields
 * such as mRawUrl, finalTitle, finalDesc and finalUrl.
 */
package com.yuntongxun.plugin.linkshare.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.view.webview.BaseWebViewUI;
import com.yuntongxun.plugin.common.view.webview.YuntxHTML5WebView;
import com.yuntongxun.plugin.emoji.EmojiconEditText;

import java.lang.reflect.Field;

import app.core.ShareContentClickListener;
import app.core.ShareUrlCallback;
import app.core.SubMenuPrepareListener;
import app.core.SharePreviewDialog;
import app.core.StringUtils2;
import app.core.MenuHelper;
import app.core.MiscUtils;
import app.core.FileTransferHelper;
import app.core.ToastUtil2;
import app.core.AuthTagChecker;
import app.core.Logger6;
import app.core.ShareUrlMenuClickListener;

public class ShareUrlActivity extends BaseWebViewUI implements View.OnClickListener {

    public static final String EXTRA_SHARE_URL = "extra_share_url";
    public static final String EXTRA_SHARE_URL_TITLE = "extra_share_url_title";
    public static final String EXTRA_SHARE_URL_DESC = "extra_share_url_desc";
    public static final String EXTRA_SHARE_URL_CND = "extra_share_url_cnd";
    public static final String EXTRA_SHARE_URL_LOCAL_PATH = "extra_share_url_local_path";

    public static final String EXTRA_FROM_TYPE = "extra_from_type";
    public static final String EXTRA_NEED_ID = "extra_need_id";
    /**
     * Values of EXTRA_FROM_TYPE that submitShare switches on; if the extra is missing, the type
     * falls back to EXTRA_FROM_NORMAL.
     */
    public static final int EXTRA_FROM_CIRCLE = 1;
    public static final int EXTRA_FROM_NORMAL = 2;
    public static final int EXTRA_FROM_SINGCHAT = 3;
    public static final String EXTRA_NEED_SELECT_RECEIVER = "extra_need_select_receiver";
    public static final String EXTRA_IS_FILE_TRANSFER = "extra_is_file_transfer";
    /**
     * Source type read from EXTRA_FROM_TYPE; any value other than the three constants makes
     * submitShare do nothing.
     */
    private int mType = 0;
    private boolean isFileTransfer = false;
    private EmojiconEditText et;
    private Button getInfoBtn;
    private ProgressBar progressbar;
    private Button scanBtn;

    private EmojiconEditText titleEt;
    private EditText descriptionEt;
    private MenuHelper mSubMenuHelper;
    /**
     * Receiver ids from EXTRA_NEED_ID; the single-chat branch uses the first entry as the session
     * and passes the whole array to the sender.
     */
    private String[] stringArrayExtra;
    /**
     * Local image path from the last OnShareResult; the preview dialog, the sent message body and
     * getImagePath all read it.
     */
    private String imagePath;

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.linkshare.R.layout.ytx_activity_share_url;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getIntExtra(EXTRA_FROM_TYPE, EXTRA_FROM_NORMAL);
        stringArrayExtra = getIntent().getStringArrayExtra(EXTRA_NEED_ID);
        isFileTransfer = getIntent().getBooleanExtra(EXTRA_IS_FILE_TRANSFER,false);

        setActionBarTitle(com.yuntongxun.plugin.linkshare.R.string.main_plug_share_link);

        setNavigationOnClickListener(new ShareUrlMenuClickListener(this));
        // The action item stays hidden until OnShareResult shows it, so it is only offered after a
        // parse result has arrived.
        setSingleActionMenuItemVisibility(0, false);

        mWebViewLayout = (FrameLayout) findViewById(com.yuntongxun.plugin.linkshare.R.id.container);

        mWebView = new YuntxHTML5WebView(this);
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3, 0, 0));
        progressbar.setProgressDrawable(getResources().getDrawable(com.yuntongxun.plugin.common.R.drawable.progress_bar_states));
        mWebView.setWebViewProgressBar(progressbar);

        mWebViewLayout.addView(mWebView.getLayout());
        // The bar is added after the web view's layout, so the 3-pixel bar is drawn over the page
        // rather than under it.
        mWebViewLayout.addView(progressbar);

        et = (EmojiconEditText) findViewById(com.yuntongxun.plugin.linkshare.R.id.url_et);
        getInfoBtn = (Button) findViewById(com.yuntongxun.plugin.linkshare.R.id.getInfoBtn);
        getInfoBtn.setOnClickListener(this);

        titleEt = (EmojiconEditText) findViewById(com.yuntongxun.plugin.linkshare.R.id.url_title);
        descriptionEt = (EditText) findViewById(com.yuntongxun.plugin.linkshare.R.id.url_description);
        findViewById(com.yuntongxun.plugin.linkshare.R.id.ytx_share_content_ll).setOnClickListener(new ShareContentClickListener(this));
        scanBtn = (Button) findViewById(com.yuntongxun.plugin.linkshare.R.id.scan);
        scanBtn.setOnClickListener(this);
        // Stays hidden until onExtractUrlResult(true) reports a successful extraction.
        scanBtn.setVisibility(View.GONE);
    }

    /**
     * Dismisses the dialog and puts the page title into the editable title field.
     */
    public void onChangeTitle(String title, boolean fromWeb) {
        dismissDialog();
        titleEt.setText(title);
    }

    public void onExtractUrlResult(boolean success) {
        scanBtn.setVisibility(success ? View.VISIBLE : View.GONE);
    }

    public void onControlRightText(boolean enable) {
        dismissDialog();
    }

    @Override
    public void OnShareResult(final String title, final String description, String imgUrl, String cdnUrl, String imagePath) {
        // Stores imagePath for the preview and submit steps, fills both edit fields and shows the
        // action item that onCreate hid.
        dismissDialog();
        this.imagePath = imagePath;
        titleEt.setText(StringUtils2.isEmpty(title) ? finalDesc : title);
        descriptionEt.setText(finalDesc);
        setSingleActionMenuItemVisibility(0, true);
    }

    @Override
    public void OnConfigurationChanged() {

    }


    public void onClick(View v) {
        if (v.getId() == com.yuntongxun.plugin.linkshare.R.id.getInfoBtn) {
            // Clears the previous result first, so fields from an earlier page do not mix with the
            // new one.
            titleEt.setText("");
            descriptionEt.setText("");
            mRawUrl = et.getText().toString();
            MiscUtils.appendAndLog(new StringBuilder("onCreate , rawUrl = "), mRawUrl, getClass().getSimpleName());
            // An empty field skips loading and only shows the tip_input_url toast.
            if (mRawUrl != null && mRawUrl.length() > 0) {
                showPostingDialog(getString(com.yuntongxun.plugin.linkshare.R.string.str_wait_for_url));
                if (!mRawUrl.startsWith("http://") && !mRawUrl.startsWith("https://")) {
                    mRawUrl = "http://" + mRawUrl;
                }
                mWebView.loadUrl(mRawUrl);
                mWebView.setWebViewClient(new BaseWebViewUI.ShareWebViewClient());

                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setBuiltInZoomControls(true);

                final Context appContext = getApplicationContext();
                final WindowManager finalWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

                // Walks private WebView internals, from mWebViewCore to mBrowserFrame to the
                // static sConfigCallback. If that static object exists, the code points its
                // mWindowManager at the WindowManager taken from the application context instead
                // of this activity.
                try {
                    Class<WebView> clsWebView = WebView.class;
                    Field fieldWebViewCore = clsWebView.getDeclaredField("mWebViewCore");
                    Class<?> clsWebViewCore = fieldWebViewCore.getType();
                    Field fieldBrowserFrame = clsWebViewCore.getDeclaredField("mBrowserFrame");
                    Class<?> clsBrowserFrame = fieldBrowserFrame.getType();
                    Field fieldErrorsWindow = clsBrowserFrame.getDeclaredField("sConfigCallback");
                    fieldErrorsWindow.setAccessible(true);
                    Object errorsWindow = fieldErrorsWindow.get(null);
                    if (errorsWindow != null) {
                        Logger6.v(getClass().getSimpleName(), "tryBindService");
                        Class<?> clsBrowserFrameConfig = fieldErrorsWindow.getType();
                        Field fieldErrorsWindowWindowManager = clsBrowserFrameConfig.getDeclaredField("mWindowManager");
                        fieldErrorsWindowWindowManager.setAccessible(true);
                        fieldErrorsWindowWindowManager.set(errorsWindow, finalWindowManager);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // doParseHtml is handed to ECHandlerHelper.postRunnOnThead rather than run inline
                // in the click handler.
                new ECHandlerHelper().postRunnOnThead(new Runnable() {
                    @Override
                    public void run() {
                        doParseHtml();
                    }
                });
            } else {
                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.linkshare.R.string.tip_input_url), 0);
            }

        }else if(v.getId() == com.yuntongxun.plugin.linkshare.R.id.scan){
            // The preview needs mRawUrl, which the getInfoBtn branch sets; without it only the
            // tip_extract_url toast is shown.
            if(TextUtils.isEmpty(mRawUrl)){
                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.linkshare.R.string.tip_extract_url), 0);
                return;
            }
            // Builds the preview from the stored imagePath and the current field text, including
            // any edits the user has made.
            new SharePreviewDialog(this, imagePath, titleEt.getText().toString(),
                    descriptionEt.getText().toString(), new ShareUrlCallback(this));

        }
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; it calls forceQuit when a web view exists and otherwise
        // does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null) {
                forceQuit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.stopLoading();
        }
    }

    /**
     * Static entry point that reads the activity's private state directly. Non-empty edit fields
     * override finalTitle and finalDesc, while an emptied field keeps the earlier value, so
     * clearing the title does not send a blank one. What happens next depends on mType.
     */
    public static void submitShare(ShareUrlActivity activity) {
        activity.finalTitle = StringUtils2.isEmpty(activity.titleEt.getText().toString()) ? activity.finalTitle : activity.titleEt.getText().toString();
        activity.finalDesc = StringUtils2.isEmpty(activity.descriptionEt.getText().toString()) ? activity.finalDesc : activity.descriptionEt.getText().toString();
        switch (activity.mType) {
            case EXTRA_FROM_SINGCHAT:
                LinkShareManager.ShareMessageSender messageSender = LinkShareManager.getShareMessageSender();
                // Without a registered sender, the single-chat branch does nothing.
                if(messageSender != null){
                    if(!(activity.finalUrl.startsWith("http://") || activity.finalUrl.startsWith("https://"))){
                        activity.finalUrl = "http://" + activity.finalUrl;
                    }
                    // Requires EXTRA_NEED_ID to have supplied at least one id; the first id is
                    // used as both the session and the recipient.
                    final String session = activity.stringArrayExtra[0];
                    String title = activity.finalTitle;
                    String description = activity.finalDesc;
                    String url = activity.finalUrl;
                    String cdnUrl = activity.finalCdnUrl;
                    String imagePath = activity.imagePath;

                    boolean isFileTransfer = activity.isFileTransfer;

                    ECMessage msg = ECMessage.createECMessage(ECMessage.Type.RICH_TEXT);
                    msg.setSessionId(session);
                    msg.setTo(session);
                    ECPreviewMessageBody messageBody = new ECPreviewMessageBody();
                    messageBody.setUrl(url);
                    messageBody.setTitle(title);
                    messageBody.setDescContent(description);
                    // The CDN address serves as both the thumbnail and the remote image, while
                    // imagePath goes in as the local URL.
                    messageBody.setThumbnailFileUrl(cdnUrl);
                    messageBody.setLocalUrl(imagePath);
                    messageBody.setRemoteUrl(cdnUrl);
                    msg.setBody(messageBody);
                    // For file-transfer sessions, the message carries the device-sync content from
                    // FileTransferHelper as its user data.
                    if(isFileTransfer) {
                        msg.setUserData(FileTransferHelper.getInstance().buildSyncDeviceContent());
                    }

                    messageSender.OnSendMessage(activity, msg, activity.stringArrayExtra, activity.finalTitle, activity.finalUrl);
                }
                break;
            case EXTRA_FROM_NORMAL:
                // The menu helper is created once and reused on later submits, but its listeners
                // are replaced each time.
                if (activity.mSubMenuHelper == null) {
                    activity.mSubMenuHelper = new MenuHelper(activity);
                }
                activity.mSubMenuHelper.setOnPrepareListener(new SubMenuPrepareListener(activity));
                activity.mSubMenuHelper.setOnMenuItemClickListener(new ShareMenuListener(activity));
                activity.mSubMenuHelper.show();
                break;

            case EXTRA_FROM_CIRCLE:
                AuthTagChecker.getInstance();
                // When hasTag40 holds, the share fields go back to the caller as the activity
                // result with publish type 5 and the screen closes; otherwise only a not-supported
                // toast is shown.
                if (AuthTagChecker.hasTag40()) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_publish_type", 5);
                    intent.putExtra(EXTRA_SHARE_URL, activity.finalUrl);
                    intent.putExtra("extra_share_title", activity.finalTitle);
                    intent.putExtra("extra_share_desc", activity.finalDesc);
                    intent.putExtra("extra_share_cdn_url", activity.finalCdnUrl);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_not_support_sharing_to_moments, 0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * These static accessors let outside code reach private members of a given activity.
     */
    public static EditText getDescriptionEt(ShareUrlActivity activity) {
        return activity.descriptionEt;
    }

    public static String getImagePath(ShareUrlActivity activity) {
        return activity.imagePath;
    }

}
