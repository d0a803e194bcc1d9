/*
 * Array adapter that renders one call record per row of the call log list. For each row it picks
 * the displayed name and number from, in turn, the offline meeting room label, a cached employee,
 * a contact found by phone number, or the raw number. It then sets the date, an icon and colour by
 * call type, and the location, plus a click handler that asks the activity to show contact
 * details.
 */
package app.core;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.dial.ui.DialTabFragment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ContactLoader;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import skin.support.content.res.SkinCompatResources;

/**
 * 呼叫记录适配器
 */
public final class CallLogAdapter extends ArrayAdapter<VoipCall> {
    /**
     * viewholder
     */
    public final class ViewHolder2 {
        TextView mCallArrow;
        TextView mCallCount;
        TextView mCallDate;
        TextView mCallName;
        TextView mCallPhone;
        ImageView mCallType;
        TextView mLocation;

        public ViewHolder2() {
        }
    }

    /**
     * Two colours: index 0 for ordinary calls and index 1 for missed calls (call type 3).
     */
    private ColorStateList[] colorStateLists;
    private final LayoutInflater mInflater;
    /**
     * Set only when the activity implements CallLogListener; otherwise the arrow click does
     * nothing.
     */
    DialTabFragment.CallLogListener mViewContacListener;

    public CallLogAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity, 0);
        if (fragmentActivity instanceof DialTabFragment.CallLogListener) {
            this.mViewContacListener = (DialTabFragment.CallLogListener) fragmentActivity;
        }
        this.mInflater = (LayoutInflater) fragmentActivity.getSystemService("layout_inflater");
        this.colorStateLists = new ColorStateList[]{SkinCompatResources.getColorStateList(fragmentActivity, com.yuntongxun.plugin.common.R.color.ytx_dm_text_primary), SkinCompatResources.getColorStateList(fragmentActivity, com.yuntongxun.plugin.dial.R.color.ccp_list_textcolor_callmiss)};
    }

    /**
     * Replaces the contents: clear runs with change notification off, then notification is turned
     * back on so the adds that follow refresh the list. A null list leaves the adapter empty.
     */
    public final void replaceItems(List<VoipCall> list) {
        setNotifyOnChange(false);
        clear();
        setNotifyOnChange(true);
        if (list != null) {
            for (VoipCall call : list) {
                add(call);
            }
        }
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder2;
        // A recycled row is reused only when it carries a holder tag; otherwise a fresh row is
        // inflated and tagged.
        if (view == null || view.getTag() == null) {
            view = this.mInflater.inflate(com.yuntongxun.plugin.dial.R.layout.list_item_call_log, viewGroup, false);
            ViewHolder2 holder = new ViewHolder2();
            holder.mCallName = (TextView) view.findViewById(com.yuntongxun.plugin.dial.R.id.tv_name);
            holder.mCallCount = (TextView) view.findViewById(com.yuntongxun.plugin.dial.R.id.tv_all_count);
            holder.mCallDate = (TextView) view.findViewById(com.yuntongxun.plugin.dial.R.id.tv_date);
            holder.mCallPhone = (TextView) view.findViewById(com.yuntongxun.plugin.dial.R.id.tv_phone);
            holder.mCallType = (ImageView) view.findViewById(com.yuntongxun.plugin.dial.R.id.iv_type);
            holder.mCallArrow = (TextView) view.findViewById(com.yuntongxun.plugin.dial.R.id.ivArrow);
            holder.mLocation = (TextView) view.findViewById(com.yuntongxun.plugin.dial.R.id.tv_localtion);
            view.setTag(holder);
            viewHolder2 = holder;
        } else {
            viewHolder2 = (ViewHolder2) view.getTag();
        }

        final VoipCall voipCall = getItem(i);
        // A missing item returns the row without binding it.
        if (voipCall == null) {
            return view;
        }

        RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(voipCall.getPhoneNumber());
        String str = voipCall.getSipAccount();
        String str2 = "";
        // conference dial numbers show as offline meeting room when auth tag "8" is present
        boolean offlineMeetingRoom = false;
        // Example: an account matching CONF_DIAL_REGEX with auth tags "3,8" splits into 3 and 8
        // and shows the room label, while tags "18" do not, since whole items are compared.
        if (!StringUtils2.isNullOrNil(str)
                ? Pattern.compile(AppConfig.CONF_DIAL_REGEX).matcher(str).matches() : false) {
            String authTags = AuthTagChecker.getInstance().getAuthTags();
            offlineMeetingRoom = !StringUtils2.isNullOrNil(authTags) && Arrays.asList(authTags.split(",")).contains("8");
        }
        viewHolder2.mCallArrow.setVisibility(View.VISIBLE);
        viewHolder2.mCallType.setVisibility(View.VISIBLE);
        if (offlineMeetingRoom) {
            viewHolder2.mCallName.setText(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.dial.R.string.dial_offline_meeting_room));
            TextView textView = viewHolder2.mCallPhone;
            if (voipCall.getPhoneNumber() != null) {
                str2 = voipCall.getPhoneNumber();
            }
            textView.setText(str2);
            viewHolder2.mCallArrow.setVisibility(View.GONE);
            viewHolder2.mCallType.setVisibility(View.GONE);
        } else if (!(employee == null || TextUtils.isEmpty(employee.getUnm()))) {
            viewHolder2.mCallName.setText(employee.getUnm());
            // Shows getTel when it is not empty, and otherwise getMtel converted with
            // String.valueOf.
            viewHolder2.mCallPhone.setText(TextUtils.isEmpty(employee.getTel()) ? String.valueOf(employee.getMtel()) : employee.getTel());
        } else {
            // Falls back to a contact found by phone number, and to the raw number when that
            // contact has no name.
            RXEmployee contact = ContactLoader.findMobileUser(voipCall.getPhoneNumber());
            if (contact == null || TextUtils.isEmpty(contact.getUnm())) {
                viewHolder2.mCallName.setText(voipCall.getPhoneNumber());
            } else {
                viewHolder2.mCallName.setText(contact.getUnm());
            }
            viewHolder2.mCallPhone.setText(voipCall.getPhoneNumber());
        }
        try {
            // The date is stored as a number string; one that does not parse is printed and leaves
            // the date text unchanged.
            viewHolder2.mCallDate.setText(DateUtils2.formatTime(Long.parseLong(voipCall.getDate())));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        int callType = voipCall.getCallType();
        // Type 1 shows the incoming icon, 2 outgoing, 3 missed, and any other value the incoming
        // icon.
        viewHolder2.mCallType.setImageResource(callType == 1 ? com.yuntongxun.plugin.dial.R.drawable.call_in_icon : callType == 2 ? com.yuntongxun.plugin.dial.R.drawable.call_out_icon : callType == 3 ? com.yuntongxun.plugin.dial.R.drawable.call_miss_icon : com.yuntongxun.plugin.dial.R.drawable.call_in_icon);

        // A new listener is set on every bind, so the click refers to this row's call and not to
        // one the recycled row showed earlier.
        viewHolder2.mCallArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CallLogAdapter.this.mViewContacListener != null) {
                    CallLogAdapter.this.mViewContacListener.doViewContactDetail(CallLogAdapter.this.getContext(), voipCall.getPhoneNumber());
                }
            }
        });
        ColorStateList colorStateList = callType == 3 ? this.colorStateLists[1] : this.colorStateLists[0];
        viewHolder2.mCallName.setTextColor(colorStateList);
        viewHolder2.mCallCount.setTextColor(colorStateList);
        viewHolder2.mCallPhone.setTextColor(colorStateList);
        viewHolder2.mLocation.setText(voipCall.getLocation());
        return view;
    }
}
