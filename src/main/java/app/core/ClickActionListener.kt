/*
 * Routes a view click to one of eleven behaviours chosen by an integer action code, using a target
 * object and a payload that the caller pairs with that code when building the listener. Each
 * branch casts both objects to the types its code expects, so a mismatched pairing fails with a
 * ClassCastException on the first click rather than at construction. Several branches only forward
 * the pair, and sometimes the clicked view, to a static helper. Others open a screen, change a
 * layout setting, open the app's settings page, fill in a text field or copy an invite to the
 * clipboard.
 */
package app.core

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qcloud.tuikit.tuicallkit.state.UserState
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsListAdapter
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.MultiCallVideoLayout
import com.trtc.tuikit.common.permission.PermissionActivity
import com.trtc.tuikit.common.permission.PermissionRequester
import com.yuntongxun.plugin.R
import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings
import com.yuntongxun.plugin.conference.bean.ConfRoomBean
import com.yuntongxun.plugin.conference.conf.ConferenceService
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCHardWareActivity
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinHardWareActivity
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity
import com.yuntongxun.plugin.greendao3.helper.RXEmployee
import com.yuntongxun.plugin.im.dao.bean.RXMessage
import com.yuntongxun.plugin.im.ui.multi.MultiMessageInfoActivity
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem

import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own beyond the three constructor values, so one instance always repeats
 * the same behaviour on every click.
 */
class ClickActionListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    // The message is accepted but not kept; only the adapter and file name are used.
    constructor(fileListAdapter: FileListAdapter?, message: RXMessage?, fileName: String?) :
        this(3, fileListAdapter, fileName)

    /**
     * The view is only read by the layout branch and by the two helpers that receive it; the other
     * branches ignore it, and a null view there has no effect.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // The holder supplies the context used to start the multi-message detail screen,
                // which receives the item's user data and remote URL as extras.
                val holder = target as MultiMsgTextDelegate3
                val item = payload as MultiMsgItem
                val intent = Intent(holder.context, MultiMessageInfoActivity::class.java)
                intent.putExtra("MULTI_MESSAGE_USERDATA", item.userData)
                intent.putExtra("MULTI_MESSAGE_URL", item.remoteUrl)
                holder.context.startActivity(intent)
            }
            1 -> {
                MenuListAdapter.MenuItemViewHolder.dispatchClick(
                    target as MenuListAdapter?,
                    payload as MenuListAdapter.MenuItemViewHolder?
                )
            }
            2 -> {
                IconSelectFragment.setIvSelectIcon(target as IconSelectFragment?, payload as String?)
            }
            3 -> {
                FileListAdapter.toggleSelect(target as FileListAdapter?, payload as String?)
            }
            4 -> {
                val activity = target as MemberInMeetingActivity
                val intRef = payload as Ref.IntRef
                // The Ref.IntRef is a mutable box shared with the listeners on the other layout
                // options, so one choice made here is later read by the switch-display tap.
                val tag = view?.id
                if (tag != R.id.yhc_one_lead_one_iv &&
                    tag != R.id.yhc_one_lead_three_iv &&
                    tag != R.id.yhc_one_lead_five_iv) {
                    // A tap on any other view, or a switch tap whose pending choice equals the
                    // current layout state, changes nothing. For example, with layoutState 1 and a
                    // pending value of 1, it returns at once.
                    if (tag != R.id.yhc_switch_display_root ||
                        intRef.element == activity.layoutState) {
                        return
                    }
                    // Switching is refused when only one member is visible. Otherwise the new
                    // state is applied and also saved as a preference, so it outlasts this screen.
                    if (ConferenceService.getVisibleMembers().size == 1) {
                        ToastUtil.showError(activity.getString(R.string.yhc_str_not_change_layout), 0)
                    } else {
                        activity.layoutState = intRef.element
                        AppMgr.setPreference(ECPreferenceSettings.SETTINGS_LAYOUTSTATE, activity.layoutState)
                    }
                } else {
                    // Picking an option only highlights it and records a pending code:
                    // one-lead-one gives 1, one-lead-three gives 0 and one-lead-five gives 2.
                    // Nothing is applied until the switch-display view is tapped.
                    activity.highlightLayoutOption(tag)
                    if (tag == R.id.yhc_one_lead_one_iv) {
                        intRef.element = 1
                    } else if (tag == R.id.yhc_one_lead_three_iv) {
                        intRef.element = 0
                    } else if (tag == R.id.yhc_one_lead_five_iv) {
                        intRef.element = 2
                    }
                }
            }
            5 -> {
                MultiCallVideoLayout.e(target as MultiCallVideoLayout?, payload as UserState.User?, view)
            }
            6 -> {
                val activity = target as PermissionActivity
                val dialog = payload as Dialog
                dialog.dismiss()
                // Opens the system details page for this app's own package. NEW_TASK is added to
                // the intent, and the page is launched only if some activity resolves it;
                // otherwise an error is logged.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:${activity.packageName}")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size > 0) {
                    activity.startActivity(intent)
                } else {
                    Log.e("PermissionActivity", "launchAppDetailsSettings can not find system settings")
                }
                activity.a(PermissionRequester.Result.Requesting)
            }
            7 -> {
                val edit = target as EditText
                val text = payload as TextView
                // Copies the TextView's current text into the EditText, replacing whatever it
                // held, and puts the cursor after it.
                edit.setText(text.text.toString())
                edit.setSelection(edit.text.length)
            }
            8 -> {
                RecentCallsListAdapter.c(target as RecyclerView.ViewHolder?, payload as RecentCallsListAdapter?, view)
            }
            9 -> {
                val host = target as ListPageHost
                val message = payload as ChatMessage
                val intent = Intent()
                // The contact screen is addressed by its class name string, and it receives a
                // fresh employee object whose only filled-in field is the message's account.
                intent.setClassName(host.activity2, "com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI")
                val employee = RXEmployee()
                employee.account = message.account
                intent.putExtra("employee", employee)
                host.activity2.startActivity(intent)
            }
            10 -> {
                val activity = target as YHCConfDetailActivity
                val confInfo = payload as ConferenceInfo
                // The copied invite embeds the share URL with {confId} replaced. For example,
                // confId "123" makes ".../{confId}" into ".../123".
                ImageSaver2.copyToClipboard(
                    activity,
                    activity.getString(com.yuntongxun.plugin.common.R.string.app_rich),
                    ConfInviteMessageBuilder.buildInviteText(
                        activity,
                        confInfo,
                        AppConfig.SHARE_CONFERENCE_URL.replace("{confId}", confInfo.confId)
                    )
                )
                ToastUtil.showStringRes(com.yuntongxun.plugin.common.R.string.app_copy_ok)
            }
            else -> {
                // Every code outside 0 to 10 ends up here, so an unknown code is still treated as
                // a hardware-room click.
                val activity = target as YHCHardWareActivity
                val roomBean = payload as ConfRoomBean?
                val intent = Intent(activity, YHCJoinHardWareActivity::class.java)
                intent.putExtra("YHCHardWareActivity.ConfRoomBean", roomBean)
                // The room bean, which may be null, is passed to the join screen, and that screen
                // is started for a result with request code 18.
                activity.startActivityForResult(intent, 18)
            }
        }
    }
}
