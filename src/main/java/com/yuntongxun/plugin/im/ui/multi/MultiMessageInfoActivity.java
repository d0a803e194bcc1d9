/*
 * Shows, as a vertical list, the individual messages that were merged into one forwarded message.
 * The content is a text file that the presenter parses; the file belongs either to an RXMessage
 * passed in the intent or to a remote URL paired with user data, and it is read from storage when
 * present or downloaded first. Parsed items arrive in onDataLoadComplete, which refills the list
 * shared with the adapter. Row taps come back through the MessageOpenListener callbacks, each
 * opening a matching viewer; file and video taps show a progress dialog that the download
 * callbacks dismiss.
 */
package com.yuntongxun.plugin.im.ui.multi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.gallery.picture.ViewPictureActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPAnimImageView;
import com.yuntongxun.plugin.im.ui.sight.SightPlayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.AppStorage;
import app.core.DemoUtils;
import app.core.DownloadListener2;
import app.core.DownloadUtils;
import app.core.FileDownloadListener2;
import app.core.FileOpenHelper;
import app.core.ImageGalleryLauncher;
import app.core.MenuHelper;
import app.core.MessageOpenListener;
import app.core.MultiMsgAdapter;
import app.core.MultiMsgLoadCallback;
import app.core.MultiMsgPresenter;
import app.core.RecordingManager;
import app.core.ToastUtil2;
import app.core.WebUrlHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这个Activity是要显示多跳消息的内容。具体通过一个列表来显示
 */
public class MultiMessageInfoActivity extends SuperPresenterActivity<MultiMsgLoadCallback, MultiMsgPresenter>
		implements MultiMsgLoadCallback, MessageOpenListener,View.OnLongClickListener {

	private RecyclerView mRecyclerView;
	private MultiMsgAdapter mAdapter;
	private MenuHelper mMenuHelper;

	/**
	 * Handed to the adapter at creation and never reassigned; updates clear and refill this same
	 * list object.
	 */
	private List<MultiMsgItem> multiMsgItems = new ArrayList<>();
	private RXMessage message;
	private String userData;
	private String remoteUrl;

	private RecordingManager instance;

	@Override
	public int getLayoutId() {
		return R.layout.activity_multi_message_info;
	}

	@Override
	public MultiMsgPresenter getPresenter() {
		return new MultiMsgPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		message = getIntent().getParcelableExtra("MULTI_MESSAGE");
		userData = getIntent().getStringExtra("MULTI_MESSAGE_USERDATA");
		remoteUrl = getIntent().getStringExtra("MULTI_MESSAGE_URL");

		// At least one source is required, either the message or non-empty user data; with neither
		// the screen closes at once.
		if(message == null && TextUtils.isEmpty(userData)){
			finish();
			return;
		}

		setActionBarTitle(getString(R.string.ytx_multi_message));

		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

		mRecyclerView.setLayoutManager(linearLayoutManager);

		mAdapter = new MultiMsgAdapter(this, multiMsgItems, this);
		mRecyclerView.setAdapter(mAdapter);

		if (message != null) {
			// the merged messages are stored in a file attached to the message
			ECFileMessageBody body = (ECFileMessageBody) message.getBody();
			// With no local path and no storage directory there is nowhere to save the file, so
			// only the storage warning is shown and the list stays empty.
			if (TextUtils.isEmpty(body.getLocalUrl()) && AppStorage.getFileDir() == null) {
				AppStorage.notifyStorageUnavailable(this);
			} else {
				if (TextUtils.isEmpty(body.getLocalUrl())) {
					// The new name is a digest of the current millisecond time plus .txt, so it
					// differs on each call and the existence check below normally sends this case
					// to the download.
					body.setLocalUrl(new File(AppStorage.getFileDir(),
							DemoUtils.digest(String.valueOf(System.currentTimeMillis())) + ".txt").getAbsolutePath());
				}
				if (new File(body.getLocalUrl()).exists()) {
					mPresenter.loadMultiMessages(body.getLocalUrl(), message.getUserData());
				} else {
					ECMessage ecMessage = message.toECMessage();
					ECDevice.getECChatManager().downloadMediaMessage(ecMessage,
							new DownloadListener2(mPresenter, body, message));
				}
			}
		}

		// Runs independently of the message block above, so when both a message and user data are
		// given, both sources are started. User data without a remote URL loads nothing.
		if (!TextUtils.isEmpty(userData)) {
			try {
				if (!TextUtils.isEmpty(remoteUrl)) {
					if (AppStorage.getFileDir() == null) {
						AppStorage.notifyStorageUnavailable(this);
					} else {
						// Named by a digest of the URL, so reopening the same URL finds the stored
						// file and skips the download.
						File file = new File(AppStorage.getFileDir(), DemoUtils.digest(remoteUrl) + ".txt");
						if (file.exists()) {
							mPresenter.loadMultiMessages(file.getAbsolutePath(), userData);
						} else {
							DownloadUtils.downloadFile(remoteUrl, file.getAbsolutePath(),
									new FileDownloadListener2(mPresenter, userData));
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDataLoadComplete(List<MultiMsgItem> msgItems) {
    	// Cleared before adding so that a repeated load replaces the items rather than appending
    	// to them.
    	MultiMessageInfoActivity.this.multiMsgItems.clear();
		MultiMessageInfoActivity.this.multiMsgItems.addAll(msgItems);
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDataLoadFailed() {
		//Unused
	}

	@Override
	public void onDestroy(){
    	MultiMsgPresenter presenter = mPresenter;
		// The presenter's file is deleted only while its download flag is set, and this happens
		// before super.onDestroy.
		if(presenter.isDownloadingFile){
    		presenter.deleteDownloadedFile();
		}
		if (instance != null) {
			instance.setOnCompleteListener(null);
			if (instance.isPlaying()) {
				instance.stop();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onFileDownLoadComplete(String fileHttpUrl, String mime, String fileName) {
		dismissDialog();
		// Closes the dialog shown by onOpenFile before handing the URL, MIME type and name to the
		// preview.
		FileOpenHelper.getInstance().previewOnlineFile(this,fileHttpUrl,mime,fileName);
	}

	@Override
	public void onFileDownLoadFailed() {
		ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.ytx_tip_load_favorite_file_failed, 0);
		dismissDialog();
	}

	@Override
	public void onOpenFile(int position) {
		// A position at or past the end of the list is ignored, as in the other position-based
		// callbacks.
		if(position >= multiMsgItems.size())
			return;
		final MultiMsgItem msgItem = multiMsgItems.get(position);

		// The dialog stays up until onFileDownLoadComplete or onFileDownLoadFailed dismisses it.
		showPostingDialog(getString(com.yuntongxun.plugin.common.R.string.ytx_load_file));
		mPresenter.downloadFile(msgItem);
	}

	@Override
	public void onOpenImage(View view, int position) {
		if (multiMsgItems != null && position < multiMsgItems.size()) {
			// collect all image items and remember where the tapped one ends up
			ArrayList<PictureInfo> pictures = new ArrayList<>();
			int selectedIndex = 0;
			// Only image items go into the gallery, so the tapped row's position is translated to
			// its index among images. Example: with types text, image, text, image and position 3,
			// pictures has size 1 when i reaches 3, so selectedIndex is 1. The type string is
			// parsed as an int and compared with the IMAGE ordinal; a non-numeric type throws
			// NumberFormatException here.
			for (int i = 0; i < multiMsgItems.size(); i++) {
				MultiMsgItem msgItem = multiMsgItems.get(i);
				if (ECMessage.Type.IMAGE.ordinal() == Integer.parseInt(msgItem.getType())) {
					if (position == i) {
						selectedIndex = pictures.size();
					}
					// pictures.size() is read before add, so each PictureInfo receives its own
					// index in the list.
					pictures.add(new PictureInfo(msgItem.getRemoteUrl(), msgItem.getRemoteUrl(),
							msgItem.getAccount(), pictures.size(), msgItem.getAccount()));
				}
			}
			Intent intent = new Intent(this, ViewPictureActivity.class);
			intent.putExtra("extra_type", 3);
			intent.putParcelableArrayListExtra("extra_selected_pictures", pictures);
			intent.putExtra("extra_position", selectedIndex);
			ImageGalleryLauncher.launchWithLocation(this, view, intent);
		}
	}

	@Override
	public void onOpenLocation(int position) {
		if(position >= multiMsgItems.size())
			return;
		MultiMsgItem msgItem = multiMsgItems.get(position);
		Intent intent = new Intent();
		try {
			// Latitude and longitude come from the item's JSON user data and the address from its
			// content. If the JSON cannot be parsed, the exception is printed and the map screen
			// still opens, without these extras.
			JSONObject jsonObject = new JSONObject(msgItem.getUserData());
			String address = msgItem.getContent();
			String latitude = jsonObject.getString("latitude");
			String longitude = jsonObject.getString("longitude");
			intent.putExtra("com.yuntongxun.rongxin.location_lat", Double.valueOf(latitude));
			intent.putExtra("com.yuntongxun.rongxin.location_lng", Double.valueOf(longitude));
			intent.putExtra("com.yuntongxun.rongxin.location_addr", address);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The proxy screen is used unless the language is traditional Chinese or Google Maps is
		// enabled, in which case the Google map screen opens.
		if (!AppMgr.getLanguage().equals(AppConfig.TRADITIONAL_CHINESE) && !AppConfig.isGoogleMapEnabled()) {
			intent.setClassName(this, "com.yuntongxun.plugin.location.ui.RongXinProxyUI");
		} else {
			intent.setClassName(this, "com.yuntongxun.plugin.location.ui.googleMap.MapsActivity");
		}
		startActivity(intent);
	}

	@Override
	public void onOpenOACard(String accountID) {
		Intent intent = new Intent();
		// Target screens here are named by string, so this class needs no compile-time reference
		// to them.
		intent.setClassName(this, "com.yuntongxun.plugin.officialaccount.ui.OfficialAccountInfoActivity");
		intent.putExtra("official_id", accountID);
		startActivity(intent);
	}

	@Override
	public void onOpenPersonalCard(String personalId) {
		Intent intent = new Intent();
		intent.setClassName(this, "com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI");
		// Only the account is set, so the contact screen receives an employee that carries nothing
		// else.
		RXEmployee employee = new RXEmployee();
		employee.setAccount(personalId);
		intent.putExtra("employee", employee);
		startActivity(intent);
	}

	@Override
	public void onOpenUrl(String url) {
    	WebUrlHelper.openUrl(this, url);
	}

	@Override
	public void onOpenVideo(int position) {
		if(position >= multiMsgItems.size())
			return;
		MultiMsgItem msgItem = multiMsgItems.get(position);
		showPostingDialog(getString(com.yuntongxun.plugin.common.R.string.ytx_load_video_file));
		mPresenter.downloadVideo(this, msgItem);
	}

	@Override
	public void onOpenVoice(final CCPAnimImageView voicePlay, final ImageView voiceView, int position) {
		if(position >= multiMsgItems.size())
			return;
		MultiMsgItem msgItem = multiMsgItems.get(position);
		voicePlay.setVoiceFrom(true);
		instance = RecordingManager.getInstance();
		// The listener is replaced on every tap, so a finished playback resets the views of the
		// row tapped last.
		instance.setOnCompleteListener(new RecordingManager.CompleteListener() {
			@Override
			public void onComplete() {
				voiceView.setVisibility(View.VISIBLE);
				voicePlay.setVisibility(View.GONE);
				voicePlay.stopVoiceAnimation();
			}
		});
		// Tapping while any playback is running only stops it and resets this row; it does not
		// start this row's clip, so a second tap is needed to play it.
		if (instance.isPlaying()) {
			instance.stop();
			voiceView.setVisibility(View.VISIBLE);
			voicePlay.setVisibility(View.GONE);
			voicePlay.stopVoiceAnimation();
		} else {
			// The boolean passed to play is the stored headset setting, or that setting's declared
			// default when none is stored.
			instance.play(0, msgItem.getLocalUrl(),
					AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(),
							(Boolean) ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue()));
			voiceView.setVisibility(View.GONE);
			voicePlay.setVisibility(View.VISIBLE);
			voicePlay.playVoiceAnimation();
		}
	}

	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	public void onVideoDownLoadComplete(String owner, String localUrl) {
		dismissDialog();
		Intent intent = new Intent(this, SightPlayActivity.class);
		intent.putExtra("localUrl", localUrl);
		// The owner value from the download callback is passed on as the remote URL extra.
		intent.putExtra("remoteUrl", owner);
		startActivity(intent);
	}
}
