/*
 * Drives the shared whiteboard screen inside a conference: it binds the page, lock, back and
 * upload-progress views, and it passes user actions to a MainDisplayPresenter and the whiteboard
 * SDK manager. Room, document and upload results come back through the DisplayView callbacks and
 * through four local broadcasts, and they update shared state in ConfWbssManager and
 * WbssManagerUtil. The notEdit flag and the ConferenceControl host decide who may draw, switch
 * pages or share files. The creator, as found by isCreator, keeps its controls while the board is
 * locked; other members lose them. onActivityCreated must run before any callback, because it
 * binds every view the later methods use without null checks.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.common.view.progressbar.RoundCornerProgressBar;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.bottom.widget.WbssControllerView;
import com.yuntongxun.wbss.custom.NoneWbssActivity;
import com.yuntongxun.wbss.custom.VoiceVideoWbssActivity;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;
import com.yuntongxun.wbsssdk.view.WbssUIView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressLint("ValidFragment")
public class WbssShowFragment extends BaseFragment<BasePresenter> implements DisplayView, TopControlCallBack, WbssDrawListener, View.OnClickListener {

    /**
     * Request code for the photo picker; onActivityResult matches it together with
     * REQUEST_CODE_LOAD_FILE and the literal 58 to route picker results.
     */
    private final int REQUEST_CODE_LOAD_IMAGE = 0x04;
    private final int REQUEST_CODE_LOAD_FILE = 0x2a;

    /**
     * Argument key for pageBackType, which handleBackAction reads; a missing argument defaults to
     * 0.
     */
    public static final String PAGE_BACK_TYPE = "WbssShowFragment_page_back_type";

    private TextView tv_page;
    private ImageButton ib_next;

    private ImageButton ib_last;

    private String TAG = "YH" + WbssShowFragment.class.getSimpleName();
    private RoundCornerProgressBar uploadProcess;

    //视图
    public WbssUIView mView;
    private WbssControllerView wbssControllerView;
    private ImageView is_change;

    private View backView;
    private SelectionListener2 callBack;
    private View defaultUpload;

    private TextView uploadTv;

    /**
     * Read once from the arguments in onActivityCreated. 0 turns off the host's video and releases
     * the manager on back, 1 only hides the controls, and any other value releases without
     * touching video.
     */
    private int pageBackType;
    /**
     * 1 once a room has been created or joined, 0 before that or after a create or join failure;
     * the switch button refuses to act while it is 0.
     */
    private int realEnterRoom;
    /**
     * True from onUploadStart until conversion finishes or upload or conversion fails; while it is
     * set, showAddDocumentDialog refuses a second upload.
     */
    public boolean isUploadFiled;

    /**
     * Sorts documents by ascending id, so the adapter always lists them in creation order of their
     * ids, e.g. ids 5, 2, 9 become 2, 5, 9.
     */
    private Comparator<ECWBSSDocument> documentComparator = new Comparator<ECWBSSDocument>() {
        @Override
        public int compare(ECWBSSDocument ecwbssDocument, ECWBSSDocument t1) {
            return ecwbssDocument.getDocumentId() - t1.getDocumentId();
        }
    };

    /**
     * Returns the host's state when the host is a ConferenceControl and 0 otherwise, including
     * when listener is null. Callers treat 1 as the locked board: they show the locked toast and
     * hide the controls from non-creators.
     */
    public static int getRoleType(SelectionListener2 selectionListener) {
        if (selectionListener instanceof ConferenceControl) {
            return ((ConferenceControl) selectionListener).getState();
        }
        return 0;
    }

    /**
     * A host that is an enabled ConferenceControl counts as creator at once. Otherwise the stored
     * whiteboard info must name the logged-in user, with no device type or UN_KNOW, so the same
     * user id signed in on another known device type is not the creator here.
     */
    public static boolean isCreator(SelectionListener2 listener) {
        if ((listener instanceof ConferenceControl) && ((ConferenceControl) listener).isEnabled()) {
            return true;
        }
        ConfWhiteboardInfo info = WhiteboardSession.getInstance().getWbInfo();
        if (null != info && !StringUtils2.isEmpty(info.getUserId())) {
            if (info.getUserId().equals(AppMgr.getUserId()) && (info.getDeviceType() == null || info.getDeviceType() == ECDeviceType.UN_KNOW)) {
                return true;
            }
        }
        return false;
    }

    /** The fragment's display presenter, for the callbacks that hand it files to share. */
    public static SelectionListener2 getCallBack(WbssShowFragment fragment) {
        return fragment.callBack;
    }

    public static MainDisplayPresenter getPresenterOf(WbssShowFragment fragment) {
        return fragment.presenter;
    }

    public WbssShowFragment() {

    }

    /**
     * Stores the host callback. A fragment that the system recreates goes through the no-arg
     * constructor and has a null callBack, which the instanceof and null checks in this class
     * tolerate.
     */
    public WbssShowFragment(SelectionListener2 callBack) {
        this.callBack = callBack;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_wbss_show;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    /**
     * Lock and unlock broadcasts change who may edit. The two progress broadcasts feed the same
     * bar as the convert and download callbacks, using the same offsets.
     */
    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (null != intent) {
            // 锁屏 解锁
            if ("com.yuntongxun.action.intent.wbss_operate_lock".equals(intent.getAction())) {
                // A lock only matters while the user is editing. The creator keeps its tools with
                // the lock button shown selected, and everyone else loses the controls.
                if (!notEdit) {
                    ToastUtil.showStringRes(R.string.wbss_conference_marked_locked);
                    if (isCreator(callBack)) {
                        wbssControllerView.setLockSelected(true);
                    } else {
                        hideControls();
                        return;
                    }
                }
            } else if ("com.yuntongxun.action.intent.doc_convert_process".equals(intent.getAction())) {
                float process = intent.getFloatExtra("convert_process", 0.0f);
                // The single bar covers three stages of 100 each: upload 0 to 100, conversion 100
                // to 200, download 200 to 300. A conversion at 0.4 shows 140.
                uploadProcess.setProgress(100.0f + process * 100.0f);
                return;
            } else if ("com.yuntongxun.action.intent.doc_down_load_process".equals(intent.getAction())) {
                float process = intent.getFloatExtra("down_load_process", 0.0f);
                uploadProcess.setProgress(200.0f + process * 100.0f);
                if (process >= 1.0f) {
                    //上传完毕 可以去掉进度条了
                    setUploadVisible(false);
                    return;
                }
            } else if ("com.yuntongxun.action.intent.wbss_operate_unlock".equals(intent.getAction())) {
                // Non-creators get the switch button back, so they can open the tools again after
                // an unlock.
                if (is_change != null && is_change.getVisibility() != View.VISIBLE && !isCreator(callBack)) {
                    is_change.setVisibility(View.VISIBLE);
                }
                ToastUtil.showInfo(getResources().getString(R.string.wbss_conference_marked_unlocked));
                if (isCreator(callBack)) {
                    wbssControllerView.setLockSelected(false);
                } else {
                    showControls();
                }
            }
        }
    }

    /**
     * All three page views must be bound before any is changed, so a call before onActivityCreated
     * does nothing.
     */
    public final void setPageControlsVisible(boolean visible) {
        if (ib_next != null && ib_last != null && tv_page != null) {
            ib_next.setVisibility(visible ? View.VISIBLE : View.GONE);
            ib_last.setVisibility(visible ? View.VISIBLE : View.GONE);
            tv_page.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Only a ConferenceControl host can be closed; with any other host, room failures leave the
     * screen open.
     */
    @Override
    public final void finishHost() {
        if (callBack instanceof ConferenceControl) {
            ((ConferenceControl) callBack).close();
        }
    }

    @Override
    public final void rePaintView() {
        if (mView != null) {
            mView.rePaint();
        }
    }

    /**
     * Code 1 switches to the blank board, document id 0, and resets the page cap to the default
     * 10. Any other code opens the add-document sheet. That is refused during an upload, or when
     * the adapter already holds 10 or more items.
     */
    public final void showAddDocumentDialog(int controllerCode) {
        if (controllerCode == 1) {
            presenter.shareDocument(0, null);
            MAX_PAGE_COUNT = 10;
            document = null;
            return;
        }
        if (isUploadFiled) {
            ToastUtil.showError(getString(R.string.yhc_conf_updata_file_wait), 0);
            return;
        }
        if (wbssControllerView.getFileWbssAdapter().getItemCount() > 9) {
            ToastUtil2.showToastMessage("It's the max num", 0);
            return;
        }
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.createDialog();
        dialog.setCancelable();
        dialog.setCanceledOnTouchOutside();
        // The library entry takes the host's isMuted value as its flag, so a host that is not a
        // ConferenceControl passes false.
        dialog.addSheetItem(AppContextHolder.getContext().getString(R.string.conf_add_doc_lib), ActionSheetDialog.SheetItemColor.Blue, callBack instanceof ConferenceControl && ((ConferenceControl) callBack).isMuted(), new DocumentLibraryItemListener(this));
        AppContextHolder.getContext().getString(R.string.local_image);
        FileSelector.prepare();
        FileSelector.prepare(dialog, AppContextHolder.getContext().getString(R.string.local_document), this, REQUEST_CODE_LOAD_FILE);
        AppContextHolder.getContext().getString(R.string.cloud_disk_file);
        if (!AppMgr.isCloudDiskDisabled()) {
            FileSelector.prepare();
        }
        dialog.show();
    }


    /**
     * The undo result arrives in UndoDrawCallback, which holds the presenter so it can pass the
     * outcome back through it.
     */
    public final void undoDraw() {
        UndoDrawCallback callback = new UndoDrawCallback(presenter);
        ECWbss.getECWBSSManager().drawUndo(0, callback);
    }

    public final void redoDraw() {
        RedoDrawCallback callback = new RedoDrawCallback(presenter);
        ECWbss.getECWBSSManager().drawRedo(callback);
    }

    /**
     * Tapping the document already being shared, or a null entry, does nothing. Otherwise the
     * document is shared and its page count becomes the cap that updatePageIndicator uses to
     * disable the next button.
     */
    public final void onDocumentItemClick(WbssDocumentAdapter adpater, int position) {
        ECWBSSDocument document = (ECWBSSDocument) adpater.getData().get(position);
        if (null == document || document.getDocumentId() == WbssManagerUtil.getInstance().currentShareId) {
            return;
        }
        presenter.shareDocument(document.getDocumentId(), null);
        MAX_PAGE_COUNT = document.getPageCount();
        this.document = document;
    }

    @Override
    public final void onDocumentDeleted(ECWBSSError error, ECWBSSDocument document) {
        // Only code 200 removes the item from the adapter. Failures leave the list unchanged and
        // show a toast, with the raw code appended in the generic case.
        if (error.getErrorCode() == 200) {
            ToastUtil.showSuccess(getString(R.string.yhc_conf_delete_success));
            wbssControllerView.getFileWbssAdapter().getData().remove(document);
            wbssControllerView.getFileWbssAdapter().notifyDataSetChanged();
        } else if (error.getErrorCode() == 361095) {
            ToastUtil.showError(getString(R.string.yhc_conf_updata_file_delete), 0);
        } else {
            ToastUtil.showError(getString(R.string.yhc_conf_delete_failed) + error.getErrorCode(), 0);
        }
    }

    @Override
    public final void onDocumentPageChanged(ECWBSSDocument document) {
        // Page buttons are hidden only for a real document, id not 0, that has exactly one page.
        // The blank board always keeps them.
        if (document.getDocumentId() != 0 && document.getPageCount() == 1) {
            setPageControlsVisible(false);
        } else {
            setPageControlsVisible(true);
        }
    }

    @Override
    public final void loadPageImage(ECWBSSDocument document) {
        if (mView != null) {
            mView.loadPageImageToWindow(document.getRoomId(), document.getDocumentId(), document.getCurrentPage());
        }
    }

    @Override
    public final void updatePageIndicator(int page, int totalPage) {
        // The branches are tried in order. Page 1 of 5 disables only previous, 1 of 1 disables
        // both, 10 with MAX_PAGE_COUNT 10 disables only next, and any other page enables both. The
        // last-page test uses MAX_PAGE_COUNT rather than totalPage.
        currentPage = page;
        tv_page.setText(page + "/" + totalPage);
        if (page == 1 && totalPage != 1) {
            ib_last.setEnabled(false);
            ib_next.setEnabled(true);
        } else if (currentPage == 1 && totalPage == 1) {
            ib_last.setEnabled(false);
            ib_next.setEnabled(false);
        } else if (page == MAX_PAGE_COUNT) {
            ib_last.setEnabled(true);
            ib_next.setEnabled(false);
        } else {
            ib_last.setEnabled(true);
            ib_next.setEnabled(true);
        }
    }

    @Override
    public final void startTargetActivity(Class clazz) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (clazz != null) {
            Intent intent = new Intent(getActivity(), clazz);
            // NEW_TASK lets the start go through even if the activity context is not the one that
            // launches.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public final void onJoinRoomFail(int error) {
        // Callbacks can arrive after the fragment is detached, when getString and the views are no
        // longer usable, so they are dropped.
        if (!isAdded()) return;
        ToastUtil.showStringRes(R.string.toast_joinroom_fail);
        // Clears the entered and uploading flags and the shared whiteboard info before closing the
        // host, so a later attempt starts clean.
        realEnterRoom = 0;
        isUploadFiled = false;
        WhiteboardSession.getInstance().reset();
        finishHost();
    }

    @Override
    public final void onJoinRoomSuccess(int roomId) {
        if (!isAdded()) {
            return;
        }
        // The host learns the room id first; then the creator re-shares the room's first document,
        // which is the lowest id after the sort in onActivityCreated.
        if (callBack != null) {
            callBack.onSelectionChanged(roomId);
        }
        realEnterRoom = 1;

        ToastUtil.showSuccess(AppContextHolder.getContext().getString(R.string.toast_joinroom_success));
        if (isCreator(callBack)) {
            List<ECWBSSDocument> files = WbssManagerUtil.room.getDocumentList();
            if (files != null && files.size() > 0) {
                if (presenter != null) {
                    presenter.shareDocument(files.get(0).getDocumentId(), null);
                }
            }
        }
        if (wbssControllerView != null) {
            wbssControllerView.syncToolState();
        }
        // 加入时该会议已被加锁
        if (getRoleType(callBack) == 1 && !notEdit) {
            // 非白板创建者
            if (!isCreator(callBack)) {
                ToastUtil.showStringRes(R.string.wbss_conference_marked_locked);
                hideControls();
            }
        }
    }

    @Override
    public final void onCreateRoomFail(int error) {
        if (!isAdded()) return;
        ToastUtil.showInfo(getString(R.string.toast_createroom_fail));
        LogHelper.errorWithCode(error, "showCreateRoomFail method return errorCode:", TAG);
        realEnterRoom = 0;
        isUploadFiled = false;
        WhiteboardSession.getInstance().reset();
        finishHost();
    }

    @Override
    public final void onKickedOut() {
        // Leaves the room, then asks the presenter to refresh the room state.
        isUploadFiled = false;
        ToastUtil.showError(AppContextHolder.getContext().getString(R.string.toast_kitout), 0);
        presenter.leaveRoom();
        presenter.refreshRoom();
    }

    @Override
    public final void onDocumentConverted(ECWBSSError error, ECWBSSDocument document) {
        // Skipped only when the adapter is gone and the user is the creator; a non-creator still
        // goes on, and the list update below is skipped while the adapter is gone.
        if (wbssControllerView.getFileWbssAdapter() == null && isCreator(callBack)) {
            return;
        }
        if (error.getErrorCode() == 200) {
            // After a successful conversion the new document is shared. The list is re-sorted and
            // pushed to the adapter inside the share callback, whether the share succeeded or not,
            // so the new entry shows up either way.
            presenter.shareDocument(document.getDocumentId(), new ECWBSSDocumentManager.OnShareDocumentListener() {
                @Override
                public void onShareDocument(ECWBSSError error, ECWBSSDocument file) {
                    if (error.getErrorCode() == 200) {
                        MAX_PAGE_COUNT = file.getPageCount();
                        WbssShowFragment.this.document = file;
                    }
                    Collections.sort(WbssManagerUtil.room.getDocumentList(), documentComparator);
                    if (wbssControllerView.getFileWbssAdapter() != null) {
                        wbssControllerView.getFileWbssAdapter().setNewData(WbssManagerUtil.room.getDocumentList());
                    }
                }
            });

            ToastUtil.showSuccess(AppContextHolder.getContext().getString(R.string.toast_convert_success));
        } else {
            ToastUtil.showSuccess(AppContextHolder.getContext().getString(R.string.toast_convert_fail));
        }
        // Runs for success and failure alike: it hides the progress bar, allows new uploads and
        // resets the controller's switch.
        setUploadVisible(false);
        isUploadFiled = false;
        if (null != wbssControllerView) {
            wbssControllerView.restoreSwitchPosition();
        }
    }

    @Override
    public final void onConvertBegin() {
        WhiteboardSession.getInstance().convertError = false;
    }

    @Override
    public final void onUploadProgress(long total, long current) {
        // Long arithmetic keeps 100 * current from overflowing int sizes. 512 of 1024 bytes gives
        // 50, and total must be non-zero.
        uploadProcess.setProgress(100 * current / total);
    }

    @Override
    public final void onUploadDocSuccess() {
        LogUtil.logErrorTagged(TAG, "fragment upLoadDocSuccess");
    }

    @Override
    public final void onConvertProgress(float process) {
        uploadProcess.setProgress(100.0f + process * 100.0f);
    }

    @Override
    public final void onDownloadProgress(float process) {
        uploadProcess.setProgress(200.0f + process * 100.0f);
        // A download at 1.0 or more ends the last stage, so the bar and label are hidden.
        if (process >= 1.0f) {
            //上传完毕 可以去掉进度条了
            setUploadVisible(false);
        }
    }

    @Override
    public final void onUploadStart() {
        isUploadFiled = true;
        setUploadVisible(true);
    }

    @Override
    public final void onRoomCreated(int roomId) {
        // Ignored when detached, when the room id is 0 or when there is no host. Otherwise it
        // records this user as the board owner in the shared info, which makes isCreator true
        // through its second test.
        if (!isAdded() || roomId == 0 || callBack == null) {
            return;
        }
        ConfWhiteboardInfo info = WhiteboardSession.getInstance().getWbInfo();
        info.setRoomId(roomId);
        info.setUserId(AppMgr.getUserId());
        info.setUserName(AppMgr.getUserName());
        // A NoneWbssActivity host gets no host controls.
        if (!(callBack instanceof NoneWbssActivity)) {
            wbssControllerView.updateHostControls(isCreator(callBack), getRoleType(callBack) == 1, callBack);
        }
        callBack.onSelectionCleared(roomId);
        // A new room starts on the blank board at page 1 with the default cap of 10.
        MAX_PAGE_COUNT = 10;
        currentPage = 1;
        tv_page.setText(1 + "/" + 10);
        realEnterRoom = 1;
        // When this user had already created the board, set in onActivityCreated from
        // selfAlreadyCreate, the success toast is not shown again.
        if (!already) {
            ToastUtil.showSuccess(AppContextHolder.getContext().getString(R.string.toast_createroom_success));
        }
        if (wbssControllerView != null) {
            wbssControllerView.syncToolState();
        }
    }

    @Override
    public final void onConvertFailed() {
        // The error flag is kept in ConfWbssManager so that onActivityCreated can report the
        // failure when the screen is rebuilt.
        WhiteboardSession.getInstance().convertError = true;
        isUploadFiled = false;
        ToastUtil.showError(AppContextHolder.getContext().getString(R.string.toast_convert_fail), 0);
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onUploadFailed(int errorCode) {
        setUploadVisible(false);
        // Both branches clear the uploading flag; the specific code only chooses the
        // unsupported-type message over the generic one.
        if (errorCode == 368224) {
            isUploadFiled = false;
            ToastUtil.showError(AppContextHolder.getContext().getString(R.string.toast_type_unsupport), 0);
        } else {
            isUploadFiled = false;
            ToastUtil.showError(AppContextHolder.getContext().getString(R.string.toast_upload_fail), 0);
        }
    }

    /**
     * Shows or hides the progress bar and its label together. On hide, the footer placeholder is
     * removed from the file adapter and the reference is dropped, but only while the adapter still
     * exists.
     */
    public final void setUploadVisible(boolean visible) {
        uploadProcess.setVisibility(visible ? View.VISIBLE : View.GONE);

        uploadTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        // 是否将空白页填加到底部
        if (visible) {
            // 第一次添加空布局
            if (defaultUpload == null && wbssControllerView.getFileWbssAdapter() != null) {
                if (defaultUpload != null && defaultUpload.getParent() == null) {
                    wbssControllerView.getFileWbssAdapter().addFooterView(defaultUpload, 0);
                }
            }

        } else {
            // fileAdapter 可能有销毁
            if (wbssControllerView.getFileWbssAdapter() != null) {
                // 删除布局
                if (defaultUpload != null) {
                    wbssControllerView.getFileWbssAdapter().removeFooterView(defaultUpload);
                }
                defaultUpload = null;
            }
        }

    }

    /**
     * Turns on drawing: clearing notEdit lets the surface's touch listener pass touches through.
     * It also shows the tools, hides the switch button and turns the host's video on.
     */
    public final void enableEditing(){
        notEdit = false;
        wbssControllerView.setVisibility(View.VISIBLE);
        if (document != null && document.getDocumentId() != 1 && document.getPageCount() == 1) {
            ib_next.setVisibility(View.VISIBLE);
        }
        is_change.setVisibility(View.GONE);
        if (callBack instanceof ConferenceControl) {
            ((ConferenceControl) callBack).setVideoEnabled(true);
        }
    }

    /**
     * Page-turn results are not handled here.
     */
    ECWBSSDocumentManager.OnGotoPageListener onGotoPageListener = new ECWBSSDocumentManager.OnGotoPageListener() {
        @Override
        public void onGotoPage(ECWBSSError error, ECWBSSDocument document) {
        }
    };

    /**
     * Builds the drawing surface for the current room first if none exists, so the first
     * showControls call also creates the canvas.
     */
    public final void showControls() {
        if (mView == null){
            createWbssSurface(WhiteboardSession.getInstance().getRoomId());
        }
        enableEditing();
    }

    /**
     * The opposite of enableEditing: it shows the switch button, hides the tools, sets notEdit so
     * touches are consumed, and turns the host's video off.
     */
    public final void hideControls() {
        is_change.setVisibility(View.VISIBLE);
        wbssControllerView.setVisibility(View.GONE);
        notEdit = true;
        if (document != null && document.getDocumentId() != 1 && document.getPageCount() == 1) {
            ib_next.setVisibility(View.GONE);
        }
        // 隐藏白板
        if (callBack instanceof ConferenceControl) {
            ((ConferenceControl) callBack).setVideoEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // 白板切换按钮
        if (id == R.id.is_change) {
            // Before any room exists, the switch button only shows a hint.
            if (realEnterRoom == 0) {
                ToastUtil.showInfo(AppContextHolder.getContext().getString(R.string.click_tips));
                return;
            }
            // While the board is locked only the creator can open the tools. When it is unlocked
            // the button toggles them.
            if (getRoleType(callBack) == 1) {
                if (isCreator(callBack)) {
                    showControls();
                } else {
                    ToastUtil.showError(getString(R.string.yhc_conf_share_lock), 0);
                }
                return;
            } else {
                if (wbssControllerView.getVisibility() == View.VISIBLE) {
                    hideControls();
                } else {
                    showControls();
                }
            }

        }

        if (id == R.id.ib_last) {
            // Only the creator may turn pages. The request carries just a room id, read from
            // SharedHelpers.queryStatus(), and no document id.
            if (!isCreator(callBack)) {
                ToastUtil2.showToastMessage(getString(R.string.wbss_non_whiteboard_creator_cannot_switch), 0);
                return;
            }

            int curRoomId = SharedHelpers.queryStatus();
            ECWBSSDocument document = new ECWBSSDocument();
            document.setRoomId(curRoomId);
            ECWbss.getECWBSSManager().gotoPrevPageOfDocument(document, onGotoPageListener);
            return;
        }
        if (id == R.id.ib_next || id == R.id.ib_next_land || id == R.id.ib_next_land_copy) {
            if (!isCreator(callBack)) {
                ToastUtil2.showToastMessage(getString(R.string.wbss_non_whiteboard_creator_cannot_switch), 0);
                return;
            }

            int curRoomId = SharedHelpers.queryStatus();
            ECWBSSDocument document = new ECWBSSDocument();
            document.setRoomId(curRoomId);
            ECWbss.getECWBSSManager().gotoNextPageOfDocument(document, onGotoPageListener);
            return;
        }

        // backView is bound in onActivityCreated, so clicks can only arrive after that.
        if (id == backView.getId()) {
            handleBackAction();
        }
    }

    public final void handleBackAction() {
        switch (pageBackType) {
            case 0:
                if (callBack instanceof ConferenceControl) {
                    ((ConferenceControl) callBack).setVideoEnabled(false);
                }
                break;
            case 1:
                hideControls();
                return;
        }

        // Hide messages are sent unless the host is a VoiceVideoWbssActivity; the manager is
        // released and the keyboard hidden in every case that reaches here.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!(getActivity() instanceof VoiceVideoWbssActivity)) {
                WhiteboardSession.getInstance().sendHideMessages();
            }
        }
        releaseManager();
        hideSoftKeyboard();
    }

    public final void releaseManager() {
        WbssManagerUtil.getInstance().detachPresenter();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent, such as a cancelled picker, ends here. For the three sharing
        // requests, non-creators get a failure toast before the result code is even checked.
        if (null != data) {
            if ((requestCode == REQUEST_CODE_LOAD_FILE || requestCode == 58 || requestCode == REQUEST_CODE_LOAD_IMAGE)) {
                if (!isCreator(callBack)) {
                    ToastUtil.showError(getString(R.string.yhc_conf_share_failed), 0);
                    return;
                }
            }
            if (requestCode == REQUEST_CODE_LOAD_IMAGE) {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                String path = FileSelector.getSelectedPath(getContext(), data, "plugin_select_photo_result");

                if (StringUtils2.isEmpty(path)) {
                    ToastUtil.showError(getString(R.string.yhc_conf_upload_failed), 0);
                    return;
                }
                // Images are compressed and handed to ConfShareCallback; any other file goes
                // straight to conversion with type 1. This branch tests the extension, while the
                // file branch passes the full path to isImageFile.
                if (FileUtils2.isImageFile(FileUtils2.getFileExtension(path))) {
                    ImageCompressor.compress(getContext(), path, new ConfShareCallback(this));
                } else {
                    presenter.startConvert(1, path);
                }
            } else if (requestCode == REQUEST_CODE_LOAD_FILE) {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                String path = FileSelector.getSelectedPath(getContext(), data, "plugin_select_file_result");

                if (StringUtils2.isEmpty(path)) {
                    ToastUtil.showError(getString(R.string.yhc_conf_upload_failed), 0);
                    return;
                }
                if (FileUtils2.isImageFile(path)) {
                    ImageCompressor.compress(getContext(), path, new ConfShareCallback(this));
                } else {
                    presenter.startConvert(1, path);
                }
            } else if (requestCode == 58) {
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // A cloud-disk pick returns a path string rather than a local file, and it
                // converts with type 3.
                final  String path = data.getStringExtra("plugin_select_network_file_result");
                if (StringUtils2.isEmpty(path)) {
                    ToastUtil.showError(getString(R.string.yhc_conf_upload_failed), 0);
                } else {
                    presenter.startConvert(3, path);
                }
            }
        }
    }

    /**
     * The document being shared, or null on the blank board; enableEditing and hideControls read
     * its page count to show or hide the next button.
     */
    private ECWBSSDocument document;

    private int currentPage;

    /**
     * Page cap used by updatePageIndicator, set from the shared document's page count and reset to
     * 10 for the blank board or a new room.
     */
    private int MAX_PAGE_COUNT = 10;

    private int pageJumpTag;

    private boolean already;

    /**
     * Created with the fragment, so it exists before any callback; onActivityCreated registers it
     * with WbssManagerUtil and as the SDK notify listener.
     */
    private MainDisplayPresenter presenter = new MainDisplayPresenter(this);
    private boolean shareVisible = true;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the config listener is told, so the listener and onRoomCreated see the same
        // value.
        already = WbssManagerUtil.getInstance().selfAlreadyCreate;
        Bundle arguments = getArguments();
        if (null != arguments) {
            pageBackType = arguments.getInt(PAGE_BACK_TYPE, 0);
        }
        ib_last = (ImageButton) findViewById(R.id.ib_last);
        ib_next = (ImageButton) findViewById(R.id.ib_next);

        tv_page = (TextView) findViewById(R.id.tv_page);
        backView = (ImageView) findViewById(R.id.iv_small_id);
        is_change = (ImageView) findViewById(R.id.is_change);
        // The presenter is registered before the config listener fires, so anything the listener
        // starts can reach this screen.
        WbssManagerUtil.getInstance().setMainDisplayPresenter(presenter);
        if (null != WbssManagerUtil.onWbssConfigListener) {
            WbssManagerUtil.onWbssConfigListener.onConfigChanged(already);
        }

        // The controller view must be bound before the role check below, because enableEditing and
        // hideControls use it without null checks.
        wbssControllerView = (WbssControllerView) findViewById(R.id.botton_controller);
        wbssControllerView.setOnWbssBottomControlClickListener(this);
        if(getActivity() instanceof NoneWbssActivity){
            backView.setVisibility(View.GONE);
        }else {
            backView.setVisibility(View.VISIBLE);
        }

        // Sorting here keeps the first document, which onJoinRoomSuccess shares, as the lowest id.
        Collections.sort(WbssManagerUtil.room.getDocumentList(), documentComparator);

        uploadProcess = (RoundCornerProgressBar) findViewById(R.id.file_upload_process);
        uploadTv = (TextView) findViewById(R.id.upload_tv);
        //判断白板当前是创建 Or 锁定（加入） Or 解锁（加入、创建）
        if (getRoleType(callBack) == 1) {
            // On a locked board the tools stay on for a visible ConferenceControl host or for the
            // creator. Everyone else starts with controls hidden and the locked toast.
            if (callBack instanceof ConferenceControl && ((ConferenceControl) callBack).isVisible()
                    || isCreator(callBack)) {
                enableEditing();
            } else {
                hideControls();
                is_change.setVisibility(View.VISIBLE);
                ToastUtil.showInfo(getString(R.string.wbss_conference_marked_locked));
            }
        } else {
            enableEditing();
        }
        ib_last.setOnClickListener(this);
        ib_next.setOnClickListener(this);
        tv_page.setOnClickListener(null);
        backView.setOnClickListener(this);
        is_change.setOnClickListener(this);
        // Share state 1 with the creator means a share was under way, so the presenter re-enters
        // the room and the last step is replayed.
        if (WhiteboardSession.getInstance().getCurrentShareState() == 1 && isCreator(callBack)) {
            ECWBSSRoom room = new ECWBSSRoom();
            room.setRoomId(WhiteboardSession.getInstance().getRoomId());
            presenter.onRoomEntered(room);
            if(WhiteboardSession.getInstance().convertError){
                ToastUtil.showError(AppContextHolder.getContext().getString(R.string.toast_convert_fail), 0);
            } else {
                // 房间内已无文档时不做处理
                if(WhiteboardSession.getInstance().convertError || null == WbssManagerUtil.room || WbssManagerUtil.room.getDocumentList().size() != 0){
                    // Reached only when convertError is false, so the test passes when room is
                    // null or holds documents. With readShare set, the newest document is
                    // re-shared if it belongs to the current room; otherwise the upload progress
                    // is shown again.
                    if(null != WbssManagerUtil.room && WhiteboardSession.getInstance().readShare){
                        int size = WbssManagerUtil.room.getDocumentList().size();
                        if(size > 0){
                            ECWBSSDocument document = WbssManagerUtil.room.getDocumentList().get(size - 1);
                            if(document.getRoomId() == SharedHelpers.queryStatus()){
                                presenter.shareDocument(document.getDocumentId(), null);
                            }
                        }
                    } else {
                        setUploadVisible(true);
                    }
                }
            }
        }

        if (presenter != null) {
            ECWbss.setOnReceiveWbssNotifyListener(presenter);
        }

        // Must be registered here, after uploadProcess and the controller are bound, because
        // handleReceiver uses both.
        registerReceiver(new String[]{"com.yuntongxun.action.intent.wbss_operate_lock",
                "com.yuntongxun.action.intent.wbss_operate_unlock", "com.yuntongxun.action.intent.doc_convert_process",
                "com.yuntongxun.action.intent.doc_down_load_process"});
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void createWbssSurface(int roomId) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // The container lives in the activity layout, not the fragment's, so the activity must be
        // alive. Old surfaces are removed first, so only one is ever attached.
        FrameLayout frameLayout = (FrameLayout) getActivity().findViewById(R.id.glsurfaceview);
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        mView = null;
        mView = new WbssUIView(getActivity(), roomId);
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the event while notEdit is set blocks drawing; returning false lets
                // the surface handle it.
                if(notEdit){
                    return true;
                } else {
                    return false;
                }
            }
        });
        if (frameLayout != null) {
            frameLayout.addView(mView);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Coming back to the screen re-shows hidden tools unless the board is locked for a
        // non-creator; showing them also runs enableEditing and turns the host's video back on.
        if (wbssControllerView.getVisibility() == View.GONE && !(getRoleType(callBack) == 1 && !isCreator(callBack))) {
            showControls();
        }
    }

    @Override
    public final void onStop() {
        pageJumpTag = 1;
        super.onStop();
    }

    @Override
    public final void onPause() {
        pageJumpTag = 1;
        dismissDialog();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // Checkbox listeners are cleared before the base teardown, so no toggle reaches this
        // fragment after destroy.
        if (wbssControllerView != null) {
            wbssControllerView.clearCheckListeners();
        }
        // The presenter and the SDK listener are unregistered here; leaving the room stays with
        // the back button.
        WbssManagerUtil.getInstance().setMainDisplayPresenter(null);
        ECWbss.setOnReceiveWbssNotifyListener(null);
        super.onDestroy();
    }

    /**
     * Starts true, so touches are ignored until enableEditing runs.
     */
    public boolean notEdit =  true;

    public final void refreshHostMode() {
        if (callBack instanceof ConferenceControl) {
            ((ConferenceControl) callBack).setMuted(getRoleType(callBack) != 1);
        }
    }

    public final void undoLastStroke() {
        UndoDrawCallback callback = new UndoDrawCallback(presenter);
        ECWbss.getECWBSSManager().drawUndo(0, callback);
    }


    /**
     * Each true-to-false step re-sorts the room's documents and pushes them to the adapter; the
     * next call only sets the flag back.
     */
    public final void toggleShareList() {
        if(shareVisible){
            int orientation = getActivity().getResources().getConfiguration().orientation;
            Collections.sort(WbssManagerUtil.room.getDocumentList(), documentComparator);
            wbssControllerView.getFileWbssAdapter().setNewData(WbssManagerUtil.room.getDocumentList());
            shareVisible  =false;
        } else {
            shareVisible = true;
        }
    }

}
