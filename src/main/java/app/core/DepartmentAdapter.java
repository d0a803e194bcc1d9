/*
 * List adapter for a user's department entries: each row shows an optional organization header,
 * the duty, a department path shortened when it is long, and the leader name when one is set.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;

public class DepartmentAdapter extends BaseListAdapter2 {
    /**
     * Paths with more parts than this are cut down to the first and last part.
     */
    private int routerNameMaxLength = 3;

    public DepartmentAdapter() {
        super(R.layout.item_personal_department, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        RXVoipUserInfo.DepartsDto departsDto = (RXVoipUserInfo.DepartsDto) item;
        SettingItem duty = (SettingItem) holder.getView(R.id.duty);
        TextView tv_department_header = (TextView) holder.getView(R.id.tv_department_header);
        SettingItem departmentRouter = (SettingItem) holder.getView(R.id.departmentRouter);
        SettingItem leaderName = (SettingItem) holder.getView(R.id.leaderName);

        // The organization header is hidden when its text is empty.
        tv_department_header.setVisibility(!StringUtils2.isEmpty(departsDto.getMultiOrganization()) ? View.VISIBLE : View.GONE);
        tv_department_header.setText(departsDto.getMultiOrganization());

        duty.setCheckText(departsDto.getDuty());

        String routerName = departsDto.getDepartRouteName();
        if (!StringUtils2.isEmpty(routerName)) {
            // Example: "A/B/C/D" splits into 4 parts, more than 3, so it shows "A/.../D"; "A/B/C"
            // stays as it is. Empty paths pass through unchanged.
            String[] names = routerName.split("/");
            if (names.length > routerNameMaxLength) {
                routerName = names[0] + "/.../" + names[names.length - 1];
            }
        }
        departmentRouter.setCheckText(routerName);

        String leaderUserName = departsDto.getLeaderUserName();
        // The leader row is hidden, not shown blank, when no leader name is set.
        if (BackwardSupportUtil.isEmpty(leaderUserName)) {
            leaderName.setVisibility(View.GONE);
        } else {
            leaderName.setVisibility(View.VISIBLE);
            leaderName.setCheckText(leaderUserName);
        }
    }
}
