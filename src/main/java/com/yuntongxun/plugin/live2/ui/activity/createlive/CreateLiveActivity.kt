/*
 * Runs the screen where a user prepares a live broadcast, with a camera preview, an editable
 * title, a cover image and record and mute toggles. onCreate builds the presenter host and
 * CaptureManager, posts camera setup to run once the preview view is laid out, and asks the API
 * for the live config, which later arrives in onLiveConfigLoaded. Cover images come from the
 * camera or the media picker and go through onActivityResult to a cropper, and the cropped file is
 * then uploaded; the upload callback stores the download URL. Tapping start builds a
 * CreateLiveBean from the title, the cover URL and the toggles and sends it. startLive receives a
 * Channel, saves the lens choice, hands off to LiveManager and finishes.
 */
package com.yuntongxun.plugin.live2.ui.activity.createlive

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.CameraX
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.live.R
import com.yuntongxun.plugin.live2.core.model.Channel
import com.yuntongxun.plugin.live2.ui.base.BaseVideoActivity

import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException

import app.core.AppConstants2
import app.core.BasePresenter3
import app.core.CameraInitTask
import app.core.CaptureManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.core.ContextColors
import app.core.CoverPickDialog
import app.core.CreateLiveActivityHost
import app.core.CreateLiveBean
import app.core.CreateLiveResponseCallback as CreateLiveCallback
import app.core.CreateLiveView
import app.core.DialogUtils
import app.core.ExecutableTask
import app.core.ImageCropper
import app.core.KeyboardVisibilityWatcher
import app.core.LiveApiClient
import app.core.CreateLiveCallback2 as LiveConfigCallback
import app.core.LiveEnvironment
import app.core.LiveManager
import app.core.LiveSettingDialog
import app.core.LiveSettings
import app.core.Logger3
import app.core.MomentImageUploader
import app.core.PickerOptions
import app.core.RoundedCornerTransform
import app.core.StatusBarUtils
import app.core.StringUtils2
import app.core.UserCredentials
import app.core.WindowManagerHolder
import app.core.WindowManagerType

/**
 * Implements the click, cover-pick, settings-dialog and view interfaces itself, so the dialogs and
 * the presenter call straight back into this instance.
 */
class CreateLiveActivity : BaseVideoActivity(), View.OnClickListener, CoverPickDialog.Callback, CreateLiveView,
    LiveSettingDialog.Callback {

    private lateinit var mSwitchCameraLl: LinearLayout
    private lateinit var mSettingLl: LinearLayout
    private lateinit var mBackIv: ImageView
    private lateinit var mStartLiveTv: TextView
    private lateinit var mEditPicIv: ImageView
    private lateinit var mEditTitleIv: ImageView
    private lateinit var mSwitchIv: ImageView
    private lateinit var mCloseIv: ImageView
    private lateinit var mCreateLiveTitleEt: EditText
    /**
     * Set in onCreate by casting mPresenter to the type that createPresenter returns; both API
     * callbacks receive it.
     */
    private lateinit var mCreateLivePresenter: CreateLiveActivityHost
    private lateinit var mAddCoverTv: TextView
    private lateinit var windowManager: WindowManagerHolder


    private var welcomes: String? = null

    /**
     * Created in onCreate. It supplies the capture intent and the photo path for request code 1,
     * and startCamera throws while it is still null.
     */
    private var captureManager: CaptureManager? = null
    /**
     * Local path of the latest picked, shot or cropped cover image; each result in
     * onActivityResult overwrites it before the next step.
     */
    var mCoverPath: String? = null
    var mPreviewView: PreviewView? = null


    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var mCameraProvider: ProcessCameraProvider? = null
    private var liveRecord = false
    private var liveMute = false
    /**
     * Sent as the cover when the live is created. It is set by the upload callback or from the
     * config's default cover, and the close button clears it.
     */
    private var mCoverDownloadUrl: String? = null
    private lateinit var preview: Preview
    /**
     * Toggled between 0 and 1 by the switch button, applied as the lens filter in startCamera, and
     * saved as lens_facing in startLive.
     */
    private var lensFacing = 0
    /**
     * Cover from the live config; the close button restores it when the user removes a chosen
     * cover.
     */
    private var mDefaultCoverDownloadUrl: String? = null
    companion object {
        const val RATIO_4_3_VALUE = 4.0 / 3.0 // aspect ratio 4x3
        const val RATIO_16_9_VALUE = 16.0 / 9.0 // aspect ratio 16x9

        private val TAG: String = CreateLiveActivity::class.java.simpleName

        /**
         * These companion accessors let code that holds an activity reference reach its private
         * fields; the anonymous callbacks below use setCoverDownloadUrl, setLiveRecord and
         * isLiveRecord.
         */
        @JvmStatic
        fun setCameraProvider(activity: CreateLiveActivity, cameraProvider: ProcessCameraProvider?) {
            activity.mCameraProvider = cameraProvider
        }

        @JvmStatic
        fun setLensFacing(activity: CreateLiveActivity, lensFacing: Int) {
            activity.lensFacing = lensFacing
        }

        const val defaultInt = 0

        fun setLiveRecord(activity: CreateLiveActivity, liveRecord: Boolean) {
            activity.liveRecord = liveRecord
        }

        fun setCoverDownloadUrl(
            activity: CreateLiveActivity,
            coverUrl: String?
        ) {
            activity.mCoverDownloadUrl = coverUrl
        }

        fun isLiveRecord(activity: CreateLiveActivity): Boolean {
            return activity.liveRecord
        }

        fun getCreateLiveTitleEt(activity: CreateLiveActivity): EditText {
            return activity.mCreateLiveTitleEt!!
        }

        fun getEditTitleIv(activity: CreateLiveActivity): ImageView {
            return activity.mEditTitleIv!!
        }
        /**
         * Request code for the media picker; the camera intent uses 1.
         */
        private const val REQUEST_PHOTO_SELECT_CODE = 3
    }


    /**
     * Rebuilds the camera pipeline. It measures the window to choose an aspect-ratio index, builds
     * preview, capture and analysis objects with that index and the display rotation, and passes
     * them with a lens filter to mCameraProvider. It runs after a lens switch and on every
     * configuration change. It does nothing until mCameraProvider is set, and it needs mPreviewView
     * to be set, because that is force-unwrapped.
     */
    fun startCamera() {
        val activity = this.windowManager.activity
        // Screen bounds: WindowMetrics on API 30+, the hidden window configuration on API 29
        val bounds: Rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val tag = WindowManagerType.TAG
            val configuration = activity.resources.configuration
            // If the reflection fails in any of the four caught ways, the error is logged and
            // getBoundsCompat supplies the bounds instead.
            try {
                val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                declaredField.isAccessible = true
                val windowConfiguration = declaredField.get(configuration)
                val result = windowConfiguration.javaClass.getDeclaredMethod("getBounds")
                    .invoke(windowConfiguration)
                // Rect's copy constructor means later changes to the framework's object do not
                // reach these bounds.
                Rect(result as Rect)
            } catch (e: NoSuchFieldException) {
                Log.w(tag, e)
                WindowManagerType.getBoundsCompat(activity)
            } catch (e: NoSuchMethodException) {
                Log.w(tag, e)
                WindowManagerType.getBoundsCompat(activity)
            } catch (e: IllegalAccessException) {
                Log.w(tag, e)
                WindowManagerType.getBoundsCompat(activity)
            } catch (e: InvocationTargetException) {
                Log.w(tag, e)
                WindowManagerType.getBoundsCompat(activity)
            }
        } else {
            WindowManagerType.getBoundsCompat(activity)
        }

        val metrics = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        Log.d(TAG, "Screen metrics: ${metrics.width()}x${metrics.height()}")
        val width = metrics.width()
        val height = metrics.height()
        // Long side over short side, so orientation does not matter. For example, 1080x2340 gives
        // 2.167: that is 0.389 from 16/9 and 0.833 from 4/3, so the result is 1. A 1536x2048
        // screen gives exactly 1.333, so the result is 0. Because of the <= test, a tie also goes
        // to 0.
        val previewRatio = Math.max(width, height).toDouble() / Math.min(width, height)
        // 0 selects 4:3, 1 selects 16:9
        val screenAspectRatio =
            if (Math.abs(previewRatio - RATIO_4_3_VALUE) <= Math.abs(previewRatio - RATIO_16_9_VALUE)) 0 else 1

        Log.d(TAG, "Preview aspect ratio: $screenAspectRatio")
        // View.getDisplay returns null while the view is detached, so this line needs an attached
        // preview view.
        val rotation = mPreviewView!!.display.rotation
        // CameraProvider
        val cameraProvider = mCameraProvider ?: return
        if (captureManager == null) {
            throw IllegalStateException("Camera initialization failed.")
        }
        // CameraSelector
        // The selector carries a single filter, built from the current lensFacing.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // Preview
        val previewBuilder = Preview.Builder()
        val aspectRatioOption = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO
        val rotationOption = ImageOutputConfig.OPTION_TARGET_ROTATION
        val previewConfig = previewBuilder.mutableConfig
        // Preview, capture and analysis all receive the same aspect-ratio index and rotation; only
        // the capture config gets one extra option.
        previewConfig.insertOption(aspectRatioOption, screenAspectRatio)
        previewConfig.insertOption(rotationOption, rotation)
        preview = previewBuilder.build()

        // ImageCapture
        val captureBuilder = ImageCapture.Builder()
        val captureConfig = captureBuilder.mutableConfig
        captureConfig.insertOption(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE, 1)
        captureConfig.insertOption(aspectRatioOption, screenAspectRatio)
        captureConfig.insertOption(rotationOption, rotation)
        imageCapture = captureBuilder.build()

        // ImageAnalysis
        val analysisBuilder = ImageAnalysis.Builder()
        val analysisConfig = analysisBuilder.mutableConfig
        analysisConfig.insertOption(aspectRatioOption, screenAspectRatio)
        analysisConfig.insertOption(rotationOption, rotation)
        // A target resolution and a target aspect ratio must not both be set
        var aspectRatioValue: Any? = null
        // Any IllegalArgumentException from a lookup leaves the value null, so a missing option
        // counts as unset.
        try {
            aspectRatioValue = analysisConfig.retrieveOption(aspectRatioOption)
        } catch (e: IllegalArgumentException) {
        }
        if (aspectRatioValue != null) {
            var resolutionValue: Any? = null
            try {
                resolutionValue = analysisConfig.retrieveOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION)
            } catch (e: IllegalArgumentException) {
            }
            // The aspect ratio was set just above, so this throws whenever the analysis config
            // also holds a resolution.
            if (resolutionValue != null) {
                throw IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.")
            }
        }
        imageAnalyzer = analysisBuilder.build()

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // Passes this activity together with the selector and all three new objects in a single
        // call; preview, imageAnalyzer and imageCapture are replaced on every run.
        cameraProvider.bindToLifecycle(
            this, cameraSelector, preview, imageAnalyzer, imageCapture
        )

        // The preview view's surface provider is handed over last, after the call above.
        preview.setSurfaceProvider(mPreviewView!!.surfaceProvider)
    }

    override fun getLayoutId(): Int {
        return R.layout.ytx_live_activity_create_live
    }

    /**
     * Looks up every view, pre-fills the title, sends all clickable views to onClick, and watches
     * the keyboard so the title edit icon hides while the keyboard is shown.
     */
    override fun initView() {
        mPreviewView = findViewById<PreviewView>(R.id.previewView) as PreviewView?
        mSwitchCameraLl = findViewById<LinearLayout>(R.id.ll_switch_camera) as LinearLayout
        mSettingLl = findViewById<LinearLayout>(R.id.ll_setting) as LinearLayout
        mBackIv = findViewById<ImageView>(R.id.iv_back) as ImageView
        mStartLiveTv = findViewById<TextView>(R.id.start_live_tv) as TextView
        mEditPicIv = findViewById<ImageView>(R.id.edit_pic_iv) as ImageView
        mEditTitleIv = findViewById<ImageView>(R.id.edit_title_iv) as ImageView
        mSwitchIv = findViewById<ImageView>(R.id.switchIv) as ImageView
        mCloseIv = findViewById<ImageView>(R.id.close_iv) as ImageView
        mCreateLiveTitleEt = findViewById<EditText>(R.id.create_live_title_et) as EditText
        mAddCoverTv = findViewById<TextView>(R.id.add_cover_tv) as TextView

        // The default title is the user name followed by a fixed string, so the title is normally
        // non-empty before the user types anything.
        mCreateLiveTitleEt.setText(AppMgr.getUserName() + getString(R.string.ytx_live_create_live_title))

        mSwitchCameraLl.setOnClickListener(this)
        mSettingLl.setOnClickListener(this)
        mBackIv.setOnClickListener(this)
        mStartLiveTv.setOnClickListener(this)
        mEditPicIv.setOnClickListener(this)
        mEditTitleIv.setOnClickListener(this)
        mSwitchIv.setOnClickListener(this)
        mCloseIv.setOnClickListener(this)


        // When the keyboard hides, the pencil icon comes back and the title loses focus, which
        // ends editing without a tap elsewhere.
        KeyboardVisibilityWatcher.register(this, object : KeyboardVisibilityWatcher.Listener {
            override fun onKeyboardHidden() {
                mEditTitleIv.setVisibility(View.VISIBLE);
                mCreateLiveTitleEt.clearFocus();
            }

            override fun onKeyboardShown() {
                mEditTitleIv.setVisibility(View.INVISIBLE);
            }

        })
    }

    /**
     * Drives the cover pipeline. A camera shot (code 1) or a picker result is sent to
     * ImageCropper, which writes to a new cache file. The result handled under 6709 reads the
     * output Uri, shows that image and uploads it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger3.logInfoTagged(TAG,"onActivityResult requestCode:$requestCode,resultCode:$resultCode")
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The shot's path comes from captureManager, not from data.
            mCoverPath = captureManager!!.getPhotoPath()
            // The crop target is named cropped plus the current time in milliseconds, so each crop
            // gets a distinct file in cacheDir.
            val builder = ImageCropper.of(
                Uri.fromFile(File(mCoverPath!!)),
                Uri.fromFile(
                    File(
                        cacheDir,
                        "cropped" + System.currentTimeMillis()
                    )
                )
            )
            builder.applyDefaults()
            builder.start(this)
        } else if (requestCode == REQUEST_PHOTO_SELECT_CODE) {
            if (data != null) {
                // For mediaType 1 a single Uri is read from OUT_PUT, and for 1024 a list is read
                // from OUT_PUT_IMAGES. Any other value leaves result empty, so nothing is cropped.
                val mediaType = data.getIntExtra("MEDIA_TYPE", -1)
                var result: ArrayList<Uri?> = ArrayList()
                if (mediaType == 1) {
                    result.add(
                        data.getParcelableExtra<Uri>("OUT_PUT")
                    )
                } else if (mediaType == 1024) {
                    result = data.getParcelableArrayListExtra<Uri?>("OUT_PUT_IMAGES") ?: ArrayList()
                }

                if (!result.isEmpty()) {
                    // With several Uris the last absolute one wins. Null and relative entries are
                    // skipped, and if none qualifies, mCoverPath keeps its earlier value.
                    for (uri in result) {
                        if (null != uri && uri.isAbsolute) {
                            Logger3.logDebugTagged(TAG,"uri.getPath()" + uri.path)
                            mCoverPath = uri.path
                        }
                    }
                    val builder = ImageCropper.of(
                        Uri.fromFile(File(mCoverPath!!)),
                        Uri.fromFile(
                            File(
                                cacheDir,
                                "cropped" + System.currentTimeMillis()
                            )
                        )
                    )
                    builder.applyDefaults()
                    builder.start(this@CreateLiveActivity)
                }
            }
        } else if (requestCode == 6709 && resultCode == RESULT_OK) {
            // The path of the cropped file from the output extra becomes the new cover path.
            mCoverPath = data!!.getParcelableExtra<Uri>("output")!!.path
            Log.i(TAG, "path: $mCoverPath")
            if (!StringUtils2.isEmpty(mCoverPath)) {
                // Glide loads the cropped file into mEditPicIv with a center crop and corners
                // rounded by 4.
                com.bumptech.glide.Glide.with(this).load(mCoverPath)
                    .transform(CenterCrop(), RoundedCornerTransform(4)).centerCrop().dontAnimate()
                    .into(mEditPicIv)
                // Shows the remove button and relabels the prompt to modify.
                mCloseIv!!.setVisibility(View.VISIBLE)
                mAddCoverTv!!.setText(R.string.ytx_live_modify_cover)
                try {
                    // mCoverDownloadUrl changes only when onUploaded fires, so a start tap before
                    // then sends the previous URL. An exception thrown while starting the upload
                    // is printed and the cover is removed as by the close button, so the shown
                    // cover matches the URL sent.
                    MomentImageUploader.uploadImage(
                        mCoverPath,
                        object : MomentImageUploader.UploadCallback {
                            override fun onUploaded(value: String) {
                                setCoverDownloadUrl(
                                    this@CreateLiveActivity,
                                    value
                                )
                            }
                        })
                } catch (e: Exception) {
                    e.printStackTrace()
                    onClick(mCloseIv)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_switch_camera -> {

            }
            // The dialog gets the current record and mute flags, with this activity as its
            // callback.
            R.id.ll_setting -> {
                val dialog = LiveSettingDialog(
                    this,
                    R.style.BottomFullDialog,
                    liveRecord, liveMute, this
                )
                dialog.show()
            }
            R.id.iv_back -> {
                finish()
            }
            R.id.start_live_tv -> {
                val title = mCreateLiveTitleEt.getText().toString()
                // An empty title shows a dialog from ytx_live_no_title, laid out at 500x500 with a
                // transparent background, and returns without sending anything.
                if (StringUtils2.isEmpty(title)) {
                    getString(R.string.ytx_live_pls_intput_live_title)
                    //获取布局
                    val viewById = LayoutInflater.from(this)
                        .inflate(R.layout.ytx_live_no_title, null)
                    //创建出dialog
                    val alertDialog = AlertDialog.Builder(this)
                        .setView(viewById)
                        .create()
                    alertDialog.show()
                    //设置宽高
                    val window = alertDialog.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window.setLayout(500, 500)
                    return
                }
                // The creator's photo URL comes from LiveEnvironment. The department comes from
                // preferences and is an empty string when missing.
                val s = LiveEnvironment.getInstance().getUserInfo().url
                val department = getSharedPreferences(
                    AppConstants2.PREFERENCE_NAME,
                    MODE_PRIVATE
                ).getString("department", "")
                val createLiveBean = CreateLiveBean()
                val creatorBean = CreateLiveBean.CreatorBean()
                creatorBean.setUserId(AppMgr.getUserId())
                creatorBean.setName(AppMgr.getUserName())
                creatorBean.setDepartment(department)
                creatorBean.setDefaultDeviceType()
                creatorBean.setPhotoUrl(s)
                createLiveBean.setCoverUrl(mCoverDownloadUrl)
                createLiveBean.setCreator(creatorBean)
                createLiveBean.setAppId(LiveApiClient.APP_ID)
                // Both booleans are sent as 1 or 0.
                createLiveBean.setIsRecord(if (liveRecord) 1 else 0)
                createLiveBean.setForbidSpeak(if (liveMute) 1 else 0)
                createLiveBean.setDefaultSource()
                createLiveBean.setTitle(title)
                // The reply goes to CreateLiveCallback, which holds the presenter host.
                LiveApiClient.getLiveRequestService().createLive(createLiveBean)
                    .enqueue(CreateLiveCallback(mCreateLivePresenter))
            }
            R.id.edit_pic_iv -> {
                val dialog = CoverPickDialog(this, R.style.BottomFullDialog, this)
                dialog.show()
            }
            R.id.edit_title_iv -> Log.i(TAG, "switch edit_title_iv")
            R.id.switchIv -> {
                // Flips between 0 and 1, then rebuilds the pipeline at once so the preview shows
                // the other lens.
                lensFacing = if (lensFacing == 0) {
                    1
                } else {
                    0
                }
                startCamera()

            }

            // Removing a cover falls back to the config's default cover if one was loaded.
            // Otherwise it shows the bundled default drawable and sends no cover URL.
            R.id.close_iv -> {
                mCloseIv.setVisibility(View.INVISIBLE)
                mAddCoverTv.setText(R.string.ytx_live_modify_cover)
                if (!TextUtils.isEmpty(mDefaultCoverDownloadUrl)) {
                    com.bumptech.glide.Glide.with(this)
                        .load(mDefaultCoverDownloadUrl)
                        .transform(CenterCrop(), RoundedCornerTransform(4))
                        .centerCrop().dontAnimate()
                        .into(mEditPicIv)
                    mCoverDownloadUrl = mDefaultCoverDownloadUrl
                    return
                }
                mEditPicIv!!.setImageResource(R.drawable.ytx_live_default_cover)
                mCoverDownloadUrl = null
            }
        }
    }

    /**
     * Starts the capture intent from captureManager under request code 1. An IOException or a
     * missing camera app is only printed, so the user sees nothing happen.
     */
    override fun takePhoto() {
        try {
            val cameraIntent: Intent = captureManager!!.createCaptureIntent()
            startActivityForResult(cameraIntent, 1)
        } catch (exception: IOException) {
            exception.printStackTrace()
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }

    }

    /**
     * Opens the picker with the camera option off and image size 1; results come back under
     * REQUEST_PHOTO_SELECT_CODE.
     */
    override fun openMediaPicker() {
        val pickerOptions = PickerOptions()
        pickerOptions.setCamera(false)
        pickerOptions.setImageSize(1)
        pickerOptions.startFromActivity(this, REQUEST_PHOTO_SELECT_CODE)
    }

    /**
     * Saves lensFacing as lens_facing with commit, which writes before it returns, then starts the
     * live through LiveManager and closes this screen.
     */
    override fun startLive(channel: Channel) {
        val lensFacingInt = lensFacing

        val preferences = getSharedPreferences(
            AppConstants2.PREFERENCE_NAME,
            MODE_PRIVATE
        )
        val editor = preferences.edit()
        editor.putInt("lens_facing", lensFacingInt)
        editor.commit()


        LiveManager.getInstance().startLive(this, channel, 1)

        finish()
    }

    /**
     * Applies the server config. autoRecord equal to 1 turns recording on, and any other value
     * turns it off. autoCover is kept as the default cover and saved as default_cover_url. If it
     * is non-empty, it is shown and replaces any cover URL chosen earlier.
     */
    override fun onLiveConfigLoaded(config: LiveSettings) {
        welcomes = config.welcomes
        liveRecord = config.autoRecord == 1

        val autoCover = config.autoCover
        mDefaultCoverDownloadUrl = autoCover
        getSharedPreferences(
            AppConstants2.PREFERENCE_NAME,
            MODE_PRIVATE
        )
            .edit().run {
                putString("default_cover_url", autoCover)
                commit()
            }
        if (!TextUtils.isEmpty(mDefaultCoverDownloadUrl)) {
            com.bumptech.glide.Glide.with(this)
                .load(mDefaultCoverDownloadUrl)
                .transform(CenterCrop(), RoundedCornerTransform(4))
                .centerCrop().dontAnimate()
                .into(mEditPicIv)
            mAddCoverTv!!.setText(R.string.ytx_live_modify_cover)

            mCoverDownloadUrl = mDefaultCoverDownloadUrl
        }
    }

    /**
     * If recording is on, turning it off needs confirmation, and the confirm task flips the flag
     * through the companion accessors and sets the icon from the new state. If recording is off,
     * it turns on at once.
     */
    override fun confirmRecordToggle(saveLiveIv: ImageView) {
        if (liveRecord) {
            DialogUtils.showConfirmDialog(
                this,
                getResourceString(R.string.ytx_pop_close_content),
                getResourceString(R.string.ytx_pop_immediately_close),
                true,
                object : ExecutableTask {
                    override fun execute() {
                        setLiveRecord(
                            this@CreateLiveActivity,
                            !isLiveRecord(this@CreateLiveActivity)
                        )
                        saveLiveIv!!.setImageResource(
                            if (isLiveRecord(this@CreateLiveActivity)) com.yuntongxun.plugin.common.R.drawable.switch_icon_on else com.yuntongxun.plugin.common.R.drawable.switch_icon
                        )
                    }
                })
        } else {
            liveRecord = true
            saveLiveIv!!.setImageResource(com.yuntongxun.plugin.common.R.drawable.switch_icon_on)
        }
    }

    /**
     * Flips liveMute, then shows switch_icon when muted and switch_icon_on when not.
     */
    fun toggleLiveMute(switchLiveMuteIv: ImageView) {
        liveMute = !liveMute
        switchLiveMuteIv!!.setImageResource(if (liveMute) com.yuntongxun.plugin.common.R.drawable.switch_icon else com.yuntongxun.plugin.common.R.drawable.switch_icon_on)
    }

    /**
     * Returns true when the default back-camera selector finds a match among the provider's
     * cameras; a failed match throws IllegalArgumentException and gives false. mCameraProvider
     * must already be set.
     */
    fun hasBackCamera(): Boolean {
        val cameraProvider = mCameraProvider
        val selector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            return cameraProvider!!.hasCamera(selector)
        } catch (e: IllegalArgumentException) {
        }
        return false
    }

    /**
     * The same test as hasBackCamera, for the front camera.
     */
    fun hasFrontCamera(): Boolean {
        val cameraProvider = mCameraProvider
        val selector = CameraSelector.DEFAULT_FRONT_CAMERA
        try {
            return cameraProvider!!.hasCamera(selector)
        } catch (e: IllegalArgumentException) {
        }
        return false
    }

    /**
     * The switch button is enabled only when both a back and a front camera are found.
     */
    fun updateSwitchState() {
        mSwitchIv!!.isEnabled = hasBackCamera() && hasFrontCamera()
    }

    /**
     * Rebuilds the camera with the new window bounds and rotation, then checks both lenses again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        startCamera()
        if (mCameraProvider != null) updateSwitchState()
    }

    /**
     * The statements run in this order so that mPresenter can be cast and captureManager and
     * windowManager are set before any camera code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(
            this, resources.getColor(com.yuntongxun.plugin.common.R.color.black)
        )
        mCreateLivePresenter =
            mPresenter as CreateLiveActivityHost
        captureManager = CaptureManager(this)
        windowManager = WindowManagerHolder(this)

        // Camera setup is posted to the preview view's queue rather than run inline.
        mPreviewView!!.post(object : Runnable {
            override fun run() {
                val activity = this@CreateLiveActivity
                // The process-wide camera provider; CameraInitTask then runs with the finished
                // future on the main executor.
                val providerFuture = ProcessCameraProvider.getInstance(activity)
                providerFuture.addListener(
                    CameraInitTask(activity, providerFuture), ContextColors.getMainExecutor(activity)
                )
            }
        })

        val credentials = UserCredentials(
            LiveApiClient.APP_ID,
            AppMgr.getUserId()
        )
        // The config request is queued while camera setup is still pending, and its callback
        // receives the presenter host.
        LiveApiClient.getLiveRequestService().getSetting(credentials)
            .enqueue(LiveConfigCallback(mCreateLivePresenter))
    }

    /**
     * Returns a host bound to this activity; onCreate later casts mPresenter to this type.
     */
    override fun createPresenter(): BasePresenter3 {
        return CreateLiveActivityHost(this)
    }

}
