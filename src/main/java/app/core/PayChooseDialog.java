/*
 * Lets the user pick how to pay for a red packet and reports the choice to the target fragment.
 * newInstance stores the packet and payment info as arguments. onCreate reads them and casts the
 * target fragment to both callback interfaces, and onViewCreated builds payTypes, the ordered list
 * of options. onItemClick writes the chosen type into payInfo.payType, plus card fields for type
 * 1, and may report it through notifyPayResult. Picking a trailing type 2 entry opens
 * RPBankCardActivity with request code 1, and onActivityResult turns the bound card into a new
 * type 1 option and hands it to bankCardCallback for the password pay.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketsdk.bean.PayTypeInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;

import java.util.ArrayList;

public class PayChooseDialog extends BaseDialogFragment implements View.OnClickListener, RecyclerViewItemClickListener.OnItemClickListener {
    public PayChooseDialogCallback callback;
    public RechargeCallback bankCardCallback;
    public RedPacketInfo redPacketInfo;
    public PayInfo payInfo;
    public String amountText;
    /**
     * Copied from payInfo.isBindCard in onCreate; when bankNameList is empty, onViewCreated
     * lists the bankInfoList cards only if this is true.
     */
    public boolean showBankCards;
    /**
     * Copied from payInfo.isChangeAvailable; it decides whether choosing the type 0 entry
     * reports at once, and it is also passed to that entry as changeAvailable.
     */
    public boolean autoSubmit;

    public interface PayChooseDialogCallback {
        void onPayBack(RedPacketInfo redPacketInfo, PayInfo payInfo);

        void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo);
    }
    /**
     * Indexes passed to onItemClick address this list, so it must keep the same order as the
     * adapter's copy made in onViewCreated.
     */
    public final ArrayList<PayTypeInfo> payTypes = new ArrayList<>();

    @Override // RecyclerViewItemClickListener.OnItemClickListener
    public final void onItemClick(int position) {
        PayInfo currentPayInfo = this.payInfo;
        // The first branch runs when change, AliPay or WxPay is supported; the else branch treats
        // every entry except a trailing type 2 one as a card.
        boolean isChangeSupported = currentPayInfo.isChangeSupported;
        ArrayList<PayTypeInfo> arrayList = this.payTypes;
        if (isChangeSupported || currentPayInfo.isAliPaySupported || currentPayInfo.isWxPaySupported) {
            PayTypeInfo payTypeInfo = arrayList.get(position);
            // The last entry of type 2 opens the bank card binding screen.
            if (position == arrayList.size() - 1 && arrayList.get(position).payType == 2) {
                // Setting payType to 2 before notifyPayResult keeps the dialog open, so this
                // fragment is still there to receive the card binding result for request code 1.
                this.payInfo.payType = 2;
                notifyPayResult(this.redPacketInfo, this.payInfo);
                Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 1);
                intent.putExtra("extra_charge_amount", this.redPacketInfo.m);
                startActivityForResult(intent, 1);
                return;
            }
            // Type 1 copies the card into payInfo but confirms only when the entry's jdAvailable
            // flag is set; the cards added by onActivityResult always have it set.
            int payType = payTypeInfo.payType;
            if (payType == 1) {
                this.payInfo.payType = 1;
                this.payInfo.bankName = payTypeInfo.bankName;
                this.payInfo.cardSuffix = payTypeInfo.cardSuffix;
                this.payInfo.phoneNo = payTypeInfo.phoneNo;
                this.payInfo.bankCardId = payTypeInfo.bankCardId;
                if (payTypeInfo.jdAvailable) {
                    notifyPayResult(this.redPacketInfo, this.payInfo);
                }
            } else if (payType == 0) {
                // Type 0 only records the choice unless autoSubmit is on.
                this.payInfo.payType = 0;
                if (this.autoSubmit) {
                    notifyPayResult(this.redPacketInfo, this.payInfo);
                }
            } else {
                // Any other type, such as 3 or 4 from onViewCreated, is recorded as is and
                // confirmed at once.
                this.payInfo.payType = payType;
                notifyPayResult(this.redPacketInfo, this.payInfo);
            }
        } else if (position == arrayList.size() - 1 && arrayList.get(position).payType == 2) {
            this.payInfo.payType = 2;
            notifyPayResult(this.redPacketInfo, this.payInfo);
            Intent bindCardIntent = new Intent(getActivity(), RPBankCardActivity.class);
            bindCardIntent.putExtra("bind_from_tag", 1);
            bindCardIntent.putExtra("extra_charge_amount", this.redPacketInfo.m);
            startActivityForResult(bindCardIntent, 1);
        } else {
            PayTypeInfo payTypeInfo2 = arrayList.get(position);
            this.payInfo.payType = 1;
            this.payInfo.bankName = payTypeInfo2.bankName;
            this.payInfo.cardSuffix = payTypeInfo2.cardSuffix;
            this.payInfo.phoneNo = payTypeInfo2.phoneNo;
            this.payInfo.bankCardId = payTypeInfo2.bankCardId;
            if (payTypeInfo2.jdAvailable) {
                notifyPayResult(this.redPacketInfo, this.payInfo);
            }
        }
    }

    public static PayChooseDialog newInstance(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        PayChooseDialog payChooseDialog = new PayChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("money_info", redPacketInfo);
        bundle.putParcelable("pay_info", payInfo);
        payChooseDialog.setArguments(bundle);
        return payChooseDialog;
    }

    /**
     * Every choice that reaches here is reported as confirmed; only the dismissal depends on
     * payType, so a type 2 choice leaves the dialog showing while the card screen is open.
     */
    public final void notifyPayResult(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        if (payInfo.payType != 2) {
            dismiss();
        }
        if (this.callback != null) {
            this.callback.onPayConfirmed(redPacketInfo, payInfo);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves payInfo and the
        // dialog unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            BankInfo bankInfo = (BankInfo) intent.getParcelableExtra("extra_bank_info");
            this.payInfo.billRef = bankInfo.billRef;
            this.payInfo.cardNo = bankInfo.cardNo;
            this.payInfo.bankName = bankInfo.bankName;
            this.payInfo.cardSuffix = bankInfo.cardSuffix;
            this.payInfo.idNo = bankInfo.idNo;
            this.payInfo.realName = bankInfo.realName;
            this.payInfo.phoneNo = bankInfo.phoneNo;
            // The bound card becomes the selected payment with payType 1, and isBindCard is set. A
            // matching available type 1 entry, limits 200 and 10000, is appended to bankInfoList
            // before the callback and the dismissal.
            this.payInfo.isBindCard = true;
            this.payInfo.payType = 1;
            PayTypeInfo payTypeInfo = new PayTypeInfo();
            payTypeInfo.cardSuffix = bankInfo.cardSuffix;
            payTypeInfo.bankName = bankInfo.bankName;
            payTypeInfo.phoneNo = bankInfo.phoneNo;
            payTypeInfo.singleLimit = 200.0d;
            payTypeInfo.singleDayLimit = 10000.0d;
            payTypeInfo.jdAvailable = true;
            payTypeInfo.payType = 1;
            this.payInfo.bankInfoList.add(payTypeInfo);
            this.bankCardCallback.onPwdPayRequested(this.redPacketInfo, this.payInfo);
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The back button mirrors notifyPayResult: it dismisses unless payType is 2 and reports
        // onPayBack with the current payInfo.
        if (view.getId() == R.id.ib_choose_pay_back) {
            PayInfo currentPayInfo = this.payInfo;
            if (currentPayInfo.payType != 2) {
                dismiss();
            }
            if (this.callback != null) {
                this.callback.onPayBack(this.redPacketInfo, currentPayInfo);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // The target fragment must implement both callback interfaces; a wrong type is
            // rethrown as a ClassCastException naming the missing interface.
            this.callback = (PayChooseDialogCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement PayChooseDialogCallback");
        }
        try {
            this.bankCardCallback = (RechargeCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement AddBankCardCallback");
        }
        // payInfo stays null without arguments, and onViewCreated reads it unconditionally, so the
        // dialog must be created through newInstance.
        if (getArguments() != null) {
            this.redPacketInfo = (RedPacketInfo) getArguments().getParcelable("money_info");
            this.payInfo = (PayInfo) getArguments().getParcelable("pay_info");
            this.showBankCards = this.payInfo.isBindCard;
            this.autoSubmit = this.payInfo.isChangeAvailable;
            this.amountText = String.valueOf(this.payInfo.balance);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.rp_choose_pay_dialog, null, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.pay_type_list);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter();
        payTypeAdapter.payTypes = new ArrayList<>();
        payTypeAdapter.context = this.mContext;
        // The type 0 entry, when present, is always first, ahead of all other options.
        boolean isChangeSupported = this.payInfo.isChangeSupported;
        ArrayList<PayTypeInfo> arrayList = this.payTypes;
        if (isChangeSupported) {
            PayTypeInfo payTypeInfo = new PayTypeInfo();
            payTypeInfo.changeAvailable = this.autoSubmit;
            payTypeInfo.changeBalance = this.amountText;
            payTypeInfo.payType = 0;
            arrayList.add(payTypeInfo);
        }
        ArrayList<String> list = this.payInfo.bankNameList;
        // With no names in bankNameList, flags choose the entries in a fixed order: type 3 if
        // AliPay is supported, type 4 if WxPay is, then the bankInfoList cards when showBankCards is set.
        if (list == null || list.size() <= 0) {
            if (this.payInfo.isAliPaySupported) {
                PayTypeInfo payTypeInfo2 = new PayTypeInfo();
                payTypeInfo2.payType = 3;
                arrayList.add(payTypeInfo2);
            }
            if (this.payInfo.isWxPaySupported) {
                PayTypeInfo payTypeInfo3 = new PayTypeInfo();
                payTypeInfo3.payType = 4;
                arrayList.add(payTypeInfo3);
            }
            if (this.showBankCards && this.payInfo.bankInfoList.size() > 0) {
                arrayList.addAll(this.payInfo.bankInfoList);
            }
        } else {
            // Otherwise the order of names in bankNameList sets the order of entries. The three
            // recognised names add a type 3 entry, a type 4 entry or all bankInfoList cards, other
            // names are skipped, and showBankCards is not consulted.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals("AliPay")) {
                    PayTypeInfo payTypeInfo4 = new PayTypeInfo();
                    payTypeInfo4.payType = 3;
                    arrayList.add(payTypeInfo4);
                } else if (list.get(i).equals("WxPay")) {
                    PayTypeInfo payTypeInfo5 = new PayTypeInfo();
                    payTypeInfo5.payType = 4;
                    arrayList.add(payTypeInfo5);
                } else if (list.get(i).equals("JdPay")) {
                    arrayList.addAll(this.payInfo.bankInfoList);
                }
            }
        }
        // A trailing type 2 entry lets the user bind a new bank card.
        PayTypeInfo addCardTypeInfo = new PayTypeInfo();
        addCardTypeInfo.payType = 2;
        arrayList.add(addCardTypeInfo);
        // The adapter gets its own list filled from payTypes, so later additions to payTypes do
        // not reach it.
        payTypeAdapter.payTypes.addAll(arrayList);
        payTypeAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(payTypeAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerViewItemClickListener(this.mContext, this));
        view.findViewById(R.id.ib_choose_pay_back).setOnClickListener(this);
    }
}
