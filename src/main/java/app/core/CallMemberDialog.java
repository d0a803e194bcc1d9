/*
 * Bottom dialog of the conference members screen for calling someone into the conference by
 * phone: the user types a number (and optionally a name) and taps call; the number is handed to
 * the members screen as a picked out-call member, which adds it to the conference (the service
 * then dials it). An empty number shows a hint and keeps the dialog open; cancel only closes it.
 */
package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

import java.util.ArrayList;
import java.util.List;

public final class CallMemberDialog extends Dialog implements View.OnClickListener {
    private final ConfMembersActivity callback;
    private final EditText phoneEt;
    private final EditText nameEt;

    public CallMemberDialog(ConfMembersActivity activity, int themeResId, ConfMembersActivity callback) {
        super(activity, themeResId);
        this.callback = callback;
        View contentView = getLayoutInflater().inflate(R.layout.dialog_call_member, null);
        phoneEt = contentView.findViewById(R.id.callPhoneEt);
        nameEt = contentView.findViewById(R.id.callNameEt);
        contentView.findViewById(R.id.callTv).setOnClickListener(this);
        contentView.findViewById(R.id.cancelTv).setOnClickListener(this);
        setContentView(contentView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.callTv) {
            String phone = phoneEt == null ? "" : phoneEt.getText().toString().replaceAll("[\\s-]", "");
            if (StringUtils2.isEmpty(phone)) {
                ToastUtil.showInfo(getContext().getString(R.string.login_v2_hint_phone));
                return;
            }
            String name = nameEt == null ? "" : nameEt.getText().toString().trim();
            YHCConfMember member = new YHCConfMember();
            member.setPhoneNum(phone);
            member.setOutCall(true);
            member.setName(StringUtils2.isEmpty(name) ? phone : name);
            List<YHCConfMember> members = new ArrayList<>();
            members.add(member);
            if (callback != null) {
                callback.onReturnMembers(members, 0);
            }
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }
}
