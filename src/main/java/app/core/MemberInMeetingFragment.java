/*
 * Shows the meeting's members as tiles in a horizontal, snapping RecyclerView and keeps those
 * tiles in step with conference events by adding, removing and refreshing entries in the adapter.
 * The adapter is created in onViewCreated, and every later event handler relies on it: each access
 * throws through Preconditions.throwUninitialized while it is still null. Conference state lives
 * in static or singleton fields of ConferenceService, such as share ids, whiteboard flags, the
 * self member and the meeting number, and this class reads and writes that state directly. The
 * class also adds and removes a whiteboard child fragment in a container of its own layout. A
 * global layout listener is registered on the activity's decor view in onCreate, removed in
 * onPause and registered again in onResume.
 */
package app.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.MovableVideoView;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MemberInMeetingFragment extends ConfBaseFragment implements ConferenceControl, MemberInMeetingAdapter.MeetingClickCallback, View.OnClickListener {
    
    /**
     * Value written into ConferenceService.wbOperateState when whiteboard sharing stops, so
     * getState reads 0 after a teardown.
     */
    public static final int DEFAULT_VALUE;

    private int toggleState;
    private final String TAG;
    /**
     * Room id most recently passed to onSelectionCleared or onSelectionChanged, kept alongside the
     * copy stored in WhiteboardSession.
     */
    private int nowWbssRoomId;
    /**
     * Binding for this fragment's own layout. It is null before onCreateView and after
     * onDestroyView, so every use null-checks it.
     */
    private ConfBinding bindingFragment;
    /**
     * Binding over a view that belongs to the host activity, not to this fragment. It is only a
     * reference and is dropped in onDestroyView.
     */
    private ConferenceBinding bindingAvd;
    /**
     * Created at most once per registration. onPause sets it back to null after unregistering it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    /**
     * Navigation-bar state last seen by logLayoutState. A change in this value is what triggers a
     * full adapter refresh.
     */
    private boolean oldHasNav;
    /**
     * Created lazily on the first whiteboard start and reused after that. Its isAdded state
     * decides whether switchWbssShare attaches it or tears it down.
     */
    private WbssShowFragment wbssShowFragment;
    /**
     * Assigned in onViewCreated. Any conference event delivered before that point ends in
     * throwUninitialized.
     */
    private MemberInMeetingAdapter avdAdapter;
    /**
     * Emptied in onDestroyView so that no members are held across view recreation.
     */
    private ArrayList<NetMeetingMember> listOfNullFrameWhenItemIsInVisible;
    /**
     * Speakers ordered with the most recent first. The speaking-member branch removes an entry
     * before re-inserting it, so no member appears twice.
     */
    private final ArrayList<NetMeetingMember> speakingList;
    /**
     * Main-venue member. An empty NetMeetingMember stands for "none", so the field is never null.
     */
    private NetMeetingMember netMeetingMemberOfMainVenue;
    private MovableVideoView videoFloatWin;

    static {
        DEFAULT_VALUE = 0;
    }

    public MemberInMeetingFragment() {
        TAG = "MemberInMeetingFragment";
        // Both lists are created here, so they exist before any view or event callback runs.
        listOfNullFrameWhenItemIsInVisible = new ArrayList();
        speakingList = new ArrayList<>();
        netMeetingMemberOfMainVenue = new NetMeetingMember();
    }

    /**
     * Static helper that takes the fragment explicitly. It returns early when the fragment has no
     * context, because hasNavigationBar calls requireActivity, which throws when the fragment is
     * detached.
     */
    public static void logLayoutState(MemberInMeetingFragment fragment, View view) {
        String message;
        if (fragment.getContext() != null) {
            int rvHeight = view.getRootView().getHeight();
            int rvWidth = view.getRootView().getWidth();
            // Height of the root view that this view does not cover. For example, a root of 2340
            // and a view of 2100 give 240.
            int uncoveredHeight = view.getRootView().getHeight() - view.getHeight();
            int keyboardHeight = KeyboardHeightUtil.getHeight(fragment.getContext());
            boolean hasNavigationBar = fragment.hasNavigationBar();
            // The adapter is redrawn only when the navigation-bar state flips, for example from
            // false to true. Repeated layout passes with the same state cost nothing here.
            if (fragment.oldHasNav != hasNavigationBar) {
                fragment.oldHasNav = hasNavigationBar;
                RecyclerView.Adapter adapter = fragment.avdAdapter;
                if (adapter == null) {
                    Preconditions.throwUninitialized("avdAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
            }
            // Default screen size from the service, read only so it can be added to the debug
            // line.
            int screenWidth = ConferenceService.getInstance().defaultScreenWidth;
            int screenHeight = ConferenceService.getInstance().defaultScreenHeight;
            StringBuilder builder = new StringBuilder("window hasNav is ");
            builder.append(hasNavigationBar);
            builder.append(" keyboard height is ");
            builder.append(keyboardHeight);
            builder.append(" rvHeight is ");
            MiscHelpers.appendIntPair(builder, rvHeight, " rvWidth is ", rvWidth, "  i is ");
            MiscHelpers.appendIntPair(builder, uncoveredHeight, " screenWidth is ", screenWidth, " screenHeight is ");
            builder.append(screenHeight);
            message = builder.toString();
            Logger6.logDebug(message);
        }
    }

    @Override
    public void onClick(View view) {
        ConferenceService.setVideoMute(!ConferenceService.getSelfMember().isVideoOn(), new MultiTargetListener(this, 12));
    }

    @Override
    public void onSingleClick() {
        mUiInterface.hideCallControls();
    }

    @Override
    public void onConferenceEvent(int eventType, String eventData, ECAccountInfo... accountInfos) {
        Preconditions.checkNotNullParameter(accountInfos, "infos");
        NetMeetingMember selfMember = ConferenceService.getSelfMember();
        int length = accountInfos.length;
        ECAccountInfo firstInfo = null;
        // Loop index shared by the join and the video open/close branches, each of which starts it
        // from 0.
        int index = 0;
        if (length != 0) {
            firstInfo = accountInfos[0];
        }
        // Capture start and stop refresh only the self tile. requireNonNull makes a missing self
        // member fail here.
        if (eventType == ConfEventCodes.VAR_CAPTURE_START || eventType == ConfEventCodes.VAR_CAPTURE_STOP) {
            Preconditions.requireNonNull(selfMember);
            MemberInMeetingAdapter avdAdapter = this.avdAdapter;
            if (avdAdapter != null) {
                avdAdapter.updateData(selfMember, false);
                MiscUtils.logWithCode(eventType, "openOrCloseVideo: ", this.TAG);
                return;
            }
            Preconditions.throwUninitialized("avdAdapter");
            throw null;
        } else if (eventType == ConfEventCodes.VAR_MEDIA_JOIN) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_MEDIA_JOIN");
            int length2 = accountInfos.length;
            // Each joining account is added as a tile, and the call state is reset once per added
            // member.
            while (index < length2) {
                NetMeetingMember memberByAccount = ConferenceService.findMemberByAccount(accountInfos[index]);
                MemberInMeetingAdapter avdAdapter2 = this.avdAdapter;
                if (avdAdapter2 != null) {
                    avdAdapter2.addData(memberByAccount);
                    this.mUiInterface.onCallStateReset();
                    index++;
                } else {
                    Preconditions.throwUninitialized("avdAdapter");
                    throw null;
                }
            }
        } else if (eventType == ConfEventCodes.VAR_EXIT || eventType == ConfEventCodes.VAR_REMOVE_MEMBER || eventType == ConfEventCodes.VAR_CUT || eventType == ConfEventCodes.VAR_DISCONNECT) {
            int length3 = accountInfos.length;
            int infoIndex = 0;
            while (infoIndex < length3) {
                ECAccountInfo info = accountInfos[infoIndex];
                if (eventType == ConfEventCodes.VAR_REMOVE_MEMBER) {
                    Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_REMOVE_MEMBER");
                    // Self-removal is detected by comparing account ids. A removal whose device
                    // type is PC does not tear down this client and falls through to ordinary tile
                    // removal.
                    if (Preconditions.areEqual(info != null ? info.getAccountId() : null, selfMember != null ? selfMember.getAccountId() : null)) {
                        ECDeviceType deviceType = info != null ? info.getDeviceType() : null;
                        if (deviceType != ECDeviceType.PC) {
                            // the host removed this user from the meeting
                            ConferenceService.getInstance().releaseCaptureView();
                            // The exiting flag is set after releaseMeeting and before
                            // clearMeeting, in that order.
                            ConferenceService.getInstance().isExitIng = true;
                            ConferenceService.getInstance().resetConference();
                            // Finishes the activity only when it is not already finishing. The
                            // toast is still shown, and the return skips any remaining infos in
                            // the array.
                            if (!isFinishing()) {
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                            ToastUtil.showPlain(AppContextHolder.getContext().getString(R.string.yhc_str_host_remove_you_meeting));
                            return;
                        }
                    }
                }
                MemberInMeetingAdapter avdAdapter3 = this.avdAdapter;
                if (avdAdapter3 != null) {
                    // The size is captured once, but the loop breaks right after a removal. For
                    // example, removing index 1 from a list of 3 never goes on to read index 2 of
                    // the shortened list.
                    int size = avdAdapter3.getData().size();
                    for (int position = 0; position < size; position++) {
                        String accountId = info != null ? info.getAccountId() : null;
                        MemberInMeetingAdapter avdAdapter4 = this.avdAdapter;
                        if (avdAdapter4 != null) {
                            NetMeetingMember member = avdAdapter4.getData().get(position);
                            if (Preconditions.areEqual(accountId, member != null ? member.getAccountId() : null)) {
                                ECDeviceType deviceType2 = info != null ? info.getDeviceType() : null;
                                MemberInMeetingAdapter avdAdapter5 = this.avdAdapter;
                                if (avdAdapter5 != null) {
                                    NetMeetingMember candidate = avdAdapter5.getData().get(position);
                                    if (deviceType2 == (candidate != null ? candidate.getDeviceType() : null)) {
                                        MemberInMeetingAdapter avdAdapter6 = this.avdAdapter;
                                        if (avdAdapter6 != null) {
                                            NetMeetingMember netMeetingMember = avdAdapter6.getData().get(position);
                                            // A departing member is also dropped from
                                            // speakingList, so the list never keeps someone who
                                            // has left.
                                            if (this.speakingList.size() > 0 && this.speakingList.contains(netMeetingMember)) {
                                                this.speakingList.remove(netMeetingMember);
                                            }
                                            MemberInMeetingAdapter avdAdapter7 = this.avdAdapter;
                                            if (avdAdapter7 != null) {
                                                avdAdapter7.removeData(netMeetingMember);
                                                this.mUiInterface.onCallStateReset();
                                                Logger6.logVerboseTagged(this.TAG, "avdAdapter.remove: " + position + ", " + netMeetingMember);
                                                break;
                                            } else {
                                                Preconditions.throwUninitialized("avdAdapter");
                                                throw null;
                                            }
                                        } else {
                                            Preconditions.throwUninitialized("avdAdapter");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Preconditions.throwUninitialized("avdAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            Preconditions.throwUninitialized("avdAdapter");
                            throw null;
                        }
                    }
                    infoIndex++;
                } else {
                    Preconditions.throwUninitialized("avdAdapter");
                    throw null;
                }
            }
        } else if (eventType == ConfEventCodes.VAR_VIDEO_OPEN_ACTION) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_VIDEO_OPEN_ACTION");
            int length4 = accountInfos.length;
            while (index < length4) {
                updateMemberVideo(true, accountInfos[index]);
                index++;
            }
        } else if (eventType == ConfEventCodes.VAR_VIDEO_ClOSE_ACTION) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_VIDEO_ClOSE_ACTION");
            int length5 = accountInfos.length;
            while (index < length5) {
                updateMemberVideo(false, accountInfos[index]);
                index++;
            }
        } else if (eventType == ConfEventCodes.VAR_START_SCREEN_SHARE) {
            // Records the sharer only when no PC share is active, so a second start event does not
            // replace the first sharer. The share layout is re-evaluated in either case.
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_START_SCREEN_SHARE");
            if (firstInfo != null) {
                String accountId = firstInfo.getAccountId();
                ECDeviceType deviceType = firstInfo.getDeviceType();
                String userName = firstInfo.userName;
                Logger6.logVerboseTagged(this.TAG, "showPCShare: " + accountId + ", " + deviceType + ", " + userName);
                if (!ConferenceService.isPcSharing()) {
                    ConferenceService.pcShareId = accountId;
                    ConferenceService.pcShareType = deviceType;
                    MemberInMeetingAdapter avdAdapter = this.avdAdapter;
                    if (avdAdapter != null) {
                        avdAdapter.showPCShare(accountId);
                    } else {
                        Preconditions.throwUninitialized("avdAdapter");
                        throw null;
                    }
                }
                initShareRecyclerLayout();
            }
        } else if (eventType == ConfEventCodes.VAR_STOP_SCREEN_SHARE) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_STOP_SCREEN_SHARE");
            if (firstInfo != null) {
                String accountId = firstInfo.getAccountId();
                ECDeviceType deviceType = firstInfo.getDeviceType();
                Logger6.logVerboseTagged(this.TAG, "hidePCShare: " + accountId + ", " + deviceType);
                // Clears the share fields for any stop event, whether or not the stopping account
                // matches pcShareId.
                ConferenceService.pcShareId = null;
                ConferenceService.pcShareType = null;
                MemberInMeetingAdapter avdAdapter = this.avdAdapter;
                if (avdAdapter != null) {
                    avdAdapter.hidePCShare(accountId);
                    initShareRecyclerLayout();
                    return;
                }
                Preconditions.throwUninitialized("avdAdapter");
                throw null;
            }
        } else if (eventType == ConfEventCodes.VAR_SPEAK_OPT || eventType == 18674) {
            NetMeetingMember member = ConferenceService.findMemberByAccount(firstInfo);
            MemberInMeetingAdapter avdAdapter8 = this.avdAdapter;
            if (avdAdapter8 != null) {
                avdAdapter8.updateData(member, true);
                if (eventType == ConfEventCodes.VAR_SPEAK_OPT) {
                    String tag = this.TAG;
                    LogHelper.logWithValue("ConferenceEvent.VAR_SPEAK_OPT: ", member != null ? member.getAccountId() : null, tag);
                    return;
                }
                String tag = this.TAG;
                LogHelper.logWithValue("ConferenceEvent.VAR_CONF_OPEN_SPOKE: ", member != null ? member.getAccountId() : null, tag);
                return;
            }
            Preconditions.throwUninitialized("avdAdapter");
            throw null;
        } else if (eventType == ConfEventCodes.VAR_SPEAKING_MEMBER) {
            // Marks the member as the current speaker in the adapter and refreshes the tile.
            NetMeetingMember member = ConferenceService.findMemberByAccount(firstInfo);
            String tag = this.TAG;
            LogHelper.logWithValue("ConferenceEvent.VAR_SPEAKING_MEMBER: ", member != null ? member.getAccountId() : null, tag);
            MemberInMeetingAdapter avdAdapter9 = this.avdAdapter;
            if (avdAdapter9 != null) {
                avdAdapter9.setSpeakingMember(member);
                MemberInMeetingAdapter avdAdapter10 = this.avdAdapter;
                if (avdAdapter10 != null) {
                    avdAdapter10.updateData(member, true);
                    // Moves the speaker to the front of speakingList. For example, [B, A] with A
                    // speaking becomes [B] and then [A, B].
                    if (this.speakingList.contains(member)) {
                        this.speakingList.remove(member);
                    }
                    this.speakingList.add(0, member);
                } else {
                    Preconditions.throwUninitialized("avdAdapter");
                    throw null;
                }
            } else {
                Preconditions.throwUninitialized("avdAdapter");
                throw null;
            }
        } else if (eventType == ConfEventCodes.VAR_UPDATE_USER_INFO) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_UPDATE_USER_INFO");
            NetMeetingMember member = ConferenceService.findMemberByAccount(firstInfo);
            MemberInMeetingAdapter avdAdapter11 = this.avdAdapter;
            if (avdAdapter11 != null) {
                avdAdapter11.updateData(member, false);
            } else {
                Preconditions.throwUninitialized("avdAdapter");
                throw null;
            }
        } else if (eventType == ConfEventCodes.VAR_SET_ROLE) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_SET_ROLE");
            MemberInMeetingAdapter avdAdapter12 = this.avdAdapter;
            if (avdAdapter12 != null) {
                avdAdapter12.reset();
            } else {
                Preconditions.throwUninitialized("avdAdapter");
                throw null;
            }
        } else if (eventType == 18669) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_LAYOUT_CHANGE");
            ConfLayout confLayout = ConferenceService.getInstance().confLayout;
            if (confLayout != null) {
                NetMeetingMember mainVenue = confLayout.getMainVenue();
                Preconditions.checkNotNull(mainVenue, "getMainVenue(...)");
                this.netMeetingMemberOfMainVenue = mainVenue;
                ConferenceService.isPcSharing();
            }
        } else if (eventType == 18671) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_LAYOUT_MAINVENUE_QUIT");
            ConferenceService.getInstance().getClass();
            ConferenceService.findMemberByAccount(ConferenceService.getConfHostInfo());
            this.netMeetingMemberOfMainVenue = new NetMeetingMember();
            ConferenceService.isPcSharing();
        } else if (eventType == ConfEventCodes.VAR_START_SHARE_WBSS) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_START_SHARE_WBSS");
            // Remote whiteboard start. isLocalCall is true here as well, and the flag is set again
            // after the switch.
            switchWbssShare(true, true);
            ConferenceService.getInstance().isShareWbss = true;
        } else if (eventType == ConfEventCodes.VAR_STOP_SHARE_WBSS) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_STOP_SHARE_WBSS");
            switchWbssShare(false, true);
            ConferenceService.getInstance().isShareWbss = false;
        } else if (eventType == ConfEventCodes.VAR_CONF_REPORT) {
            Logger6.logVerboseTagged(this.TAG, "ConferenceEvent.VAR_CONF_REPORT");
            List<ConfReport> list = ConferenceService.getInstance().reports;
            if (list != null) {
                MemberInMeetingAdapter avdAdapter13 = this.avdAdapter;
                if (avdAdapter13 != null) {
                    for (NetMeetingMember member : avdAdapter13.getData()) {
                        Iterator t = ((Iterable) list).iterator();
                        while (true) {
                            if (!t.hasNext()) {
                                break;
                            } else if (Preconditions.areEqual(((ConfReport) t.next()).getSsrc(), member.getSsrc())) {
                                break;
                            }
                        }
                    }
                } else {
                    Preconditions.throwUninitialized("avdAdapter");
                    throw null;
                }
            }
        } else {
            // Any other event code is ignored.
            return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Records the initial navigation-bar state before any layout pass, so the listener's first
        // run does not count as a change.
        this.oldHasNav = hasNavigationBar();
        // Without an activity the listener is not registered at all, because requireActivity below
        // would throw.
        if (getActivity() == null) {
            return;
        }
        View decorView = requireActivity().getWindow().getDecorView();
        Preconditions.checkNotNull(decorView, "getDecorView(...)");
        // The same listener instance is reused if one already exists, so onPause removes exactly
        // the instance that was added.
        if (this.mOnGlobalLayoutListener == null) {
            this.mOnGlobalLayoutListener = new GlobalLayoutHandler(this, decorView, 1);
        }
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Preconditions.checkNotNullParameter(layoutInflater, "inflater");
        // The fragment's own layout is inflated here. The activity's view with id mConfThreeTee
        // must already exist, because bind is given the result of findViewById.
        this.bindingFragment = ConfBinding.inflate(layoutInflater, viewGroup);
        this.bindingAvd = ConferenceBinding.bind(requireActivity().findViewById(R.id.mConfRootView));
        ConfBinding confBinding = this.bindingFragment;
        Preconditions.requireNonNull(confBinding);
        FrameLayout root = confBinding.getRoot();
        Preconditions.checkNotNull(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both bindings are released so no views are referenced after destruction. Later callbacks
        // null-check them instead of failing.
        this.bindingAvd = null;
        this.bindingFragment = null;
        Logger6.logVerboseTagged(this.TAG, "[AVDConfFragment] onDestroyView");
        ArrayList<NetMeetingMember> arrayList = this.listOfNullFrameWhenItemIsInVisible;
        if (arrayList != null) {
            arrayList.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        // Each step of the activity, window and decor view chain is checked before the listener is
        // removed.
        if (!(activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null)) {
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
            }
        }
        // Nulling the field lets a later onResume build and register a new listener.
        this.mOnGlobalLayoutListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null && this.mOnGlobalLayoutListener == null) {
            View decorView = activity.getWindow().getDecorView();
            this.mOnGlobalLayoutListener = new GlobalLayoutHandler(this, decorView, 1);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.mOnGlobalLayoutListener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Horizontal list without reversed order. The tiles scroll left and right.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        ConfBinding binding = this.bindingFragment;
        RecyclerView rv = binding != null ? binding.mConfAVD : null;
        if (rv != null) {
            rv.setLayoutManager(lm);
        }
        // The adapter receives this fragment as its MeetingClickCallback, which is how single and
        // double taps reach onSingleClick and onDoubleClick. From this point on, avdAdapter is
        // non-null.
        MemberInMeetingAdapter adapter = new MemberInMeetingAdapter(this.getActivity(), this);
        MemberInMeetingFragment.this.avdAdapter = adapter;
        ConfBinding binding2 = bindingFragment;
        RecyclerView rv2 = binding2 != null ? binding2.mConfAVD : null;
        if (rv2 != null) {
            rv2.setAdapter(adapter);
        }
        // A SnapHelper is attached so the horizontal list settles on an item after scrolling.
        SnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        ConfBinding binding3 = bindingFragment;
        snapHelper.attachToRecyclerView(binding3 != null ? binding3.mConfAVD : null);
    }

    @Override
    public void release() {
        ConferenceService.isInMainActivity = false;
    }

    /**
     * Re-setting the same adapter makes the RecyclerView drop and rebind all of its views for the
     * new configuration, and notifyDataSetChanged then refreshes the data. This throws if it runs
     * before onViewCreated.
     */
    public void onConfigChanged(Configuration configuration) {
        ConfBinding binding = this.bindingFragment;
        RecyclerView rv = binding != null ? binding.mConfAVD : null;
        if (rv != null) {
            MemberInMeetingAdapter memberInMeetingAdapter = this.avdAdapter;
            if (memberInMeetingAdapter != null) {
                rv.setAdapter(memberInMeetingAdapter);
            } else {
                Preconditions.throwUninitialized("avdAdapter");
                throw null;
            }
        }
        RecyclerView.Adapter adapter2 = this.avdAdapter;
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        } else {
            Preconditions.throwUninitialized("avdAdapter");
            throw null;
        }
    }

    /** True when the content view does not reach the right edge of the real display. */
    public final boolean hasNavigationBar() {
        // When the content view cannot be found, the method reports no navigation bar.
        View findViewById = requireActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (findViewById != null) {
            Display defaultDisplay = requireActivity().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            // getRealSize gives the full display size, including system decoration. For example, a
            // width of 1080 with the content's right edge at 954 returns true.
            defaultDisplay.getRealSize(point);
            if (findViewById.getRight() != point.x) {
                return true;
            }
        }
        return false;
    }

    /**
     * Switches the host to page 5 only while the whiteboard fragment is attached. Otherwise it
     * only logs.
     */
    public void initShareRecyclerLayout() {
        Logger6.logVerboseTagged(this.TAG, "[initShareRVLayout] true");
        WbssShowFragment wbssShowFragment = this.wbssShowFragment;
        if (wbssShowFragment != null && wbssShowFragment.isAdded()) {
            this.mUiInterface.onPageChanged(5);
        }
    }

    @Override
    public void onDoubleClick(int i) {
        ConfBinding binding = this.bindingFragment;
        RecyclerView rv = binding != null ? binding.mConfAVD : null;
        if (rv != null) {
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            if (layoutManager != null) {
                ConfBinding binding2 = bindingFragment;
                layoutManager.smoothScrollToPosition(binding2 != null ? binding2.mConfAVD : null, new RecyclerView.State(), 0);
            }
        }
    }

    public final void initMemberInfo() {
        Logger6.logVerboseTagged(this.TAG, "initialMemberInfo");
        MemberInMeetingAdapter avdAdapter = this.avdAdapter;
        if (avdAdapter != null) {
            // Replaces the adapter's contents with the service's visible members. It must run
            // after onViewCreated, or it throws.
            avdAdapter.setMemberList(ConferenceService.getVisibleMembers());
        } else {
            Preconditions.throwUninitialized("avdAdapter");
            throw null;
        }
    }

    public boolean hasAvdItems() {
        MemberInMeetingAdapter avdAdapter = this.avdAdapter;
        if (avdAdapter != null) {
            // The result is whatever the adapter's isVideo reports, not a count of items.
            return avdAdapter.isVideo();
        }
        Preconditions.throwUninitialized("avdAdapter");
        throw null;
    }

    @Override
    public void onSelectionCleared(int i) {
        WhiteboardSession.getInstance().getClass();
        WhiteboardSession.setRoomId(i);
        this.nowWbssRoomId = i;
        WhiteboardSession.getInstance().getClass();
        WhiteboardSession.getWbInfo().setRoomType(1);
        ConferenceService.startShareWbss();
        this.mUiInterface.setVideoOverlay(false);
    }

    @Override
    public void onSelectionChanged(int i) {
        // Same room setup as onSelectionCleared, but sharing is not started.
        this.nowWbssRoomId = i;
        WhiteboardSession.getInstance().getClass();
        WhiteboardSession.setRoomId(i);
        WhiteboardSession.getInstance().getClass();
        WhiteboardSession.getWbInfo().setRoomType(1);
    }

    public final void switchWbssShare(boolean isNeedStartWhiteboard, boolean isLocalCall) {
        // Does nothing while finishing or detached. The transaction is built before the branch and
        // committed only inside the paths that add or remove the fragment.
        if (!isFinishing()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    ConferenceService.getInstance().isShareWbss = isNeedStartWhiteboard;
                    if (isNeedStartWhiteboard) {
                        // When isSelfMember holds, the bottom bar's share control is set to false
                        // while the whiteboard is open.
                        if (ConferenceService.isSelfMember()) {
                            ConferenceBinding bindingAvd2 = bindingAvd;
                            if (bindingAvd2 != null) {
                                ConfControlBar confControlBar = bindingAvd2.mConfBottomBar;
                                if (confControlBar != null) {
                                    confControlBar.setShareState(false);
                                }
                            }
                        }
                        ConferenceService.getInstance().isShareWbss = true;
                        Fragment wbssShowFragment2 = wbssShowFragment;
                        // The fragment is added only when it is not already attached, so repeated
                        // start events change nothing but the flag.
                        if (!(wbssShowFragment2 != null && wbssShowFragment2.isAdded())) {
                            ConfBinding binding = bindingFragment;
                            View wbssFragmentRoot = binding != null ? binding.wbssFragmentRoot : null;
                            if (wbssFragmentRoot != null) {
                                wbssFragmentRoot.setVisibility(View.VISIBLE);
                            }
                            if (wbssShowFragment == null) {
                                wbssShowFragment = new WbssShowFragment(this);
                            }
                            Bundle bundle = new Bundle();
                            // Arguments are set on every add, because the same instance can be
                            // re-added after an earlier removal.
                            bundle.putInt("WbssShowFragment_page_back_type", 1);
                            Fragment wbssShowFragment3 = wbssShowFragment;
                            Preconditions.requireNonNull(wbssShowFragment3);
                            wbssShowFragment3.setArguments(bundle);
                            int n = R.id.wbssFragmentRoot;
                            WbssShowFragment wbssShowFragment4 = wbssShowFragment;
                            Preconditions.requireNonNull(wbssShowFragment4);
                            fragmentTransaction.replace(n, wbssShowFragment4, null);
                            fragmentTransaction.commitAllowingStateLoss();
                            // Share data is broadcast only for locally started shares. close
                            // passes false, so closing does not send it.
                            if (isLocalCall) {
                                WhiteboardSession.getInstance().getClass();
                                ConfStateSender.send(WhiteboardSession.getRoomId(), null);
                            }
                            String wbssIp = AppConfig3.WBSS_IP;
                            // The configured whiteboard address falls back to AppConfig3.WBSS_IP.
                            // When the result is blank, an error toast appears instead of
                            // starting, but the fragment stays added and the page still changes.
                            String configWbssIp = AppMgr.getSharedPreferences().getString("config_wbss_ip", AppConfig3.WBSS_IP);
                            if (StringUtil.isBlank(configWbssIp)) {
                                ToastUtil.showError("白板地址为空", 0);
                            } else {
                                WhiteboardSession.getInstance().getClass();
                                int shareState = WhiteboardSession.getCurrentShareState();
                                // Share state 0 fills the whiteboard info with the self member's
                                // id, device type and name, then starts sharing with the meeting
                                // number. State 1 reconnects. Any other state starts nothing.
                                if (shareState == 0) {
                                    WhiteboardSession.getInstance().getClass();
                                    ConfWhiteboardInfo wbInfo = WhiteboardSession.getWhiteboardInfo();
                                    NetMeetingMember selfMember = ConferenceService.getSelfMember();
                                    if (!(selfMember == null || wbInfo == null)) {
                                        wbInfo.setUserId(selfMember.getAccountId());
                                        wbInfo.setDeviceType(selfMember.getDeviceType());
                                        wbInfo.setUserName(selfMember.getUserName());
                                    }
                                    WhiteboardSession.getInstance().getClass();
                                    WhiteboardSession.startConferenceRoom(ConferenceService.getInstance().mMeetingNo);
                                } else if (shareState == 1) {
                                    WhiteboardSession.getInstance().getClass();
                                    WhiteboardSession.joinCurrentRoom();
                                }
                            }
                            this.mUiInterface.onPageChanged(4);
                            ConfBaseActivity confBaseActivity = this.mUiInterface;
                            // In layoutState 1 the floating video window is hidden while the
                            // whiteboard covers the screen.
                            if (confBaseActivity != null && confBaseActivity.layoutState == 1) {
                                MovableVideoView floatView = this.videoFloatWin;
                                if (floatView != null) {
                                    floatView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        ConfBaseActivity it = this.mUiInterface;
                        // Stopping first restores the floating window in layoutState 1 and
                        // re-enables the bottom bar's share control, whether or not the fragment
                        // is attached.
                        if (!(it == null || it.layoutState != 1 || this.videoFloatWin == null)) {
                            MovableVideoView videoFloatWin2 = this.videoFloatWin;
                            if (videoFloatWin2 != null) {
                                videoFloatWin2.setVisibility(View.VISIBLE);
                            }
                        }
                        ConferenceBinding bindingAvd3 = this.bindingAvd;
                        if (bindingAvd3 != null) {
                            ConfControlBar confControlBar2 = bindingAvd3.mConfBottomBar;
                            if (confControlBar2 != null) {
                                confControlBar2.setShareState(true);
                            }
                        }
                        ConferenceService.getInstance().isShareWbss = false;
                        Fragment wbssShowFragment5 = this.wbssShowFragment;
                        // Teardown runs only when the fragment is attached. It clears the upload
                        // flag, optionally broadcasts, resets the session and wbOperateState,
                        // removes the fragment, hides the container and returns to page 0.
                        if (wbssShowFragment5 != null && wbssShowFragment5.isAdded()) {
                            WbssShowFragment wbssShowFragment6 = this.wbssShowFragment;
                            Preconditions.requireNonNull(wbssShowFragment6);
                            wbssShowFragment6.isUploadFiled = false;
                            if (isLocalCall) {
                                WhiteboardSession.getInstance().getClass();
                                ConfStateSender.send(WhiteboardSession.getRoomId(), null);
                            }
                            WhiteboardSession.getInstance().reset();
                            ConferenceService.getInstance().wbOperateState = DEFAULT_VALUE;
                            WbssShowFragment wbssShowFragment7 = this.wbssShowFragment;
                            Preconditions.requireNonNull(wbssShowFragment7);
                            fragmentTransaction.remove(wbssShowFragment7);
                            fragmentTransaction.commitAllowingStateLoss();
                            ConfBinding binding2 = bindingFragment;
                            View wbssFragmentRoot2 = binding2 != null ? binding2.wbssFragmentRoot : null;
                            if (wbssFragmentRoot2 != null) {
                                wbssFragmentRoot2.setVisibility(View.GONE);
                            }
                            this.mUiInterface.onPageChanged(0);
                            initShareRecyclerLayout();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void close() {
        // Closes the whiteboard without broadcasting share data.
        switchWbssShare(false, false);
    }

    @Override
    public void onVideoModeChanged(boolean muted) {
    }

    @Override
    public void onAudioModeChanged(boolean enabled) {
        // A true value starts report reading only when DebugConfig is enabled, then re-evaluates
        // the share layout. A false value only logs.
        MiscUtils.logWithFlag("[onJoinMeeting] success is ", this.TAG, enabled);
        if (enabled) {
            if (DebugConfig.isEnabled()) {
                ConfReportHelper.getInstance().startReadReport();
            }
            Logger6.logVerboseTagged(this.TAG, "[initRecycler] start ");
            initShareRecyclerLayout();
        }
    }

    public final void updateMemberVideo(boolean rendering, ECAccountInfo info) {
        // Nothing happens when provincialMode is 1. Otherwise the member's rendering flag follows
        // the first argument and its tile is refreshed, and a member that cannot be found is still
        // passed to updateData.
        if (ConferenceService.getInstance().provincialMode != 1) {
            ConfLogger.logDebug(this.TAG, "onHandleFrame render " + rendering + " , who " + info);
            NetMeetingMember memberByAccount = ConferenceService.findMemberByAccount(info);
            if (memberByAccount != null) {
                memberByAccount.setRendering(rendering);
            }
            MemberInMeetingAdapter memberInMeetingAdapter = this.avdAdapter;
            if (memberInMeetingAdapter != null) {
                memberInMeetingAdapter.updateData(memberByAccount, false);
            } else {
                Preconditions.throwUninitialized("avdAdapter");
                throw null;
            }
        }
    }

    @Override
    public int getState() {
        // Shared whiteboard state, which switchWbssShare resets to DEFAULT_VALUE on teardown.
        return ConferenceService.getInstance().wbOperateState;
    }

    @Override
    public boolean isEnabled() {
        return ConferenceService.isSelfMember();
    }

    public boolean isInMeeting() {
        return ConferenceService.isInConference();
    }

    @Override
    public boolean isMuted() {
        return ConferenceConstants.SHOW_FILE_LIBRARY;
    }

    @Override
    public void setMuted(boolean z) {
        // true sends lock code 4 and false sends code 5. The result goes to a
        // LockConferenceListener created with 1.
        ConferenceService.lockConference(z ? 4 : 5, new LockConferenceListener(this, 1));
    }

    @Override
    public void setVideoEnabled(boolean muted) {
        // true moves the host to page 1 and false to page 3.
        this.mUiInterface.onPageChanged(muted ? 1 : 3);
    }

    @Override
    public String getDisplayName() {
        // The meeting number serves as the display name. checkNotNull throws when it is null.
        String parameter = ConferenceService.getInstance().mMeetingNo;
        Preconditions.checkNotNull(parameter, "mMeetingNo");
        return parameter;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member_in_meeting;
    }

    public final void updateSelfVideoMute(boolean isNeedSendShareWbss) {
        MovableVideoView videoFloatWin2 = this.videoFloatWin;
        // Acts only while the floating window is visible (0 is View.VISIBLE) and the host is in
        // layoutState 1.
        if (videoFloatWin2 != null && videoFloatWin2 != null && videoFloatWin2.getVisibility() == View.VISIBLE
                && this.mUiInterface.layoutState == 1) {
            MovableVideoView videoFloatWin3 = this.videoFloatWin;
            Preconditions.requireNonNull(videoFloatWin3);
            NetMeetingMember employee = videoFloatWin3.getEmployee();
            Preconditions.checkNotNull(employee, "getEmployee(...)");
            NetMeetingMember self = ConferenceService.getSelfMember();
            Preconditions.checkNotNull(self, "self(...)");
            // The frame flag is applied only when the floating window shows this device's own
            // member, which requires both account id and device type to match.
            if (Preconditions.areEqual(employee.getAccountId(), self.getAccountId()) && employee.getDeviceType() == self.getDeviceType()) {
                MovableVideoView videoFloatWin4 = this.videoFloatWin;
                if (videoFloatWin4 != null) {
                    videoFloatWin4.setFrameShown(isNeedSendShareWbss);
                }
            }
        }
    }

    public final void setMainVenueMember(String name) {
        // A null string is ignored. When the lookup finds nothing, the previous main venue is
        // kept.
        if (name != null) {
            NetMeetingMember netMeetingMember = ConferenceUtils.findMemberByString(name);
            if (netMeetingMember != null) {
                this.netMeetingMemberOfMainVenue = netMeetingMember;
            }
            ConferenceService.isPcSharing();
        }
    }

    
}
