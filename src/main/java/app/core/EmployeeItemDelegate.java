/*
 * Binds one RXEmployee row in a contact list. It picks a display name, formats it with the account
 * and loads the avatar. It also writes department text into two secondary labels, which end up
 * hidden.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.List;

public final class EmployeeItemDelegate extends CommonAdapter {
    public EmployeeItemDelegate(Context context, int layoutId, List list, boolean selectable) {
        super(context, layoutId, list, selectable);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void convert(ViewHolder3 holder, Object item, int position) {
        RXEmployee employee = (RXEmployee) item;
        ImageView avatarView = (ImageView) holder.getView(R.id.ytx_avatar_iv);
        TextView nameView = (TextView) holder.getView(R.id.ytx_name_tv);
        TextView descView = (TextView) holder.getView(R.id.ytx_desc);
        TextView tipsView = (TextView) holder.getView(R.id.ytx_tips);
        // A null item leaves every view untouched, so a recycled row keeps whatever it showed
        // before.
        if (employee != null) {
            // The name falls back to the mobile number when the stored name is empty, and the same
            // value is passed to the avatar helper.
            String unm = !TextUtils.isEmpty(employee.getUnm()) ? employee.getUnm() : employee.getMtel();
            nameView.setText(NameFormatter.format(this.mContext, employee.getAccount(), unm));
            GlideImageHelper.displayPhoto(this.mContext, employee.getUrl(), employee.getMd5(), unm, employee.getAccount(), avatarView);
            descView.setText(employee.getDepartmentName() + " - " + employee.getUp());
            // An empty department name gives an empty tip instead of a bare " | " separator.
            tipsView.setText(StringUtils2.isEmpty(employee.getDepartmentName()) ? "" : " | " + employee.getDepartmentName());
            // 8 is View.GONE, so both labels are filled and then hidden.
            descView.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
        }
    }
}
