/*
 * Lists the user's bank cards on the card list screen: one row per BankInfo in cards, showing the
 * bank's name and the card's last digits. A tap on a row asks to remove that card
 * (BankCardRemoveClickListener), with listener, the screen that owns the list, handling the
 * answer. selectedPosition (-1 for none) and refreshItem serve BankItemClickListener's single
 * selection.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnebex.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

public final class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardHolder> {
    public ArrayList<BankInfo> cards = new ArrayList<>();
    public int selectedPosition = -1;
    public Context context;
    public BankCardListFragment listener;

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final TextView bankName;
        public final TextView cardNo;

        public CardHolder(LinearLayout row, TextView bankName, TextView cardNo) {
            super(row);
            this.bankName = bankName;
            this.cardNo = cardNo;
        }
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        float density = ctx.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout row = new LinearLayout(ctx);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView bankName = new TextView(ctx);
        bankName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        bankName.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        TextView cardNo = new TextView(ctx);
        cardNo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cardNo.setTextColor(Color.rgb(0x99, 0x99, 0x99));
        cardNo.setGravity(Gravity.START);
        row.addView(bankName);
        row.addView(cardNo);
        return new CardHolder(row, bankName, cardNo);
    }

    /**
     * The number shows only the card's suffix, after a masked block: "**** **** **** 1234".
     */
    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        BankInfo card = cards.get(position);
        holder.bankName.setText(card.bankName);
        String suffix = card.cardSuffix != null ? card.cardSuffix : "";
        holder.cardNo.setText("**** **** **** " + suffix);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new BankCardRemoveClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
