/*
 * Fragment for the change screen, which shows the balance and offers links to details, bank cards,
 * records, payment password help, withdraw and recharge. initViews reads the red packet info and
 * token from the arguments, shows loading and sends the token through ContextHolder2 with a
 * FragmentCallback, which later reports success, retry or error back to this fragment. The
 * fragment needs a host activity that implements UpdateSubTitleListener, and the bank card and
 * recharge clicks also cast the host to RPChangeActivity. Those two clicks swap a child fragment
 * into change_fragment_container, and the others start separate activities.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;
import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;
import com.ralnebex.redpacketui.ui.activity.RPWebViewActivity;

public class RedPacketChangeFragment extends BaseFragment4 implements View.OnClickListener, VoidCallback, PermissionHintFragment.ResultListener {
   public TextView balanceText;
   public TokenData tokenData;
   /**
    * Set to this in initViews, and read by FragmentCallback when it restarts the FixedSizePool
    * task on retry.
    */
   public RedPacketChangeFragment currentFragment;
   /**
    * Host activity, set in onAttach and cleared in onDetach, so FragmentCallback skips the
    * subtitle update once the fragment is detached.
    */
   public RedPacketChangeFragment.UpdateSubTitleListener listener;
   /**
    * Starts empty so the records intent still carries strings when the fragment has no arguments.
    */
   public String userAvatar = "";
   public String userName = "";

   @Override
   public final View getTargetLayout() {
       // Uses getView, so this works only after the fragment's view has been created.
       return getView().findViewById(R.id.target_layout);
   }

   @Override
   public final void onComplete() {
       // Runs a FixedSizePool task with this fragment and its context each time the completion
       // callback fires.
       FixedSizePool pool;
       (pool = new FixedSizePool(this.context, this)).execute();
   }

   @Override
   public final int getLayoutId() {
      return R.layout.rp_fragment_change;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);

      try {
         // A host that does not implement the listener fails here at attach time, with a message
         // naming the activity.
         this.listener = (RedPacketChangeFragment.UpdateSubTitleListener)activity;
      } catch (ClassCastException e) {
         throw new ClassCastException(activity.toString() + " must implement UpdateSubTitleListener");
      }
   }

   @Override
   public final void initViews(View view, Bundle savedInstanceState) {
      if (this.getArguments() != null) {
         RedPacketInfo info = (RedPacketInfo)this.getArguments().getParcelable("red_packet_info");
         this.tokenData = (TokenData)this.getArguments().getParcelable("token_data");
         // These two fields are only filled when arguments are present, and they are passed on
         // when the records screen opens.
         this.userAvatar = info.h;
         this.userName = info.f;
      }

      this.currentFragment = this;
      this.balanceText = (TextView)view.findViewById(R.id.tv_change_balance);
      // The screen's rows and buttons go to onClick.
      for (int row : new int[]{R.id.tv_change_details, R.id.tv_change_recharge, R.id.tv_change_withdraw, R.id.tv_common_problem,
            R.id.tv_forget_pay_pwd, R.id.tv_my_bankcard, R.id.tv_my_red_packet_records}) {
         view.findViewById(row).setOnClickListener(this);
      }
      // Loading stays visible until FragmentCallback hides it on error, or until other code hides
      // it.
      this.showLoading(true);
      ContextHolder2 holder = ContextHolder2.getInstance();
      TokenData token = this.tokenData;
      // The token may be null when there were no arguments, and it is passed on unchanged.
      holder.request(token, new FragmentCallback(this));
   }

   @Override
   public final void onCancelled() {
   }

   /** OK on the bank-card hint dialog: opens the screen that binds a card. Cancel does nothing. */
   @Override
   public final void onHintConfirm() {
      Intent intent = new Intent(this.context, RPBankCardActivity.class);
      // Tag 2 marks this entry point, which differs from the tag 4 used by the forgotten password
      // link, so RPBankCardActivity can tell them apart.
      intent.putExtra("bind_from_tag", 2);
      this.startActivity(intent);
   }

   @Override
   public final void onDetach() {
      super.onDetach();
      this.listener = null;
   }

   @Override
   public void onClick(View view) {
      // Rapid repeat taps are ignored, so one tap opens at most one screen or transaction.
      if (!ClickGuard.isFastDoubleClick()) {
         // The id checks are separate ifs, but each view has one id, so at most one branch runs
         // per click.
         int id = view.getId();
         Intent intent;
         if (id == R.id.tv_change_details) {
            intent = new Intent(this.context, RPWebViewActivity.class);
            intent.putExtra("webview_from", 1006);
            this.startActivity(intent);
         }

         // Retitles the host, shows its right image and turns its bar white. It then builds a
         // transaction on this fragment's manager that acts on this fragment and puts a new
         // BankCardListFragment under the tag "tag_card_list" into the container.
         if (id == R.id.tv_my_bankcard) {
            ((RPChangeActivity)this.getActivity())
               .setTitleText(this.context.getString(R.string.my_bank_card));
            ((RPChangeActivity)this.getActivity()).titleBar.setRightImageLayoutVisibility(0);
            ((RPChangeActivity)this.getActivity()).setBarTheme(false);
            FragmentManager fragmentManager = this.getFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(this);
            transaction.addToBackStack(null);
            transaction.add(R.id.change_fragment_container, new BankCardListFragment(), "tag_card_list");
            transaction.commit();
         }

         if (id == R.id.tv_my_red_packet_records) {
            intent = new Intent(this.context, RPRecordActivity.class);
            intent.putExtra("user_name", this.userName);
            intent.putExtra("user_to_avatar", this.userAvatar);
            this.startActivity(intent);
         }

         if (id == R.id.tv_forget_pay_pwd) {
            intent = new Intent(this.getActivity(), RPBankCardActivity.class);
            intent.putExtra("bind_from_tag", 4);
            this.startActivity(intent);
         }

         if (id == R.id.tv_common_problem) {
            intent = new Intent(this.context, RPWebViewActivity.class);
            intent.putExtra("webview_from", 1003);
            this.startActivity(intent);
         }

         if (id == R.id.tv_change_withdraw) {
            // Sends a request to the withdraw endpoint and shows loading while it is pending.
            String endpoint = ApiEndpoints.withdraw;
            ((HttpRequest2)new CardRequestSender()).send(endpoint);
            this.showLoading(true);
         }

         if (id == R.id.tv_change_recharge) {
            ((RPChangeActivity)this.getActivity())
               .setTitleText(this.context.getString(R.string.change_recharge));
            ((RPChangeActivity)this.getActivity()).setBarTheme(false);
            FragmentManager rechargeManager = this.getFragmentManager();
            androidx.fragment.app.FragmentTransaction rechargeTransaction = rechargeManager.beginTransaction();
            Fragment rechargeFragment = new RechargeFragment();
            // Setting the target lets the recharge fragment reach this fragment once it is shown
            // in the container.
            rechargeFragment.setTargetFragment(this, 0);
            rechargeTransaction.hide(this);
            rechargeTransaction.addToBackStack(null);
            rechargeTransaction.add(R.id.change_fragment_container, rechargeFragment, "tag_change_recharge");
            rechargeTransaction.commit();
         }
      }

   }

   /**
    * Implemented by the host activity, and called by FragmentCallback after a successful request.
    */
   public interface UpdateSubTitleListener {
      void onUpdateSubTitle();
   }
}
