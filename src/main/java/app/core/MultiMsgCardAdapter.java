/*
 * Binds shared-card messages inside a multi-message list, claiming only items whose type parses to
 * -1. bind runs the base binding, then parses the item's user data as JSON. The card fields come
 * either from a nested ShareCard object or, when sMsgType is "13", from the top level. Type "1" is
 * a personal card filled from the employee record for the account. Type "2" is an official account
 * card filled from pn_ fields. Clicks send the account or pn_id to iMultiItemMsgView.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiMsgCardAdapter extends MultiMsgBinder {
	@Override
	public final int getItemViewType() {
		return R.layout.multi_msg_card_item;
	}

	@Override
	public final void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
		// Only casts here; all view filling happens in bind.
		MultiMsgItem multiMsgItem = (MultiMsgItem) item;
	}

	@Override
	public final boolean isForViewType(Object item) {
		boolean bl = false;
		MultiMsgItem multiMsgItem = (MultiMsgItem)item;
		// Null or empty types are rejected before parsing; the type is trimmed, so " -1 " also
		// matches.
		if (multiMsgItem != null && multiMsgItem.getType() != null && !StringUtils2.isEmpty(multiMsgItem.getType())) {
			if (-1 == Integer.parseInt(multiMsgItem.getType().trim())) {
				bl = true;
				return bl;
			}
		}
		return bl;
	}

	@Override
	public final void bind(ViewHolder3 holder, MultiMsgItem multiMsgItem, int position) {
		// Base binding runs first, then this method fills the card-specific views.
		super.bind(holder,multiMsgItem,position);
		ImageView avatarView = (ImageView) holder.getView(R.id.personal_avatar);
		TextView nameView = (TextView) holder.getView(R.id.personal_name);
		TextView accountView = (TextView) holder.getView(R.id.personal_account);
		TextView cardTypeView = (TextView) holder.getView(R.id.chatting_personal_card_type);
		View cardBody = holder.getView(R.id.card_body);
		cardBody.setOnClickListener(null);
		nameView.setText(null);
		avatarView.setImageDrawable(null);
		accountView.setVisibility(View.GONE);
		if (multiMsgItem != null) {
			try {
				// User data that is not valid JSON, or a card missing the fields read with
				// getString, throws JSONException, which is caught at the end.
				JSONObject userData = new JSONObject(multiMsgItem.getUserData());
				if (userData.has("ShareCard")) {
					JSONObject share = userData.getJSONObject("ShareCard");
					String type = share.getString("type");
					if (type.equals("1") && share.has("account")) {
						final String account = share.getString("account");
						// When no employee is found for the account, the views and click listener
						// stay as cleared at the start of bind.
						RXEmployee employee = ImChatManager.getInstance().getEmployee(account);
						if (employee != null) {
							// Falls back to the account when the employee's unm is empty, and
							// passes the same name to the avatar loader.
							String displayName = StringUtils2.isEmpty(employee.getUnm()) ? employee.getAccount() : employee.getUnm();
							nameView.setText(displayName);
							GlideImageHelper.displayPhoto(context,employee.getUrl(),employee.getMd5(),displayName,employee.getAccount(),avatarView);
							cardTypeView.setText(R.string.personal_card);
							accountView.setText(employee.getMtel());
							accountView.setVisibility(View.VISIBLE);
							accountView.setVisibility(View.GONE);
							// The account is captured as final for the listener; the click does
							// nothing while iMultiItemMsgView is null.
							cardBody.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if (iMultiItemMsgView != null) {
										iMultiItemMsgView.onOpenPersonalCard(account);
									}
								}
							});
							return;
						}
					} else if (type.equals("2") && share.has("pn_id")) {
						final String pnId = share.getString("pn_id");
						// pn_photourl and pn_name must both be present, or getString throws before
						// any view is touched.
						String photoUrl = share.getString("pn_photourl");
						String pnName = share.getString("pn_name");
						GlideImageHelper.displayNormalPhoto(context,photoUrl,avatarView,R.drawable.official_account_icon);
						nameView.setText(pnName);
						cardTypeView.setText(R.string.official_account_card);
						accountView.setVisibility(View.GONE);
						cardBody.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								if (iMultiItemMsgView != null) {
									iMultiItemMsgView.onOpenOACard(pnId);
								}
							}
						});
						return;
					}
				} else {
					// Without a ShareCard wrapper, sMsgType is read from the same raw user-data
					// string. Only "13" goes on to read the card fields from the top level.
					if (UserData.getInstance().getValue(multiMsgItem.getUserData(), "sMsgType").equals("13")) {
						String type = userData.getString("type");
						if (type.equals("1") && userData.has("account")) {
							final String account = userData.getString("account");
							RXEmployee employee = ImChatManager.getInstance().getEmployee(account);
							if (employee != null) {
								String displayName = StringUtils2.isEmpty(employee.getUnm()) ? employee.getAccount() : employee.getUnm();
								nameView.setText(displayName);
								GlideImageHelper.displayPhoto(context,employee.getUrl(),employee.getMd5(),displayName,employee.getAccount(),avatarView);
								cardTypeView.setText(R.string.personal_card);
								accountView.setText(employee.getMtel());
								accountView.setVisibility(View.VISIBLE);
								accountView.setVisibility(View.GONE);
								cardBody.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (iMultiItemMsgView != null) {
											iMultiItemMsgView.onOpenPersonalCard(account);
										}
									}
								});
								return;
							}
						} else if (type.equals("2") && userData.has("pn_id")) {
							final String pnId = userData.getString("pn_id");
							String photoUrl = userData.getString("pn_photourl");
							String pnName = userData.getString("pn_name");
							GlideImageHelper.displayNormalPhoto(context,photoUrl,avatarView,R.drawable.official_account_icon);
							nameView.setText(pnName);
							cardTypeView.setText(R.string.official_account_card);
							accountView.setVisibility(View.GONE);
							cardBody.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									if (iMultiItemMsgView != null) {
										iMultiItemMsgView.onOpenOACard(pnId);
									}
								}
							});
							return;
						}
					}
				}
			}
			catch (JSONException jsonException) {
				jsonException.printStackTrace();
			}
		}
	}

	/**
	 * context and iMultiItemMsgView, which bind uses, are not declared in this class; they are
	 * handed to the superclass here.
	 */
	public MultiMsgCardAdapter(Context context, MessageOpenListener multiItemMsgView) {
		super(context, multiItemMsgView);
	}
}
