/*
 * Shows contact and employee search hits as RXEmployee rows and colors the typed text inside each
 * row's phone number. setSearchResults replaces the whole list and stores the search text, and
 * getView later reads that text to place the highlight. MobileUser hits are normalized before they
 * are added, while other entries are kept only when they have a name. Tapping a row's arrow passes
 * the contact's account, or else its mobile number, to the hosting activity when that activity
 * implements CallLogListener.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.dial.ui.DialTabFragment.CallLogListener;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import java.util.List;

public final class DialSearchAdapter extends ArrayAdapter<RXEmployee> {
    private String searchContent;
    private Context mContext;
    /**
     * Stays null when the hosting activity is not a CallLogListener, and arrow taps then do
     * nothing.
     */
    CallLogListener mViewContacListener;
    private final LayoutInflater mInflater;

    public DialSearchAdapter(FragmentActivity context) {
        // Resource id 0 is passed because getView inflates every row itself instead of relying on
        // ArrayAdapter's default layout.
        super(context, 0);
        if (context instanceof CallLogListener) {
            mViewContacListener = (CallLogListener) context;
        }
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mContext = context;
    }

    /**
     * Sets the results to be displayed.
     *
     * @param results The reults to doplay.
     */
    public void setSearchResults(String searchText, List results) {
        // Notification is off only for clear, so the list is not redrawn empty. It is switched
        // back on before the adds, so each add notifies the list.
        setNotifyOnChange(false);
        clear();
        setNotifyOnChange(true);
        if (results != null) {
            for (Object call : results) {
                if (call instanceof MobileUser) {
                    MobileUser mobileUser = (MobileUser) call;
                    if (mobileUser.getAccount() == null) {
                        continue;
                    }
                    List<String> tels = mobileUser.getPhoneNumbers();
                    // The first stored number becomes the shown number only when no search text is
                    // given; during a search the existing phone number is left as is.
                    if (tels != null && tels.size() > 0) {
                        String tel = tels.get(0);
                        if (tel != null && TextUtils.isEmpty(searchText)) {
                            mobileUser.setPhoneNumber(tel);
                        }
                    }
                    // The entry is keyed by its account, uses its unm value as display name and is
                    // typed as contact "0" before being added.
                    mobileUser.setContactId(mobileUser.getAccount());
                    mobileUser.setDisplayName(mobileUser.getUnm());
                    mobileUser.setContactType("0");
                    add(mobileUser);
                } else {
                    // Every entry that is not a MobileUser is cast to RXEmployee, so results may
                    // hold only these two kinds; employees with an empty unm are dropped.
                    RXEmployee employee = (RXEmployee) call;
                    if (!StringUtils2.isEmpty(employee.getUnm())) {
                        add(employee);
                    }
                }
            }
        }
        searchContent = searchText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A recycled view without a holder tag is inflated afresh, so only views built here are
        // reused as rows.
        if (convertView == null || convertView.getTag() == null) {
            convertView = mInflater.inflate(com.yuntongxun.plugin.dial.R.layout.list_item_dial_search, parent, false);
            holder = new ViewHolder2();
            holder.mCallName = (TextView) convertView.findViewById(com.yuntongxun.plugin.dial.R.id.tvName);
            holder.mPyNameTv = (TextView) convertView.findViewById(com.yuntongxun.plugin.dial.R.id.tvPinyin);
            holder.mCallPhone = (TextView) convertView.findViewById(com.yuntongxun.plugin.dial.R.id.tvPhone);
            holder.mCallArrow = (TextView) convertView.findViewById(com.yuntongxun.plugin.dial.R.id.ivArrow);
            holder.mLoacation = (TextView) convertView.findViewById(com.yuntongxun.plugin.dial.R.id.tv_localtion);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        RXEmployee call = getItem(position);
        if (call != null) {
            holder.mCallName.setText(call.getUnm());
            String phoneNumber;
            // Prefers tel and falls back to the mobile number. String.valueOf always yields a
            // non-null string, so the contains call below never sees null.
            if (TextUtils.isEmpty(call.getTel())) {
                phoneNumber = String.valueOf(call.getMtel());
            } else {
                phoneNumber = call.getTel();
            }

            if (!TextUtils.isEmpty(call.getTel())) {
                phoneNumber = call.getTel();
            }

            TextView textView = holder.mCallPhone;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(phoneNumber);
            // Only the first occurrence is colored. With searchContent "38" and phoneNumber
            // "13800138000", indexOf gives 1 and the span covers indexes 1 up to 3 exclusive, the
            // "38".
            if (searchContent != null && phoneNumber.contains(searchContent)) {
                int startIndex = phoneNumber.indexOf(searchContent);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)),
                        startIndex, startIndex + searchContent.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(spannableStringBuilder);
            holder.mLoacation.setText("");
            // A new listener is attached on every bind. The captured position is checked against
            // getCount at click time because the list may have been replaced since binding.
            holder.mCallArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < getCount()) {
                        RXEmployee call = getItem(position);
                        if (call == null || mViewContacListener == null) {
                            return;
                        }
                        // The account is preferred as the contact key; without one, the mobile
                        // number is passed as text.
                        String contactNumber = TextUtils.isEmpty(call.getAccount()) ? String.valueOf(call.getMtel()) : call.getAccount();
                        mViewContacListener.doViewContactDetail(getContext(), contactNumber);

                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Holds a row's TextViews in the row's tag so a recycled row avoids repeated findViewById
     * lookups.
     */
    public final class ViewHolder2 {
        TextView mCallName;
        TextView mCallPhone;
        TextView mCallArrow;
        TextView mPyNameTv;
        TextView mLoacation;
    }
}
