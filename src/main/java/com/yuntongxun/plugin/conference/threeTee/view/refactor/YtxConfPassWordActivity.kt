/*
 * Asks the user for a meeting password and then starts the join. onCreate reads the join
 * parameters from a bundle, focuses the field and forces the soft keyboard open. Cancel clears the
 * pending meeting number and cancels the join. Ok checks the entry against the bundled password,
 * then joins through one of two paths chosen by the screen-share flag. The result is set to
 * RESULT_OK on every click and again on destroy.
 */
package com.yuntongxun.plugin.conference.threeTee.view.refactor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.core.ConferenceJoinHelper
import app.core.ConfPasswordHelper
import app.core.KeyboardHelper
import app.core.ToastUtil
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import com.yuntongxun.plugin.R
import com.yuntongxun.plugin.conference.conf.ConferenceService

class YtxConfPassWordActivity : RxAppCompatActivity(), View.OnClickListener {

    private lateinit var etPassWord: EditText
    private lateinit var tvPassCancel: TextView
    private lateinit var tvPassOk: TextView

    /**
     * Becomes -1 when the intent carries no bundle, and is later passed unchanged to the join
     * parameters.
     */
    private var selfJoinState: Int = 0

    private var confId: String? = null
    private var joinName: String? = null
    private var joinSource = 0
    private var password: String? = null
    private var confType = 0
    private var confMaxMember = 0
    private var chatGroupId: String?= null
    private var openScreenShare = false

    companion object {
        /**
         * Required length of the entered password.
         */
        private val PASS_WORD_LENGTH: Int by lazy { 6 }

        const val PASSWORD_BUNDLE_NAME = "PASS_JOIN_BUNDLE_NAME"
        const val CONF_JOIN_MEETING_ID = "CONF_JOIN_MEETING_ID"    //入会号码
        const val CONF_SELF_JOIN_STATE = "PASS_JOIN_STATE"
        const val CONF_JOIN_NAME = "PASS_JOIN_NAME"                          //入会用户
        const val CONF_JOIN_SOURCE = "PASS_JOIN_SOURCE"                     //会议来源
        const val CONF_MEETING_PASS = "PASS_MEETING_PWD"                    //会议密码
        const val CONF_MEETING_TYPE = "PASS_MEETING_CONF_TYPE"              //会议类型
        const val CONF_MEETING_MAX_MEMBER = "PASS_MEETING_CONF_MAX_NUMBER" //会议室最大人数
        const val CONF_MEETING_GROUP_ID = "PASS_MEETING_CONF_GROUP_ID"    //群组ID
        const val CONF_MEETING_SCREEN_SHARE = "PASS_MEETING_CONF_SCREEN_SHARE" //默认打开共享权限
    }

    override fun onClick(view: View?) {
        KeyboardHelper.hideSoftKeyboard(this)
        // Set before branching, so the caller sees RESULT_OK whether the user cancels or confirms.
        setResult(Activity.RESULT_OK)
        when (view?.id) {
            R.id.tv_conf_pass_cancel -> {
                // The meeting number is cleared before cancelJoin runs, so later checks of it see
                // no meeting.
                ConferenceService.getInstance().mMeetingNo = null
                ConferenceService.getInstance().cancelJoin()
                finish()
            }
            R.id.tv_conf_pass_ok -> {
                // The length check uses trimmed text, but the next check compares the raw text. So
                // an entry with surrounding spaces passes here and then shows the wrong-password
                // toast.
                if (etPassWord.text.trim().length != PASS_WORD_LENGTH) {
                    ToastUtil.showError(getString(R.string.yhc_str_meeting_password_tips), 0)
                    return
                }
                // Compares the whole raw entry to the password from the bundle; if no password
                // came with the bundle, this check never passes.
                if (etPassWord.text.toString() != password) {
                    ToastUtil.showError(getString(R.string.yhc_str_conf_password_error), 0)
                    return
                }
                KeyboardHelper.hideSoftKeyboard(this)
                if (openScreenShare) {
                    // The screen-share path joins directly through the service with its own
                    // password helper instead of building join parameters.
                    ConferenceService.getInstance().joinConference2(confId,joinName, 4, null,password,joinSource,ConfPasswordHelper())

                }else {
                    // Builds the parameters from the bundled values: state, type, name, maximum
                    // members, password and source, plus fixed values for the rest.
                    val params = ConferenceJoinHelper.buildJoinParams(
                        false,
                        null,
                        -1,
                        selfJoinState,
                        confType,
                        joinName,
                        false,
                        30,
                        confMaxMember,
                        password,
                        1,
                        joinSource
                    )
                    // On this branch openScreenShare is always false.
                    ConferenceJoinHelper.joinConference(params,chatGroupId,false,openScreenShare)
                }
                // Runs after either join path, but not after a failed check, because those return
                // early and leave the screen open.
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ytx_conf_password)
        etPassWord = findViewById<EditText>(R.id.et_conf_pwd)!!
        etPassWord.isFocusable=true
        etPassWord.isFocusableInTouchMode=true
        etPassWord.requestFocus()
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the keyboard and also toggles it, so it opens while the field has focus.
        inputManager.showSoftInput(etPassWord, InputMethodManager.SHOW_FORCED)
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        val bundle = intent.getBundleExtra(PASSWORD_BUNDLE_NAME)
        // Each field falls back to its default when the bundle is missing.
        selfJoinState = bundle?.getInt(CONF_SELF_JOIN_STATE) ?: -1
        confId = bundle?.getString(CONF_JOIN_MEETING_ID)
        joinName = bundle?.getString(CONF_JOIN_NAME)
        joinSource = bundle?.getInt(CONF_JOIN_SOURCE) ?: 0
        password = bundle?.getString(CONF_MEETING_PASS)
        confType = bundle?.getInt(CONF_MEETING_TYPE) ?: 0
        confMaxMember = bundle?.getInt(CONF_MEETING_MAX_MEMBER) ?: 0
        chatGroupId = bundle?.getString(CONF_MEETING_GROUP_ID)
        openScreenShare = bundle?.getBoolean(CONF_MEETING_SCREEN_SHARE) ?: false
        tvPassCancel = findViewById<TextView>(R.id.tv_conf_pass_cancel)!!
        tvPassOk = findViewById<TextView>(R.id.tv_conf_pass_ok)!!

        tvPassCancel.setOnClickListener(this)
        tvPassOk.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the result and hides the keyboard again, so they also happen when the screen closes
        // without a button press.
        setResult(Activity.RESULT_OK)
        KeyboardHelper.hideSoftKeyboard(this)
    }
}
