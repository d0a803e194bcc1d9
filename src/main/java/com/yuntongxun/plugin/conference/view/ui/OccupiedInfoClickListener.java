/*
 * On click, shows a centred dialog describing who already occupies a conference slot. It inflates
 * a layout and fills the booker, phone and conference type from the PickConfTimeView's
 * OccupiesBean, with the bean's title as the dialog title. The dialog has a single centre button
 * labelled with the cancel string. Its confirm handler is an OccupiedInfoCallback wrapped in a
 * DialogClickListener.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.OccupiesBean;

import app.core.BuildDialog;
import app.core.DialogClickListener;
import app.core.Preconditions2;

public final class OccupiedInfoClickListener implements View.OnClickListener {

    final PickConfTimeView pickConfTimeView;

    public OccupiedInfoClickListener(PickConfTimeView pickConfTimeView) {
        super();
        this.pickConfTimeView = pickConfTimeView;
    }

    @Override
    public void onClick(View view) {
        Context context = PickConfTimeView.getViewContext(this.pickConfTimeView);
        // The bean must be set on the view before any click, because its getters are called on it
        // directly.
        OccupiesBean occupiesBean = PickConfTimeView.getOccupiesBean(this.pickConfTimeView);
        OccupiedInfoCallback occupiedCallback = new OccupiedInfoCallback(this);
        // Inflated without a parent, so the root's own layout attributes are not applied until the
        // dialog takes it as content.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_conf_had_order_view, null, false);
        TextView orderManTv = dialogView.findViewById(R.id.tv_order_man);
        TextView phoneTv = dialogView.findViewById(R.id.tv_phone);
        TextView confTypeTv = dialogView.findViewById(R.id.tv_conf_type);
        orderManTv.setText(Preconditions2.nullToEmpty(occupiesBean.getBookUserName()));
        phoneTv.setText(Preconditions2.nullToEmpty(occupiesBean.getBookUserPhone()));
        confTypeTv.setText(Preconditions2.nullToEmpty(occupiesBean.getBookType()));
        BuildDialog.Builder builder = new BuildDialog.Builder(context);
        builder.setContentView(dialogView);
        builder.setTitle(occupiesBean.getBookTopic());
        builder.setBold();
        builder.mOnConfirmClickListener = new DialogClickListener(occupiedCallback);
        builder.setDialogType(1);
        builder.setBtnCenterString(context.getString(R.string.app_cancel));
        BuildDialog dialog = builder.create();
        dialog.adjustWindow(Gravity.CENTER);
        dialog.show();
    }
}
