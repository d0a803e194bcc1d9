/*
 * Shows the current user's QR code card with their name and avatar, and lets them share or save
 * it. With no avatar URL, onCreate draws the QR bitmap at once from buildQrContent and shows a
 * generated placeholder avatar. With an avatar URL, it loads the avatar through Glide twice. One
 * load is rounded into the header view, and the other is a 120x120 bitmap passed with the activity
 * and width to a QrCodeTarget. The bitmap field is what the share and save actions read, and the
 * companion accessors let other code read or replace it and the QR view. onDestroy recycles
 * whatever bitmap is held last.
 */
package com.yuntongxun.plugin.im.ui.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.AppStorage
import app.core.CommonUtils2
import app.core.DeviceSettings
import app.core.Encryptor
import app.core.ExecutorHolder2
import app.core.GlideImageHelper
import app.core.GroupAvatarUtils
import app.core.ImageSaver
import app.core.JsonSerializer
import app.core.MessageForwarder
import app.core.QrCodeTarget
import app.core.QrCodeUtils
import app.core.RedPacketUtil
import app.core.RoundedCornersTransformation2
import app.core.TitleBar
import app.core.BackwardSupportUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.common.ui.ECSuperActivity
import com.yuntongxun.plugin.im.R
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * 创建个人二维码.
 */
class PersonQrcodeActivity : ECSuperActivity() {
    /**
     * Stays null until a QR bitmap is set, and both the share and save actions do nothing while it
     * is null.
     */
    private var bitmap: Bitmap? = null
    private var qrImg: ImageView? = null
    private var qr_save_re: RelativeLayout? = null
    private var qr_share_re: RelativeLayout? = null

    private var group_qr_card_ll: LinearLayout? = null

    private var headerIv: ImageView? = null
    private var nameTv: TextView? = null

    private var qr_save_path = ""

    /**
     * Used for the avatar bitmap request, so that request decodes at 120x120 after the shared
     * defaults.
     */
    private var option_notify: RequestOptions = RequestOptions()
            .override(120, 120)

    override fun getLayoutId(): Int {
        return R.layout.activity_person_qrcode
    }

    override fun hasActionBar(): Boolean {
        return false
    }

    private val EXTRA_GROUP_ID: String = "extra_group_id"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val leftRes: Int
        // The back icon follows the night-skin setting.
        leftRes = if (CommonUtils2.isNightSkin()) {
            com.yuntongxun.plugin.common.R.drawable.ic_arrow_back_night
        } else {
            com.yuntongxun.plugin.common.R.drawable.ic_arrow_back
        }
        val view = findViewById<View>(R.id.view_top_bar) as ViewGroup
        val builder = TitleBar.Builder(this, view)
        builder.setTopNavigationBarHeight(44)
        builder.setTitle(getString(com.yuntongxun.plugin.common.R.string.text_my_qrcode))
        builder.useDefaultTitleSize()
        builder.enableBoldTitle()
        builder.setLeftIconRes(leftRes)
        builder.setRightFirstIconRes(R.drawable.ic_qrshare)
        builder.setFirstRightIconVisibility(View.VISIBLE)
        builder.setSecondRightIconVisibility(View.GONE)
        // The share icon in the title bar and the share row both call saveQrImage.
        builder.setFirstRightOnClickListener { saveQrImage() }
        builder.setLeftOnClickListener { finish() }
        builder.build()
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.text_my_qrcode))
        qrImg = findViewById<View>(R.id.group_qr_img_new) as ImageView
        qr_save_re = findViewById<View>(R.id.group_qr_save_re_new) as RelativeLayout
        qr_share_re = findViewById<View>(R.id.group_qr_share_re_new) as RelativeLayout
        group_qr_card_ll = findViewById<View>(R.id.group_qr_card_ll_new) as LinearLayout

        //初始化个人信息控件
        headerIv = findViewById<View>(R.id.headerIv) as ImageView
        nameTv = findViewById<View>(R.id.nameTv) as TextView

        // The save row passes the current bitmap to ImageSaver.saveBitmap through recycleBitmap.
        qr_save_re?.setOnClickListener { recycleBitmap(this) }
        qr_share_re?.setOnClickListener { saveQrImage() }
        // Any error during setup is only printed, and the screen keeps whatever views were already
        // filled.
        try {
            // The QR code is square, with its side at the display width divided by 1.78. For
            // example, 1080 px gives 606 px after truncation.
            val width = (windowManager.defaultDisplay.width / 1.78).toInt()
            nameTv?.setText(AppMgr.getUserName())

            if (TextUtils.isEmpty(AppMgr.getAvatarUrl())) {
                val drawableToBitmap =
                        GroupAvatarUtils.drawableToBitmap(
                                GlideImageHelper.createDefaultDrawable(
                                        AppMgr.getUserName(), AppMgr.getUserId()
                                )
                        )
                // Without an avatar, the QR code is generated at once on the calling thread.
                bitmap = QrCodeUtils.createQrCode(width, width, buildQrContent())
                qrImg?.setImageBitmap(bitmap)
                headerIv?.let {
                    // The placeholder avatar is drawn at 20dp from the user's name and id.
                    it.setImageDrawable(
                            GlideImageHelper.createPlaceholder(
                                    CommonUtils2.dpToPxWithContext(20, activity),
                                    -1,
                                    BackwardSupportUtil.nullToEmpty(AppMgr.getUserName()),
                                    -1,
                                    AppMgr.getUserId()
                            )
                    )
                }
            } else {
                headerIv?.let {
                    Glide.with(activity).load(AppMgr.getAvatarUrl()).transform(
                            RoundedCornersTransformation2(8)
                    ).into(it)
                }
                // The avatar bitmap request runs with its callbacks on the main-thread executor
                // and passes its result to customTarget.
                val customTarget = QrCodeTarget(this, width)
                val requestBuilder =
                        Glide.with(activity).asBitmap().load(AppMgr.getAvatarUrl()).apply(option_notify)
                requestBuilder.into(customTarget)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bitmap is cleared after recycling, so any later handler finds null and does nothing.
        bitmap?.let {
            it.recycle();
            bitmap = null
        }
    }

    fun saveQrImage() {
        bitmap?.let {
            // Writes the bitmap to a fixed file under the app image directory, overwriting it each
            // time. It is written as PNG, so the quality value of 100 has no effect. If writing
            // fails, nothing is forwarded.
            val absolutePath = try {
                val mediaImageDir =
                        File(
                                AppStorage.APPS_ROOT_DIR,
                                AppStorage.IMAGE_DIR
                        )
                if (!mediaImageDir.exists()) {
                    mediaImageDir.mkdirs()
                }
                val tmp = File(mediaImageDir.absolutePath, "ecexport.jpg")
                if (!tmp.exists()) {
                    tmp.createNewFile()
                }
                val bos = BufferedOutputStream(FileOutputStream(tmp))
                it.compress(Bitmap.CompressFormat.PNG, 100, bos)
                bos.close()
                tmp.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                return@let
            }
            // Wraps the saved file in an image message and opens the forward flow from this
            // activity.
            MessageForwarder.getInstance()
                    .forwardMessage(
                            activity,
                            RedPacketUtil.createImageMessage(absolutePath)
                    )
        }
    }

    companion object {
        /**
         * Builds the QR text from a DeviceSettings record. It holds the user's account and name,
         * with the QR type reset and the default device type set. The record is serialized to JSON
         * and encrypted with a constant key, and a null result from the encryption throws.
         */
        fun buildQrContent(): String {
            val loginInfos = DeviceSettings()
            loginInfos.setAccount(AppMgr.getUserId())
            loginInfos.setName(AppMgr.getUserName())
            loginInfos.resetQrcodeType()
            loginInfos.setDefaultDeviceType()
            return Encryptor.encrypt(
                    JsonSerializer().toJson(loginInfos),
                    "PLACEHOLDER_KEY_"
            )!!
        }

        fun recycleBitmap(activity: PersonQrcodeActivity) {
            // Does nothing when no bitmap has been created yet.
            activity.bitmap?.let { ImageSaver.saveBitmap(it, true) }
        }

        fun getBitmap(activity: PersonQrcodeActivity): Bitmap? {
            return activity.bitmap
        }

        fun getQrImg(activity: PersonQrcodeActivity): ImageView? {
            return activity.qrImg
        }

        fun setBitmap(
                activity: PersonQrcodeActivity,
                bitmap: Bitmap?
        ) {
            // Replaces the field without recycling the previous bitmap, so only the last one set
            // is recycled in onDestroy.
            activity.bitmap = bitmap

        }

        const val DEFAULT_INT = 0;
    }
}
