/*
 * Shows an attendance approval card with a title, content, reason and status, but no date fields
 * and no separate reason row. The constructor inflates the attendance layout and caches its text
 * views. Callers fill them through setters that fall back to a fresh lookup when a cached view is
 * null.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;

import app.core.StringUtils2;

public class AttenDanceApproveView extends LinearLayout {
  private Context mContext;
  private TextView approveTitle;
  private TextView approveContent;
  private TextView approveReason;
  private TextView approveTitleTv;
  public TextView approveStatus;

  public AttenDanceApproveView(Context context) {
    super(context);
    this.mContext = context;
    initViews();
  }

  public AttenDanceApproveView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mContext = context;
    initViews();
  }

  /**
   * Every later lookup searches the inflated attendance layout, whose ids differ from the plain
   * approval card's, so the two views can be used side by side.
   */
  public final void initViews() {
    View.inflate(getContext(), R.layout.layout_atten_dance_approve_detail, this);
    approveTitle = (TextView) this.findViewById(R.id.attendance_approve_title_tv);
    approveContent = (TextView) this.findViewById(R.id.attendance_approve_content);
    approveReason = (TextView) this.findViewById(R.id.attendance_approve_content_reason);
    approveTitleTv = (TextView) this.findViewById(R.id.attendance_approve_info);
    approveStatus = (TextView) this.findViewById(R.id.attendance_approve_status);
  }

  public void setApproveContent(String content) {
    if (approveContent == null) {
      approveContent = (TextView) this.findViewById(R.id.attendance_approve_content);
    }

    approveContent.setText(content);
  }


  /**
   * Nothing here toggles visibility. A null or empty reason leaves whatever text the reason view
   * already holds.
   */
  public void setApproveReason(String reason) {
    if (approveReason == null) {
      approveReason = (TextView) this.findViewById(R.id.attendance_approve_content_reason);

    }
    if (!StringUtils2.isEmpty(reason)) {
      approveReason.setText(reason);

    }
  }


  public void setApproveStatus(String content) {
    if (approveStatus == null) {
      approveStatus = (TextView) this.findViewById(R.id.attendance_approve_status);
    }

    approveStatus.setText(content);
  }

  public void setApproveTitle(String title) {
    if (approveTitle == null) {
      approveTitle = (TextView) this.findViewById(R.id.attendance_approve_title_tv);
    }

    approveTitle.setText(title);
  }

  public void setApproveTitleTv(String title) {
    if (approveTitleTv == null) {
      approveTitleTv = (TextView) this.findViewById(R.id.attendance_approve_title_tv);
    }

    approveTitleTv.setText(title);
  }
}
