/*
 * Shows the payment options held in payTypes, one row per PayTypeInfo, on the library's
 * RecyclerView, whose adapter methods here are a for the count, e for binding and f for creating
 * holders. Both fields are public and are never assigned in this class, so they must be set before
 * the list is shown.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.PayTypeInfo;
import com.ralnebex.redpacketui.R;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class PayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PayTypeInfo> payTypes;
    public Context context;

    @Override
    public final int getItemCount() {
        return this.payTypes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayTypeAdapter.PayTypeViewHolder viewHolder = (PayTypeAdapter.PayTypeViewHolder) holder;
        Context context = this.context;
        PayTypeInfo info = this.payTypes.get(position);
        int iconRes = 0;
        // info.payType picks the row style. For 0 and 1, info.changeAvailable or info.jdAvailable
        // chooses between an enabled and a greyed variant. Values 2, 3 and 4 get a fixed name and
        // icon, and any other value leaves an empty name with icon id 0.
        int payType = info.payType;
        if (payType == 0) {
            // The colored or grey icon is chosen up front, and both branches format the same
            // my_change text with info.changeBalance.
            int changeIcon = info.changeAvailable ? R.drawable.rp_change_icon : R.drawable.rp_change_icon_grey;
            String changeText;
            if (info.changeAvailable) {
                changeText = String.format(context.getResources().getString(R.string.my_change), new Object[]{info.changeBalance});
                viewHolder.typeText.setText(changeText);
                viewHolder.payIcon.setImageResource(changeIcon);
            } else {
                // The disabled variant hides the arrow, greys the text and makes the row not
                // clickable, on top of setting the same text and icon.
                viewHolder.arrowIcon.setVisibility(View.GONE);
                int textColor = context.getResources().getColor(R.color.text_unselected);
                viewHolder.typeText.setTextColor(textColor);
                viewHolder.rootView.setClickable(false);
                changeText = String.format(context.getResources().getString(R.string.my_change), new Object[]{info.changeBalance});
                viewHolder.typeText.setText(changeText);
                viewHolder.payIcon.setImageResource(changeIcon);
            }

            // This row type always hides its divider.
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            if (payType == 1) {
                String jdText;
                int jdIcon;
                if (info.jdAvailable) {
                    // Both variants fill jd_pay with info.bankName and info.cardSuffix; only the
                    // icon, the text color and whether the row is clickable differ.
                    jdText = String.format(context.getResources().getString(R.string.jd_pay), new Object[]{info.bankName, info.cardSuffix});
                    jdIcon = R.drawable.rp_hf_icon;
                    viewHolder.typeText.setText(jdText);
                    viewHolder.payIcon.setImageResource(jdIcon);
                } else {
                    jdText = String.format(context.getResources().getString(R.string.jd_pay), new Object[]{info.bankName, info.cardSuffix});
                    viewHolder.typeText.setTextColor(context.getResources().getColor(R.color.text_unselected));
                    viewHolder.typeText.setText(jdText);
                    jdIcon = R.drawable.rp_hf_grey_icon;
                    viewHolder.rootView.setClickable(false);
                    viewHolder.payIcon.setImageResource(jdIcon);
                }

                String limitFormat = context.getResources().getString(R.string.choose_pay_jd_limit);
                TextView limitView = viewHolder.limitText;
                Object[] limits = new Object[2];
                double singleLimit = info.singleLimit;
                // Both limits use two decimals and no grouping before going into
                // choose_pay_jd_limit, so 5000 becomes "5000.00" and 0.5 becomes "0.50".
                limits[0] = (new DecimalFormat("###########0.00")).format(singleLimit);
                double dayLimit = info.singleDayLimit;
                limits[1] = (new DecimalFormat("###########0.00")).format(dayLimit);
                limitFormat = String.format(limitFormat, limits);
                limitView.setText(limitFormat);
            } else {
                String typeName;
                // Type 3 sets the name and icon; any other value first resets them, and types 2
                // and 4 then overwrite that reset below.
                if (info.payType == 3) {
                    typeName = this.context.getString(R.string.ali_pay);
                    iconRes = R.drawable.rp_alipay_icon;
                } else {
                    iconRes = 0;
                    typeName = "";
                }

                if (info.payType == 2) {
                    typeName = context.getResources().getString(R.string.add_bankcard);
                    iconRes = R.drawable.rp_add_card_icon;
                    TextView limitView = viewHolder.limitText;
                    // Type 2 also hides the limit text (8 is View.GONE).
                    limitView.setVisibility(View.GONE);
                }

                if (info.payType == 4) {
                    typeName = this.context.getString(R.string.wx_pay);
                    iconRes = R.drawable.rp_wxpay_icon;
                }

                viewHolder.typeText.setText(typeName);
                viewHolder.payIcon.setImageResource(iconRes);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with the parent's context and attachToRoot false, because
        // RecyclerView attaches the row itself.
        Context context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.rp_choose_pay_list_item, parent, false);
        final PayTypeAdapter.PayTypeViewHolder viewHolder = new PayTypeAdapter.PayTypeViewHolder(itemView);
        // rootView is saved before itemView is reused for the divider lookup below, so this order
        // must stay.
        viewHolder.rootView = itemView;
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pay_icon);
        viewHolder.payIcon = imageView;
        TextView textView = (TextView) itemView.findViewById(R.id.tv_pay_type);
        viewHolder.typeText = textView;
        textView = (TextView) itemView.findViewById(R.id.tv_pay_type_limit);
        viewHolder.limitText = textView;
        imageView = (ImageView) itemView.findViewById(R.id.iv_arrow_icon);
        viewHolder.arrowIcon = imageView;
        itemView = itemView.findViewById(R.id.item_divider);
        viewHolder.divider = itemView;
        return viewHolder;
    }

    /**
     * Plain holder whose view fields are filled by f right after construction, not by its
     * constructor.
     */
    public static final class PayTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrowIcon;
        public View divider;
        public ImageView payIcon;
        public View rootView;

        public TextView limitText;
        public TextView typeText;

        public PayTypeViewHolder(View item) {
            super(item);
        }
    }
}
