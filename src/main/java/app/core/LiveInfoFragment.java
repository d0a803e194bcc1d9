/*
 * Fragment that shows a live channel's title and description, taken from the Channel passed in its
 * arguments under extra_channel. It has no presenter, so getPresenter returns null.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.model.Channel;

public class LiveInfoFragment extends ReceiverFragment {
   private TextView mDescView;
   private Channel mChannel;
   private TextView mTitleView;

   @Override
   public final int getLayoutId() {
      return R.layout.ytx_live_fragment_info;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The fragment must be created with an arguments Bundle, because getArguments is otherwise
      // null. If no channel is found, both text views stay as the layout defines them.
      this.mChannel = (Channel)this.getArguments().getParcelable("extra_channel");
      this.mTitleView = (TextView)this.findViewById(R.id.ytx_tv_live_title);
      this.mDescView = (TextView)this.findViewById(R.id.ytx_tv_live_desc);
      Channel channel = this.mChannel;
      if (channel != null) {
         this.mTitleView.setText(BackwardSupportUtil.nullToEmpty(channel.getName()));
         this.mDescView.setText(BackwardSupportUtil.nullToEmpty(this.mChannel.getDescription()));
      }

   }

   @Override
   public final BasePresenter getPresenter() {
      return null;
   }
}
