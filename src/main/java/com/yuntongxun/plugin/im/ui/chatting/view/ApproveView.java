/*
 * Shows an approval request as a card with start and end dates, titles, content, an optional
 * reason row and a status. Either constructor inflates the layout into this LinearLayout and
 * caches its text views. Callers then fill each field through its setter with an already formatted
 * string. Each setter looks its view up again only if the cached reference is still null.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

import app.core.StringUtils2;

public class ApproveView extends LinearLayout {
  private Context mContext;
  private TextView startDate;
  private TextView endDate;
  private TextView approveTitle;
  private TextView approveContent;
  private TextView approveReason;
  private TextView approveTitleTv;
  private LinearLayout approveLineatReason;
  /**
   * Public, so callers can read or restyle the status view directly as well as set its text
   * through setApproveStatus.
   */
  public TextView approveStatus;

  public ApproveView(Context context) {
    super(context);
    this.mContext = context;
    initViews();
  }

  public ApproveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initViews();
  }

  /**
   * Inflating with this as root attaches the layout's children under this view, so the lookups
   * below search that tree. Both constructors call this, so every field is bound before any setter
   * runs.
   */
  public final void initViews() {
    View.inflate(getContext(), R.layout.layout_approve_detail, this);

    startDate = (TextView) this.findViewById(R.id.start_date);
    endDate = (TextView) this.findViewById(R.id.end_date);
    approveTitle = (TextView) this.findViewById(R.id.approve_title);
    approveContent = (TextView) this.findViewById(R.id.approve_content);
    approveReason = (TextView) this.findViewById(R.id.approve_content_reason);
    approveTitleTv = (TextView) this.findViewById(R.id.approve_title_tv);
    approveLineatReason = (LinearLayout) this.findViewById(R.id.approve_linear_reason);
    approveStatus = (TextView) this.findViewById(R.id.approve_status);
  }

  public void setApproveContent(String content) {
    if (approveContent == null) {
      approveContent = (TextView) this.findViewById(R.id.approve_content);
    }

    approveContent.setText(content);
  }


  /**
   * A null or empty reason, as StringUtils2.isEmpty judges it, changes nothing. A row already
   * shown by an earlier non-empty reason therefore stays visible with its old text.
   */
  public void setApproveReason(String reason) {
    if (approveLineatReason == null) {
      approveLineatReason = (LinearLayout) this.findViewById(R.id.approve_linear_reason);

    }
    if (approveReason == null) {
      approveReason = (TextView) this.findViewById(R.id.approve_content_reason);

    }
    // The reason row is only shown when there is a reason to display
    if (!StringUtils2.isEmpty(reason)) {
      approveLineatReason.setVisibility(View.VISIBLE);
      approveReason.setText(reason);

    }
  }


  public void setApproveStatus(String content) {
    if (approveStatus == null) {
      approveStatus = (TextView) this.findViewById(R.id.approve_status);
    }

    approveStatus.setText(content);
  }

  public void setApproveTitle(String title) {
    if (approveTitle == null) {
      approveTitle = (TextView) this.findViewById(R.id.approve_title);
    }

    approveTitle.setText(title);
  }

  public void setApproveTitleTv(String title) {
    if (approveTitleTv == null) {
      approveTitleTv = (TextView) this.findViewById(R.id.approve_title_tv);
    }

    approveTitleTv.setText(title);
  }

  /**
   * The parameter shadows the field, which is why the field is always reached through this.
   */
  public void setEndDate(String endDate) {
    if (this.endDate == null) {
      this.endDate = (TextView) this.findViewById(R.id.end_date);
    }

    this.endDate.setText(endDate);
  }

  public void setStartDate(String startDate) {
    if (this.startDate == null) {
      this.startDate = (TextView) this.findViewById(R.id.start_date);
    }

    this.startDate.setText(startDate);
  }
}
