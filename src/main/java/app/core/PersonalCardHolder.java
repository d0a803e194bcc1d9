/*
 * Binds a shared-card chat row. initViews finds the common chat-row views and the card's name,
 * avatar, account, tips and type views, and sets type 28 for left rows or 29 for right rows, which
 * also get upload-state and progress views. bindMessage parses the message's user data as either
 * the sMsgType "13" format or JSON wrapping a ShareCard, which may arrive Base64-encoded after a
 * prefix. It fills the row as an employee card (type "1") or an official-account card (type "2"),
 * then tags the card body and attaches the host's listeners.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersonalCardHolder extends ChattingViewHolder {

	public ImageView personalAvatar;
	public TextView personalNameTv, personalAccountTv, departmentTv,personalCardtypeTv;
	private View personalCardBodyView;

	public PersonalCardHolder(int pType) {
		super(pType);
	}

	public final void initViews(ChattingItemContainer bodyContainer, boolean isLeft){
		super.initBaseView(bodyContainer);
		chattingTime = (TextView) bodyContainer.findViewById(R.id.chatting_time_tv);
		chattingUser = (TextView) bodyContainer.findViewById(R.id.chatting_user_tv);
		checkBox = (CheckBox) bodyContainer.findViewById(R.id.chatting_checkbox);
		chattingMaskView = bodyContainer.findViewById(R.id.chatting_maskview);

		personalNameTv = (TextView) bodyContainer.findViewById(R.id.personal_name);
		personalAvatar = (ImageView) bodyContainer.findViewById(R.id.personal_avatar);
		personalAccountTv = (TextView) bodyContainer.findViewById(R.id.personal_account);
		departmentTv = (TextView) bodyContainer.findViewById(R.id.ytx_tips);
		personalCardBodyView = bodyContainer.findViewById(R.id.chatting_personal_card_body);
		personalCardtypeTv = (TextView) bodyContainer.findViewById(R.id.chatting_personal_card_type);
		// Left and right rows differ only in the type value and in whether upload-state and
		// progress views are looked up.
		if (isLeft) {
			type = 28;
		} else {
			uploadState = (ImageView) bodyContainer.findViewById(R.id.chatting_state_iv);
			progressBar = (ProgressBar) bodyContainer.findViewById(R.id.uploading_pb);
			type = 29;
		}
	}

	/**
	 * The back host supplies both the activity used for images and strings and the click and
	 * long-click listeners.
	 */
	public final void bindMessage(int position, RXMessage info, ListPageHost back) {
		try {
			String msgContent = info.getUserData();
			String msgType = UserData.getInstance().getValue(msgContent, "sMsgType");
			// If getValue returns null, equals throws, the generic catch prints it, and the tag
			// and listener setup still runs.
			if (msgType.equals("13")) {
				// The shared UserData instance is cleared and refilled with this message's
				// content, replacing whatever an earlier row left there.
				UserData.getInstance().clear();
				UserData.getInstance().parse(msgContent);
				JSONObject json = new JSONObject(msgContent);
				String type = json.getString("type");
				if (type.equals("1") && json.has("account")) {
					final String account = json.getString("account");
					RXEmployee employee =ImChatManager.getInstance().getEmployee(account);
					// An unknown account triggers a member sync and skips filling the card; the tag
					// and listeners at the end are still set on this body view.
					if(employee == null){
						ImChatManager.getInstance().syncGroupMemberInfo(account);
					} else {
					String avatarUrl = employee.getUrl();
					String md5 = employee.getMd5();
					String name = employee.getUnm();
					String emplyoeeNo = employee.getAccount();
					GlideImageHelper.displayPhoto(back.getActivity2(), avatarUrl, md5, name, emplyoeeNo, personalAvatar);
					// The display name falls back to the account when unm is empty.
					personalNameTv.setText(StringUtils2.isEmpty(employee.getUnm()) ?  employee.getAccount() :  employee.getUnm());
					personalAccountTv.setText(StringUtils2.isEmpty(employee.getUp()) ? "" :  employee.getUp());
					personalAccountTv.setVisibility(View.GONE);
					departmentTv.setText(employee.getDepartmentName() + "-" + (StringUtils2.isEmpty(employee.getUnm()) ?  employee.getAccount() :  employee.getUnm()));
					departmentTv.setVisibility(View.VISIBLE);
					// The later GONE wins, so the department line is hidden even though its text
					// was just set.
					departmentTv.setVisibility(View.GONE);
					personalCardtypeTv.setText(back.getActivity2().getString(R.string.personal_card));
					}
				} else if (type.equals("2") && json.has("pn_id")) {
					String ptAvatar = json.getString("pn_photourl");
					String pnName = json.getString("pn_name");
					Context context = back.getActivity2();
					GlideImageHelper.displayWithPlaceholder(context, ptAvatar, personalAvatar, R.drawable.official_account_icon);
					personalNameTv.setText(pnName);
					personalAccountTv.setVisibility(View.GONE);
					departmentTv.setVisibility(View.GONE);
					personalCardtypeTv.setText(back.getActivity2().getString(R.string.official_account_card));
				}
			} else {
				// The prefix ends at its first comma, so indexOf finds that comma and the rest is
				// Base64-decoded. The bytes become a String in the platform default charset.
				if (msgContent.startsWith("customtype=300,")) {
					msgContent = msgContent.substring(msgContent.indexOf(",") + 1, msgContent.length());
					byte[] bb = Base64Util.decode(msgContent);
					msgContent = new String(bb);
				}
				UserData.getInstance().clear();
				UserData.getInstance().parse(msgContent);
				JSONObject json = new JSONObject(msgContent);
				// Only JSON with a ShareCard object is rendered; other JSON leaves the views as
				// they were.
				if(json.has("ShareCard")){
					json = json.getJSONObject("ShareCard");
					String type = json.getString("type");
					if (type.equals("1") && json.has("account")) {
						String account = json.getString("account");
						RXEmployee employee =ImChatManager.getInstance().getEmployee(account);
						// Unlike the sMsgType branch, no sync is requested here; the card is left
						// unfilled and the tag and listeners at the end are still set.
						if(employee != null){
						String avatarUrl = employee.getUrl();
						String md5 = employee.getMd5();
						String name = employee.getUnm();
						String emplyoeeNo = employee.getAccount();
						Context context = back.getActivity2();
						GlideImageHelper.displayPhoto(context, avatarUrl, md5, name, emplyoeeNo, personalAvatar);
						personalNameTv.setText(StringUtils2.isEmpty(employee.getUnm()) ?  employee.getAccount() :  employee.getUnm());
						personalAccountTv.setText(StringUtils2.isEmpty(employee.getUp()) ? "" :  employee.getUp());
						personalAccountTv.setVisibility(View.GONE);
						departmentTv.setText(employee.getDepartmentName() + "-" + (StringUtils2.isEmpty(employee.getUnm()) ?  employee.getAccount() :  employee.getUnm()));
						departmentTv.setVisibility(View.VISIBLE);
						departmentTv.setVisibility(View.GONE);
						personalCardtypeTv.setText(back.getActivity2().getString(R.string.personal_card));
						}
					} else if (type.equals("2") && json.has("pn_id")) {
						String ptAvatar = json.getString("pn_photourl");
						String pnName = json.getString("pn_name");
						Context context = back.getActivity2();
						GlideImageHelper.displayWithPlaceholder(context, ptAvatar, personalAvatar, R.drawable.official_account_icon);
						personalNameTv.setText(pnName);
						personalAccountTv.setVisibility(View.GONE);
						departmentTv.setVisibility(View.GONE);
						personalCardtypeTv.setText(back.getActivity2().getString(R.string.official_account_card));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The tag ties the body view to this message and row position before the host's listeners
		// are attached.
		MessageTag tag = MessageTag.create(info, 14, position);
		personalCardBodyView.setTag(tag);
		View.OnLongClickListener longClickListener = back.getOnLongClickListener();
		personalCardBodyView.setOnLongClickListener(longClickListener);
		View.OnClickListener popupListener = back.getOnClickListener();
		personalCardBodyView.setOnClickListener(popupListener);
	}
}
