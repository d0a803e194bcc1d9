/*
 * Turns the SDK's user-state reply into the chat screen subtitle for a single recipient. The JSON
 * reply is parsed into RemoteDeviceInfo and the entry for the recipient account is found. An
 * online entry becomes a device-type name followed by a network-type name, and an offline entry
 * becomes the localized off-line string. The subtitle is written only while the presenter still
 * has a view.
 */
package app.core;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECNetworkType;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;

public final class ChattingUserStateListener implements ECDevice.OnGetUsersStateListener {
    public ChattingUserStateListener(ChattingPresenter chattingPresenter, String recipient) {
        this.presenter = chattingPresenter;
        this.recipients = recipient;
    }

    final ChattingPresenter presenter;
    final String recipients;

    @Override
    public final void onGetUsersState(ECError eCError, String usersState) {
        Logger6.logInfoTagged(".ChattingPresenter", "聊天页面中用户状态回调：\n " + usersState);
        // Nothing happens unless the reply text is non-empty and the error code is 200; otherwise
        // the subtitle is left untouched.
        if (!BackwardSupportUtil.isEmpty(usersState) && eCError.errorCode == 200) {
            RemoteDeviceInfo reply = new JsonSerializer().parse(RemoteDeviceInfo.class, usersState);
            // Stays empty when no users are listed or none of them matches the recipient, and an
            // empty value later selects the off-line subtitle.
            String stateText = "";
            if (!(reply == null || reply.getUsers() == null || reply.getUsers().size() <= 0)) {
                // Every user is visited, so if the recipient account appears more than once, the
                // last matching entry decides the text.
                for (RemoteDeviceInfo user : reply.getUsers()) {
                    if (user.getUserAcc().equals(this.recipients)) {
                        // State 1 is treated as online; any other state yields the localized
                        // off-line string.
                        if (user.getState() == 1) {
                            StringBuilder sb = new StringBuilder();
                            int device = user.getDevice();
                            ECDeviceType deviceType;
                            // Maps the numeric device code through nested switches: 1, 2, 10 and
                            // 11 give ANDROID_PHONE, IPHONE, IPAD and ANDROID_PAD; 30 to 33 give
                            // ANDROID_LANDLINE, ANDROID_TV, ANDROID_BOX and WebPage; 20 to 22 give
                            // PC, WEB and MAC; 51 gives WE_CHAT; anything else gives UN_KNOW.
                            switch (device) {
                                case 1:
                                    deviceType = ECDeviceType.ANDROID_PHONE;
                                    break;
                                case 2:
                                    deviceType = ECDeviceType.IPHONE;
                                    break;
                                case 10:
                                    deviceType = ECDeviceType.IPAD;
                                    break;
                                case 11:
                                    deviceType = ECDeviceType.ANDROID_PAD;
                                    break;
                                default:
                                    switch (device) {
                                        case 30:
                                            deviceType = ECDeviceType.ANDROID_LANDLINE;
                                            break;
                                        case 31:
                                            deviceType = ECDeviceType.ANDROID_TV;
                                            break;
                                        case 32:
                                            deviceType = ECDeviceType.ANDROID_BOX;
                                            break;
                                        case 33:
                                            deviceType = ECDeviceType.WebPage;
                                            break;
                                        default:
                                            switch (device) {
                                                case 20:
                                                    deviceType = ECDeviceType.PC;
                                                    break;
                                                case 21:
                                                    deviceType = ECDeviceType.WEB;
                                                    break;
                                                case 22:
                                                    deviceType = ECDeviceType.MAC;
                                                    break;
                                                default:
                                                    switch (device) {
                                                        case 51:
                                                            deviceType = ECDeviceType.WE_CHAT;
                                                            break;
                                                        default:
                                                            deviceType = ECDeviceType.UN_KNOW;
                                                            break;
                                                    }
                                            }
                                    }
                            }
                            // The device name comes first and the network name is appended
                            // directly after it, with no separator.
                            sb.append(DemoUtils.getDeviceTypeName(deviceType));
                            int network = user.getNetwork();
                            int i = NetworkUtils.NETWORK_TYPE_UNKNOWN;
                            // Clamps the network code into 0..6 before it indexes
                            // ECNetworkType.values(); for example, 9 becomes 6 and -2 becomes 0.
                            if (network > 6) {
                                network = 6;
                            }
                            if (network < 0) {
                                network = 0;
                            }
                            sb.append(DemoUtils.getNetworkTypeName(ECNetworkType.values()[network]));
                            stateText = sb.toString();
                        } else {
                            stateText = AppContextHolder.getLocalizedContext().getString(R.string.ytx_off_line);
                        }
                    }
                }
            }
            // Stops here when the presenter has no attached view, so a callback that arrives after
            // the screen is gone writes nothing.
            if (ChattingPresenter.hasView(this.presenter) == null) {
                return;
            }
            // An empty result, caused by no users or no matching entry, shows the localized
            // off-line string instead.
            if (StringUtils2.isEmpty(stateText)) {
                ChattingPresenter.getFallbackView(this.presenter).setSubTitle(AppContextHolder.getLocalizedContext().getString(R.string.ytx_off_line));
            } else {
                ChattingPresenter.getView(this.presenter).setSubTitle(stateText);
            }
        }
    }
}
