/*
 * Adapter for a grid of conference member tiles. winType selects the layout: in types 1 and 2 the
 * first tile is large and the rest are small, and type 3 gives the first tile the full width.
 * convert binds each member, swaps in a tip view for empty or sharing members, and sizes each tile
 * from the screen width and its position. getItemViewType and the span lookup share the same
 * rules. setNewData pads short lists with blank members to fill the grid.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.weight.YHCControlMemberLayout;

import java.util.List;

//会议人员列表
public final class ControlMemberAdapter extends BaseQuickAdapter2 {
    public ControlMemberAdapter(List list) {
        super(R.layout.item_yhc_control_hardware, list);
        // winType starts at 1. DEFAULT is 2 and serves both as a layout code and as a view type.
        this.winType = 1;
        this.DEFAULT = 2;
        // convert reads the width again on every bind rather than using this stored copy.
        this.screenWidth = ConferenceService.getInstance().defaultScreenWidth;
    }

    /**
     * Static accessors let other classes in the package reach private state.
     */
    public static ControlMemberClickListener getClickListener(ControlMemberAdapter adapter) {
        return adapter.clickListener;
    }

    public static int getWinType(ControlMemberAdapter adapter) {
        return adapter.winType;
    }

    public final void setClickListener(ControlDeviceCallback controlDeviceCallback) {
        this.clickListener = controlDeviceCallback;
    }

    @Override
    public final void convert(BaseViewHolder2 baseViewHolder, Object obj) {
        int defaultScreenWidth;
        ViewGroup.LayoutParams layoutParams;
        NetMeetingMember member = (NetMeetingMember) obj;
        getData().size();
        YHCControlMemberLayout yHCControlMemberLayout = (YHCControlMemberLayout) baseViewHolder.getView(R.id.yhc_control_member_item);
        View rootView = baseViewHolder.getView(R.id.yhc_control_item_root);
        TextView textView = (TextView) baseViewHolder.getView(R.id.conf_member_wait_tip);
        textView.setOnClickListener(null);
        // A member without an account is a padding entry, so it shows the wait tip instead of the
        // member layout.
        if (TextUtils.isEmpty(member.getAccount())) {
            yHCControlMemberLayout.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.conf_member_wait_tip, true);
        } else if (member.getShareState() == 3) {
            yHCControlMemberLayout.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.conf_member_wait_tip, true);
            ((TextView) baseViewHolder.getView(R.id.conf_member_wait_tip)).setText(R.string.yhc_device_show_screen_share_tip);
        } else if (member.getShareState() == 4) {
            yHCControlMemberLayout.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.conf_member_wait_tip, true);
            ((TextView) baseViewHolder.getView(R.id.conf_member_wait_tip)).setText(R.string.yhc_device_show_wbss_share_tip);
            textView.setOnClickListener(new NetMemberClickListener(this, baseViewHolder, member));
        } else {
            yHCControlMemberLayout.setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.conf_member_wait_tip, false);
        }
        ViewGroup.LayoutParams layoutParams2 = rootView.getLayoutParams();
        yHCControlMemberLayout.setOnFrameClickListener(new MemberSelectListener(this, baseViewHolder));
        defaultScreenWidth = ConferenceService.getInstance().defaultScreenWidth;
        yHCControlMemberLayout.setEmployee(member);
        int i = this.winType;
        // Type 2 makes the first tile a square of 2/3 of the width and the others 1/3. With width
        // 1080 that gives 720 and 360.
        if (i == 2) {
            layoutParams = layoutParams2;
            if (baseViewHolder.getAdapterPosition() == 0) {
                i = (defaultScreenWidth * 2) / 3;
                layoutParams.height = i;
                layoutParams.width = i;
            } else {
                i = defaultScreenWidth / 3;
                layoutParams.height = i;
                layoutParams.width = i;
            }
        } else if (i == 1) {
            if (baseViewHolder.getAdapterPosition() == 0) {
                layoutParams = layoutParams2;
                i = (defaultScreenWidth * 74) / 100;
                layoutParams.height = i;
                layoutParams.width = i;
            } else {
                layoutParams = layoutParams2;
                layoutParams.width = (defaultScreenWidth * 25) / 100;
                layoutParams.height = ((defaultScreenWidth * 74) / 100) / 3;
            }
        } else {
            layoutParams = layoutParams2;
            // Type 3 sizes only position 0, to a full-width square. Other positions keep their
            // current params.
            if (i == 3 && baseViewHolder.getAdapterPosition() == 0) {
                layoutParams.height = defaultScreenWidth;
                layoutParams.width = defaultScreenWidth;
            }
        }
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 2 gives position 0 TYPE_BIG and the rest TYPE_NORMAL. Type 1 gives position 0
        // TYPE_BIG. Every other case returns DEFAULT (2), including all of type 3.
        int i2 = this.winType;
        if (i2 == DEFAULT) {
            if (i == 0) {
                return TYPE_BIG;
            }
            return TYPE_NORMAL;
        } else if (i2 != 1 || i != 0) {
            return DEFAULT;
        } else {
            return TYPE_BIG;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int i) {

                    // Spans follow the view types. In type 2 the big tile takes 2 and the others
                    // 1. In type 1 the big tile takes 2 and DEFAULT tiles take 3. Type 3 takes 3,
                    // and any other combination returns 0.
                    int itemViewType = getItemViewType(i);
                    if (winType == 2) {
                        if (itemViewType == 0) {
                            return 2;
                        }
                        return 1;
                    } else if (winType== 1) {
                        if (itemViewType == 0) {
                            return 2;
                        }
                        if (itemViewType == 2) {
                            return 3;
                        }
                    } else if (winType == 3) {
                        return 3;
                    }
                    return 0;
                }
            });
        }
    }

    @Override
    public final void setNewData(List list) {
        // The passed list is modified in place, so it must be modifiable. Example: type 1 with 2
        // members adds 3 blank NetMeetingMember entries to reach 5. Type 2 pads to 7.
        int size = list.size();
        int i = 0;
        if (winType == TYPE_NORMAL) {
            if (size < 5) {
                while (i < 5 - size) {
                    list.add(new NetMeetingMember());
                    i++;
                }
            } else {
                list.subList(5, size).clear();
            }
        } else if (winType == DEFAULT) {
            if (size < 7) {
                while (i < 7 - size) {
                    list.add(new NetMeetingMember());
                    i++;
                }
            } else {
                list.subList(7, size).clear();
            }
        } else if (winType == 3 && size > 1) {
            list.subList(TYPE_NORMAL, size).clear();
        }
        super.setNewData(list);
    }

    /**
     * TYPE_NORMAL (1) doubles as the winType code that setNewData compares against.
     */
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_BIG = 0;

    private ControlMemberClickListener clickListener;
    private int winType;
    private final int DEFAULT;
    private int screenWidth;

    public interface ControlMemberClickListener {
        /** A member row was tapped (adapter position and that row's member). */
        void callback(int position, NetMeetingMember member);
    }
}
