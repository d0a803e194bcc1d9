/*
 * Routes callbacks from many UI, camera, image-decoding and conference listeners to one target
 * object per instance. Each instance keeps the target and an int kind. Methods of interfaces that
 * serve a single target just cast target and forward the call. The methods i, onActionResult and
 * onItemClick switch on kind to choose both the target's type and the behavior. Every method casts
 * target without a check, so an instance must be registered only for the interface that matches
 * the target it was built with, or the call fails with ClassCastException.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.facebook.imagepipeline.animated.factory.AnimatedImageFactory;
import com.scwang.smart.refresh.layout.listener.OnStateChangedListener;
import androidx.camera.core.CameraControl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Bitmap;
import android.hardware.camera2.CaptureRequest;
import android.view.View;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.animated.gif.GifImage;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl;
import com.tencent.cloud.tuikit.engine.base.AppStateMonitor;
import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinConfConfirmActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinHardWareActivity;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxMeetingInviteActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;
import com.yuntongxun.plugin.conference.view.activity.MeetingControlActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;
import com.yuntongxun.plugin.im.ui.calendar.schedule.MonthEventProvider;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds no state beyond its two final fields, so one instance can take repeated callbacks. Only
 * the three switching methods read kind; every other method ignores it.
 */
public final class CallbackDispatcher implements
        RowCreator,
        SwitchButton.OnSwitchChangedListener,
        MonthEventProvider.MonthChangeListener,
        CallbackToFutureAdapter.Resolver,
        OnGetMembersInfoListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener,
        TeleSurfaceFrameLayout.OnFrameClickListener,
        ActionResultCallback,
        AsyncFunction,
        ImageReaderProxy.OnImageAvailableListener,
        AppStateMonitor.BackgroundStateListener,
        TUIPipelineBridgeDefine.APICallRespondCallback,
        OnStateChangedListener,
        NumberSelectorDialog.OnNumberSelectListener,
        com.chad.library.adapter.base.listener.OnItemClickListener,
        DurationSelectorDialog.OnDurationConfirmListener,
        ConferenceInfoCallback {
    /**
     * The object every callback acts on. Its runtime type depends on which interface the instance
     * serves and, in the switching methods, on kind.
     */
    public final Object target;

    /**
     * Selector read by i, onActionResult and onItemClick. A value that no case in a switch lists
     * falls to that switch's default branch.
     */
    public final int kind;

    /**
     * Always sets kind to 9, which no case label in i matches, so i takes its default branch and
     * runs the picture-taking flow on capture.
     */
    public CallbackDispatcher(androidx.camera.core.k capture, androidx.camera.core.k.f request) {
        this.kind = 9;
        this.target = capture;
    }

    /**
     * General constructor. The value passed as method is stored as kind and has to match a case in
     * the switch of whichever method this instance serves.
     */
    public CallbackDispatcher(Object target, int method) {
        this.kind = method;
        this.target = target;
    }

    @Override
    public final void onConferenceInfo(int i, ECConferenceInfo conferenceInfo) {
        YHCReserEntityConfActivity activity = (YHCReserEntityConfActivity) this.target;
        // Only result 200 shows the success toast, broadcasts the list refresh action, sets
        // RESULT_OK and finishes. Any other code goes straight to onConferenceResult.
        if (i == 200) {
            ToastUtil.showSuccess(activity.getString(R.string.yhc_str_update_meeting_success));
            AppContextHolder.sendBroadcastAction("com.yuntongxun.action.intent.refresh_conf_now_list");
            activity.setResult(-1);
            activity.finish();
        }
        // Runs for every result, including after finish() in the 200 case, and always passes 2 as
        // the second argument.
        activity.showReserveError(i, 2);
    }

    @Override
    public final ListenableResult apply(Object input) {
        // The input is ignored; the returned result comes only from the target's d.g().
        return ((androidx.camera.view.a) this.target).d.g();
    }

    @Override
    public final ArrayList getEvents() {
        Fragment fragment = (CalendarThreeDayFragment) this.target;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be called while it is attached.
        FragmentActivity activity = fragment.requireActivity();
        YtxCalendarHomeActivity.prepareEvents();
        return CalendarEventLoader.loadEvents(activity, 4);
    }

    @Override
    public final void onNumberSelected(String str) {
        YHCCreateHardWareActivity.applyParticipantsInput((YHCCreateHardWareActivity) this.target, str);
    }

    @Override
    public final void onDurationConfirm(int hour, int minute) {
        YHCReserConfActivity activity = (YHCReserConfActivity) this.target;
        activity.setDuration(hour, minute);
    }

    @Override
    public final void onSwitchChanged(SwitchButton switchButton, boolean z) {
        AppointConferenceFragment.setAutoRecordState((AppointConferenceFragment) this.target, z);
    }

    @Override
    public final void onFrameClick(View view, NetMeetingMember netMeetingMember) {
        ConferenceRunningFragment fragment = (ConferenceRunningFragment) this.target;
        // Member clicks are dropped while ConferenceService reports isShareWbss. Otherwise the
        // fragment handles the click, and the clicked view and member are not passed on.
        if (!ConferenceService.getInstance().isShareWbss) {
            fragment.handleMemberClick();
        }
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        ImageAvailableHandler handler = (ImageAvailableHandler) this.target;
        // Holding handler.lock puts this callback in sequence with any other code that
        // synchronizes on the same lock.
        synchronized (handler.lock) {
            handler.onImageAvailable(imageReaderProxy);
        }
    }

    @Override
    public final void onGetMembersInfo(ArrayList arrayList) {
        ((ConfCallDialog) this.target).onGetMembersInfo(arrayList);
    }

    /**
     * Starts the asynchronous work chosen by kind, hands it the completer and returns a label that
     * names the work. Kinds 3, 4 and 8 have their own cases. Every other kind, including 9 from
     * the capture constructor, runs the picture-taking flow.
     */
    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        String str;
        switch (this.kind) {
            case 3:
                CaptureOptionsHolder captureOptionsHolder = (CaptureOptionsHolder) this.target;
                // The clearing task runs on the holder's executor, not on the calling thread, and
                // receives both the holder and the completer.
                captureOptionsHolder.executor.execute(new ClearCaptureOptionsTask(0, captureOptionsHolder, completer));
                str = "clearCaptureRequestOptions";
                break;
            case 4:
                FocusTriggerHolder.Request request = (FocusTriggerHolder.Request) this.target;
                Camera2FocusController camera2FocusController = request.control.focusController;
                // When the focus controller is not running, no request is submitted and the
                // completer is given an OperationCanceledException with the message "Camera is not
                // active.".
                if (!camera2FocusController.running) {
                    completer.setException(new CameraControl$OperationCanceledException("Camera is not active."));
                } else {
                    // Builds one capture request from the controller's template type. Its only
                    // option is the AE precapture trigger, set to 1, the start value.
                    androidx.camera.core.impl.e.a builder = new androidx.camera.core.impl.e.a();
                    builder.c = camera2FocusController.templateType;
                    builder.e_3 = true;
                    androidx.camera.core.impl.m options = androidx.camera.core.impl.m.z();
                    CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    Integer triggerStart = 1;
                    // The option id is the fixed prefix plus the Camera2 key name, e.g.
                    // camera2.captureRequest.option.android.control.aePrecaptureTrigger.
                    String optionId = "camera2.captureRequest.option." + key.getName();
                    options.C(new androidx.camera.core.impl.a<>(optionId, Object.class, key), triggerStart);
                    builder.c(new CaptureRequestBuilder(androidx.camera.core.impl.n.y(options)));
                    // The completer passed in is wrapped in the request's callback. This is the
                    // only place where this branch hands the completer on.
                    builder.b(new CaptureCallbackCompleter(completer));
                    camera2FocusController.cameraControl.submitCaptureRequests(Collections.singletonList(builder.d()));
                }
                // active is set to true on both branches, including the one where the completer
                // already got the cancellation.
                request.state.active = true;
                str = "AePreCapture";
                break;
            case 8:
                ListenableResult result = (ListenableResult) this.target;
                // Links result to the completer through FutureUtils.propagate, with false and a
                // direct executor. The label embeds result's toString, e.g.
                // nonCancellationPropagating[X] for a result that prints as X.
                FutureUtils.propagate(false, result, completer, CameraExecutors.directExecutor());
                str = "nonCancellationPropagating[" + result + "]";
                break;
            default:
                Integer defaultValue = 0;
                androidx.camera.core.k capture = (androidx.camera.core.k) this.target;
                // Registers a MultiTargetListener for this completer on capture.y, to run on the
                // main thread, before any capture work starts.
                capture.y.f(new MultiTargetListener(completer, 9), CameraExecutors.mainThreadExecutor());
                AtomicReference<Integer> flashModeRef = capture.o_3;
                // Locking on the AtomicReference makes the null check and the fill from
                // capture.w() a single step. Concurrent callers therefore store a value at most
                // once, and later calls keep the first value.
                synchronized (flashModeRef) {
                    if (capture.o_3.get() == null) {
                        capture.o_3.set(capture.w());
                    }
                }
                Logger3.debug("ImageCapture", "issueTakePicture");
                ArrayList list = new ArrayList<>();
                ListenableResult captureResult;
                // Each validation failure assigns a failed ImmediateFuture to captureResult and
                // breaks out of this block. The failure still reaches the completer through the
                // listener wiring below instead of being thrown.
                issue: {
                    CaptureBundleInfo bundle;
                    String tagBundleKey;
                    // When capture.z is set, a bundle with more than one stage needs capture.v to
                    // be non-null, and the stage count may not exceed capture.u. An accepted
                    // bundle is handed to z, and z.o_3 becomes the tag key.
                    if (capture.z != null) {
                        bundle = capture.v(CaptureBundleFactory.createDefault());
                        if (capture.v == null && ((CaptureBundleFactory.DefaultBundle) bundle).stages.size() > 1) {
                            IllegalArgumentException error = new IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.");
                            captureResult = new ImmediateFuture.Failed<>(error);
                            break issue;
                        }
                        if (((CaptureBundleFactory.DefaultBundle) bundle).stages.size() > capture.u) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size");
                            captureResult = new ImmediateFuture.Failed<>(error);
                            break issue;
                        }
                        capture.z.e(bundle);
                        tagBundleKey = capture.z.o_3;
                    } else {
                        // Without capture.z only single-stage bundles pass. For example, a
                        // two-stage bundle fails here with the no-CaptureProcess message, and no
                        // request is submitted.
                        bundle = capture.v(CaptureBundleFactory.createDefault());
                        if (((CaptureBundleFactory.DefaultBundle) bundle).stages.size() > 1) {
                            IllegalArgumentException error = new IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.");
                            captureResult = new ImmediateFuture.Failed<>(error);
                            break issue;
                        }
                        tagBundleKey = null;
                    }
                    // One configuration is built per stage, so an accepted bundle of n stages
                    // submits n configurations in one call.
                    for (androidx.camera.core.impl.f stage : ((CaptureBundleFactory.DefaultBundle) bundle).stages) {
                        androidx.camera.core.impl.e.a builder = new androidx.camera.core.impl.e.a();
                        androidx.camera.core.impl.e captureConfig = capture.s_2;
                        // Each configuration copies c and b from capture.s_2. It then adds
                        // capture.x.f, the surface capture.B, the options set to 0, the stage's
                        // own options, the tag key mapped to 0 when present, and capture.A.
                        builder.c = captureConfig.c;
                        builder.c(captureConfig.b);
                        builder.a(Collections.unmodifiableList(capture.x.f));
                        SurfaceHandle surface = capture.B;
                        builder.a.add(surface);
                        // The rotation option is only set when the device has no rotation quirk.
                        if ((RotationOptionQuirk) DeviceQuirks.quirks.get(RotationOptionQuirk.class) == null) {
                            builder.b.C(androidx.camera.core.impl.e.g, defaultValue);
                        }
                        // Unlike the rotation option, option h is set to 0 on every device.
                        builder.b.C(androidx.camera.core.impl.e.h, defaultValue);
                        builder.c(stage.a().b);
                        if (tagBundleKey != null) {
                            builder.f.a.put(tagBundleKey, defaultValue);
                        }
                        builder.b(capture.A);
                        list.add(builder.d());
                    }
                    // All configurations go out in a single submit. Its result is mapped through
                    // ResultMapper(20) on a direct executor to form captureResult.
                    ListenableResult submitted = capture.b().b(list, capture.n_2, capture.p);
                    ResultMapper mapper = new ResultMapper(20);
                    DirectExecutor directExecutor = CameraExecutors.directExecutor();
                    captureResult = FutureUtils.transform(submitted, new FunctionAdapter(mapper, 2), directExecutor);
                }
                // Whether captureResult came from a validation failure or from the submit, it
                // reaches the same androidx.camera.core.l callback, which was built with the
                // completer and runs on capture.r.
                androidx.camera.core.l callback = new androidx.camera.core.l(capture, completer);
                ExecutorService executor = capture.r;
                captureResult.addListener(new FutureUtils.CallbackRunnable<>(captureResult, callback), executor);
                TaskRunner cancelTask = new TaskRunner(captureResult, 11);
                DirectExecutor listenerExecutor = CameraExecutors.directExecutor();
                AbstractResolvableFuture future = completer.c;
                // When the completer has no future (c is null), the TaskRunner over captureResult
                // is not registered, and nothing replaces it.
                if (future != null) {
                    future.c(cancelTask, listenerExecutor);
                }
                str = "takePictureInternal";
                break;
        }
        return str;
    }

    @Override
    public final void onContactClicked(ContactItem contact) {
        // The target activity serves as the Context for both the launch and the toast.
        Context context = (YHCConfEntityDeatailActivity) this.target;
        // Empty accounts and outgoing-call contacts fall through to the error toast. A contact
        // whose account equals the current user's id is ignored without any feedback. Every other
        // contact is opened as MEMBER_APP_NUM.
        if (!StringUtil.isEmpty(contact.account) && !contact.isOutCall) {
            if (AppMgr.getUserId().equals(contact.account)) {
                return;
            }
            ContactLauncher.launch(context, contact.account, MEMBER_TYPE.MEMBER_APP_NUM);
            return;
        }
        ToastUtil.showError(context.getString(R.string.yh_mobile_contact), 0);
    }

    @Override
    public final DecodedImage createItem(EncodedImageSource encodedImage, int length, ImageQualityInfo qualityInfo, DecodeOptions options) {
        AnimatedFactoryV2Impl factory = (AnimatedFactoryV2Impl) this.target;
        // The AnimatedImageFactory is created on first use and cached in factory.e, so later calls
        // reuse it together with factory.a and factory.k.
        if (factory.e == null) {
            AnimatedBackendProvider provider = new AnimatedBackendProvider(factory);
            factory.e = new AnimatedImageFactory(provider, factory.a, factory.k);
        }
        AnimatedImageFactory imageFactory = factory.e;
        Bitmap.Config bitmapConfig = options.bitmapConfig;
        GifDecoder decoder = AnimatedImageFactory.gifDecoder;
        // With no static GIF decoder set, every call throws UnsupportedOperationException before
        // the buffer reference is cloned, so nothing needs closing.
        if (decoder == null) {
            throw new UnsupportedOperationException("To encode animated webp please add the dependency to the animated-webp module");
        }
        // The finally block closes the cloned reference on every path, including a decode
        // exception, so each call releases exactly the reference it took.
        ResourceRef ref = ResourceRef.cloneOrNull(encodedImage.byteRef);
        try {
            PooledByteBuffer buffer = (PooledByteBuffer) ref.get();
            // When buffer.m() returns non-null, that value is decoded; otherwise decoding uses r()
            // together with size().
            GifImage image = buffer.m() != null ? decoder.decodeFromByteBuffer(buffer.m(), options) : decoder.decodeFromNativeMemory(buffer.r(), buffer.size(), options);
            return AnimatedImageFactory.createImage(encodedImage.source, options, image);
        } finally {
            ref.close();
        }
    }

    /**
     * Handles a result code according to kind. Kinds 10, 11, 17, 20 and 21 have their own cases,
     * and any other kind is treated as the invite-timeout case.
     */
    @Override
    public final void onActionResult(int i) {
        switch (this.kind) {
            case 10:
                Context context = (MeetingControlActivity) this.target;
                LogUtil.e("MeetingControlActivity", "joinConference: " + i);
                // Only 200 goes on to ConferenceJoinHelper.onJoined. Any other code turns off
                // openScreenShare on the shared ConferenceService before the failure toast.
                if (i == 200) {
                    ConferenceJoinHelper.onJoined(i);
                } else {
                    ConferenceService.getInstance().openScreenShare = false;
                    ToastUtil.showError(context.getString(R.string.yhc_str_join_fail_try_again_later), 0);
                }
                return;
            case 11:
                ((MemberInMeetingActivity) this.target).handleActionResult();
                return;
            case 17:
                ECConferenceInviteNotification eCConferenceInviteNotification = (ECConferenceInviteNotification) this.target;
                // On 200, the ConferenceInviteRunnable for the notification is posted to the UI
                // thread after a 1000 ms delay. The target is not a Context, so the failure toast
                // takes its string from the application context.
                if (i == 200) {
                    ECHandlerHelper.postDelayedRunnOnUI(new ConferenceInviteRunnable(eCConferenceInviteNotification), 1000L);
                } else {
                    ToastUtil.showError(AppContextHolder.getContext().getString(R.string.yhc_str_ending_failure), 0);
                }
                return;
            case 20:
                YHCJoinConfConfirmActivity.onRegisterConfResult$lambda1((YHCJoinConfConfirmActivity) this.target, i);
                return;
            case 21:
                YHCJoinHardWareActivity.onJoinResult((YHCJoinHardWareActivity) this.target, i);
                return;
            default:
                // The default branch ignores i. It always shows the timeout toast, exits the
                // conference and finishes the activity.
                YtxMeetingInviteActivity activity = (YtxMeetingInviteActivity) this.target;
                ToastUtil.showMessage(activity.getString(R.string.yhc_str_timeout));
                ConferenceService.getInstance().destroyConference();
                activity.finish();
                return;
        }
    }

    @Override
    public final void onCallback(TUICommonDefine.Error error, String str, String str2) {
        TUICallEngineImpl.o((TUICommonDefine.ValueCallback) this.target, error, str, str2);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        WaitJoinConfFragment2.handleInviteClick((WaitJoinConfFragment2) this.target, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 19 routes to ConfItemHandler, and every other kind treats target as a
        // ConfHistoryListFragment. Only the position is passed on.
        switch (this.kind) {
            case 19:
                ConfItemHandler.handleItemClick((ConfItemHandler) this.target, i);
                return;
            default:
                ConfHistoryListFragment.handleConfItemClick((ConfHistoryListFragment) this.target, i);
                return;
        }
    }

    @Override
    public final void onStateChanged(boolean z) {
        SystemInfoAndroid.b((SystemInfoAndroid) this.target, z);
    }
}
