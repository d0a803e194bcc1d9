/*
 * Shows the user's bank cards in a RecyclerView, with an empty-state view and an add-card button.
 * initView builds a CardListAdapter that reports back to this fragment, starts a RedPacketCallback
 * request and shows loading. requestData sends the current mCardId to the card endpoint. When the
 * add-card screen returns OK, the RedPacketCallback request runs again. On destroy, the fragment
 * notifies the hosting RPChangeActivity.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnebex.redpacketui.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class BankCardListFragment extends BaseFragment4 implements RequestCallback, PermissionHintFragment.ResultListener {

    public LinearLayout mEmptyView;
    public CardListAdapter mCardListAdapter;
    /**
     * Starts as an empty string until changed elsewhere; requestData sends it as the CardId
     * parameter.
     */
    public String mCardId = "";

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_card_list;
    }

    @Override
    public final View getTargetLayout() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        mEmptyView = (LinearLayout)view.findViewById(R.id.layout_empty_view);
        view.findViewById(R.id.btn_add_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RPBankCardActivity.class);
                intent.putExtra("bind_from_tag", 5);
                // onActivityResult checks for request code 1 before reloading the list after a
                // card is added.
                startActivityForResult(intent, 1);
            }
        });
        RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.bankcard_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        CardListAdapter adapter = new CardListAdapter();
        // The adapter starts with an empty card list and selectedPosition -1, before any data
        // arrives.
        adapter.cards = new ArrayList<>();
        adapter.selectedPosition = -1;
        adapter.context = mContext;
        mCardListAdapter = adapter;
        // Registering this fragment as the adapter's listener routes item events back into this
        // class's callbacks.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        new RedPacketCallback(mContext,
                this, null).requestData();
        showLoading(true);
    }

    @Override
    public final void onLoadFinished() {

    }

    @Override
    public final void requestData() {
        String cardId = mCardId;
        BaseRequestSender sender = new CardRequestSender();
        HashMap map = new HashMap<>();
        map.put("CardId", cardId);
        sender.sendRequest(map, ApiEndpoints.CARD_ENDPOINT);
        showLoading(true);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled add-card screen leaves the list as it is.
        if( requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // This reload passes the "UndoRequestTag" tag, while the first load in initView passes
            // null.
            new RedPacketCallback(mContext,
                    this, "UndoRequestTag").requestData();
            showLoading(true);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((RPChangeActivity)getActivity()).hideProgress();
    }
}
