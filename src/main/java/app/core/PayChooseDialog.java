/*
 * Lets the user pick how to pay for a red packet and reports the choice to the target fragment.
 * newInstance stores the packet and payment info as arguments. onCreate reads them and casts the
 * target fragment to both callback interfaces, and onViewCreated builds payTypes, the ordered list
 * of options. onItemClick writes the chosen type into payInfo.U, plus card fields for type 1, and
 * may report it through notifyPayResult. Picking a trailing type 2 entry opens RPBankCardActivity
 * with request code 1, and onActivityResult turns the bound card into a new type 1 option for
 * bankCardCallback.
 */
package app.core;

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

public class PayChooseDialog extends BaseDialogFragment implements View.OnClickListener, PayTypeItemTouchListener.OnItemClickListener {
    public PayChooseDialogCallback callback;
    public AddBankCardCallback bankCardCallback;
    public RedPacketInfo redPacketInfo;
    public PayInfo payInfo;
    public String amountText;
    /**
     * Copied from payInfo.V in onCreate; when l0 is empty, onViewCreated lists the k0 cards only
     * if this is true.
     */
    public boolean showBankCards;
    /**
     * Copied from payInfo.W; it decides whether choosing the type 0 entry reports at once, and it
     * is also passed to that entry as G.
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

    @Override // PayTypeItemTouchListener.OnItemClickListener
    public final void onItemClick(int i) {
        PayInfo currentPayInfo = this.payInfo;
        // The first branch runs when any of payInfo.Z, Y or j0 is set; the else branch treats
        // every entry except a trailing type 2 one as a card.
        boolean isChangeSupported = currentPayInfo.Z;
        ArrayList<PayTypeInfo> arrayList = this.payTypes;
        if (isChangeSupported || currentPayInfo.Y || currentPayInfo.j0) {
            PayTypeInfo payTypeInfo = (PayTypeInfo) arrayList.get(i);
            // The last entry of type 2 opens the bank card binding screen.
            if (i == arrayList.size() - 1 && ((PayTypeInfo) arrayList.get(i)).I == 2) {
                // Setting U to 2 before notifyPayResult keeps the dialog open, so this fragment is
                // still there to receive the card binding result for request code 1.
                this.payInfo.U = 2;
                notifyPayResult(this.redPacketInfo, this.payInfo);
                Intent intent = new Intent(getActivity(), RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 1);
                intent.putExtra("extra_charge_amount", this.redPacketInfo.m);
                startActivityForResult(intent, 1);
                return;
            }
            // Type 1 copies the card fields d, m, n and o_3 into payInfo but confirms only when
            // the entry's H flag is set; the cards added by onActivityResult always have H set.
            int payType = payTypeInfo.I;
            if (payType == 1) {
                this.payInfo.U = 1;
                this.payInfo.d = payTypeInfo.d;
                this.payInfo.m = payTypeInfo.m;
                this.payInfo.n = payTypeInfo.n;
                this.payInfo.o_3 = payTypeInfo.o_3;
                if (payTypeInfo.H) {
                    notifyPayResult(this.redPacketInfo, this.payInfo);
                }
            } else if (payType == 0) {
                // Type 0 only records the choice unless autoSubmit is on.
                this.payInfo.U = 0;
                if (this.autoSubmit) {
                    notifyPayResult(this.redPacketInfo, this.payInfo);
                }
            } else {
                // Any other type, such as 3 or 4 from onViewCreated, is recorded as is and
                // confirmed at once.
                this.payInfo.U = payType;
                notifyPayResult(this.redPacketInfo, this.payInfo);
            }
        } else if (i == arrayList.size() - 1 && ((PayTypeInfo) arrayList.get(i)).I == 2) {
            this.payInfo.U = 2;
            notifyPayResult(this.redPacketInfo, this.payInfo);
            Intent intent2 = new Intent(getActivity(), RPBankCardActivity.class);
            intent2.putExtra("bind_from_tag", 1);
            intent2.putExtra("extra_charge_amount", this.redPacketInfo.m);
            startActivityForResult(intent2, 1);
        } else {
            PayTypeInfo payTypeInfo2 = (PayTypeInfo) arrayList.get(i);
            this.payInfo.U = 1;
            this.payInfo.d = payTypeInfo2.d;
            this.payInfo.m = payTypeInfo2.m;
            this.payInfo.n = payTypeInfo2.n;
            this.payInfo.o_3 = payTypeInfo2.o_3;
            if (payTypeInfo2.H) {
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
     * Every choice that reaches here is reported as confirmed; only the dismissal depends on U, so
     * a type 2 choice leaves the dialog showing while the card screen is open.
     */
    public final void notifyPayResult(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        if (payInfo.U != 2) {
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
        if (resultCode == -1 && requestCode == 1) {
            BankInfo bankInfo = (BankInfo) intent.getParcelableExtra("extra_bank_info");
            this.payInfo.A = bankInfo.A;
            this.payInfo.i = bankInfo.i;
            this.payInfo.d = bankInfo.d;
            this.payInfo.m = bankInfo.m;
            this.payInfo.r = bankInfo.r;
            this.payInfo.q = bankInfo.q;
            this.payInfo.n = bankInfo.n;
            // The bound card becomes the selected payment with U = 1, and V is set. A matching
            // type 1 entry with H set, J 200 and K 10000 is appended to k0 before the callback and
            // the dismissal.
            this.payInfo.V = true;
            this.payInfo.U = 1;
            PayTypeInfo payTypeInfo = new PayTypeInfo();
            payTypeInfo.m = bankInfo.m;
            payTypeInfo.d = bankInfo.d;
            payTypeInfo.n = bankInfo.n;
            payTypeInfo.J = 200.0d;
            payTypeInfo.K = 10000.0d;
            payTypeInfo.H = true;
            payTypeInfo.I = 1;
            this.payInfo.k0.add(payTypeInfo);
            this.bankCardCallback.onBankCardAdded(this.redPacketInfo, this.payInfo);
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The back button mirrors notifyPayResult: it dismisses unless U is 2 and reports
        // onPayBack with the current payInfo.
        if (view.getId() == R.id.ib_choose_pay_back) {
            PayInfo currentPayInfo = this.payInfo;
            if (currentPayInfo.U != 2) {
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
            this.bankCardCallback = (AddBankCardCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("Calling Fragment must implement AddBankCardCallback");
        }
        // payInfo stays null without arguments, and onViewCreated reads it unconditionally, so the
        // dialog must be created through newInstance.
        if (getArguments() != null) {
            this.redPacketInfo = (RedPacketInfo) getArguments().getParcelable("money_info");
            this.payInfo = (PayInfo) getArguments().getParcelable("pay_info");
            this.showBankCards = this.payInfo.V;
            this.autoSubmit = this.payInfo.W;
            this.amountText = String.valueOf(this.payInfo.F);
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
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager();
        linearLayoutManager.c = true;
        recyclerView.setLayoutManager(linearLayoutManager);
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter();
        payTypeAdapter.payTypeList = new ArrayList<>();
        payTypeAdapter.context = this.context;
        // The type 0 entry, when present, is always first, ahead of all other options.
        boolean isChangeSupported = this.payInfo.Z;
        ArrayList<PayTypeInfo> arrayList = this.payTypes;
        if (isChangeSupported) {
            PayTypeInfo payTypeInfo = new PayTypeInfo();
            payTypeInfo.G = this.autoSubmit;
            payTypeInfo.F = this.amountText;
            payTypeInfo.I = 0;
            arrayList.add(payTypeInfo);
        }
        ArrayList<String> list = this.payInfo.l0;
        // With no names in l0, flags choose the entries in a fixed order: type 3 if Y is set, type
        // 4 if j0 is set, then the k0 cards when showBankCards is set and k0 is non-empty.
        if (list == null || list.size() <= 0) {
            if (this.payInfo.Y) {
                PayTypeInfo payTypeInfo2 = new PayTypeInfo();
                payTypeInfo2.I = 3;
                arrayList.add(payTypeInfo2);
            }
            if (this.payInfo.j0) {
                PayTypeInfo payTypeInfo3 = new PayTypeInfo();
                payTypeInfo3.I = 4;
                arrayList.add(payTypeInfo3);
            }
            if (this.showBankCards && this.payInfo.k0.size() > 0) {
                arrayList.addAll(this.payInfo.k0);
            }
        } else {
            // Otherwise the order of names in l0 sets the order of entries. The three recognised
            // names add a type 3 entry, a type 4 entry or all k0 cards, other names are skipped,
            // and showBankCards is not consulted.
            for (int i = 0; i < list.size(); i++) {
                if (((String) list.get(i)).equals("AliPay")) {
                    PayTypeInfo payTypeInfo4 = new PayTypeInfo();
                    payTypeInfo4.I = 3;
                    arrayList.add(payTypeInfo4);
                } else if (((String) list.get(i)).equals("WxPay")) {
                    PayTypeInfo payTypeInfo5 = new PayTypeInfo();
                    payTypeInfo5.I = 4;
                    arrayList.add(payTypeInfo5);
                } else if (((String) list.get(i)).equals("JdPay")) {
                    arrayList.addAll(this.payInfo.k0);
                }
            }
        }
        // The adapter gets its own list filled from payTypes, so later additions to payTypes do
        // not reach it.
        payTypeAdapter.payTypeList.addAll(arrayList);
        payTypeAdapter.c();
        recyclerView.setAdapter(payTypeAdapter);
        recyclerView.s.add(new PayTypeItemTouchListener(this.context, this));
        view.findViewById(R.id.ib_choose_pay_back).setOnClickListener(this);
    }
}
