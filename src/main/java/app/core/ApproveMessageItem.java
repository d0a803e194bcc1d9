/*
 * Row holder in the chat list for approval messages. initChattingViews looks up the row's views,
 * and after that bindApproveMessage fills the ApproveView from named entries read out of the
 * message's user data. Start and end times are taken as seconds and shown as dates. A status code
 * picks a bracketed status label. The host supplies the click and long-click handlers, and a tag
 * carries the message and its position. initChattingViews has to run before any bind, because
 * approveView stays null until it does.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ApproveView;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.util.Date;

public final class ApproveMessageItem extends ChattingViewHolder {
   private ApproveView approveView;

   public ApproveMessageItem(int type) {
      super(type);
   }

   public final void bindApproveMessage(int position, RXMessage message, ListPageHost host) {
      String userData = message.getUserData();
      String startTime = EntityUtils.getUserValue(userData, "APRV_StartDateTime");
      String endTime = EntityUtils.getUserValue(userData, "APRV_EndDateTime");
      String title = EntityUtils.getUserValue(userData, "APRVTitle");
      String content = EntityUtils.getUserValue(userData, "APRV_Content");
      String remark = EntityUtils.getUserValue(userData, "APRV_Remark");
      String createFlag = EntityUtils.getUserValue(userData, "CREATE_YN");
      String status = EntityUtils.getUserValue(userData, "APRV_Status");
      if(!TextUtils.isEmpty(startTime)) {
         // The value is taken as seconds since the epoch, hence the multiplication by 1000 to get
         // milliseconds; text that is not a number throws NumberFormatException out of this
         // method.
         String date = DateUtil.formatDate("yyyy-MM-dd", new Date(Long.parseLong(startTime) * 1000L));
         this.approveView.setStartDate(date);
      }

      if(!TextUtils.isEmpty(endTime)) {
         String date = DateUtil.formatDate("yyyy-MM-dd", new Date(Long.parseLong(endTime) * 1000L));
         this.approveView.setEndDate(date);
      }

      // The default leave-request title is set only when the create flag is empty; otherwise the
      // title text is left unchanged.
      if(StringUtils2.isEmpty(createFlag)) {
         this.approveView.setApproveTitleTv("请假申请");
      }

      // Codes 4, 5 and 3 show the approved, rejected and in-review labels. Any other non-empty
      // code hides the whole ApproveView, and an empty code leaves the status untouched.
      if(!StringUtils2.isEmpty(status)) {
         this.approveView.setVisibility(View.VISIBLE);
         if(status.equals("4")) {
            this.approveView.setApproveStatus("（通过）");
            this.approveView.approveStatus.setVisibility(View.VISIBLE);
         } else if(status.equals("5")) {
            this.approveView.setApproveStatus("（未通过）");
            this.approveView.approveStatus.setVisibility(View.VISIBLE);
         } else if(status.equals("3")) {
            this.approveView.setApproveStatus("（审批中）");
            this.approveView.approveStatus.setVisibility(View.VISIBLE);
         } else {
            this.approveView.setVisibility(View.GONE);
         }
      }

      this.approveView.setApproveReason(remark);
      this.approveView.setApproveContent(content);
      this.approveView.setApproveTitle(title);
      // The tag lets the shared click listeners tell which message and row was touched.
      MessageTag tag = MessageTag.create(message, 16, position);
      this.approveView.setTag(tag);
      this.approveView.setOnClickListener(host.getOnClickListener());
      this.approveView.setOnLongClickListener(host.getOnLongClickListener());
   }

   public final void initChattingViews(ChattingItemContainer container, boolean isSend) {
      // The base views are bound first, and the lookups below then fetch the row's own views from
      // the same container.
      initBaseView(container);
      this.chattingTime = (TextView)container.findViewById(R.id.chatting_time_tv);
      this.chattingUser = (TextView)container.findViewById(R.id.chatting_user_tv);
      this.checkBox = (CheckBox)container.findViewById(R.id.chatting_checkbox);
      this.chattingMaskView = container.findViewById(R.id.chatting_maskview);
      this.approveView = (ApproveView)container.findViewById(R.id.approve_row);
      this.type = 32;
   }
}
