/*
 * Routes callbacks from many camera, conference and UI interfaces to one stored target, so one
 * class can stand in for many small listener classes. Each instance holds a target and a classId.
 * Interface methods with a single use cast the target and forward to it. Methods shared by several
 * uses switch on classId to choose both the cast and the body. The classId and the target type
 * must be paired when the instance is built, because a mismatched pair fails with
 * ClassCastException at the cast. (CameraX future/mapping callbacks, the metadata image reader
 * and Material's drag-handle action, library copies nothing here builds, are left out; the README
 * lists them.)
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;

import com.tencent.cloud.tuikit.engine.base.CallStateMonitor;
import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.core.call.CallController;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;
import com.yuntongxun.rongxin.lite.impl.LinkImpl;

import org.webrtc.VideoFrame;

public final class ChildClickListener2 implements com.chad.library.adapter.base.listener.OnItemChildClickListener, SwitchButton.OnSwitchChangedListener, V3Media.OnFrameListener, ImageReaderProxy.OnImageAvailableListener, ListSubscriber, ActionResultCallback, PickerView.OnSelectListener, CallStateMonitor.CallStateListener, TimeSelector.OnTimeSelectedListener, ConfRoomBookAdapter.DeleteBookRoomListener, ConferenceInfoListener2 {

    // Selects which callback body a shared instance runs.
    public final int classId;
    /**
     * Object the callbacks act on; each method casts it to the one type that its classId case
     * expects.
     */
    public final Object target;

    public ChildClickListener2(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // com.yuntongxun.ecsdk.V3Media.OnFrameListener
    public void onFrame(String str, VideoFrame videoFrame) {
        // Passes the stream id and the frame to the target controller's multi-stream handler.
        ((CallController) this.target).handleMultiFrameEvent(str, videoFrame);
    }

    @Override // com.yuntongxun.plugin.conference.view.widget.SwitchButton.OnSwitchChangedListener
    public void onSwitchChanged(SwitchButton switchButton, boolean checked) {
        AppointConferenceFragment.setAutoRecordState((AppointConferenceFragment) this.target, checked);
    }

    @Override // app.core.ActionResultCallback
    public void onActionResult(int i) {
        switch (this.classId) {
            case 11:
                ((MemberInMeetingActivity) this.target).handleActionResult();
                break;
            case 12:
                Fragment fragment = (MemberInMeetingFragment) this.target;
                // Case 12 stays silent on success and shows the unmute-not-allowed toast for any
                // other code.
                if (i != 200) {
                    ToastUtil.showError(fragment.getString(R.string.yhc_the_host_does_not_allow_participants_to_unmute_themselves), 0);
                }
                break;
            default:
                ECConferenceInviteNotification eCConferenceInviteNotification = (ECConferenceInviteNotification) this.target;
                if (i == 200) {
                    // On success the invite runnable is posted to the UI thread after a 1000 ms
                    // delay instead of running at once.
                    ECHandlerHelper.postDelayedRunnOnUI(new ConferenceInviteRunnable(eCConferenceInviteNotification), 1000L);
                } else {
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_ending_failure), 0);
                }
                break;
        }
    }

    @Override // app.core.ConferenceInfoListener2
    public void onConferenceInfo(int i, ECConferenceInfo info) {
        Activity activity = (YtxConferenceDetailActivity) this.target;
        ToastUtil.showSuccess("创建结果," + i);
        activity.finish();
    }

    @Override // ImageReaderProxy.OnImageAvailableListener
    public void onImageAvailable(ImageReaderProxy imageReader) {
        switch (this.classId) {
            case 9:
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
                try {
                    ImageProxy image = imageReader.acquireLatestImage();
                    if (image != null) {
                        // A false result from set means the future was already completed, so the
                        // image is closed to release its buffer.
                        if (!completer.set(image)) {
                            image.close();
                        }
                        return;
                    }
                    completer.setException(new IllegalStateException("Unable to acquire image"));
                    return;
                } catch (IllegalStateException e) {
                    completer.setException(e);
                    return;
                }
            default:
                // Other ids take no images.
                return;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        AlreadyJoinedFragment.handleItemChildClick((AlreadyJoinedFragment) this.target, view, i);
    }

    @Override // com.yuntongxun.plugin.conference.view.ui.TimeSelector.OnTimeSelectedListener
    public void onTimeSelected(String str) {
        switch (this.classId) {
            case 18:
                YHCConfCreateActivity.applyAppointmentTime((YHCConfCreateActivity) this.target, str);
                break;
            default:
                YHCConfStartAndReserveActivity.applyAppointmentTime((YHCConfStartAndReserveActivity) this.target, str);
                break;
        }
    }

    @Override // com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView.OnSelectListener
    public void onValueSelected(String str) {
        // Passes the picked number string through to the dialog unchanged.
        NumberSelectorDialog.setSelectNum((NumberSelectorDialog) this.target, str);
    }

    @Override // com.tencent.cloud.tuikit.engine.base.CallStateMonitor.CallStateListener
    public void onCallStateChanged(int i) {
        // Forwards the new call state code to a static SystemInfoAndroid method, together with the
        // target.
        SystemInfoAndroid.c((SystemInfoAndroid) this.target, i);
    }

    @Override
    public void subscribe(io.reactivex.Emitter emitter) {
        // Hands the share parameters and the emitter to LinkImpl, which does the emitting.
        LinkImpl.emitBitmapForUrl((ShareParams) this.target, (io.reactivex.ObservableEmitter<android.graphics.Bitmap>) emitter);
    }
}
