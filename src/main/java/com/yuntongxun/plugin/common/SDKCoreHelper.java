/*
 * Keeps one shared instance that starts the messaging SDK, logs the current user in and reports
 * the connection state to the rest of the app. initWithMode saves the context and login mode, then
 * either starts SDK initialisation or, if the SDK is already running, calls onInitialized
 * directly. onInitialized sets up ringtones and codecs, builds the login parameters from the
 * current PluginUser and calls ECDevice.login. The SDK then reports progress through
 * onConnectState, which saves the state, notifies the listener and sends ACTION_SDK_CONNECT. Two
 * flags stop overlapping work: sdkInitializing covers SDK start-up and isInInit covers login.
 */
package com.yuntongxun.plugin.common;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECInitParams.LoginMode;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.OnConferenceListener;
import com.yuntongxun.ecsdk.PersonInfo;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import java.util.Locale;

import app.core.LocaleHelper;
import app.core.AppContextHolder;
import app.core.StringUtils2;
import app.core.AppConfig;
import app.core.ToastUtil2;
import app.core.SettingCodecUtil;
import app.core.Logger6;
import app.core.LogHelper;
import app.core.PersonInfoCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * <p>Title: SDKCoreHelper.java</p>
 * <p>Description: SDK初始化和登陆辅助类</p>
 */
public class SDKCoreHelper implements ECDevice.InitListener , ECDevice.OnECDeviceConnectListener , ECDevice.OnLogoutListener {

	/**
	 * 当前APP的logTag
	 */
	public static final String TAG = "RongXin.SDKCoreHelper";


    /**
	 * 账号被踢下线的通知Action
	 */
	public static final String ACTION_KICK_OFF = "com.yuntongxun.Intent_ACTION_KICK_OFF";


	/**
	 * 默认上层展示的摄像头索引
	 */
	private static int cameraIndex = 0x04;
	
	/**
	 * 用于跟踪当前SDK链接状态通知的广播Action
	 */
	public static final String ACTION_SDK_CONNECT = "com.yuntongxun.Intent_Action_SDK_CONNECT";
	
	/**
	 * Sent by onLogout after the current user has been cleared.
	 */
	public static final String ACTION_LOGOUT = "com.yuntongxun.RongXin_logout";
	
	/**
	 * SDK的链接状态
	 */
	public ECDevice.ECConnectState  mConnect = ECConnectState.CONNECT_FAILED;
	
	/**
	 * Created lazily by getInstance; this same object is the one passed to the SDK as its init,
	 * connect and logout listener.
	 */
	private static SDKCoreHelper  sInstance ;
	
	/**
	 * The application context saved by initWithMode; the callbacks fall back to AppContextHolder
	 * when it is still null.
	 */
	private Context mContext;
	
	/**
	 * Kept between logins and reset at the start of each onInitialized; onLogout clears its map
	 * and drops it.
	 */
	private ECInitParams mInitParams;
	
	private ConnectStateListener mOnConnectStateListener;
	
	/**
	 * Replaced by each initWithMode call, so initAuto switches it to AUTO; onInitialized reads it
	 * when it builds the login parameters.
	 */
	private  LoginMode mMode = LoginMode.FORCE_LOGIN;
	
	private OnChatReceiveListener mOnChatReceiveListener;
	
	/**
	 * SDK 初始化失败
	 */
	private static final int ERROR_CODE_INIT = -0x03;
	
	/**
	 * Set at the start of initWithMode and cleared only by onInitialized or onError, so calls made
	 * in between return at once.
	 */
	private volatile boolean sdkInitializing;
	// 表示是否正在进行SDK初始化登录
	private boolean isInInit = false;

	/**
	 * Static, and handed to the conference manager only inside onInitialized, so it must be set
	 * before that runs to take effect.
	 */
	private static OnConferenceListener onConferenceListener;

    /**
     * Told about success or failure from onConnectState, and about failure again from onLogout.
     */
    public interface ConnectStateListener {

		/**
		 * SDK链接失败
		 */
		void onConnectFailed();
		
		/**
		 * SDK 链接成功
		 */
		void onConnectSuccess();
	}

	private SDKCoreHelper() {
	}
	
	public static SDKCoreHelper getInstance() {
		if(sInstance == null) {
			sInstance = new SDKCoreHelper();
		}
		return sInstance;
	}
	/**
	 * @return the cameraIndex
	 */
	public static int getCameraIndex() {
		return cameraIndex;
	}

	/**
	 * @param cameraIndex the cameraIndex to set
	 */
	public static void setCameraIndex(int cameraIndex) {
		SDKCoreHelper.cameraIndex = cameraIndex;
	}

	private static int videoMoIndex = 1;

	public static void setVideoMoIndex(int videoMoIndex) {
		SDKCoreHelper.videoMoIndex = videoMoIndex;
	}

	/**
	 * The SDK only receives this listener in onInitialized once the parameters validate, so
	 * setting it later has no effect until the next login.
	 */
	public static void setChatReceiveListener(final OnChatReceiveListener listener) {
		getInstance().mOnChatReceiveListener = listener;
	}

	public static void setConnectStateListener(ConnectStateListener listener) {
		getInstance().mOnConnectStateListener = listener;
	}
	public static void setConferenceListener(OnConferenceListener conferenceListener){
		onConferenceListener=conferenceListener;

	}

	/**
	 * True only when the last state reported by onConnectState was CONNECT_SUCCESS; onLogout sets
	 * the state back to CONNECT_FAILED.
	 */
	public static boolean isConnected() {
		return (getInstance().mConnect == ECConnectState.CONNECT_SUCCESS);
	}

	public static Context getContext() {
		return getInstance().mContext;
	}

	/**
	 * 初始化CCPSDK服务并登陆服务器
	 * @param context
	 */
	public static void initAuto(Context context) {
		initWithMode(context, LoginMode.AUTO);
	}
	
	/**
	 * 初始化SDK
	 * @param context 上下文
	 * @param mode  登陆方式
	 */
	public static void initWithMode(Context context , LoginMode mode) {
		// A second call made while the SDK is still starting is ignored; the first call's mode and
		// context are kept.
		if(getInstance().sdkInitializing) {
			return;
		}
		getInstance().sdkInitializing = true;

		// Outside the app process no SDK work is started.
		if(!AppContextHolder.isAppProcess()) {
			return;
		}
		
		// The application context is stored rather than the caller's context, so the long-lived
		// singleton never holds on to an Activity.
		Context applicationCotext = context.getApplicationContext();
		
		getInstance().mMode = mode;
		
		getInstance().mContext = applicationCotext;

		Logger6.logVerboseTagged(TAG, "[init] start regist.. " + ECDevice.isInitialized() + " " + applicationCotext);
		
		// When the SDK is already up, onInitialized is called straight away, so the same code path
		// goes on to login.
		if(!ECDevice.isInitialized()) {
			getInstance().mConnect = ECConnectState.CONNECTING;
			// 通过注册SDK版本初始化SDK相关资源
			ECDevice.initial(applicationCotext, getInstance());
		} else {
			Logger6.logVerboseTagged(TAG, " SDK has inited , then regist..");
			getInstance().onInitialized();
		}
	}
	
	/**
	 * Records every state the SDK reports, handles a kick-off failure and a successful connect in
	 * their own ways, and always ends by broadcasting ACTION_SDK_CONNECT.
	 */
	@Override
	public final void onConnectState(ECConnectState state , ECError error) {
		// 无论当前状态如何，首先确保获取到当前的网络链接状态
		getInstance().mConnect = state;

		Logger6.logDebugTagged(TAG, "[onConnectState] " + state.toString() + "  " + error.errorCode + " " + error.errorMsg);
		
		Logger6.logDebugTagged(TAG, "[onConnectState] mOnConnectStateListener:" + mOnConnectStateListener);
		
		if(mContext == null) {
			mContext = AppContextHolder.getContext();
		}

		// A failure with code 175004 is treated as a kick-off: the registration is marked
		// inactive, the kick-off flag and message are saved, and ACTION_KICK_OFF is broadcast with
		// the message.
		if (state == ECConnectState.CONNECT_FAILED && error.errorCode == 175004) {
			if(mOnConnectStateListener != null) {
				mOnConnectStateListener.onConnectFailed();
			}
			AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
			AppMgr.putPreference(ECPreferenceSettings.SETTINGS_KICKOFF, true);
			AppMgr.putPreference(ECPreferenceSettings.SETTINGS_KICKOFF_TEXT, error.errorMsg);
			Intent intent = new Intent(ACTION_KICK_OFF);
			intent.putExtra("kickoffText", error.errorMsg);
			AppContextHolder.sendLocalBroadcast(intent);

		} else if (state == ECConnectState.CONNECT_SUCCESS && error.errorCode == 200) {
			// Only a success with code 200 runs this branch; a CONNECT_SUCCESS with any other code
			// gets the broadcast but no listener call or user setup.
			if(mOnConnectStateListener != null) {
				mOnConnectStateListener.onConnectSuccess();
			}

			Logger6.logDebugTagged(TAG, "[onConnectState] sdk connect success, start groupService sync,Listener:"+mOnConnectStateListener);

			//设置个人信息
			if (AppMgr.getCurrentUser() != null) {
                // The user id is used both as the SDK person id and as the VoIP phone number, and
                // the user name is used as the nickname in both places.
                final PluginUser currentUser = AppMgr.getCurrentUser();
				PersonInfo personInfo = new PersonInfo();
				personInfo.setUserId(currentUser.getUserId());
				personInfo.setNickName(currentUser.getUserName());
				ECDevice.setPersonInfo(personInfo, new PersonInfoCallback(this));

				ECVoIPSetupManager voIPSetupManager = ECDevice.getECVoIPSetupManager();
				VoIPCallUserInfo userInfo = new VoIPCallUserInfo();
				userInfo.setNickName(currentUser.getUserName());
				userInfo.setPhoneNumber(currentUser.getUserId());
				voIPSetupManager.setVoIPCallUserInfo(userInfo);
			}

			//开始群组同步
			AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.plugin.im.intent.StartGroupSync"));

			//设置媒体加密方式
			if(AppConfig.getBooleanPreference("media_encrypt_switch")) {
				// SRTP is turned on only when the media_encrypt_switch preference is set and the
				// VoIP manager exists.
				ECVoIPSetupManager m = ECDevice.getECVoIPSetupManager();
				if(m != null) {
					m.setSrtpEnabled(true, ECVoIPSetupManager.SrtpCryptoType.DEFAULE);
				}
			}
		}
		
		// isInInit stays true while CONNECTING, which blocks another login; any settled state
		// clears it so a later onInitialized can log in again.
		if(state != ECConnectState.CONNECTING) {
			isInInit = false;
		}

		// Each report carries the error code, the state's ordinal and the current time, so
		// listeners can tell reports apart.
		Intent intent = new Intent(ACTION_SDK_CONNECT);
		intent.putExtra("error", error.errorCode);
		intent.putExtra("state", state.ordinal());
		intent.putExtra("time", System.currentTimeMillis());
		AppContextHolder.sendLocalBroadcast(intent);
	}

	@Override
	public final void onConnect() {

	}

	@Override
	public final void onDisconnect(ECError error) {

	}
	
	/**
	 * Start-up failed, so sdkInitializing is cleared to let initWithMode try again; listeners get
	 * ERROR_CODE_INIT.
	 */
	@Override
	public final void onError(Exception exception) {
		sdkInitializing = false;
		Logger6.logDebugTagged(TAG, "ECSDK couldn't start: " + exception.getLocalizedMessage());

		if(mContext == null) {
			mContext = AppContextHolder.getContext();
		}
		// Unlike onConnectState, this broadcast has no "state" extra; receivers see only the error
		// code.
		Intent intent = new Intent(ACTION_SDK_CONNECT);
		intent.putExtra("error", ERROR_CODE_INIT);
		if(mContext == null) {
			mContext = AppContextHolder.getContext();
		}
		
		if(mContext != null) {
			AppContextHolder.sendLocalBroadcast(intent);
		}
	}
	
	/**
	 * Runs once the SDK is ready, either from the SDK after initial or directly from initWithMode.
	 * isInInit ensures only one login is in progress at a time.
	 */
	@Override
	public final void onInitialized() {
		sdkInitializing = false;
		LogHelper.appendAndLog(new StringBuilder("[onInitialized] ECSDK is ready isInInit="), TAG, isInInit);
		// 正在初始化登录时不重复处理
		if(isInInit){
			Logger6.logDebugTagged(TAG, "[onInitialized] onInitialized is isInInit=" + isInInit);
			return;
		}
		isInInit = true;
		//设置来电和视频的铃声
		//获取ECVoIPSetupManager对象
		ECVoIPSetupManager setupManager = ECDevice.getECVoIPSetupManager();
		if(setupManager != null) {
			//设置呼入铃声 URI
			setupManager.setInComingRingUrl(true, "assets://phonering.mp3");
			//设置呼出铃声 URI
			setupManager.setOutGoingRingUrl(true, "assets://phonering.mp3");
			// The English busy tone is used only when the app locale equals Locale.ENGLISH; every
			// other locale gets busy.ogg.
			if (Locale.ENGLISH.equals(LocaleHelper.getAppLocale(mContext))) {
				setupManager.setBusyRingTone(true, "assets://busy_en.ogg");
			} else {
				setupManager.setBusyRingTone(true, "assets://busy.ogg");
			}
			//设置opus音频编码
			setupManager.setCodecEnabled(ECVoIPSetupManager.Codec.Codec_OPUS16, false);
			//设置对音频数据进行冗余
			setupManager.setCodecRed(false);

			//获取配置信息中的音频配置
			Logger6.logVerboseTagged(SettingCodecUtil.getTag(), "setUpCodec");
			SharedPreferences preferences = AppMgr.getSharedPreferences();
			if (preferences != null) {
				try {
					ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_CODEC;
					// The stored value is a JSON array such as
					// [{"name":"Codec_OPUS16","enabled":true}], which calls
					// setCodecEnabled(Codec_OPUS16, true). Because this runs after the fixed
					// OPUS16 disable above, a stored entry overrides it. Each name must match a
					// Codec constant exactly.
					String codecSetting = preferences.getString(settings.getId(), settings.getDefaultValue().toString());
					String codecTag = SettingCodecUtil.getTag();
					Logger6.logVerboseTagged(codecTag, "defaultValue:".concat(codecSetting));
					if (!StringUtils2.isEmpty(codecSetting)) {
						JSONArray array = new JSONArray(codecSetting);
						if (array.length() > 0) {
							int length = array.length();
							for (int i = 0; i < length; i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								String name = jsonObject.getString("name");
								boolean enabled = jsonObject.getBoolean("enabled");
								ECVoIPSetupManager.Codec codec = ECVoIPSetupManager.Codec.valueOf(name);
								Logger6.logVerboseTagged(SettingCodecUtil.getTag(),
										"obj" + jsonObject + " ,name:" + name + " ,enabled:" + enabled + " ,codec:" + codec);
								setupManager.setCodecEnabled(codec, enabled);
							}
						}
					}
				} catch (JSONException | IllegalArgumentException e) {
					e.printStackTrace();
				}
			}
		}
		
		PluginUser user = AppMgr.getCurrentUser();
		// With no logged-in user there is nothing to log in, so isInInit is cleared and another
		// onInitialized can try later.
		if(user == null) {
			Logger6.logDebugTagged(TAG, "[onInitialized]  connect SDK user null.");
			isInInit = false;
			return;
		}
		
		Logger6.logDebugTagged(TAG, "[onInitialized]  connect SDK userId is " + user.getUserId());
		// A new params object is made only when none exists or its map is empty; reset then clears
		// any old values either way.
		if(mInitParams == null || (mInitParams.getInitParams() == null
		        || mInitParams.getInitParams().isEmpty())) {
	        mInitParams = ECInitParams.createParams();
        }
		mInitParams.reset();
		mInitParams.setUserid(user.getUserId());
		// 设置自定义参数
		mInitParams.setExtOpts(AppMgr.getCurrentUser().getCompId());
		mInitParams.setAppKey(user.getAppKey());
		mInitParams.setToken(user.getAppToken());
		mInitParams.setMode(getInstance().mMode);
		// The password is set only when it is non-empty, and the auth type only when it is
		// non-null.
		if(!TextUtils.isEmpty(user.getPassword())) {
			mInitParams.setPwd(user.getPassword());
		}
				
		if(user.getLoginAuthType() != null) {
			mInitParams.setAuthType(user.getLoginAuthType());
		}
		// 设置同步消息条数
		mInitParams.setPullOfflineMsgCount(100);
		/**
         * 合法性校验
         * 
         * 备注：是SDK登录的前提
         */
		if(mInitParams.validate()) {
			// 设置聊天接收事件回调
			ECDevice.setOnChatReceiveListener(mOnChatReceiveListener);
			
			// Registering this object here is what routes the login result back to onConnectState.
			ECDevice.setOnDeviceConnectListener(this);
			
			// 设置消息方式
			ECDevice.setMessageRunOnUI(false);

			//设置服务器是否推离线消息
			ECDevice.setReceiveAllOfflineMsgEnabled(true);

			//设置会议状态及数据回调监听
			ECConferenceManager conferenceManager = ECDevice.getECConferenceManager();
			if (null != conferenceManager) {
				conferenceManager.setConferenceListener(onConferenceListener);
			}

			// If either version string is empty, the app info is sent as an empty JSON object.
			String platformVersion = ECSDKUtils.nullAsNil("6.4.2.4");
			String appVersion = String.valueOf(AppContextHolder.getVersionName());
			com.alibaba.fastjson.JSONObject jsonObj = new com.alibaba.fastjson.JSONObject();
			if(!(StringUtils2.isEmpty(platformVersion) || StringUtils2.isEmpty(appVersion))){
				jsonObj.put("platformversion",platformVersion);
				jsonObj.put("appVersion",appVersion);
				jsonObj.put("deviceosinfo","Android;" + Build.VERSION.RELEASE + ";" + Build.BRAND
						+ "-" + Build.MODEL + ";");
				jsonObj.put("devicemodel",Build.MODEL);
			}
			ECDevice.setAppInfo(jsonObj.toJSONString());
			ECDevice.setDeviceInfo(AppMgr.getCurrentUser().getCompId());

			//用于设置SSL传输配置
			Logger6.logVerboseFormatted(TAG, "[onInitialized] enableSecureTansport File_server_encrypt_switch=%s, Lvs_encrypt_switch=%s, Connect_encrypt_switch=%s",
                    AppConfig.getBooleanPreference("file_server_encrypt_switch"),
                    AppConfig.getBooleanPreference("lvs_encrypt_switch"),
                    AppConfig.getBooleanPreference("connect_encrypt_switch"));

			Logger6.logVerboseTagged(TAG, "[onInitialized] login mInitParams getUserId="+mInitParams.getUserId()+" , getExtOpts=" + mInitParams.getExtOpts());
			// 设置加密传输
			ECDevice.enableSecureTansport(
					AppConfig.getBooleanPreference("file_server_encrypt_switch"),
					AppConfig.getBooleanPreference("lvs_encrypt_switch"),
					AppConfig.getBooleanPreference("connect_encrypt_switch"));

			// 登陆
			ECDevice.login(mInitParams);
		} else {
			// 输入参数错误;
			ToastUtil2.showToastMessage(mContext.getString(R.string.regist_params_error), Toast.LENGTH_SHORT);
			// Invalid parameters get a broadcast with error -1 and no state extra, and isInInit is
			// cleared so a corrected login can run.
			Intent intent = new Intent(ACTION_SDK_CONNECT);
			intent.putExtra("error", -1);
			AppContextHolder.sendLocalBroadcast(intent);
			isInInit = false;
		}
	}


	/**
	 * Marks the connection as failed, drops the login parameters, tells the listener, clears the
	 * current user, then broadcasts ACTION_LOGOUT.
	 */
	@Override
	public final void onLogout() {
		// 登出回调
		Logger6.logDebugTagged(TAG, " SDK onLogout.");

		getInstance().mConnect = ECConnectState.CONNECT_FAILED;

		// The parameter map is emptied before the reference is dropped, so anything still holding
		// the same map also sees it empty.
		if(mInitParams != null && mInitParams.getInitParams() != null) {
			mInitParams.getInitParams().clear();
		}
		mInitParams = null;

		if(mOnConnectStateListener != null) {
			mOnConnectStateListener.onConnectFailed();
		}

		AppMgr.setCurrentUser(null);

		AppContextHolder.sendLocalBroadcast(new Intent(ACTION_LOGOUT));
	}
}
