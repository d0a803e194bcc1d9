/*
 * Drives the video-tile grid of a conference screen, where each adapter entry is one
 * NetMeetingMember and entries with an empty e() act as placeholders. onConferenceEvent turns
 * conference notifications into inserts, removals, swaps and per-tile refreshes. initMemberLayout
 * is the central rebuild: it fills placeholders from the active member list, evens out the tile
 * count, pins the main venue and any screen-share member to slot 0, and then shows or hides the
 * movable floating window. That window normally shows the counterpart of slot 0, chosen by
 * showRandomOrSelf. switchWbssShare attaches or detaches a whiteboard fragment, and every
 * _binding!! use is valid only between onCreateView and onDestroyView.
 */
package app.core

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.yuntongxun.ecsdk.ECAccountInfo
import com.yuntongxun.ecsdk.ECDeviceType
import com.yuntongxun.plugin.R
import com.yuntongxun.plugin.common.AppMgr
import com.yuntongxun.plugin.common.R as CommonR
import com.yuntongxun.plugin.conference.bean.NetMeetingMember
import com.yuntongxun.plugin.conference.conf.ConferenceService
import com.yuntongxun.plugin.conference.threeTee.view.MovableVideoView
import com.yuntongxun.plugin.conference.view.adapter.MyContentGridLayoutManager
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout
import com.brivatia.sunlogin.entity.EntityUtils
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import app.core.ConfEventCodes as ConferenceEvent

class AvdConfFragment : ConfBaseFragment(), ConferenceControl {

    private val TAG = "AVDConfFragment"
    /**
     * Main item index: 2 while a screen share or whiteboard is active, 0 after they end, and in
     * onJoinMeeting the first remaining free layout slot, or 4 when none remain. It is only
     * written in the code shown here.
     */
    private var mainItemPosition: Int = 0
    private var toggleState: Int = 0
    /**
     * Whiteboard room id, written by onWbssRoomJoined and onSelectionChanged.
     */
    private var nowWbssRoomId: Int = 0
    /**
     * Starts at 4 and is replaced in onCreateView by the "maxMembersFlage" argument; Bundle.getInt
     * yields 0 when that key is absent. onJoinMeeting uses it only as the initial list capacity.
     */
    private var maxMembers = 4
    /**
     * Backing list of the tile grid; slot 0 is the main tile, and members whose e() is empty are
     * placeholders that keep the tile count even and at least four.
     */
    private var avdAdapter = AvdConfAdapter(ArrayList())
    private var _binding: ConfBinding? = null
    /**
     * Floating movable video window. It is null while hidden, because
     * setVideoFloatWinVisible(false) detaches it and drops the reference, so the next show builds
     * a fresh view.
     */
    private var videoFloatWin: MovableVideoView? = null
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; only a message
     * whose what is 0 reaches cancelUnnecessaryVideo, and any other value is just logged.
     */
    private val cancelHander: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            MiscUtils.logWithValue(msg.what, "[cancelHander] [handleMessage] msg what is ", TAG)
            if (msg.what == ZERO) {
                cancelUnnecessaryVideo()
            }
        }

    }

    /**
     * Created once in onCreate and registered on the decor view; onPause removes it and sets this
     * field back to null.
     */
    private var mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Members whose video or speak event arrived in layoutState 2 while their tile had no bound
     * view. Entries are added only when not already present, and the list is cleared only in
     * onDestroy.
     */
    private val listOfNullFrameWhenItemIsInVisible: MutableList<NetMeetingMember> = ArrayList()

    /**
     * Receives tiles entering and leaving the visible area through EnterExitNotifier. In
     * layoutState 2 an entering tile rebinds the whole adapter, so tiles that missed frame events
     * while off-screen are drawn again; exits are only logged.
     */
    private val listener: EnterExitListener = object : EnterExitListener {
        override fun onEnter(position: Int) {
            Logger6.logWarn("dev", "进入Enter：${position}")
            if (mUiInterface.layoutState == 2) {
                val adapter = avdAdapter
                adapter.notifyDataSetChanged()
            }
        }

        override fun onExit(position: Int) {
            Logger6.logWarn("dev", "退出Exit：${position}")
        }
    }

    /**
     * A single layout manager reused for every layout state; updateLayoutManager changes its
     * orientation and flags and then reassigns it to the RecyclerView.
     */
    private var manager = MyContentGridLayoutManager(context)

    private var screenDevicesID: String = ""

    /**
     * The helpers below are extension functions on AvdConfFragment declared in the companion, so
     * they need a fragment receiver and can reach its private state.
     */
    companion object {
        const val ZERO = 0
        /**
         * Two members match when both e() and i() are equal. A null first argument gives null on
         * both left-hand sides, so it matches only a member whose e() and i() are also null.
         */
        @JvmStatic
        fun isSameMember(
            member: NetMeetingMember?, member1: NetMeetingMember
        ): Boolean {
            return member?.getAccount() == member1.getAccount() && member?.getDeviceType() == member1.getDeviceType()
        }

        /**
         * Span size per item view type, used by the adapter's span lookup. In layoutState 0 or 1,
         * view type 0 takes 6; every item in layoutState 2 takes 3; everything else takes 2. For
         * example, view type 1 in layoutState 1 falls through to 2.
         */
        @JvmStatic
        fun AvdConfFragment.getSpanCountForState(itemViewType: Int): Int {
            return when {
                mUiInterface.layoutState == 0 && itemViewType == 0 -> {
                    6
                }

                mUiInterface.layoutState == 1 && itemViewType == 0 ->{
                    6
                }

                mUiInterface.layoutState == 2 ->{
                    3
                }

                else -> {
                    2
                }
            }
        }

        /**
         * Calls H() on the floating window and does nothing when no window exists.
         */
        @JvmStatic
        fun AvdConfFragment.hideVideoFloatWin() {
            videoFloatWin?.toggleSmallIcon()
        }

        /**
         * Double-click target of the floating window (MovableVideoView.notifyDoubleClick): the
         * window switches between its small icon and live video.
         */
        @JvmStatic
        fun onMovableVideoDoubleClick(fragment: AvdConfFragment) {
            fragment.hideVideoFloatWin()
        }

        /**
         * Runs on every global layout of the decor view. Apart from logging sizes, its one effect
         * is to rebind the adapter when hasNavigationBar() differs from the stored oldHasNav, so
         * tiles re-measure after the bar appears or disappears.
         */
        @JvmStatic
        fun AvdConfFragment.logWindowInfo(view: View) {
            context?.let {
                val rvHeight = view.rootView.height
                val rvWidth = view.rootView.width
                // Height of the root view not covered by the given view; it is logged only.
                val i = view.rootView.height - view.height
                val keyboardHeight = KeyboardHeightUtil.getKeyboardHeight(context)
                val hasNavigationBar = hasNavigationBar()
                if (oldHasNav !=hasNavigationBar){
                    oldHasNav=hasNavigationBar
                    Logger6.logDebug("avdAdapter re notify ")
                    notifyAdapterChanged()
                }
                val screenWidth = ConferenceService.getInstance().defaultScreenWidth
                val screenHeight = ConferenceService.getInstance().defaultScreenHeight
                Logger6.logDebug("window hasNav is " +hasNavigationBar + " keyboard height is " +  keyboardHeight+ " rvHeight is " + rvHeight+ " rvWidth is " + rvWidth + "  i is " + i + " screenWidth is " + screenWidth + " screenHeight is " + screenHeight)
            }
        }

        /**
         * When a.Z0() or a.a1() holds, or the window's q() returns true, only H() is called.
         * Otherwise the window takes the member in slot 0, and the member it showed before (a.K1()
         * when it had none) is moved to slot 0, so the two views trade places.
         */
        @JvmStatic
        fun AvdConfFragment.updateVideoFloatWin() {
            if (ConferenceService.isScreenSharing2() || ConferenceService.getInstance().isShareWbss) {
                videoFloatWin?.toggleSmallIcon()
            } else {
                if (videoFloatWin?.isSmallIconVisible()!!) {
                    videoFloatWin?.apply {
                        toggleSmallIcon()
                        return
                    }
                }
                if (!ConferenceService.isScreenSharing2() && videoFloatWin != null && !avdAdapter.data.isEmpty()) {
                    if (videoFloatWin?.employee == null) {
                        videoFloatWin?.employee = ConferenceService.getSelfMember()
                    }
                    val tmp = avdAdapter.data[0]
                    // The previous member is captured before the window's employee is replaced,
                    // because moveMemberToFront needs it afterwards.
                    val tmpTmp = videoFloatWin?.employee as NetMeetingMember
                    videoFloatWin?.employee = tmp
                    videoFloatWin?.setFrameShown(tmp.isVideoOpen())
                    moveMemberToFront(tmpTmp)
                }
            }
        }
    }



    /**
     * Reapplies orientation and span settings, reattaches the adapter so the RecyclerView rebinds
     * under the updated manager, and repositions the floating window for the new screen size;
     * newConfig itself is never read.
     */
    fun applyConfiguration(newConfig: Configuration) {
        updateLayoutManager()
        _binding!!.mConfAVD?.adapter = avdAdapter
        notifyAdapterChanged()
        layoutVideoFloatWin()
    }

    /**
     * Pins the floating window near the bottom-right corner as a 160x90 dp box. The left margin is
     * screen width minus box width minus 10 dp, and the top margin is screen height minus box
     * height minus the padding dimension. On a 1080 px wide screen where 160 dp is 480 px and 10
     * dp is 30 px, the left margin is 1080 - 480 - 30 = 570 px.
     */
    fun layoutVideoFloatWin() {
        videoFloatWin?.let {
            // E() is called on the window before its new layout params are computed.
            videoFloatWin!!.initWindowPoint()
            val fileTopLp = FrameLayout.LayoutParams(
                DensityUtils.dpToPx(
                    160.0f
                ),
                DensityUtils.dpToPx(
                    90.0f
                )
            )
            fileTopLp.leftMargin = ConferenceService.getInstance().defaultScreenWidth - fileTopLp.width - DensityUtils.dpToPx(10.0f)
            val bottomMargin =
                resources.getDimension(CommonR.dimen.LargerPadding).toInt()
            fileTopLp.topMargin = ConferenceService.getInstance().defaultScreenHeight - fileTopLp.height - bottomMargin
            // The view is removed before it is added again because addView throws when a view
            // still has a parent; the pair also applies the new layout params.
            _binding!!.videoFragmentRoot?.removeView(videoFloatWin)
            _binding!!.videoFragmentRoot?.addView(videoFloatWin, fileTopLp)
        }
    }

    fun notifyAdapterChanged() {
        avdAdapter.notifyDataSetChanged()
    }

    /**
     * The ConferenceControl properties read shared conference state directly; isMuted returns the
     * SHOW_FILE_LIBRARY constant and not any microphone state.
     */
    override fun getState(): Int =
        ConferenceService.getInstance().wbOperateState

    override fun isMuted(): Boolean =
        ConferenceConstants.SHOW_FILE_LIBRARY

    override fun isEnabled(): Boolean =
        ConferenceService.isSelfMember()

    val isConferenceActive: Boolean
        get() = ConferenceService.isInConference()




    /**
     * Builds the initial tile set and then configures the RecyclerView, so it depends on
     * onCreateView having created the binding. Stable ids are turned on before bindToRecyclerView
     * because RecyclerView refuses that change once the adapter has observers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger6.logVerboseTagged(TAG, "[initRecycler] start ")
        initShareRecycler()
        updateLayoutManager()
        // This AdapterCallback overrides nothing, so only the interface's default behaviour
        // applies.
        avdAdapter.setListener(object : AdapterCallback {})
        // Attaches the enter/exit tracker to the grid so the listener above hears about tiles
        // scrolling in and out.
        val ge = EnterExitNotifier()
        ge.attach(_binding!!.mConfAVD)
        ge.addListener(listener)
        avdAdapter.setHasStableIds(true)
        _binding!!.mConfAVD.adapter = avdAdapter


    }

    /**
     * Target of the handler's what == 0 message; it only logs.
     */
    fun cancelUnnecessaryVideo() {
        Logger6.logVerboseTagged(TAG, "[cancelUnNecessaryVideo] fragment")
    }

    /**
     * 查找holder 持有的frame
     */
    fun findFrameForMember(ecAccountInfo: ECAccountInfo?): AVDSurfaceFrameLayout? {
        if (ecAccountInfo == null) {
            return null
        }

        if (videoFloatWin != null && videoFloatWin?.employee == ecAccountInfo) {
            return videoFloatWin
        }
        var i = 0
        for (info in avdAdapter.data) {
            // The counter is incremented before the checks, so the current item sits at position i
            // - 1.
            i++
            if (info == null) {
                continue
            }
            if (!info.equals(ecAccountInfo) || info.getDisplayName() == "&*PC桌面共享*&") {
                continue
            }
            val holder =
                avdAdapter.getViewByPosition(i - 1, R.id.avd_surface_layout)
                    ?: return null
            return holder as AVDSurfaceFrameLayout
        }
        return null
    }

    /**
     * On success, builds a candidate list pruned by the positions the server layout already uses
     * and by a.Z0(). Its first remaining entry becomes mainItemPosition, or 4 when the list is
     * empty. Debug builds also start the report reader on this adapter, and then the tiles are
     * rebuilt.
     */
    override fun onAudioModeChanged(success: Boolean) {
        MiscUtils.logBoolean("[onJoinMeeting] success is ", TAG, success)
        if (success) {
            val confLayout = ConferenceService.getInstance().confLayout
            if (null != confLayout) {
                val spaces = ArrayList<Int>((0 until maxMembers).toList())
                if (confLayout.layoutList != null) {
                    for (member in ConferenceService.getInstance().confLayout.layoutList) {
                        if (null != member && member.positions != null && member.positions.size != 0) {
                            spaces.remove(member.positions[ZERO])
                        }
                    }
                }
                if (ConferenceService.isScreenSharing2()) {
                    spaces.remove(ZERO)
                }
                if (spaces.size >= 1) {
                    val pos = spaces[ZERO]
                    if (pos == 1) {
                        spaces.remove(ZERO)
                    }
                }
                mainItemPosition = if (spaces.size == ZERO) 4 else spaces[ZERO]
            }
            if (DebugConfig.isDebug()) {
                ConfReportHelper.getInstance().startReadReport()
                ConfReportHelper.getInstance().setAdapter(avdAdapter)
            }
            Logger6.logVerboseTagged(TAG, "[initRecycler] start ")
            initShareRecycler()
        }
    }

    /**
     * Keeps the tile count even and at least four by trimming or adding placeholder members, then
     * recurses until it settles. Padding cases: size 1 gains 3 to reach 4, size 2 gains 2, size 3
     * gains 1, size 5 gains 1, and size 0 gains 2 and is then padded to 4 on the recursive call.
     * Only entries with an empty e() are ever removed, so real members survive trimming.
     */
    fun balanceAdapterMembers(activeMembers: ArrayList<NetMeetingMember>) {
        val dataSize: Int = avdAdapter.data.size
        val mute: Int = dataSize % 2
        // An even count of at least four is trimmed only when it is above four and above the
        // number of active members.
        if (mute == ZERO && dataSize >= 4) {
            val activeSize = activeMembers.size
            if (dataSize > 4 && dataSize > activeSize) {
                if (activeSize >= 4) {
                    // With an even active count the trim walks down to index activeSize. For
                    // example, 8 tiles and 6 active members remove empty entries at indices 7 and
                    // 6, leaving 6.
                    if (activeSize % 2 == ZERO) {
                        // The walk goes from the end downward so that each removal leaves the
                        // not-yet-visited lower indices unchanged.
                        var i: Int = dataSize - 1
                        if (activeSize <= i) {
                            while (true) {
                                if (TextUtils.isEmpty(avdAdapter.data[i].getAccount())) {
                                    avdAdapter.remove(i)
                                }
                                if (i == activeSize) {
                                    break
                                }
                                i--
                            }
                        }
                    } else {
                        // With an odd active count the floor is activeSize + 1 so the result stays
                        // even. For example, 8 tiles and 5 active members check indices 7 and 6
                        // and stop at 6 tiles.
                        val x: Int = activeSize + 1
                        if (dataSize > x) {
                            var y: Int = dataSize - 1
                            if (x <= y) {
                                while (true) {
                                    if (TextUtils.isEmpty(avdAdapter.data[y].getAccount())) {
                                        avdAdapter.remove(y)
                                    }
                                    if (y == x) {
                                        break
                                    }
                                    y--
                                }
                            }
                        }
                    }
                } else {
                    // With fewer than four active members, empty entries above index 3 are
                    // removed, so at least four tiles always remain.
                    var i2: Int = dataSize - 1
                    while (3 < i2) {
                        if (TextUtils.isEmpty(avdAdapter.data[i2].getAccount())) {
                            avdAdapter.remove(i2)
                        }
                        i2--
                    }
                }
            }
        } else {
            when (dataSize) {
                1 -> {
                    for (i3 in 1..3) {
                        EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据11]")
                        avdAdapter.addData(NetMeetingMember())
                    }
                }
                2 -> {
                    for (i4 in 1..2) {
                        EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据12]")
                        avdAdapter.addData(NetMeetingMember())
                    }
                }
                else -> {
                    // Because .. binds looser than subtraction, this loop runs 2 - mute times:
                    // once for an odd size such as 3 or 5 and twice for size 0.
                    for (i5 in 1..2 - mute) {
                        EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据13]")
                        avdAdapter.addData(NetMeetingMember())
                    }
                }
            }
            AppLog.log("$TAG[HaHa] -> [activeMembers3]")
            // After padding, the size is even and, apart from size 0, at least four, so the
            // recursive call goes into the trim branch. Size 0 needs one more padding round before
            // that happens.
            balanceAdapterMembers(activeMembers)
        }
    }

    /**
     * Handles one conference notification; data lists the affected accounts, and who is its first
     * entry or null. Several branches use return, which leaves the whole handler, so any later
     * entries in data are not processed.
     */
    override fun onConferenceEvent(notifyType: Int, error: String?, vararg data: ECAccountInfo?) {
        val selfMember = ConferenceService.getSelfMember()
        val who = if (data.isEmpty()) null else data[0]
        MiscUtils.logIntWithTag(notifyType, "onConferenceEvent event--------", TAG)
        when (notifyType) {
            ConferenceEvent.VAR_CAPTURE_START,
            ConferenceEvent.VAR_CAPTURE_STOP -> {//开启视频或者关闭
                AppLog.log("$TAG[HaHa] -> 开启视频或者关闭")
                // This throws when a.K1() returns null.
                val captureMember = selfMember!!
                // When the floating window shows the local member, stopping the capture calls a()
                // on it, and either change calls k() to refresh how the window looks.
                if (videoFloatWin != null && captureMember.equals(videoFloatWin?.employee)) {
                    if (notifyType != ConferenceEvent.VAR_CAPTURE_START) {
                        videoFloatWin?.cancelFrame()
                    }
                    videoFloatWin?.apply {
                        //关闭视频操作，刷新一下小窗的显示状态
                        invalidateFrame(captureMember)
                    }
                } else {
                    if (videoFloatWin != null && mUiInterface?.layoutState == 1) {
                        if (!avdAdapter.data.isEmpty()) {
                            avdAdapter.getViewByPosition(
                                0,
                                R.id.avd_surface_layout
                            )
                        }
                    }
                }
            }

            // A joining member first gets a rebind of its existing tile if it already has one.
            // Otherwise it takes the first placeholder slot or is appended, and the grid is then
            // rebalanced and redrawn.
            ConferenceEvent.VAR_MEDIA_JOIN -> {
                EntityUtils.logConcat(TAG, "[HaHa] -> 某人加入音视频会议")
                for (i in data) {
                    // The local member's own join ends the handler, so later accounts in data are
                    // skipped as well.
                    if (i == selfMember) {
                        return
                    }
                    val joinMember = ConferenceService.findMemberByAccount(i)
                    val indexTmp = avdAdapter.data.indexOf(joinMember)
                    // A member already in the grid whose frame reports l() as false only has its
                    // own item rebound, and the handler ends there.
                    if (indexTmp >= 0) {
                        val holderSub =
                            avdAdapter.getViewByPosition(indexTmp, R.id.avd_surface_layout)
                        if (holderSub is AVDSurfaceFrameLayout) {
                            val item = holderSub
                            if (!item.hasPollMembers()) {
                                avdAdapter.notifyItemChanged(indexTmp)
                                return
                            }
                        }
                    }
                    // In layoutState 1, while a.Z0() holds or the floating window shows another
                    // member, a join leaves the grid as it is.
                    if (mUiInterface?.layoutState == 1 && (ConferenceService.isScreenSharing2() || isVideoFloatWinShowingOther())) {
                        return
                    }
                    var indexOfNull: Int = -1
                    val sizeSub: Int = avdAdapter.data.size
                    // The scan stops at the first placeholder, which receives the joining member.
                    // Frames passed before it whose l() is true, whose p() is false and whose poll
                    // list contains the member get w() called.
                    for (index in 0 until sizeSub) {

                        val holderSubSub =
                            avdAdapter.getViewByPosition(index, R.id.avd_surface_layout)
                        if (holderSubSub is AVDSurfaceFrameLayout) {
                            val item = holderSubSub
                            if (item.hasPollMembers() && !item.hasValidAccount()) {
                                val members = item.getPollItemLayout().getUserList()
                                if (members.contains(joinMember)) {
                                    item.getNextValidMember()
                                }
                            }
                        }
                        val member: NetMeetingMember? = avdAdapter.data[index]
                        if (TextUtils.isEmpty(member?.getAccount())) {
                            EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据2]")
                            avdAdapter.data[index] = joinMember
                            indexOfNull = index
                            break
                        }
                    }
                    // Appending happens only when no placeholder was free and the member is not in
                    // the grid yet, which prevents duplicate tiles.
                    if (indexOfNull < 0 && !avdAdapter.data.contains(joinMember)) {
                        EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据1]")
                        avdAdapter.addData(joinMember)
                    }
                    AppLog.log("$TAG[HaHa] -> [addOrRemove1]")
                    val activeMembers: ArrayList<NetMeetingMember> = ConferenceService.getVisibleMembers() as ArrayList<NetMeetingMember>
                    balanceAdapterMembers(activeMembers)
                    notifyAdapterChanged()
                    // In layoutState 1 a join reveals the floating window if it is not currently
                    // visible.
                    if (mUiInterface?.layoutState == 1) {
                        val videoTmp = videoFloatWin?.visibility != View.VISIBLE
                        if (videoTmp) {
                            setVideoFloatWinVisible(true)
                        }
                    }
                }
            }


            // Members leaving or being cut off: their share tile, floating-window slot and grid
            // tile are cleared, and each counts toward one rebuild at the end.
            ConferenceEvent.VAR_EXIT,
            ConferenceEvent.VAR_REMOVE_MEMBER,
            ConferenceEvent.VAR_CUT,
            ConferenceEvent.VAR_DISCONNECT -> {//成员退出会议
                EntityUtils.logConcat(TAG, "[HaHa] -> 成员退出会议")
                var modifyCnt = 0
                for (i in data) {
                    // A null entry ends the whole handler, so no rebuild runs for members already
                    // handled in this call.
                    if (i == null) {
                        return
                    }
                    // Only slot 0 is checked for a screen-share tile owned by the departing
                    // member.
                    val holder = avdAdapter.getViewByPosition(0, R.id.avd_surface_layout)
                    if (holder is AVDSurfaceFrameLayout){
                        if (holder.employee.getDisplayName()=="&*PC桌面共享*&"&& holder.employee==i){
                            removeShareFrame(i.accountId,i.deviceType)
                            modifyCnt++
                        }
                    }
                    if (videoFloatWin != null && videoFloatWin?.employee == i) {
                        modifyCnt++
                        videoFloatWin?.employee = null
                        videoFloatWin?.cancelFrame()
                    }
                    // When the local non-PC device is removed by the host, the conference is torn
                    // down, the activity finishes if it is not already finishing, a toast is
                    // shown, and break skips the remaining accounts.
                    if (notifyType == ConferenceEvent.VAR_REMOVE_MEMBER && i.accountId == selfMember?.getAccount()
                        && i.deviceType != ECDeviceType.PC
                    ) {
                        ConferenceService.getInstance().stopScreenShare()
                        ConferenceService.getInstance().isExitIng = true
                        ConferenceService.getInstance().destroyConference()
                        if (!isFinishing) {
                            activity?.finish()
                        }
                        ToastUtil.showPlain(AppContextHolder.getContext().getString(R.string.yhc_str_host_remove_you_meeting))
                        break
                    }
                    // The tile whose e() and i() match the account and device type is removed and
                    // an empty placeholder is appended, so the count is unchanged. For example,
                    // [A, B, C, D] with B leaving becomes [A, C, D, empty].
                    val sizeSub: Int = avdAdapter.data.size
                    var i2: Int = 0
                    while (i2 < sizeSub) {
                        if (i.accountId == avdAdapter.data[i2]?.getAccount() && i.deviceType == avdAdapter.data[i2]?.getDeviceType()) {
                            val member = avdAdapter.data[i2]
                            if (speakingList.isNotEmpty() && speakingList.contains(member)) {
                                speakingList.remove(member)
                            }

                            val holder =
                                avdAdapter.getViewByPosition(i2, R.id.avd_surface_layout)
                            if (holder is AVDSurfaceFrameLayout) {
                                val item: AVDSurfaceFrameLayout = holder
                                if (item.hasPollMembers() && !item.hasValidAccount()) {
                                    val members = item.getPollItemLayout().getUserList()
                                    if (members.contains(member)) {
                                        item.getNextValidMember()
                                    }
                                }
                            }
                            modifyCnt++
                            avdAdapter.remove(i2)
                            EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据3]")
                            avdAdapter.addData(NetMeetingMember())
                            break
                        }
                        i2++
                    }

                }
                // The rebuild runs only when some tile, share frame or floating-window slot
                // actually changed.
                if (modifyCnt > 0) {
                    initMemberLayout()
                }
            }


            // Each account listed in data is handed to onHandleFrame to start rendering.
            ConferenceEvent.VAR_VIDEO_OPEN_ACTION -> {//视频图像打开
                EntityUtils.logConcat(TAG, "[HaHa] -> 视频图像打开")
                for (who in data) {
                    onHandleFrame(true, who)
                }
            }

            // Each account listed in data is handed to onHandleFrame to stop rendering.
            ConferenceEvent.VAR_VIDEO_ClOSE_ACTION -> {
                EntityUtils.logConcat(TAG, "[HaHa] -> 视频图像关闭")
                for (who in data) {
                    onHandleFrame(false, who)
                }
            }

            // Starting a screen share puts a sentinel share member into slot 0 and rebuilds the
            // tiles with mainItemPosition 2.
            ConferenceEvent.VAR_START_SCREEN_SHARE -> {
                EntityUtils.logConcat(TAG, "[HaHa] -> 开启桌面共享")
                Logger6.logVerboseTagged(TAG, "receive VAR_START_SCREEN_SHARE event.")
                if (who != null) {
                    var pcMember: NetMeetingMember? = null
                    val curAccount = who.accountId
                    val deviceType = who.deviceType
                    // When a.Z0() holds and the sharing account is the one already recorded, the
                    // existing share member from a.B0() is reused.
                    if (ConferenceService.isScreenSharing2() && curAccount == ConferenceService.pcShareId) {
                        pcMember = ConferenceService.getPcShareMember()
                        if (pcMember != null) {
                            // UN_KNOW is turned into null so that the comparison below treats it
                            // as having no device type.
                            if (ConferenceService.pcShareType == ECDeviceType.UN_KNOW) {
                                ConferenceService.pcShareType = null
                            }
                            // Because && binds tighter than ||, this runs when both types are null
                            // or when the two types differ, and it is skipped only when they are
                            // the same non-null type.
                            if (deviceType == null && ConferenceService.pcShareType == null || deviceType != ConferenceService.pcShareType) {
                                ConferenceService.pcShareId = curAccount
                                ConferenceService.pcShareType = deviceType
                                pcMember.setAccount(curAccount)
                                pcMember.setDeviceType(deviceType)
                                if (!avdAdapter.data.isEmpty()) {
                                    EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据7]")
                                    avdAdapter.setData(0, pcMember)
                                }
                                val holder =
                                    avdAdapter.getViewByPosition(
                                        0,
                                        R.id.avd_surface_layout
                                    )
                                val frameLayout = holder as? AVDSurfaceFrameLayout
                                mainItemPosition = 2
                                initShareRecycler()
                                return
                            }
                        }
                    }
                    // When a.Z0() holds and slot 0 already holds a share tile, a second share
                    // start only rebuilds the tiles.
                    if (ConferenceService.isScreenSharing2()) {
                        if (!avdAdapter.data.isEmpty()) {
                            val name = avdAdapter.data[ZERO].getDisplayName()
                            if ("&*PC桌面共享*&" == name) {
                                initShareRecycler()
                                //音频会议 已经开了桌面共享 之后再有人开启 不用处理
                                return
                            }
                        }
                    }
                    // A fresh sentinel share member is recorded as the shared id and type and
                    // registered in a.w0().
                    ConferenceService.pcShareId = curAccount
                    ConferenceService.pcShareType = deviceType
                    pcMember = NetMeetingMember()
                    pcMember.type = NetMeetingMember.Type.IN
                    pcMember.setAccount(curAccount)
                    pcMember.setUserName("&*PC桌面共享*&")
                    pcMember.setVideoOpen(true)
                    pcMember.setDeviceType(deviceType)
                    ConferenceService.getMembers().add(pcMember)
                    if (avdAdapter.data.isEmpty()) {
                        EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据8]")
                        avdAdapter.addData(pcMember)
                    } else {
                        EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据9]")
                        // The backing list is written directly without notifying the adapter;
                        // initShareRecycler below ends in notifyAdapterChanged, which redraws the
                        // grid.
                        avdAdapter.data[0] = pcMember
                    }
                    val holder =
                        avdAdapter.getViewByPosition(
                            ZERO,
                            R.id.avd_surface_layout
                        )
                    if (holder != null) {
                        val item = holder as AVDSurfaceFrameLayout
                        // v() is called on the slot 0 frame only when its l() is true.
                        if (item.hasPollMembers()) {
                            item.removeAllMessages()
                        }
                    }
                    mainItemPosition = 2
                    initShareRecycler()
                }

            }

            // Stopping a share removes the matching share tile and then rebuilds the grid around
            // the remaining members.
            ConferenceEvent.VAR_STOP_SCREEN_SHARE -> {
                EntityUtils.logConcat(TAG, "[HaHa] -> 停止桌面共享")
                val account = who?.accountId
                val deviceType = who?.deviceType
                removeShareFrame(account, deviceType)
                initShareRecycler()
            }

            // Looks up the affected member's frame and calls j() on it. A member with no bound
            // frame in layoutState 2 is remembered instead. The current slot 0 member is then
            // published through EventBus.getDefault().f().
            ConferenceEvent.VAR_SPEAK_OPT, 18674 -> {

                EntityUtils.logConcat(TAG, "[HaHa] -> 音频会议成员被禁言")
                var speakerFrame: AVDSurfaceFrameLayout? = null
                if (who != null) {
                    speakerFrame = findFrameForMember(who)
                }
                if (speakerFrame == null && mUiInterface.layoutState == 2){
                    val member = ConferenceService.findMemberByAccount(who)
                    if (!listOfNullFrameWhenItemIsInVisible.contains(member)){
                        listOfNullFrameWhenItemIsInVisible.add(member)
                    }
                }
                speakerFrame?.updateFrameVisibility()
                val member: NetMeetingMember? = avdAdapter.data.takeIf { it.isNotEmpty() }?.getOrNull(0)
                if (member != null) {
                    val sendTmp = EventBus.getDefault()
                    val message: NetMeetingMemberHolder = NetMeetingMemberHolder(member)
                    sendTmp.post(message)
                }

            }

            // Tracks the active speaker and, when no main venue is set and a.Z0() is false, brings
            // that speaker into view.
            ConferenceEvent.VAR_SPEAKING_MEMBER -> {//某人正在说话
                EntityUtils.logConcat(TAG, "[HaHa] -> 某人正在说话")
                who?.let {
                    val mLargeMember = ConferenceService.findMemberByAccount(who)
                    Logger6.logVerboseTagged(
                        TAG,
                        "[VAR_SPEAKING_MEMBER] event member is $mLargeMember"
                    )
                    if (speakingList.contains(mLargeMember)) {
                        speakingList.remove(mLargeMember)
                    }
                    // The speaker moves to the head of speakingList without duplicates;
                    // setVideoFloatWinVisible reads that head when choosing what the window shows.
                    speakingList.add(0, mLargeMember)
                    // Speech by the local member only updates speakingList.
                    if (selfMember?.getAccount() == mLargeMember?.getAccount()) {
                        return
                    }
                    if (StringUtil.isEmpty(netMeetingMemberOfMainVenue.getAccount()) && !ConferenceService.isScreenSharing2()) {
                        Logger6.logVerboseTagged(
                            TAG,
                            "[switchMainMember] member is " + mLargeMember + ",videoFloatWin is " + videoFloatWin + ",isPCOrWbssShare() is " + ConferenceService.isScreenSharing2() + " "
                        )
                        if (videoFloatWin != null && ConferenceService.isScreenSharing2()) {
                            videoFloatWin?.apply {
                                employee?.let {
                                    Logger6.logVerboseTagged("LaiDian.AbstractFrame", "cancelFrame ")
                                    Logger6.logVerboseTagged("LaiDian.AbstractFrame", "cancelFrame ")
                                    rendererView?.cancelFrame(false, false)
                                    mFrameActivate = false
                                }
                            }
                            videoFloatWin?.employee = mLargeMember
                            videoFloatWin?.isSmallIconVisible()!!
                        } else {
                            // If the floating window shows another member, a() is called on it and
                            // it switches to the speaker. Otherwise the speaker is swapped into
                            // slot 0.
                            if (isVideoFloatWinShowingOther()) {
                                videoFloatWin?.cancelFrame()
                                videoFloatWin?.employee = mLargeMember
                            } else {
                                Logger6.logVerboseTagged(
                                    TAG,
                                    "[switchMainMember] refresh avdAdapter adapter "
                                )
                                if (!ConferenceService.isScreenSharing2()) {
                                    moveMemberToFront(mLargeMember)
                                }
                            }
                        }
                    }
                }
            }


            // Refreshes display names after a member's info changes. The key joins the device type
            // name and account with "@" and is compared with the e() of the floating window's
            // member and of each grid tile's member.
            ConferenceEvent.VAR_UPDATE_USER_INFO -> {
                EntityUtils.logConcat(TAG, "[HaHa] -> 更新会议成员信息")
                if (data.isNotEmpty()) {
                    val tmp = data[ZERO]
                    if (tmp != null) {
                            // 具体用户昵称变化
                            val deviceType = tmp.deviceType
                            val targetMemberAccount = tmp.accountId
                            val holderKey: String =
                                CompositeHelper.join(ConferenceUtils.getDeviceTypeName(deviceType), "@", targetMemberAccount)
                            val changedMember = ConferenceService.findMemberByAccount(tmp)
                            if (changedMember != null) {
                                if (null != videoFloatWin && videoFloatWin?.visibility == View.VISIBLE
                                    && videoFloatWin?.employee?.getAccount() == holderKey
                                ) {
                                    videoFloatWin!!.setNickName(changedMember.getDisplayName())
                                }
                                for (index in 0 until avdAdapter.data.size) {
                                val holderView = avdAdapter.getViewByPosition(index, R.id.avd_surface_layout)
                                if (holderView is AVDSurfaceFrameLayout) {
                                    // Only frames whose p() is true are renamed. Share tiles get
                                    // the name placed into the screen-sharing string resource, and
                                    // camera tiles get the plain name.
                                    if (holderView.hasValidAccount()) {
                                        if (holderKey == holderView.employee?.getAccount()) {
                                            if (holderView.employee.getDisplayName()=="&*PC桌面共享*&"){
                                                val shareNickName = AppContextHolder.getContext().getString(R.string.yhc_str_person_screen_sharing)
                                                val s = String.format(shareNickName, changedMember.getDisplayName())
                                                holderView.setNickName(s)
                                            }else{
                                                holderView.setNickName(changedMember.getDisplayName())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Setting a main venue stores it, so that initMemberLayout keeps it in slot 0. Unless
            // a.Z0() holds, it goes to slot 0 now, through forceRefreshMainMember when the
            // floating window is visible so the window's member is chosen again too.
            18669 -> {
                AppLog.log(TAG + "[HaHa] -> layout 设置主会场")
                val mConference = ConferenceService.getInstance().confLayout
                if (null != mConference) {
                    val mainVenueMember: NetMeetingMember = mConference.mainVenue
                    netMeetingMemberOfMainVenue = mainVenueMember
                    if (!ConferenceService.isScreenSharing2()) {
                        //如果是不是pc共享，切换为主会场
                        if (videoFloatWin != null && videoFloatWin?.visibility == View.VISIBLE) {
                            forceRefreshMainMember(mainVenueMember, true)
                        } else {
                            moveMemberToFront(mainVenueMember)
                        }
                    }
                }
            }

            // Cancelling the main venue stores an empty member, whose empty e() stops
            // initMemberLayout from pinning it. The member looked up from a.f0() is then moved
            // back to slot 0.
            18671 -> {
                AppLog.log(TAG + "[HaHa] -> layout 取消主会场")
                val selfCount = ConferenceService.findMemberByAccount(ConferenceService.getConfHostInfo())
                netMeetingMemberOfMainVenue = NetMeetingMember()
                if (!ConferenceService.isScreenSharing2()) {
                    if (videoFloatWin != null && videoFloatWin?.visibility == View.VISIBLE) {
                        forceRefreshMainMember(selfCount, false)
                    } else {
                        moveMemberToFront(selfCount)
                    }
                }
            }

            // Incoming share starts and stops pass claimState true, so the whiteboard state is
            // claimed for the current room.
            ConferenceEvent.VAR_START_SHARE_WBSS -> {
                AppLog.log(TAG + "[HaHa] -> 开启共享")
                switchWbssShare(true, true)
                ConferenceService.getInstance().isShareWbss = true
            }

            ConferenceEvent.VAR_STOP_SHARE_WBSS -> {
                switchWbssShare(false, true)
            }

            ConferenceEvent.VAR_CONF_REPORT -> {
                AppLog.log(TAG + "[HaHa] -> VAR_CONF_REPORT")
                // Each tile's member is matched to a report entry whose ssrc equals the member's
                // y().
                val downReports = ConferenceService.getInstance().reports
                if (downReports != null) {
                    for (member in avdAdapter.data) {
                        val speakerMemberReport =
                            downReports.firstOrNull { memberReport ->
                                memberReport.ssrc == member.getVideoSsrc()
                            }
                    }
                }
            }
            else -> {}
        }

    }

    /**
     * The shared PC-share id and type and mainItemPosition are reset before the search, so they
     * are reset even when no tile matches. Only the first tile whose e() and i() equal account and
     * deviceType is removed, after d(true, true) is called on its renderer. No placeholder is
     * added, so the caller rebuilds afterwards.
     */
    fun removeShareFrame(
        account: String?,
        deviceType: ECDeviceType?
    ) {
        ConferenceService.pcShareId = null
        ConferenceService.pcShareType = null
        mainItemPosition = ZERO
        val count = avdAdapter.data.size
        for (i in 0 until count) {
            val member = avdAdapter.data[i]
            if (member?.getAccount() == account && avdAdapter.data[i]?.getDeviceType() == deviceType) {
                val holder =
                    avdAdapter.getViewByPosition(i, R.id.avd_surface_layout)
                if (holder is AVDSurfaceFrameLayout) {
                    Logger6.logVerboseTagged("LaiDian.AbstractFrame", "cancelFrame ")
                    holder.rendererView?.cancelFrame(true, true)
                }
                avdAdapter.remove(i)
                break
            }
        }
    }

    /**
     * Members in order of most recent speech; the head is the latest speaker, and each member
     * appears at most once.
     */
    private val speakingList: ArrayList<NetMeetingMember> = ArrayList()
    /**
     * The main venue member; an empty member with an empty e() means no main venue is set.
     */
    private var netMeetingMemberOfMainVenue: NetMeetingMember = NetMeetingMember()

    /**
     * Last navigation-bar result, compared by logWindowInfo to notice changes.
     */
    private var oldHasNav = false
    /**
     * Reports a bar only when the content view's right edge falls short of the display's real
     * width. A bar at the bottom leaves the width unchanged and yields false.
     */
    fun hasNavigationBar(): Boolean {
        val contentView  = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
        if (contentView != null) {
            val display: Display = requireActivity().windowManager.defaultDisplay
            val point = Point()
            display.getRealSize(point)
            if (contentView.right != point.x) {
                return true
            }
        }
        return false
    }

    /**
     * 强制刷新view
     */
    fun forceRefreshMainMember(member: NetMeetingMember?, isSwitchHost: Boolean) {
        if (ConferenceService.isScreenSharing2()) {
            return
        }
        if (null == videoFloatWin || avdAdapter.data.size <= 1 || member == null) {
            return
        }
        moveMemberToFront(member)
        val holder =
            avdAdapter.getViewByPosition(
                ZERO,
                R.id.avd_surface_layout
            )
        if (holder is AVDSurfaceFrameLayout) {
            val item = holder
            EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据6]")
            item.employee = member
            // The slot 0 frame gets the member, the backing list is written to match, s() is
            // called, and o() receives the member's z() flag.
            avdAdapter.data[0] = member
            item.requestFrame()

            item.setFrameShown(item.employee.isVideoOpen())
        }
        if (isSwitchHost) {
            showRandomOrSelf(member)
        }
        // Without a host switch, a host's window shows a random member from ConferenceService.getFirstOtherMember() that differs
        // from member, drawing again until one differs; everyone else's window shows themselves.
        if (!isSwitchHost) {
            val mineAccount = AppMgr.getUserId()
            val host = ConferenceService.findMemberByAccount(ConferenceService.getConfHostInfo())
            if (mineAccount == host?.getAccount()) {
                var randomMember: NetMeetingMember = ConferenceService.getFirstOtherMember()
                while (isSameMember(member, randomMember)) {
                    randomMember = ConferenceService.getFirstOtherMember()
                }
                videoFloatWin?.employee = randomMember
                videoFloatWin?.let {
                    it.setFrameShown(randomMember.isVideoOpen())
                }
            } else {
                val mine: NetMeetingMember = ConferenceService.getSelfMember()
                videoFloatWin?.employee = mine
                videoFloatWin?.setFrameShown(mine.isVideoOpen())
            }
        }
    }


    /**
     * 交换成员位置
     */
    fun moveMemberToFront(tmp: NetMeetingMember?) {
        if (avdAdapter.data.size > 1 && tmp != null) {
            val firstOne: NetMeetingMember = avdAdapter.data[ZERO]
            val front = firstOne
            var index: Int = ZERO
            for (member in avdAdapter.data) {
                // A match needs both e() and i() to be equal, the same rule isSameMember uses.
                if (member?.getAccount() == tmp.getAccount() && avdAdapter.data[index]?.getDeviceType() == tmp.getDeviceType()) {
                    EntityUtils.logConcat(TAG, "[HaHa] -> [添加数据5]")
                    avdAdapter.data[0] = tmp
                    avdAdapter.data[index] = front
                    break
                }
                index++
            }
            notifyAdapterChanged()
            val sendTmp = EventBus.getDefault()
            val sendTmpFt: NetMeetingMemberHolder = NetMeetingMemberHolder(avdAdapter.data[0])
            sendTmp.post(sendTmpFt)
        }
    }

    /**
     * 是否显示的是小窗里的成员
     */
    fun isVideoFloatWinShowingOther(): Boolean {
        return videoFloatWin != null && videoFloatWin!!.visibility == View.VISIBLE && videoFloatWin!!.employee != ConferenceService.getSelfMember()
    }

    /**
     * Showing builds the window on first use, sizes it, sets click and double-click handlers,
     * positions it, and then chooses its member. Hiding clears the member, detaches the view,
     * calls i() on the renderer and drops the reference.
     */
    fun setVideoFloatWinVisible(visible: Boolean) {
        if (visible) {
            if (videoFloatWin == null) {
                val context = context
                if (context != null) {
                    videoFloatWin = MovableVideoView(context)
                } else {
                    videoFloatWin = null
                }
                val windowService = context?.getSystemService(Context.WINDOW_SERVICE)
                val windowManager = if(windowService is WindowManager){
                    windowService
                }else{
                    null
                }
                if (windowManager != null) {
                    val defaultDisplay = windowManager.defaultDisplay
                    val lessH = defaultDisplay.height
                    // The height is one fifth of the display height plus 7 dp, and the width is
                    // that height times 0.7476636 plus 7 dp. For a 1920 px display where 7 dp is
                    // 21 px, the height is 384 + 21 = 405 and the width is (int)(405 * 0.7476636 +
                    // 21) = 323.
                    val height = lessH / 5
                    val lessMargin: Int = BackwardSupportUtil.dpToPxFloat(context, 7f)
                    val carmeraHeight: Int = lessMargin + height
                    val maxMargin: Int = BackwardSupportUtil.dpToPxFloat(context, 7f)
                    val carmeraWidth: Int = (carmeraHeight * 0.7476636f + maxMargin).toInt()
                    if (videoFloatWin != null) {
                        val layoutParams =
                            videoFloatWin!!.layoutParams as FrameLayout.LayoutParams?
                                ?: FrameLayout.LayoutParams(carmeraWidth, carmeraHeight)
                        layoutParams.width = carmeraWidth
                        layoutParams.height = carmeraHeight
                        videoFloatWin!!.layoutParams = layoutParams
                    }
                }
                videoFloatWin?.setOnClickListener(DelegatingClickListener(this))
                videoFloatWin?.setOnDoubleClickListener(ViewCallbackDispatcher(this))

                layoutVideoFloatWin()

            }
            val selfMember = ConferenceService.getSelfMember()
            // Under a.Z0() or a.a1() the window shows the latest speaker, or else the first active
            // member that is not the local one.
            if (ConferenceService.isScreenSharing2() || ConferenceService.getInstance().isShareWbss) {
                if (videoFloatWin != null) {
                    val member = if (speakingList.size > 0) {
                        speakingList[0]
                    } else {
                        (ConferenceService.getVisibleMembers() as ArrayList<NetMeetingMember>).firstOrNull { it != selfMember }
                    }
                    videoFloatWin?.employee = member
                }
            } else if (avdAdapter.data.isNotEmpty() && avdAdapter.data[ZERO].getAccount() == null) {
                if (videoFloatWin != null) {
                    videoFloatWin?.setEmployee(selfMember)
                }
            } else {
                if (avdAdapter.data.isNotEmpty() && avdAdapter.data.isNotEmpty()) {
                    val member: NetMeetingMember = avdAdapter.data[ZERO]
                    // 显示上一个人总的画面或者自己的画面
                    showRandomOrSelf(member)

                }
            }
        } else {
            if (videoFloatWin != null) {
                videoFloatWin?.employee = null
            }
            // When the binding is already gone, the view was torn down with it and nothing is
            // detached here.
            _binding?.videoFragmentRoot?.removeView(videoFloatWin)
            videoFloatWin?.apply {
                rendererView?.releaseRenderer()
            }
            videoFloatWin = null
        }
    }

    /**
     * Starts or stops the video frame of another member. Nothing happens in provincialMode 1, for
     * the local member, or when the grid has only one tile.
     */
    fun onHandleFrame(render: Boolean, who: ECAccountInfo?) {
        if (ConferenceService.getInstance().provincialMode == 1) {
            return
        }
        ConfLogger.info(TAG, "onHandleFrame render $render , who $who")
        val selfAccount = ConferenceService.getSelfMember()
        if (null != selfAccount && !selfAccount.equals(who)) {
            if (avdAdapter.data.size == 1) {
                ConfLogger.logWarning(TAG, "onHandleFrame mVidyoFrames empty")
                return
            }
            // Holds the same class-wide lock as initMemberLayout, so frame updates never
            // interleave with a tile rebuild in any instance.
            synchronized(AvdConfFragment::class.java) {
                val holder = findFrameForMember(who)
                if (holder != null) {
                    if (render) {
                        // An already-activated frame is left as it is; otherwise s() starts it.
                        if (holder.mFrameActivate) {
                            ConfLogger.logWarning(
                                TAG,
                                "onHandleFrame fail frame isRender " + holder.isRendererReady() + " , or isFrameActivate" + holder.mFrameActivate
                            )
                            return
                        }
                        holder.requestFrame()
                    } else {
                        // Stopping applies only when the frame still shows that member: its
                        // S(false) flag is set, and then j() and a() are called.
                        if (holder.employee == who) {
                            //需要更新人员视频状态
                            holder.employee?.setVideoOpen(false)
                            holder.updateFrameVisibility()
                            holder.cancelFrame()
                        }
                    }
                    return
                }
                ConfLogger.logWarning(TAG, "onHandleFrame fail frame nil")
                // With no bound frame in layoutState 2, the member is remembered instead.
                if (mUiInterface.layoutState == 2) {
                    val member = ConferenceService.findMemberByAccount(who)
                    if (!listOfNullFrameWhenItemIsInVisible.contains(member)){
                        listOfNullFrameWhenItemIsInVisible.add(member)
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the tiles, then calls r2(5) when the whiteboard fragment is attached, so the share
     * panel keeps its whiteboard state.
     */
    fun initShareRecycler() {
        Logger6.logVerboseTagged(TAG, "[initShareRVLayout] true")
        initMemberLayout()
        if(null!= wbssShowFragment && wbssShowFragment!!.isAdded) {
            mUiInterface.onPageChanged(5)
        }
    }

    private var wbssShowFragment: WbssShowFragment? = null

    /**
     * Opens or closes the whiteboard view. claimState chooses whether the whiteboard state is
     * claimed for the current room. Nothing happens once the activity is finishing or gone.
     */
    fun switchWbssShare(open: Boolean, claimState: Boolean) {
        if (isFinishing || activity == null) return
        val fm = activity?.supportFragmentManager
        if (fm != null) {
            val fragmentTransaction = fm.beginTransaction()
            // The shared isShareWbss flag is set before either path, so it changes even when
            // opening returns early below.
            ConferenceService.getInstance().isShareWbss = open
            if (open) {
                ConferenceService.isSelfMember()
                ConferenceService.getInstance().isShareWbss = true
                // Opening a second time while the fragment is attached stops here.
                wbssShowFragment?.let {
                    if (it.isAdded){
                        return
                    }

                }
                // The slot 0 frame gets o(false) while the whiteboard covers the screen; closing
                // calls o(true) on it again.
                val holder =
                    avdAdapter.getViewByPosition(ZERO, R.id.avd_surface_layout)
                if (holder is AVDSurfaceFrameLayout) {
                    holder.setFrameShown(false)
                }

                _binding!!.wbssFragmentRoot.visibility=View.VISIBLE
                // The whiteboard fragment is built once and reused for every later open.
                if (wbssShowFragment == null){
                    wbssShowFragment = WbssShowFragment(this@AvdConfFragment)
                }
                val arguments = Bundle()
                arguments.putInt("WbssShowFragment_page_back_type", 1)
                wbssShowFragment!!.setArguments(arguments)
                fragmentTransaction.replace(_binding!!.wbssFragmentRoot.id, wbssShowFragment!!, null)
                fragmentTransaction.commitAllowingStateLoss()
                if (claimState) {
                    ConfStateSender.leaveRoom(
                        WhiteboardSession.getRoomId(),
                        null
                    )
                }

                // With an empty configured whiteboard address, an error toast is shown and no room
                // is started or joined.
                if (StringUtil.isEmpty(
                        AppMgr.getSharedPreferences()
                            .getString("config_wbss_ip", AppConfig3.WBSS_IP)
                    )
                ) {
                    ToastUtil.showError("白板地址为空", 0)
                } else {
                    // In share state 0 the local member's details fill wbInfo and a room is
                    // started from the meeting number; in state 1 the current room is joined.
                    // onWbssRoomJoined and onSelectionChanged set state 1.
                    when (WhiteboardSession.getCurrentShareState()) {
                        0 ->{
                            val userInfo = WhiteboardSession.getWbInfo()
                            val member = ConferenceService.getSelfMember()

                            if (member != null && userInfo != null) {
                                userInfo.userId = member.getAccount()
                                userInfo.deviceType = member.getDeviceType()
                                userInfo.userName = member.getDisplayName()
                            }
                            WhiteboardSession.startConferenceRoom(ConferenceService.getInstance().mMeetingNo)
                        }
                        1 ->{
                            //Existing room
                            WhiteboardSession.joinCurrentRoom()
                        }
                    }
                }
                mUiInterface.onPageChanged(4)
                mainItemPosition = 2
                if(mUiInterface?.layoutState==1){
                    videoFloatWin?.visibility=View.GONE
                }
                // The activity is locked to landscape while the whiteboard is open.
                requireActivity().requestedOrientation=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                // Closing first restores the floating window in layoutState 1 and clears the flag.
                // Teardown runs only when the fragment is attached, and it resets the session,
                // wbOperateState and mainItemPosition and rebuilds the tiles.
                if(mUiInterface?.layoutState==1){
                    videoFloatWin?.visibility=View.VISIBLE
                }
                ConferenceService.getInstance().isShareWbss = false
                wbssShowFragment?.let {
                    if (it.isAdded) {
                        wbssShowFragment!!.isUploadFiled = false
                        if (claimState) {
                            ConfStateSender.leaveRoom(
                                WhiteboardSession.getRoomId(),
                                null
                            )
                        }
                        WhiteboardSession.getInstance().reset()
                        ConferenceService.getInstance().wbOperateState = 0
                        fragmentTransaction.remove(wbssShowFragment!!)
                        fragmentTransaction.commitAllowingStateLoss()

                        _binding!!.wbssFragmentRoot.visibility =
                            View.GONE

                        val convertView =
                            avdAdapter.getViewByPosition(ZERO, R.id.avd_surface_layout)

                        if (convertView is AVDSurfaceFrameLayout) {
                            val holder: AVDSurfaceFrameLayout = convertView
                            holder.setFrameShown(true)
                        }
                        mUiInterface.onPageChanged(0)
                        mainItemPosition = ZERO
                        initShareRecycler()

                    }
                }

            }


        }

    }


    /**
     * Records the joined room and sets share state 1, so the next open joins this room instead of
     * starting a new one.
     */
    override fun onSelectionCleared(roomId: Int) {
        WhiteboardSession.setRoomId(roomId)
        nowWbssRoomId = roomId
        WhiteboardSession.setCurrentShareState(1)
        ConferenceService.startShareWbss()
        mUiInterface.setSlideEnabled(false)
    }

    /**
     * The full rebuild under the class-wide lock shared with onHandleFrame.
     */
    fun initMemberLayout() {
        synchronized(AvdConfFragment::class.java) {
            val activeMembers: ArrayList<NetMeetingMember> =
                ConferenceService.getVisibleMembers() as ArrayList<NetMeetingMember>
            Logger6.logVerboseTagged(
                TAG,
                "[initMemberLayout] videoFloatWin?.visibility is " + videoFloatWin?.visibility
            )
            updateMembers(activeMembers)
            // The main venue is moved before the share member, so when both exist the share member
            // ends up in slot 0.
            if (!StringUtil.isEmpty(netMeetingMemberOfMainVenue.getAccount()) && !ConferenceService.isScreenSharing2()) {
                moveMemberToFront(netMeetingMemberOfMainVenue)
            }
            val PCMember = ConferenceService.getPcShareMember()
            if (PCMember != null && !StringUtil.isEmpty(PCMember.getAccount())) {
                moveMemberToFront(PCMember)
            }
            if (avdAdapter.data.isNotEmpty()) {
                val sendTmp = EventBus.getDefault()
                sendTmp.post(NetMeetingMemberHolder(avdAdapter.data[0]))
            }
            notifyAdapterChanged()
            // The floating window is shown in layoutState 1 only when a.a1() holds or more than
            // one member is active; in other layout states a visible window is hidden.
            val isOpenFloat =
                ConferenceService.getInstance().isShareWbss || activeMembers.size > 1
            if (mUiInterface?.layoutState == 1) {
                if (isOpenFloat) {
                    setVideoFloatWinVisible(true)
                } else {
                    setVideoFloatWinVisible(false)
                }
            } else if (videoFloatWin != null && videoFloatWin?.visibility == View.VISIBLE) {
                setVideoFloatWinVisible(false)
            }
        }

    }

    /**
     * Layout state 1 shows the floating window when there are at least two tiles and returns
     * before any rebuild. State 0 scrolls to the top, and every state other than 1 hides the
     * window and rebuilds.
     */
    fun onLayoutStateChanged(layoutState: Int) {
        updateLayoutManager()
        if (layoutState == 1) {
            notifyAdapterChanged()
            if (avdAdapter.data != null && avdAdapter.data.size > 1) {
                setVideoFloatWinVisible(true)
                return
            }
            setVideoFloatWinVisible(false)
            return
        }
        if (layoutState == 0) {
            _binding!!.mConfAVD.scrollToPosition(0)
        }
        notifyAdapterChanged()
        setVideoFloatWinVisible(false)
        Logger6.logVerboseTagged(TAG, "[initRecycler] start ")
        initShareRecycler()
    }

    /**
     * When parsing fails the earlier main venue is kept, and it is still moved to slot 0 unless
     * a.Z0() holds.
     */
    fun setMainVenue(memberInfo: String?) {
        if (memberInfo != null) {
            val member = ConferenceUtils.findMemberByString(memberInfo)
            if (member != null) {
                netMeetingMemberOfMainVenue = member
            }
            if (!ConferenceService.isScreenSharing2()) {
                moveMemberToFront(netMeetingMemberOfMainVenue)
            }
        }
    }

    /**
     * Gives the floating window the counterpart of the main tile. A host whose main tile is the
     * host sees a random other member, and otherwise sees themselves. A non-host whose main tile
     * is themselves sees the host, and otherwise sees themselves.
     */
    fun showRandomOrSelf(member: NetMeetingMember?) {
        if (member == null) {
            return
        }
        val mineAccount = AppMgr.getUserId()
        val hostMember = ConferenceService.findMemberByAccount(ConferenceService.getConfHostInfo())
        if (mineAccount == hostMember?.getAccount()) {
            val host: NetMeetingMember = ConferenceService.findMemberByAccount(ConferenceService.getConfHostInfo())
            if (isSameMember(member, host)) {
                // Draws from ConferenceService.getFirstOtherMember() again until the result differs from member.
                var randomMember: NetMeetingMember = ConferenceService.getFirstOtherMember()
                while (isSameMember(member, randomMember)) {
                    randomMember = ConferenceService.getFirstOtherMember()
                }
                videoFloatWin?.employee = randomMember
                videoFloatWin?.setFrameShown(randomMember.isVideoOpen())
            } else {
                val mine: NetMeetingMember = ConferenceService.getSelfMember()
                videoFloatWin?.employee = mine
                videoFloatWin?.apply {
                    setFrameShown(mine.isVideoOpen())
                }
            }
        } else {
            val self: NetMeetingMember = ConferenceService.getSelfMember()
            if (isSameMember(member, self)) {
                val memberObj: NetMeetingMember = ConferenceService.findMemberByAccount(ConferenceService.getConfHostInfo())
                videoFloatWin?.employee = memberObj
                videoFloatWin?.apply {
                    setFrameShown(memberObj.isVideoOpen())
                }
            } else {
                val mine: NetMeetingMember = ConferenceService.getSelfMember()
                videoFloatWin?.employee = mine
                videoFloatWin?.apply {
                    setFrameShown(mine.isVideoOpen())
                }

            }
        }


    }

    /**
     * Sets the selected room as the current whiteboard room with share state 1, like
     * onWbssRoomJoined but without its further calls.
     */
    override fun onSelectionChanged(position: Int) {
        nowWbssRoomId = position
        WhiteboardSession.setRoomId(position)
        WhiteboardSession.setCurrentShareState(1)
    }

    /**
     * Closes the whiteboard without claiming state, unlike the event-driven close.
     */
    override fun close() {
        switchWbssShare(false, false)
    }


    override fun onVideoModeChanged(b: Boolean) {}


    /**
     * Applies the mirror flag only in layoutState 1 while the visible floating window shows the
     * local member.
     */
    fun updateFrameMirror(isMirror: Boolean) {
        if (null != videoFloatWin &&
            videoFloatWin!!.visibility == View.VISIBLE && mUiInterface.layoutState == 1
        ) {
            val vOut: NetMeetingMember = videoFloatWin!!.employee
            val vIn: NetMeetingMember = ConferenceService.getSelfMember()
            if (isSameMember(vOut, vIn)) {
                videoFloatWin?.setMirror(isMirror)
            }
        }
    }

    /**
     * Active members missing from the grid take the first placeholder slot. When no placeholder is
     * free, the member is not added here, since balanceAdapterMembers only adds placeholders.
     */
    fun updateMembers(activeMembers: ArrayList<NetMeetingMember>) {
        val activeSize = activeMembers.size
        for (x in 0 until activeSize) {
            if (!avdAdapter.data.contains(activeMembers[x])) {
                val newActiveMember = activeMembers[x]
                val adapterSize: Int = avdAdapter.data.size
                var indexOfNull: Int = -1
                for (i in 0 until adapterSize) {
                    if (TextUtils.isEmpty(avdAdapter.data[i]?.getAccount())) {
                        indexOfNull = i
                        break
                    }
                }
                if (indexOfNull >= 0) {
                    AppLog.log("$TAG[HaHa] -> [添加数据10] indexOfNull：$indexOfNull")
                    avdAdapter.setData(indexOfNull, newActiveMember)
                }
            }
        }
        AppLog.log("$TAG[HaHa] -> [activeMembers2]")
        balanceAdapterMembers(activeMembers)

    }

    /**
     * Finds the local Android phone member's frame, first in the floating window and then in the
     * grid, skipping share tiles, and passes it the negated flag. An unbound grid view ends the
     * search with no change.
     */
    fun setMirror(mirror: Boolean) {
        val selfMember =
            ConferenceService.findMember(
                AppMgr.getUserId(),
                ECDeviceType.ANDROID_PHONE
            )
        val layout =
            if (selfMember != null && videoFloatWin != null && videoFloatWin?.employee == selfMember) videoFloatWin else {
                var returnTmp: AVDSurfaceFrameLayout? = null
                for ((index, item) in avdAdapter.data.withIndex()) {
                    if (item != null && item.equals(selfMember) && item.getDisplayName() != "&*PC桌面共享*&") {
                        val convertView =
                            avdAdapter.getViewByPosition(
                                index,
                                R.id.avd_surface_layout
                            )
                                ?: break
                        returnTmp = (convertView as AVDSurfaceFrameLayout)
                        break
                    }
                }
                returnTmp
            }
        layout?.setMirror(!mirror)
    }

    /**
     * Layout states 0 and 1 follow the landscape flag. State 2 is horizontal only in landscape.
     * Any other state is vertical.
     */
    fun updateLayoutManager() {
        val orientationMode = if ((mUiInterface.layoutState == 0 || mUiInterface.layoutState == 1)) {
            if (ConferenceService.getInstance().orientation_landscape) {
                LinearLayoutManager.HORIZONTAL
            } else {
                LinearLayoutManager.VERTICAL
            }
        } else if (mUiInterface.layoutState == 2 && ConferenceService.getInstance().orientation_landscape) {
            LinearLayoutManager.HORIZONTAL
        } else {
            LinearLayoutManager.VERTICAL
        }



        manager.setOrientation(orientationMode)
        // Each item's span size comes from getSpanCountForState for the current layout state.
        avdAdapter.setGridSpanSizeLookup { _, itemViewType, _ ->
            getSpanCountForState(itemViewType)
        }
        // Horizontal layouts get o() true only in layoutState 2, and vertical layouts get p() true
        // only in layoutState 2; the other flag is always false.
        when(orientationMode){
            LinearLayoutManager.HORIZONTAL ->{
                manager.setCanScrollHorizontally(mUiInterface.layoutState == 2)
                manager.setCanScrollVertically(false)
            }
            LinearLayoutManager.VERTICAL ->{
                manager.setCanScrollHorizontally(false)
                manager.setCanScrollVertically(mUiInterface.layoutState == 2)
            }
        }
        _binding!!.mConfAVD?.layoutManager = manager
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_conf_thtee_tee
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The baseline is taken before the listener is registered, so the first layout pass
        // triggers a rebind only if the bar state has already changed.
        oldHasNav = hasNavigationBar()
        if (activity == null) return
        val decorView: View = requireActivity().window.decorView
        if (mOnGlobalLayoutListener == null) {
            mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    logWindowInfo(decorView)
                }
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // maxMembers is replaced only when arguments exist.
        _binding = ConfBinding.inflate(inflater, container)
        val bundle = arguments
        if (null != bundle) {
            maxMembers = bundle.getInt("maxMembersFlage")
        }
        return _binding!!.root
    }

    /**
     * Detaches the floating window and clears the list of pending invisible tiles.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoFloatWin != null) {
            setVideoFloatWinVisible(false)
        }
        Logger6.logVerboseTagged(TAG, "[AVDConfFragment] onDestroy")
        listOfNullFrameWhenItemIsInVisible.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every _binding!! access after this point throws.
        _binding = null
    }

    override fun getDisplayName(): String {
        return ConferenceService.getInstance().mMeetingNo
    }

    override fun getPresenter(): BasePresenter<*>? {
        return null
    }

    /**
     * Asks the UI host to show the share view with r2(1) or hide it with r2(3).
     */
    override fun setVideoEnabled(show: Boolean) {
        mUiInterface.onPageChanged(if (show) 1 else 3)
    }

    /**
     * Unregisters the global layout listener and clears the field; onCreate is where it gets
     * registered.
     */
    override fun onPause() {
        super.onPause()
        val activity = activity ?: return
        val window = activity.window ?: return
        val decorView = window.decorView
        val viewTreeObserver = decorView.viewTreeObserver
        viewTreeObserver?.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
        mOnGlobalLayoutListener = null
    }

    override fun release() {
        ConferenceService.isInMainActivity = false
    }

    /**
     * Passes 4 to a.Q1 when locking and 5 when unlocking, with this fragment's listener.
     */
    override fun setMuted(isChecked: Boolean) {
        ConferenceService.lockConference(
            if (isChecked) 4 else 5,
            LockConferenceListener(this, 0)
        )
    }
}
