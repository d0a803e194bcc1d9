/*
 * Shows the contact picker used to start chats or collect members, and tracks which people and
 * departments are picked across it and its sub-pickers. The launching Intent is read once in
 * dealWithBundle into two account sets (fixed picks and current picks), a department-id list and
 * the list_attr bit flags, and those flags decide which header entries the list gets. Taps on rows
 * toggle the sets in multi-select mode, or go straight to handleSelect in single mode. Sub-pickers
 * opened with request code 4 send back the whole selection, which replaces the local state.
 * handleSelect then either confirms a forward, creates a chatroom, returns the result or calls the
 * handle hook.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;
import com.yuntongxun.plugin.rxcontacts.myfriend.SelectFriendListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.SelectableItem;
import app.core.AlphabetContactAdapter;
import app.core.BackwardSupportUtil;
import app.core.ContactNavigator;
import app.core.DemoUtils;
import app.core.DialogHelper;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.FriendContactManager;
import app.core.InviteUserManager;
import app.core.LoadMorePresenter;
import app.core.Logger6;
import app.core.AppConfig;
import app.core.SearchContactAdapter;
import app.core.SelectContactListAdapter;
import app.core.SelectTypeFlags;
import app.core.SelectionCallback;
import app.core.SharedHelpers;
import app.core.ToastUtil2;

public class SelectContactUI extends RXBaseSelectContactUI {

	private static final String TAG = "RongXin.SelectContactUI";

	/**
	 * 指定哪些人总是需要选中的(挤占名额，不可反向操作，只能新增)
	 */
	public static final String ALWAYS_SELECT_CONTACT = "always_select_contact";

	/**
	 * 指定哪些人已经选择了的
	 */
	public static final String ALREADY_SELECT_CONTACT = "already_select_contact";

	public static final String TITLE = "title";

	public static final String FLAG_Already_SELECT_DEPART = "already_select_depart";

    public static final String FLAG_SELECT_DEPART = "Select_Depart_bundle";

	/**
	 * 最多群聊成员限制
	 */
	public static final String LIMIT_COUNT = "max_limit_num";

	/**
	 * 群聊成员限制的提示语
	 */
	public static final String LIMIT_TIPS = "too_many_member_tip_string";

	/**
	 * 聊天的服务类型
	 */
	public static final String FLAG_TYPE = "flag_type";

	/**
	 * 群类型
	 */
	public static final String FLAG_GROUP_TYPE = "flag_group_type";

	/**
	 * 是否取消“需先添加好友”的限制
     */
	public boolean isCanCelLimit;

	/**
	 * 手机通讯录入口
	 */
	private TextView mMobileEntrance;

	/**
	 * 政务服务入口
	 */
	private TextView mServiceEntrance;

	/**
	 * 企业通讯录通讯录入口
	 */
	private View mEnterpriseEntrance;
    private View mFriendEntrance;


    private View mGroupEntrance;
	/**
	 * Accounts that are always shown as picked and can't be toggled by a tap; keyed by mobile
	 * number instead of account id when flag 32 is set, matching getAccount.
	 */
	private HashSet<String> mAlwaysSelects;

	/**
	 * The current picks. They are handed on as a comma-joined string to each sub-picker, and
	 * replaced wholesale when a code-4 result comes back.
	 */
	private HashSet<String> mAlreadySelects;
    /**
     * Ids of picked departments, as the strings from RXDepartment.getDid().toString(). Reset to an
     * empty list in dealWithBundle.
     */
    private List<String> mAlreadySelectsDep=null;

    private static final String FLAG_ENTERPRISE = "flag_enterprise";

    private static final String FLAG_FRIENDS = "flag_friends";

    private static final String FLAG_GROUP = "flag_group";
    
    /**
     * Tags of the header views now attached to the list, so repeated calls of
     * onListViewBindAdapterBefore add each entry once and remove it when hidden.
     */
    private List<String> headerTagList = new ArrayList<String>();
	private String title;

	private String subTitle;

	/**
	 * Service type from FLAG_TYPE: type 1 blocks a pick when chat permission is missing, and type
	 * 2 blocks it when permission is missing and the account is not in the recent-conversation
	 * list.
	 */
	private int type = 0;

	/**
	 * Set to true on the forward path and returned from handleSelect, so callers treat a forward
	 * as handled.
	 */
	private boolean mHandler;

    /**
     * 群类型
     */
    private int groupType = 1;
	/**
	 * Hook that handleSelect gets the picked department ids through. The value it returns is
	 * overwritten by the handle call just after it.
	 */
	public boolean isHandleHasDepId(List<String> depIdList) {
		return true;
    }
	@Override
	public String onBindTitle() {
		// A missing or empty title extra falls back to the default select-contacts string.
		if(BackwardSupportUtil.isEmpty(title)){
			return getString(R.string.select_contacts);
		}
		return title;
	}

	/**
	 * Multi-select mode is decided by bit 256 of list_attr. It changes how taps, the confirm
	 * button and the sub-picker launches behave.
	 */
	public boolean isMultiSelectAction() {
		return SelectTypeFlags.hasFlag(listType, 256);
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		// super.onCreate runs first, so dealWithBundle has already filled subTitle, listType and
		// the sets before they are read here.
		super.onCreate(savedInstanceState);

		if(!BackwardSupportUtil.isEmpty(subTitle)) {
			setActionBarSubTitle(subTitle);
		}

		// The shared OrgChartCache statics could still hold picks from an earlier session, so they
		// are cleared before the confirm button and count text are wired up.
		if (isMultiSelectAction()) {
            OrgChartCache.clearMultiSelectCache();
            OrgChartCache.chkall_level_list.clear();
            OrgChartCache.clearOrgCounts();
            select_confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The screen closes only when handleSelect reports true; the chatroom path
                    // returns false and closes from its own callback.
                    if (onActionMenuClick()) {
                        SelectContactUI.super.goBack();
                    }
                }
            });

            select_CountTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current picks are copied to a list and, together with the department
                    // ids, shown by the cache's selected-list screen.
                    ArrayList<String> already_list = BackwardSupportUtil.toArrayList(mAlreadySelects.toArray(new String[0]));
                    OrgChartCache.openSelectedDepList(getActivity(), already_list, mAlreadySelectsDep);
                }
            });
        }
        // Draws the confirm button and count from the state set up in dealWithBundle.
        ensureActionMenu();
		setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				goBack();
				return true;
			}
		});
	}

	protected int listType;

	/**
	 * 是否需要回传结果
	 * @return
	 */
	public boolean finishNeedResult() {
		return SelectTypeFlags.hasFlag(listType, 64);
	}

	@Override
	public void goBack() {
		super.goBack();
	}

	@Override
	public void dealWithBundle() {
		super.dealWithBundle();
		// The collections are created here rather than at declaration, so every later step can
		// assume they are non-null.
		mAlwaysSelects = new HashSet<>();
		mAlreadySelects = new HashSet<>();
        mAlreadySelectsDep = new ArrayList<>();
		title = getIntent().getStringExtra(TITLE);
		subTitle = getIntent().getStringExtra("sub_title");
		// A missing list_attr gives -1, and every flag test then reads that value.
		listType = getIntent().getIntExtra("list_attr", -1);
		groupType = getIntent().getIntExtra(FLAG_GROUP_TYPE, 1);
        // Group type 2 puts the current user in the picks from the start, and onContactDeselect
        // keeps them there.
        if (groupType == 2) {
            mAlreadySelects.add(AppMgr.getUserId());
        }
		type = getIntent().getIntExtra(FLAG_TYPE, 0);

		String alwaysSelect = getIntent().getStringExtra(ALWAYS_SELECT_CONTACT);
		if(!BackwardSupportUtil.isEmpty(alwaysSelect)) {
			mAlwaysSelects.addAll(BackwardSupportUtil.splitToList(alwaysSelect));
		}

        String already_selected = getIntent().getStringExtra(ALREADY_SELECT_CONTACT);
        // Group type 0 seeds the current picks from the always-select string and ignores the
        // already-select extra. Any other type uses the already-select extra.
        if (groupType == 0) {
            if(!BackwardSupportUtil.isEmpty(alwaysSelect)) {
                this.mAlreadySelects.addAll(BackwardSupportUtil.splitToList(alwaysSelect));
            }
        } else {
            if(!BackwardSupportUtil.isEmpty(already_selected)) {
                this.mAlreadySelects.addAll(BackwardSupportUtil.splitToList(already_selected));
            }
        }

        // With bit 4096 the current user is a fixed pick, keyed by mobile when bit 32 is set so it
        // matches the keys that getAccount makes.
        if (SelectTypeFlags.hasFlag(listType, 4096)) {
            if (!SelectTypeFlags.hasFlag(listType, 32)) {
                this.mAlwaysSelects.add(AppMgr.getUserId());
            } else {
                this.mAlwaysSelects.add(AppMgr.getMobile());
            }
        }
    }

    /**
	 * 处理选择联系人界面的顶部入口（本地手机通讯录入口、企业通讯录、群聊入口、政务服务）
	 */
	@Override
	public void onListViewBindAdapterBefore(ListView listView, int visibility) {
		// May run several times with a different visibility. Each header is built once and cached
		// in its field; only its attachment or visibility changes on later calls.
		super.onListViewBindAdapterBefore(listView, visibility);

		if (SelectTypeFlags.hasFlag(listType, 36)) {
			if (mMobileEntrance == null) {
				// addHeaderView attaches the row at once and returns only its label, so later
				// calls toggle the label's visibility.
				mMobileEntrance = addHeaderView(listView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClassName(SelectContactUI.this, "com.yuntongxun.plugin.rxcontacts.MobileSelectUI");
						intent.putExtra("mobile_select_type", true);
						intent.putExtra("mobile_select_need_result", finishNeedResult());
						// In multi-select mode the sub-picker gets the current and fixed picks,
						// the limit (default 9) and the flags, and is opened with code 4 so its
						// answer replaces the local selection. Otherwise code 0 returns a single
						// account.
						if (SelectContactUI.this.isMultiSelectAction()) {
							intent.putExtra("mobile_multi_select", true);
							intent.putExtra(ALREADY_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlreadySelectContact(true, false)));
							intent.putExtra(ALWAYS_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlwaysSelectContact()));
							intent.putExtra(LIMIT_COUNT, getIntent().getIntExtra(LIMIT_COUNT, 9));
							intent.putExtra("list_attr", getIntent().getIntExtra("list_attr", -1));

							if (getIntent().hasExtra(LIMIT_TIPS)) {
								intent.putExtra(LIMIT_TIPS, getIntent().getStringExtra(LIMIT_TIPS));
							}
							startActivityForResult(intent, 4);
						} else {
							startActivityForResult(intent, 0);
						}
					}
				}, getString(R.string.find_friends_by_other));
			}
			mMobileEntrance.setVisibility(visibility);
		}

		if (SelectTypeFlags.hasFlag(listType, 8)) {

			RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
			if (null != clientInfo) {
				clientInfo.getCompanyname();
			}

			if (mEnterpriseEntrance == null) {
                EmployeeDbManager.getInstance().count();
                // addHeaderViewForContact only builds the view; it is attached below under the
                // FLAG_ENTERPRISE tag, unless hideEnterpriseEntrance says no.
                mEnterpriseEntrance = addHeaderViewForContact(listView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.putExtra("enterprise_select_type", true);
						intent.putExtra("enterprise_select_need_result", true);
						intent.putExtra(FLAG_TYPE, type);
						if (AppConfig.isRongXinPlatformFlavor()) {
							// The target screen depends on the platform flavor; both get the same
							// extras.
							intent.setClassName(SelectContactUI.this, "com.yuntongxun.rongxin.lite.ui.contact.FixedSelectContactUI");
						} else {
							intent.setClassName(SelectContactUI.this, "com.yuntongxun.plugin.rxcontacts.EnterpriseSelectUI");
						}
						if (SelectContactUI.this.isMultiSelectAction()) {
							intent.putExtra("enterprise_multi_select", true);
							// Tells the enterprise picker whether accounts are keyed by mobile
							// (bit 32), so the ids it returns match mAlreadySelects.
							intent.putExtra("enterprise_select_mobile", SelectContactUI.this.filterMobile());
                            intent.putExtra("groupType", groupType);
                            intent.putExtra(ALREADY_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlreadySelectContact(true, false)));
							intent.putExtra(ALWAYS_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlwaysSelectContact()));
							intent.putExtra(FLAG_Already_SELECT_DEPART, BackwardSupportUtil.joinWithComma(mAlreadySelectsDep));
                            intent.putExtra(LIMIT_COUNT, getIntent().getIntExtra(LIMIT_COUNT, 9));
                            if (getIntent().hasExtra(LIMIT_TIPS)) {
								intent.putExtra(LIMIT_TIPS, getIntent().getStringExtra(LIMIT_TIPS));
							}
							intent.putExtra("list_attr", getIntent().getIntExtra("list_attr", -1));
							startActivityForResult(intent, 4);
						} else {
							startActivityForResult(intent, 0);
						}
					}
				}, getString(R.string.ytx_entrance_select_enterprise));
			}
			if (visibility == View.VISIBLE && !hideEnterpriseEntrance()) {
                if(!headerTagList.contains(FLAG_ENTERPRISE)){
                    headerTagList.add(FLAG_ENTERPRISE);
                    listView.addHeaderView(mEnterpriseEntrance);
                }
			} else {
                headerTagList.remove(FLAG_ENTERPRISE);
                listView.removeHeaderView(mEnterpriseEntrance);
			}


            if (mFriendEntrance == null) {
                // The friend entry is built and shown under the same bit 8 as the enterprise
                // entry. It always opens with code 4 and uses 50 as its default limit, not 9.
                mFriendEntrance = addHeaderViewForContact(listView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SelectFriendListActivity.class);
                        intent.putExtra(ALREADY_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlreadySelectContact(true, false)));
                        intent.putExtra(ALWAYS_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlwaysSelectContact()));
                        intent.putExtra(FLAG_Already_SELECT_DEPART, BackwardSupportUtil.joinWithComma(mAlreadySelectsDep));
                        intent.putExtra(LIMIT_COUNT, getIntent().getIntExtra(LIMIT_COUNT, 50));
                        startActivityForResult(intent, 4);
                    }
                }, getString(R.string.ytx_group_good_friend),com.yuntongxun.plugin.common.R.mipmap.s_friend_icon);
            }
            if (visibility == View.VISIBLE) {
                if(!headerTagList.contains(FLAG_FRIENDS)){
                    headerTagList.add(FLAG_FRIENDS);
                    listView.addHeaderView(mFriendEntrance);
                }
			} else {
                headerTagList.remove(FLAG_FRIENDS);
                listView.removeHeaderView(mFriendEntrance);

			}
		}
		if (SelectTypeFlags.hasFlag(listType, 2)) {
			if (mGroupEntrance == null) {
				mGroupEntrance = addHeaderViewForContact(listView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClassName(SelectContactUI.this, "com.yuntongxun.plugin.im.ui.group.GroupCardSelectUI");
						intent.putExtra("group_select_type", true);
						intent.putExtra("group_select_need_result", true);
						// The group picker is multi-select only when both multi-select mode and
						// bit 1024 are on. Bit 1024 also picks the entry's label.
						if (isMultiSelectAction() && SelectTypeFlags.hasFlag(listType, 1024)) {
							intent.putExtra("group_multi_select", true);
							intent.putExtra(ALREADY_SELECT_CONTACT, BackwardSupportUtil.joinWithComma(toAlreadySelectContact(true, true)));
							intent.putExtra(LIMIT_COUNT, getIntent().getIntExtra(LIMIT_COUNT, 9));
							if (getIntent().hasExtra(LIMIT_TIPS)) {
								intent.putExtra(LIMIT_TIPS, getIntent().getStringExtra(LIMIT_TIPS));
							}
							intent.putExtra("list_attr", getIntent().getIntExtra("list_attr", -1));
							startActivityForResult(intent, 4);
						}else {
							startActivityForResult(intent, 0);
						}
					}

				}, SelectTypeFlags.hasFlag(listType, 1024) ? getString(R.string.ytx_group_select_multi) : getString(R.string.ytx_entrance_select_group), R.drawable.ic_my_groups);
			}
			if (visibility == View.VISIBLE) {
                if(!headerTagList.contains(FLAG_GROUP)){
                    headerTagList.add(FLAG_GROUP);
                    listView.addHeaderView(mGroupEntrance);
                }
			} else {
                headerTagList.remove(FLAG_GROUP);
                listView.removeHeaderView(mGroupEntrance);

			}
		}

		if (SelectTypeFlags.hasFlag(listType, 16)) {
			if (mServiceEntrance == null) {
				// The service entry always opens with code 0, so its result goes through the
				// single-pick path in onActivityResult.
				mServiceEntrance = addHeaderView(listView, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClassName(SelectContactUI.this, "com.yuntongxun.plugin.officialaccount.ui.OfficialAccountListActivity");
						intent.putExtra("isInSelectMode", true);
						startActivityForResult(intent, 0);
					}
				}, getString(com.yuntongxun.plugin.common.R.string.ytx_offical_account_name));
			}
			mServiceEntrance.setVisibility(visibility);
		}
	}

	/**
	 * 隐藏企业通讯录入口
	 * @return
	 */
	public boolean hideEnterpriseEntrance() {
		return false;
	}

    /**
     * 是否显示群组入口
     * @return
     */
    public boolean showGroupEntrance() {
        return SelectTypeFlags.hasFlag(listType, 2);
    }
	/**
	 * Inflates a label row, wires the click, attaches it to the list at once and returns only the
	 * label TextView.
	 */
	private TextView addHeaderView(ListView listView, View.OnClickListener l, String labelText) {
		View view = LayoutInflater.from(this).inflate(com.yuntongxun.plugin.common.R.layout.ytx_header_label_layout, null);
		view.setOnClickListener(l);

		TextView label = (TextView) view.findViewById(com.yuntongxun.plugin.common.R.id.ytx_label_name);
		label.setText(labelText);
		listView.addHeaderView(view);
		return label;
	}
  /**
   * 创建一项自定义的头部 View（由调用方插入 ListView），View 格式布局文件提供
   */
	private View addHeaderViewForContact(ListView listView, View.OnClickListener l, String labelText) {
        View view = LayoutInflater.from(this).inflate(com.yuntongxun.plugin.common.R.layout.ytx_header_label_layout_contact, null);
        view.setOnClickListener(l);
        TextView label = (TextView) view.findViewById(com.yuntongxun.plugin.common.R.id.ytx_label_name);
        label.setText(labelText);
        return view;
    }
	/**
	 * Same as the three-argument version, but also sets the icon from the given drawable resource.
	 * The view is not attached here.
	 */
	private View addHeaderViewForContact(ListView listView, View.OnClickListener l, String labelText,int res) {
		View view = LayoutInflater.from(this).inflate(com.yuntongxun.plugin.common.R.layout.ytx_header_label_layout_contact, null);
		view.setOnClickListener(l);
		TextView label = (TextView) view.findViewById(com.yuntongxun.plugin.common.R.id.ytx_label_name);
		label.setText(labelText);
		ImageView imageView = (ImageView) view.findViewById(com.yuntongxun.plugin.common.R.id.ytx_icon);
		imageView.setImageResource(res);
		return view;
	}

	/**
	 * 是否显示手机通讯录入口
	 * @return
	 */
	public boolean showMobileContacts() {
		return SelectTypeFlags.hasFlag(listType, 4);
	}

	/**
	 * 是否显示政务服务入口
	 * @return
	 */
	public boolean showServiceEntrance() {
		return SelectTypeFlags.hasFlag(listType, 16);
	}

	@Override
	public void onContactAvatarClicked(String account) {
		super.onContactAvatarClicked(account);
	}

    @Override
    public void onContactClick(int position) {
        super.onContactClick(position);

        // Positions include the header rows, so they are subtracted to get the adapter index. A
        // negative index means a header was tapped, and its own listener handles that.
        int offsetPosition = position - mListView.getHeaderViewsCount();

        if (offsetPosition < 0) {
            Logger6.logInfoTagged(TAG, "offsetPosition is Smaller than 0, offsetPosition= " + offsetPosition + " | position=" + position);
            return;
        }
        SelectableItem item = getSelectContactAdapter().getContactItem(offsetPosition);
        if (item == null) {
            return;
        }

        if (item.employee != null) {
			boolean hasFriend = FriendContactManager.getInstance().hasFriend(item.employee.getAccount());

            String account = getAccount(item);
            SharedHelpers.logConcat("ClickUser= ", account, TAG);
            // Status "4" and "3" and the level-"10" friend rule each show their message and stop
            // before any permission check or pick change.
            if ("4".equals(item.employee.getUserStatus())) {
                ToastUtil2.showToastRes(R.string.ytx_account_all_ready_freeze, Toast.LENGTH_SHORT);
                return;
            }else if ("3".equals(item.employee.getUserStatus())) {
                ToastUtil2.showToastRes(R.string.chatting_already_departure, Toast.LENGTH_SHORT);
                return;
            }else if ("10".equals(item.employee.getLevel()) && !isCanCelLimit&&!hasFriend) {
                ToastUtil2.showToastRes(R.string.ytx_please_first_add_friends, Toast.LENGTH_SHORT);
                return;
            }

            String targetLevel =item.employee.getPersonLevel();
            // Chat permission comes from EmployeeManager.hasPermission, given the permission
            // config with the target's person level put into it, the level joined by "&&" with a
            // field of the current user's info, and the target account.
            boolean isSendAllowed = EmployeeManager.getInstance().hasPermission(DemoUtils.replaceSubstring(AppMgr.getPermissionConfig(), item.employee.getPersonLevel(), "chat"),
                    targetLevel + "&&" + AppMgr.getUserInfoField(4), item.employee.getAccount());
            if (null!=EnterpriseManager.getCallback().getRecentConversation()&&!EnterpriseManager.getCallback().getRecentConversation().contains(item.employee.getAccount())&&type==2&&!isSendAllowed){
                ToastUtil2.showToastRes(R.string.no_chat_lv, Toast.LENGTH_SHORT);
                return;
            }

            if (!isSendAllowed && type == 1) {
                ToastUtil2.showToastRes(R.string.no_chat_lv,Toast.LENGTH_SHORT);
                return;
            }
            if (isMultiSelectAction()) {
                // With no limit extra any number can be picked. Under group type 0 the fixed picks
                // count against the limit: with a limit of 9 and 2 fixed picks, 7 remain, and an
                // eighth new account is refused.
                int limit = getIntent().getIntExtra(LIMIT_COUNT, Integer.MAX_VALUE);
                if (groupType == 0) {
                    limit = limit - mAlwaysSelects.size();
                }
                // An account that is already picked passes this check, so at the limit it can
                // still be deselected.
                if (mAlreadySelects.size() + 1 > limit && !mAlreadySelects.contains(account)) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_reach_upper_limit_person, Toast.LENGTH_SHORT);
                    return;
                }

                // Fixed picks ignore taps. A picked account is removed from both the set and the
                // cache, and an unpicked one goes through dealWithContactClick, which runs its own
                // checks before adding it.
                if (!mAlwaysSelects.contains(account)) {
                    clearInput();
                    if (mAlreadySelects.contains(account)) {
                        OrgChartCache.removeMultiSelectEmployee(account);
                        mAlreadySelects.remove(account);
                    } else {
                        dealWithContactClick(item.employee);
                    }
                }

                // Both adapters are refreshed because the same pick state feeds the normal list
                // and the search results.
                ensureActionMenu();
                mNormalAdapter.notifyDataSetChanged();
                mSearchAdapter.notifyDataSetChanged();
            } else {
                // Single mode: the tapped account is passed straight to handleSelect, always by
                // account id and never by mobile.
                handleSelect(BackwardSupportUtil.toArrayList(new String[]{item.employee.getAccount()}), mAlreadySelectsDep);
            }
        } else if (item != null && item.department != null) {
            final int limit = getIntent().getIntExtra(LIMIT_COUNT, Integer.MAX_VALUE);
            final RXDepartment department = item.department;
            showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
            // 选中或取消选中当前部门
            OrgChartCache.checkDepartment(department, new ArrayList<String>(mAlreadySelects), limit, new SelectionCallback() {
                @Override
                public void onAllowed() {
                    dismissDialog();
                    String depId = department.getDid().toString();

                    if (!mAlreadySelectsDep.contains(depId)) {
                        Logger6.logDebug("dealWithDepartClick depid33:" + depId);
                        RXEmployee employee = new RXEmployee();
                        employee.setUnm(department.getDnm());
                        employee.setUp(department.getDshortName());
                        employee.setRemark("99");
                        OrgChartCache.addMultiSelectEmployee(depId, employee);
						mAlreadySelectsDep.add(depId);
                    } else {
                        OrgChartCache.removeMultiSelectEmployee(depId);
                        mAlreadySelectsDep.remove(depId);
                    }
                    ensureActionMenu();
                    mSearchAdapter.notifyDataSetChanged();
                }

                @Override
                public void onRejected(int count) {
                    dismissDialog();
                    // Only a count of -1 shows the limit message; any other failure just closes
                    // the dialog.
                    if (count == -1) {
                        ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_reach_upper_limit_person, Toast.LENGTH_SHORT);
                    }
                }
            });
        }

    }

    @Override
    public void onContactDeselect(String account) {
        // 群管理模式下自己不可取消选择
        if (account.equals(AppMgr.getUserId()) && groupType == 0 || account.equals(AppMgr.getUserId()) && groupType == 2) {
            return;
        }
        super.onContactDeselect(account);
        mAlreadySelects.remove(account);
        getSelectContactAdapter().notifyDataSetChanged();
        ensureActionMenu();
    }

	@Override
	public boolean isNeedFooter() {
		return true;
	}

	public boolean handle(Context context, List<String> selectContact) {
		return true;
	}

	public boolean handle(Context context, List<String> selectContact,List<String> selectContactDep) {
		return true;
	}



    @Override
	public boolean isAlwaysSelect(SelectableItem item) {
		if (item != null && item.employee != null) {
			return mAlwaysSelects.contains(getAccount(item));
		}
		return super.isAlwaysSelect(item);
	}

	@Override
	public boolean isAlreadySelect(SelectableItem item) {
		// Only rows marked isMultiSelect are checked against the current picks.
		if (item != null && item.isMultiSelect && item.employee != null) {
			return mAlreadySelects.contains(getAccount(item));
		}
		return super.isAlreadySelect(item);
	}
    @Override
    public boolean isAlreadyDepSelect(SelectableItem item) {
        if (item != null && item.isMultiSelect && item.department != null) {
            // getDid is turned into a string here so it compares equal to the ids stored in
            // onContactClick.
            return mAlreadySelectsDep.contains(String.valueOf(item.department.getDid()));
        }
        return false;
    }

    @Override
	public boolean hasSearchView() {
		return false;
	}

    @Override
    public AlphabetContactAdapter initAdapter() {
        // Bit 16384 is passed straight to the list adapter along with the multi-select mode.
        return new SelectContactListAdapter(this,isMultiSelectAction(),
                SelectTypeFlags.hasFlag(listType, 16384));
    }

    @Override
    public LoadMorePresenter initSearchAdapter() {
        return new SearchContactAdapter(this,isMultiSelectAction());
    }

	/**
	 * Returns true when the caller may close the screen. The order matters: the forward confirm
	 * comes first, then chatroom creation, then returning a result, then the handle hook.
	 */
	private boolean handleSelect(List<String> selectContactList, List<String> selectContactList_Dep) {

		// A null list is treated as empty, so the size checks below never throw.
		if (selectContactList == null) {
			selectContactList = new ArrayList<>();
		}
		boolean isInterceptor = false;
		// 针对转发功能优化
		if (isRetransmitAction()) {
			String account = null;
			// The confirm text names at most three people. For accounts [a,b,c,d] it lists the
			// names of a, b and c, each followed by the separator, then "..."; for one account it
			// uses that account's name; for none it stays null.
			if (selectContactList.size() == 1) {
				account = selectContactList.get(0);
				account = getString(R.string.ytx_transmit_sure, EmployeeManager.getInstance().getUserName(account, false));
			} else if (selectContactList.size() > 1) {
				String split = getString(R.string.ytx_pause_separator);
				StringBuilder nameBuff = new StringBuilder();
				for (int i = 0; i < selectContactList.size(); i++) {
					if (i == 3) {
						nameBuff.append("...");
						break;
					}
					String userAccount = selectContactList.get(i);
					String userName = EmployeeManager.getInstance().getUserName(userAccount, false);
					nameBuff.append(userName);
					if (i < selectContactList.size() - 1) {
						nameBuff.append(split);
					}
				}
				account = getString(R.string.ytx_transmit_sure, nameBuff.toString());
			}
			mHandler = true;
			DialogHelper.showHtmlDialog(this, null, account, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			return mHandler;
		}

		// Under bit 128 a chatroom is made for two or more accounts, or for one that isn't a group
		// id. A single group id skips this and falls through.
		if ((selectContactList.size() > 1 || (!selectContactList.isEmpty() && !BackwardSupportUtil.isGroupId(selectContactList.get(0)))) && SelectTypeFlags.hasFlag(listType, 128)) {
			EnterpriseManager.getCallback().onStartNewChatroomAction(this, selectContactList, new ContactNavigator.ChatroomCallback() {
				@Override
				public void onResult(String chatroomId) {
					dismissDialog();
					if(BackwardSupportUtil.isEmpty(chatroomId)) {
						return;
					}
					Intent intent = new Intent();
					intent.putExtra("Select_Conv_User", chatroomId);
					setResult(RESULT_OK, intent);
					goBack();
				}

				@Override
				public void onStart() {
					showPostingDialog();
				}
			});
			return false;
		}

		// Under bit 64 the picks go back to the caller as one comma-joined string under
		// Select_Conv_User, and the screen finishes.
		if (SelectTypeFlags.hasFlag(listType, 64)) {
			Logger6.logInfoTagged(TAG, "return the result");
			Intent intent = new Intent();
			intent.putExtra("Select_Conv_User", BackwardSupportUtil.joinWithComma(selectContactList));

			setResult(RESULT_OK, intent);
			finish();
			return true;
		}

        isInterceptor = isHandleHasDepId(selectContactList_Dep);
		isInterceptor = handle(this, selectContactList);

		if (isInterceptor) {
			super.goBack();
		}
		return isInterceptor;
	}

	/**
	 * 是否为转发动作（转发时先弹出确认框）
	 * @return
	 */
	public boolean isRetransmitAction() {
		return false;
	}


	private void ensureActionMenu() {
        // The confirm button and count text are redrawn from a copy of the current picks and the
        // department list, with 50 as the default limit.
        int limit = getIntent().getIntExtra(LIMIT_COUNT, 50);
        ArrayList<String> selectList = new ArrayList<>(mAlreadySelects);

        OrgChartCache.updateCommitButton(limit, SelectContactUI.this, select_confirmButton, select_CountTxt, selectList, mAlreadySelectsDep);
    }

	private boolean filterMobile() {
		return SelectTypeFlags.hasFlag(listType, 32);
	}

	/**
	 * The key for an employee is the mobile number under bit 32 and the account id otherwise. It
	 * returns null for a null item, and item.employee must be non-null.
	 */
	private String getAccount(SelectableItem item) {
		if (item == null) {
			return null;
		}
		return filterMobile() ? item.employee.getMtel() : item.employee.getAccount();
	}

    /**
     * 处理通讯录中的点击事件
     *
     * @param currentClick 点击的item的数据
     */
    private void dealWithContactClick(RXEmployee currentClick) {
        // The status and permission checks repeat those in onContactClick, so this method refuses
        // the same people when it is reached another way.
        if (currentClick == null) {
            return;
        }
        if ("4".equals(currentClick.getUserStatus())) {
            ToastUtil2.showToastRes(R.string.ytx_account_all_ready_freeze, Toast.LENGTH_SHORT);
            return;
        }else if ("3".equals(currentClick.getUserStatus())) {
            ToastUtil2.showToastRes(R.string.chatting_already_departure, Toast.LENGTH_SHORT);
            return;
        }

        String targetLevel =currentClick.getPersonLevel();
        boolean isSendAllowed = EmployeeManager.getInstance().hasPermission(DemoUtils.replaceSubstring(AppMgr.getPermissionConfig(), currentClick.getPersonLevel(), "chat"),
                targetLevel + "&&" + AppMgr.getUserInfoField(4), currentClick.getAccount());
        if (null!=EnterpriseManager.getCallback().getRecentConversation()&&!EnterpriseManager.getCallback().getRecentConversation().contains(currentClick.getAccount())&&type==2&&!isSendAllowed){
            ToastUtil2.showToastRes(R.string.no_chat_lv, Toast.LENGTH_SHORT);
            return;
        }

        if (!isSendAllowed && type == 1) {
            ToastUtil2.showToastRes(R.string.no_chat_lv,Toast.LENGTH_SHORT);
            return;
        }

        String account = filterMobile() ? currentClick.getMtel() : currentClick.getAccount();
        // Under type 2 the current user can never be toggled, in addition to the fixed picks.
        if (mAlwaysSelects.contains(account) || (type == 2 && account.equals(AppMgr.getUserId()))) {
            Logger6.logWarn(TAG, "dealWithContactClick account always select .");
            return;
        } else if (mAlreadySelects.contains(account)) {
            OrgChartCache.removeMultiSelectEmployee(account);
            mAlreadySelects.remove(account);
        } else {
            // The employee is stored in the shared cache under the same key as in the set, so
            // later removal by that key matches.
            OrgChartCache.addMultiSelectEmployee(account, currentClick);
            mAlreadySelects.add(account);
        }

        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

		Logger6.logInfoTagged(TAG, "requestCode=" + requestCode + " | resultCode=" + resultCode);
        // Cancelled results change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        String account;
        // Code 0 carries a single pick. An empty one resets the select view, and any other value
        // goes through handleSelect as in a single tap.
        if (requestCode == 0) {
            account = data.getStringExtra("Select_Conv_User");
            if (BackwardSupportUtil.isEmpty(account)) {
                mSelectView.reset();
                return;
            }
			handleSelect(BackwardSupportUtil.toArrayList(new String[]{account}), mAlreadySelectsDep);
            return;
        }


        if (requestCode == 4) {
            String result = data.getStringExtra("Select_Conv_User");
            // Code 4 carries the sub-picker's complete selection, so both collections are cleared
            // and rebuilt from the comma-separated extras. An empty extra leaves them empty.
            mAlreadySelects.clear();

            if (!BackwardSupportUtil.isEmpty(result)) {
                final String[] temp = result.split(",");
                mAlreadySelects.addAll(BackwardSupportUtil.toArrayList(temp));
            }

            String depids = data.getStringExtra(FLAG_SELECT_DEPART);
            mAlreadySelectsDep.clear();
            if (!BackwardSupportUtil.isEmpty(depids)) {

                final String[] temp = depids.split(",");
                mAlreadySelectsDep.addAll(BackwardSupportUtil.toArrayList(temp));
            }
            ensureActionMenu();
            getSelectContactAdapter().notifyDataSetChanged();
            // When the sub-picker asks to finish (Do_Action_Next), the merged selection is
            // confirmed at once, as if the confirm button were pressed.
            boolean isSuccess = data.getBooleanExtra("Do_Action_Next", false);
            if (isSuccess && onActionMenuClick()) {
                SelectContactUI.super.goBack();

            }
        }
    }

	/**
	 * Uses the live set of current picks with the department ids. Its return value decides whether
	 * the caller closes the screen.
	 */
	private boolean onActionMenuClick() {
		HashSet<String> selectContactList = mAlreadySelects;

		return handleSelect(BackwardSupportUtil.toArrayList(selectContactList.toArray(new String[0])), mAlreadySelectsDep);
	}

    private ArrayList<String> toAlreadySelectContact(boolean exclude, boolean isGroupOnly) {
        // 跳过空账号，去重后返回已选列表
        ArrayLists<String> list = new ArrayLists<>();
        for (String account : mAlreadySelects) {
            if (BackwardSupportUtil.isEmpty(account)) {
                continue;
            }
            if (exclude) {
                if (isGroupOnly && account.toUpperCase().startsWith("G")) {
                    list.add(account);
                } else {
                    list.add(account);
                }
            } else {
                list.add(account);
            }
        }
        return list;
    }

    /**
     * Same shape as toAlreadySelectContact, over the fixed picks; the result is comma-joined and
     * handed to sub-pickers.
     */
    private ArrayList<String> toAlwaysSelectContact() {
        // 跳过空账号，去重后返回固定选中列表
        ArrayLists<String> list = new ArrayLists<>();
        for (String account : mAlwaysSelects) {
            if (BackwardSupportUtil.isEmpty(account)) {
                continue;
            }
            list.add(account);
        }
        return list;
    }


}
