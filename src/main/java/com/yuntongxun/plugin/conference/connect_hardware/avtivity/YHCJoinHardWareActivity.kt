/*
 * Screen where the user types a conference number to join that conference on a paired hardware
 * device described by the ConfRoomBean passed in the intent. joinConference checks the network,
 * the input, permissions and any other running conference, then asks ConferenceService to join.
 * onJoinConfResult either opens the password screen with request code 16 or calls enterConference.
 * enterConference stores the conference id in ConfManager and sends a text command to the
 * hardware. When the password screen returns, onActivityResult clears that stored id on failure
 * and closes this screen.
 */
package com.yuntongxun.plugin.conference.connect_hardware.avtivity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.core.CallbackDispatcher
import app.core.ClickRouter
import app.core.LogHelper
import app.core.ConfIdTextWatcher
import app.core.ConfManager
import app.core.DelegatingClickListener
import app.core.ConferenceManager
import app.core.JoinConfViewHolder
import app.core.Logger6
import app.core.PermissionUtils
import app.core.StatusBarUtils
import app.core.StringUtils
import app.core.ToastUtil
import app.core.AppUtils2
import app.core.VoipMiniManagerHolder
import com.yuntongxun.ecsdk.ECConferenceInfo
import com.yuntongxun.ecsdk.ECError
import com.yuntongxun.plugin.R
import com.yuntongxun.plugin.common.R as CommonR
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity
import com.yuntongxun.plugin.common.ui.PermissionActivity
import com.yuntongxun.plugin.common.ui.widget.ConfEditText
import com.yuntongxun.plugin.conference.bean.ConfRoomBean
import com.yuntongxun.plugin.conference.conf.ConferenceService

class YHCJoinHardWareActivity : AbsRongXinActivity() {
    private val TAG = "YHCJoinHardWareActivity"
    private var binding: JoinConfViewHolder? = null
    /**
     * The default instance is replaced in onCreate by the bean from the intent, which
     * enterConference and the password screen rely on for the hardware user id.
     */
    private var confRoomBean = ConfRoomBean()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 16 is the request code used when starting YHCControlPwdActivity, so only that
        // screen's result ends this activity here.
        if (data != null && requestCode == 16) {
            val resultCode = data.getIntExtra("resultCode", DEFAULT_VALUE)
            // A missing extra reads as DEFAULT_VALUE (0), which counts as a failure, so the stored
            // conference id is cleared.
            if (resultCode != 200) {
                ConfManager.getInstance().setConfId("")
            }
            if (!isFinishing) {
                finish()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = inflateBinding()
        binding = viewBinding
        setContentView(viewBinding.rootView)
        StatusBarUtils.applyStatusBar(this)
        // 获得传过来的 bean对象
        confRoomBean = intent.getParcelableExtra("YHCHardWareActivity.ConfRoomBean")!!
        initEvents()
    }

    private fun inflateBinding(): JoinConfViewHolder {
        val view = layoutInflater.inflate(R.layout.activity_yhc_join_hard_ware, null, false)
        // The id is reassigned before each lookup, so if a view is missing, the exception below
        // names the first required view that was not found.
        var id = R.id.bottom_line_id
        val bottomLine = AppUtils2.findViewByIdRecursive(id, view)
        if (bottomLine != null) {
            id = R.id.btn_view
            val btnView = AppUtils2.findViewByIdRecursive(id, view) as FrameLayout?
            if (btnView != null) {
                id = R.id.edit_input_confid
                val editInputConfid = AppUtils2.findViewByIdRecursive(id, view) as ImageView?
                if (editInputConfid != null) {
                    id = R.id.join_conf_back
                    val joinConfBack = AppUtils2.findViewByIdRecursive(id, view) as ImageView?
                    if (joinConfBack != null) {
                        id = R.id.ytx_join_conf
                        val ytxJoinConf = AppUtils2.findViewByIdRecursive(id, view) as ConfEditText?
                        if (ytxJoinConf != null) {
                            id = R.id.ytx_join_conf_enter
                            val ytxJoinConfEnter = AppUtils2.findViewByIdRecursive(id, view) as Button?
                            if (ytxJoinConfEnter != null) {
                                // The root is cast to LinearLayout, so the layout's top-level
                                // element must be one.
                                return JoinConfViewHolder(view as LinearLayout, bottomLine, btnView, editInputConfid, joinConfBack, ytxJoinConf, ytxJoinConfEnter)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun initEvents() {
        // All wiring uses safe calls because binding is cleared in onDestroy.
        binding?.joinConfBack?.setOnClickListener(DelegatingClickListener(this, 22))
        binding?.ytxJoinConf?.addTextChangedListener(ConfIdTextWatcher(this))
        binding?.ytxJoinConfEnter?.setOnClickListener(ClickRouter(this, 18))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Dropping the holder releases the view references held after the activity is destroyed.
        binding = null
    }


    fun enterConference(confRoomBean: ConfRoomBean, confId: String) {
        ConfManager.getInstance().setConfId(confId)
        // The command targets hardwareUserId, or deviceUserId when that is empty. The same choice
        // is made for the password screen in onJoinConfResult.
        ConferenceManager.getInstance().sendTextCommand(if (StringUtils.isEmpty(confRoomBean.hardwareUserId)) confRoomBean.deviceUserId else confRoomBean.hardwareUserId, confId, "", CallbackDispatcher(this, 21))
    }


    /**
     * The dialog from joinConference is dismissed first, whatever the outcome.
     */
    fun onJoinConfResult(confId: String, ecError: ECError, conferenceInfo: ECConferenceInfo) {
        dismissDialog()
        Logger6.logDebug("--------------------硬件参会: " + ecError.errorCode)
        val errorCode = ecError.errorCode
        if (errorCode == 200) {
            // Bit 512 of the state marks a password conference. For example, a state with bit 512
            // set and an empty password opens the password screen, while the same state with a
            // password supplied goes straight to enterConference.
            val isPwdConf = ConferenceService.hasFlag(conferenceInfo.state, 512)
            if (TextUtils.isEmpty(conferenceInfo.password) && isPwdConf) {
                //                This is a password conference
                val pwd = Intent(this, YHCControlPwdActivity::class.java)
                pwd.putExtra("hardwareUserId", if (StringUtils.isEmpty(confRoomBean.hardwareUserId)) confRoomBean.deviceUserId else confRoomBean.hardwareUserId)
                pwd.putExtra("confId", confId)
                startActivityForResult(pwd, 16)
            } else {
                enterConference(confRoomBean, confId)
            }
        } else {
            // A non-200 join result still sends the command to the hardware rather than stopping
            // here.
            enterConference(confRoomBean, confId)
        }
        // Result 18 is set on every path, including when the password screen is opened.
        setResult(18)
    }


    fun onJoinConfError(what: Int) {
        // Only a code other than 200 clears the stored id and shows a server error; the screen
        // finishes in both cases.
        if (what != 200) {
            ConfManager.getInstance().setConfId("")
            ToastUtil.showStringRes(CommonR.string.errormsg_server)
            LogHelper.errorWithCode(what, "hardWare joinConf error", TAG)
        }
        Logger6.logVerboseTagged(TAG, "hardWare joinConf successful $what")
        finish()
    }


    fun joinConference() { // 加入会议
        // The checks below run in order, and each failing check shows its message and returns
        // before any dialog appears.
        val meetingNo = binding?.ytxJoinConf?.text.toString()
        if (!VoipMiniManagerHolder.isNetworkConnected(this)) {
            ToastUtil.showError(getString(CommonR.string.yhc_str_network_not_connected), 0)
            return
        }
        if (StringUtils.isEmpty(meetingNo)) {
            ToastUtil.showError(getString(R.string.yhc_str_conference_id_empty), 0)
            return
        }
        val permissions = PermissionActivity.needPermissionsJoin
        if (!PermissionUtils.hasPermissions(this, *permissions)) {
            // Request code 25 goes with this permission prompt; the join is not retried here after
            // the prompt.
            PermissionUtils.requestPermissions(this, getString(CommonR.string.rationaleCameraExternal), 25, *permissions)
            return
        }
        // Joining is refused only when a different meeting number is recorded and conference data
        // exists, so rejoining the same number passes.
        if (!StringUtils.isEmpty(ConferenceService.getInstance().mMeetingNo) && ConferenceService.getInstance().mMeetingNo != meetingNo && ConferenceService.hasConfData()) {
            ToastUtil.showError(getString(R.string.yhc_conf_running_tips), 0)
            return
        }
        hideSoftKeyboard()
        showPostingDialog(getString(R.string.yh_join_ing))
        ConferenceService.getConferenceInfo(meetingNo) { e, donfInfo ->
            onJoinConfResult(meetingNo, e, donfInfo)
        }
    }

    companion object {
        /**
         * Because this is 0 rather than 200, a password-screen result without the extra is treated
         * as a failure.
         */
        const val DEFAULT_VALUE = 0

        /** The view holder of [activity]; null before onCreate and after onDestroy. */
        @JvmStatic
        fun getBinding(activity: YHCJoinHardWareActivity): JoinConfViewHolder? = activity.binding
    }
}
