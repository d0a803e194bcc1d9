/*
 * Shows the detail of one red packet taken from the "money_detail" Parcelable argument. initViews
 * chooses a layout by packetInfo.x. SEND shows a status line and a recipient row with the amount.
 * RECEIVE shows the large amount and, for some packet types, a badge. Both load circle-cropped
 * avatars and an optional configured background. The RECEIVE branch stores the recipient name and
 * avatar, which onClick forwards to RPRecordActivity when the records link is tapped.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;

public class RedPacketDetailFragment2 extends BaseFragment4 implements View.OnClickListener {
	public String userName;
	public String userAvatar;
	/**
	 * Starts as an empty instance and is replaced by the argument whenever arguments are present.
	 */
	public RedPacketInfo packetInfo = new RedPacketInfo();

	@Override
	public final View getLayoutView() {
		return null;
	}

	@Override
	public final void initViews(View view, Bundle savedInstanceState) {
		// With no arguments, the empty default packetInfo stays in place.
		if (this.getArguments() != null) {
			this.packetInfo = (RedPacketInfo) this.getArguments().getParcelable("money_detail");
		}

		ImageView bgView = (ImageView) view.findViewById(R.id.iv_detail_bg);
		ImageView avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		ImageView groupRandomView = (ImageView) view.findViewById(R.id.iv_group_random);
		TextView senderView = (TextView) view.findViewById(R.id.tv_money_sender);
		TextView greetingView = (TextView) view.findViewById(R.id.tv_greeting);
		TextView amountView = (TextView) view.findViewById(R.id.tv_money_amount);
		TextView moneyUseView = (TextView) view.findViewById(R.id.tv_money_use);
		TextView checkRecordsView = (TextView) view.findViewById(R.id.tv_check_records);
		TextView statusView = (TextView) view.findViewById(R.id.tv_money_status);
		View statusLayout = view.findViewById(R.id.status_layout);
		View itemLayout = view.findViewById(R.id.layout_item);
		ImageView itemAvatarView = (ImageView) view.findViewById(R.id.iv_item_avatar_icon);
		TextView toUserView = (TextView) view.findViewById(R.id.tv_money_to_user);
		TextView timeView = (TextView) view.findViewById(R.id.tv_time);
		TextView itemAmountView = (TextView) view.findViewById(R.id.tv_item_money_amount);
		// The listener is attached before the branch choice; the SEND branch later hides the link.
		checkRecordsView.setOnClickListener(this);
		ConfigManager.getInstance();
		// A background URL stored under SHARED_KEY_BG_URL replaces the header image, and the
		// default packet background is shown if that load fails.
		if (!TextUtils.isEmpty(ConfigManager.preferences.getString("SHARED_KEY_BG_URL", (String) null))) {
			com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
			ConfigManager.getInstance();
			requestManager.load(ConfigManager.preferences.getString("SHARED_KEY_BG_URL", (String) null)).error(R.drawable.rp_open_packet_bg).into(bgView);
		}

		// x picks the layout: "SEND", "RECEIVE", or any other value, which leaves the views as
		// inflated. x must be non-null, or equals throws.
		if (this.packetInfo.x.equals("SEND")) {
			senderView.setText(this.packetInfo.f);
			greetingView.setText(this.packetInfo.n);
			// v selects the status text: 0 not yet taken, 1 taken with the recipient row shown,
			// and any other value treated as expired.
			int status = this.packetInfo.v;
			String statusText;
			if (status == 0) {
				statusText = String.format(this.getResources().getString(R.string.money_status_no_taken), this.packetInfo.m);
				statusView.setText(statusText);
				itemLayout.setVisibility(View.GONE);
			} else if (status == 1) {
				statusView.setText(String.format(this.getResources().getString(R.string.money_status_taken), this.packetInfo.m));
				itemLayout.setVisibility(View.VISIBLE);
			} else {
				statusText = String.format(this.getResources().getString(R.string.money_status_expired), this.packetInfo.m);
				statusView.setText(statusText);
				itemLayout.setVisibility(View.GONE);
			}

			// h fills the top avatar and i fills the recipient row, each only when non-empty, with
			// rp_avatar as placeholder and error image.
			if (!TextUtils.isEmpty(this.packetInfo.h)) {
				com.bumptech.glide.Glide.with(context).load(this.packetInfo.h).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()}).into(avatarView);
			}

			if (!TextUtils.isEmpty(this.packetInfo.i)) {
				com.bumptech.glide.Glide.with(context).load(this.packetInfo.i).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()}).into(itemAvatarView);
			}

			toUserView.setText(this.packetInfo.g);
			timeView.setText(CollectionUtils2.formatTime(this.packetInfo.q));
			itemAmountView.setText(String.format(this.getString(R.string.money_detail_money_unit), this.packetInfo.m));
			// In SEND the large amount, the usage hint and the records link are hidden, so the
			// amount appears only in the recipient row.
			amountView.setVisibility(View.GONE);
			statusLayout.setVisibility(View.VISIBLE);
			moneyUseView.setVisibility(View.GONE);
			checkRecordsView.setVisibility(View.GONE);
			return;
		}

		if (this.packetInfo.x.equals("RECEIVE")) {
			statusLayout.setVisibility(View.GONE);
			itemLayout.setVisibility(View.GONE);
			moneyUseView.setVisibility(View.VISIBLE);
			senderView.setText(this.packetInfo.f);
			greetingView.setText(this.packetInfo.n);
			String amountText;
			// B equal to "avg" shows E; any other value, including empty, shows m.
			if (TextUtils.isEmpty(this.packetInfo.B) || !this.packetInfo.B.equals("avg")) {
				amountText = String.format(this.getString(R.string.money_detail_money_unit), this.packetInfo.m);
				amountView.setText(amountText);
			} else {
				amountText = String.format(this.getString(R.string.money_detail_money_unit), this.packetInfo.E);
				amountView.setText(amountText);
			}

			// B equal to "member" shows the exclusive badge; for other values the badge keeps its
			// inflated visibility.
			if (!TextUtils.isEmpty(this.packetInfo.B) && this.packetInfo.B.equals("member")) {
				groupRandomView.setVisibility(View.VISIBLE);
				groupRandomView.setBackgroundResource(R.drawable.rp_exclusive_icon);
			}

			// Saved for onClick; they stay null unless this RECEIVE branch ran.
			this.userName = this.packetInfo.g;
			this.userAvatar = this.packetInfo.i;
			if (!TextUtils.isEmpty(this.packetInfo.h)) {
				com.bumptech.glide.Glide.with(context).load(this.packetInfo.h).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()}).into(avatarView);
			}
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.rp_fragment_single_packet_detail;
	}

	@Override
	public void onClick(View v) {
		// Only the records link is handled; clicks on other ids do nothing.
		if (v.getId() == R.id.tv_check_records) {
			Intent intent = new Intent(this.getActivity(), RPRecordActivity.class);
			intent.putExtra("user_name", this.userName);
			intent.putExtra("user_to_avatar", this.userAvatar);
			this.startActivity(intent);
		}

	}
}
