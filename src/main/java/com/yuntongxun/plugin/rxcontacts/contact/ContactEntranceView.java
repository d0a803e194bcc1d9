/*
 * Inflates a panel of contact entry rows and routes each row's click to a screen. initViews finds
 * every row, registers this view as its click listener, and hides some rows based on AppConfig
 * flags and AuthTagChecker. onClick either starts an activity directly, requests the contacts
 * permission first, or hands the click to EnterpriseManager's callback, doing nothing when that
 * callback is null. Counts and badges come in from outside through the setters at the end. The
 * organization entries read myOrg_RoutID and myOrg_RouteName, which start as empty strings and so
 * yield hierarchy 0 until they hold a route.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileContactListActivity;

import app.core.AppConfig;
import app.core.AuthTagChecker;
import app.core.EnterpriseManager;
import app.core.Logger6;
import app.core.PermissionUtils;

public class ContactEntranceView extends RelativeLayout implements View.OnClickListener{
	/**
	 * Used to inflate the layout, resolve strings and start every activity opened from onClick.
	 */
	private final Context mContext;
	private ContactHeadViewItem mobileContactLayout;
	private ContactHeadViewItem enterpriseLayout;
	private ContactHeadViewItem fixedContactLayout;
	private ContactHeadViewItem myGroupLayout;
	private ContactHeadViewItem officialAccountLayout;
	private ContactHeadViewItem transferFileLayout;
	private ContactHeadViewItem specialFocusLayout;
	private ContactHeadViewItem myFriendLayout;
	private ContactHeadViewItem newFriendLayout;
	private TextView recentContactText;
	private RecyclerView departRecyclerView;
	private TextView my_orgname;//我的机构
	private RelativeLayout rl_org;//全部通讯录
	private RelativeLayout rl_myorg;//我的机构
	private ContactHeadViewItem enterprise_all_contacts;
	/**
	 * The text after its last "/" is parsed as the organization hierarchy when an organization row
	 * is clicked.
	 */
	private String myOrg_RoutID = "";//我的所在机构id
	private String myOrg_RouteName = "";//我的所在机构名称
	/**
	 * Root of the inflated layout; most rows are looked up under it, and setVisible toggles it
	 * rather than this view.
	 */
	private View mContainer;

	/**
	 * All three constructors call initViews, so every inflation path builds the same rows.
	 */
	public ContactEntranceView(Context context) {
		super(context);
		this.mContext = context;
		initViews();
	}

	public ContactEntranceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initViews();
	}

	public ContactEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
		initViews();
	}

	public final void initViews() {
		// Inflating with attachToRoot true makes the layout's views children of this view, so the
		// findViewById calls below can reach them.
		LayoutInflater.from(this.mContext).inflate(R.layout.chatroom_contact_entrance_view, this, true);
		mContainer = findViewById(R.id.container);
		mobileContactLayout = (ContactHeadViewItem)this.mContainer.findViewById(R.id.mobileContactLayout);
		mobileContactLayout.setTitle(this.mContext.getString(R.string.find_friends_by_other));
		mobileContactLayout.setOnClickListener(this);

		fixedContactLayout = (ContactHeadViewItem)this.mContainer.findViewById(R.id.fixedContactLayout);
		fixedContactLayout.setOnClickListener(this);
		// Shown only when the flag is on; otherwise the row keeps whatever visibility the layout
		// gave it.
		if(AppConfig.isFixedContactEnabled()){
			fixedContactLayout.setVisibility(VISIBLE);
		}

		myGroupLayout = (ContactHeadViewItem)this.mContainer.findViewById(R.id.myGroupLayout);
		myGroupLayout.setTitle(this.mContext.getString(R.string.menu_item_mygroup));
		myGroupLayout.setOnClickListener(this);

		rl_org = (RelativeLayout) this.mContainer.findViewById(R.id.rl_org);
		rl_org.setOnClickListener(this);
		rl_myorg = (RelativeLayout) this.mContainer.findViewById(R.id.rl_myorg);
		rl_myorg.setOnClickListener(this);
		my_orgname = (TextView) this.mContainer.findViewById(R.id.my_orgname);
		enterpriseLayout = (ContactHeadViewItem)this.mContainer.findViewById(R.id.enterpriseLayout);
		enterprise_all_contacts = mContainer.findViewById(R.id.enterprise_all_contacts);
		enterprise_all_contacts.setOnClickListener(this);
		// Order matters: SHOW_ENTERPRISE sets the visibility first, then the hidden flag can force
		// it to GONE. For example, SHOW_ENTERPRISE true with contacts hidden ends as GONE.
		enterprise_all_contacts.setVisibility(AppConfig.SHOW_ENTERPRISE?VISIBLE:GONE);
		if(AppConfig.isEnterpriseContactsHidden()){
			enterprise_all_contacts.setVisibility(GONE);
		}
		ContactHeadViewItem service_enterpriseLayout = mContainer.findViewById(R.id.service_enterpriseLayout);
		service_enterpriseLayout.setOnClickListener(this);
		// Always hidden after inflation; it still gets a listener so the service-contact branch of
		// onClick handles it if it is shown.
		service_enterpriseLayout.setVisibility(GONE);
		officialAccountLayout = (ContactHeadViewItem)this.mContainer.findViewById(R.id.officialAccountLayout);
		officialAccountLayout.setOnClickListener(this);
		// The official-account row stays visible only for users whose auth tags pass hasTag70.
		if(!AuthTagChecker.getInstance().hasTag70()){
			officialAccountLayout.setVisibility(GONE);
		}
		transferFileLayout = (ContactHeadViewItem)this.mContainer.findViewById(R.id.transferFileLayout);
		transferFileLayout.setOnClickListener(this);

		// These rows are found from this view rather than mContainer; both searches reach them
		// because the container is a descendant.
		specialFocusLayout = findViewById(R.id.specialFocusLayout);
		specialFocusLayout.setOnClickListener(this);
		myFriendLayout = findViewById(R.id.myFriendLayout);
		myFriendLayout.setOnClickListener(this);
		newFriendLayout = findViewById(R.id.newFriendLayout);
		newFriendLayout.setOnClickListener(this);
		recentContactText = findViewById(R.id.recentContactText);
		departRecyclerView = findViewById(R.id.departRecyclerView);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.mobileContactLayout) {
			// Without READ_CONTACTS the list is not opened; the permission is requested with code
			// 23, and the user must tap again after granting it.
			if (PermissionUtils.hasPermissions(mContext, Manifest.permission.READ_CONTACTS)) {
				Intent mobileContactListIntent = new Intent(mContext, MobileContactListActivity.class);
				mContext.startActivity(mobileContactListIntent);
			} else {
				PermissionUtils.requestPermissions(mContext, mContext.getString(com.yuntongxun.plugin.common.R.string.rationaleReadContacts),
						23, Manifest.permission.READ_CONTACTS);
			}
		} else if (view.getId() == R.id.myGroupLayout) {
			// Callback-driven rows ignore the click when no EnterpriseManager callback is
			// registered.
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onMyGroupClicked(mContext);
			}
		} else if (view.getId() == R.id.rl_org) {
			Intent enterpriseIntent = new Intent(mContext, EnterpriseChartActivity.class);
			mContext.startActivity(enterpriseIntent);
		} else if (view.getId() == R.id.rl_myorg) {
			// lastIndexOf returns -1 when there is no "/", so substring(0) takes the whole id. For
			// "1/23/4" the index is 4 and temp is "4".
			int RouteID = myOrg_RoutID.lastIndexOf("/");
			String temp = myOrg_RoutID.substring(RouteID + 1);
			int org_hireachy = 0;
			try {
				// An empty or non-numeric tail throws and is only printed, leaving the hierarchy
				// at 0.
				org_hireachy = Integer.parseInt(temp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			Intent enterpriseIntent = new Intent(mContext, EnterpriseChartActivity.class);
			enterpriseIntent.putExtra("dept_hierarchy", org_hireachy);
			enterpriseIntent.putExtra("extra_departRouteID", myOrg_RoutID);
			enterpriseIntent.putExtra("extra_departRouteName", myOrg_RouteName);
			mContext.startActivity(enterpriseIntent);
		} else if (view.getId() == R.id.service_enterpriseLayout) {
			Intent enterpriseIntent = new Intent(mContext, EnterpriseChartActivity.class);
			enterpriseIntent.putExtra("isServiceContact", true);
			mContext.startActivity(enterpriseIntent);
		} else if (view.getId() == R.id.officialAccountLayout) {
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onOfficialClicked(mContext);
			}
		} else if (view.getId() == R.id.transferFileLayout) {
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onTransferFile(mContext);
			}
		} else if (view.getId() == R.id.newFriendLayout) {
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onClickNewFriend(mContext);
			}
		} else if (view.getId() == R.id.myFriendLayout) {
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onClickMyFriend(mContext);
			}
		} else if (view.getId() == R.id.specialFocusLayout) {
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onEnterSpecialFocusActivity(mContext);
			}
		} else if (view.getId() == R.id.fixedContactLayout) {
			if (EnterpriseManager.getCallback() != null) {
				EnterpriseManager.getCallback().onEnterFixedContactActivity(mContext);
			}
		} else if (view.getId() == R.id.enterprise_all_contacts) {
			int hierarchy = 0;

			// Parsing is skipped for a null or blank id, so the activity gets hierarchy 0 and the
			// raw id and name.
			if (myOrg_RoutID != null && !myOrg_RoutID.trim().isEmpty()) {
				// 最后一个"/"之后的部分为机构层级
				int idStart = myOrg_RoutID.lastIndexOf("/") + 1;

				// Guards against a trailing "/". For "1/23/" idStart equals the length, so nothing
				// is parsed and the hierarchy stays 0.
				if (idStart >= 0 && idStart < myOrg_RoutID.length()) {
					try {
						String numberStr = myOrg_RoutID.substring(idStart);

						hierarchy = Integer.parseInt(numberStr);

					} catch (NumberFormatException e) {
						// A non-numeric tail is logged with the full id and the hierarchy stays 0;
						// the activity is still started.
						Logger6.logErrorTagged("ContactEntranceView", "Parse ID failed: " + myOrg_RoutID);
					}
				}
			}

			Intent enterpriseIntent = new Intent(mContext, EnterpriseChartActivity.class);
			enterpriseIntent.putExtra("dept_hierarchy", hierarchy);
			enterpriseIntent.putExtra("extra_departRouteID", myOrg_RoutID);
			enterpriseIntent.putExtra("extra_departRouteName", myOrg_RouteName);
			mContext.startActivity(enterpriseIntent);
		}
	}

	public void setVisible(boolean visible) {
		// Hides the inflated content while this view itself keeps its own visibility.
		this.mContainer.setVisibility(visible ? VISIBLE : GONE);
	}

	public void setMobileFriendCount(String str) {
		mobileContactLayout.setCount(str);
	}

	public void setMyGroupCount(String count){
	}

	public void setSpecialFocusCount(String count){
	}

	public void setOfficialAccountCount(String count){
	}
	/**
	 * 设置和内容相关企业通讯录的联系人人数
	 */
	public void setEnterpriseCount(String count) {
		// The value is converted to a String before setCount, which clears the label only when the
		// text is empty.
		enterprise_all_contacts.setCount(count + "");
	}
	/**
	 * 设置新朋友的消息数量
	 */
	public void setNewFriendValMessageCount(int count) {
		// setUnreadCounts hides the badge for zero or less and shows "99+" above 99.
		newFriendLayout.setUnreadCounts(count);
	}

}
