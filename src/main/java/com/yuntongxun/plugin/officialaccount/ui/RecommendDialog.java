/*
 * Bottom dialog shown from the account info screen, with recommendTv, noFollowTv and cancelTv
 * options. The constructor inflates the layout, wires all three options to this dialog, and
 * reveals the noFollow row only in one account state. onClick forwards recommendTv and noFollowTv
 * to the info activity and always dismisses. onCreate places the window at the bottom, full width.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

public final class RecommendDialog extends Dialog implements View.OnClickListener {
    private final RecommendCallback callback;

    /**
     * callback may be null, and then clicks only dismiss. With a null account, the noFollow views
     * keep the visibility set in the layout.
     */
    public RecommendDialog(OfficialAccountInfoActivity context, int theme, OfficialAccountInfoActivity callback, OfficialAccount account) {
        super(context, theme);
        this.callback = callback;

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.view_recommend_to_friends, null);
        View noFollowView = layout.findViewById(R.id.noFollowView);
        TextView noFollowTv = (TextView) layout.findViewById(R.id.noFollowTv);
        layout.findViewById(R.id.recommendTv).setOnClickListener(this);
        noFollowTv.setOnClickListener(this);
        layout.findViewById(R.id.cancelTv).setOnClickListener(this);
        if (account != null) {
            // The noFollow row appears only when the type is not 1 and concerned is 1. For
            // example, type 2 with concerned 1 shows it, and type 1 never does.
            if (account.getType() != 1 && account.getConcerned() == 1) {
                noFollowView.setVisibility(View.VISIBLE);
                noFollowTv.setVisibility(View.VISIBLE);
            }
        }
        // requestWindowFeature must run before setContentView, because Android throws once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
    }

    @Override
    public void onClick(View view) {
        // cancelTv matches neither branch, so it only dismisses.
        if (view.getId() == R.id.recommendTv) {
            if (callback != null) {
                ((OfficialAccountInfoActivity) callback).showAccountMenu();
            }
        } else if (view.getId() == R.id.noFollowTv) {
            if (callback != null) {
                ((OfficialAccountInfoActivity) callback).showUnfollowDialog();
            }
        }
        // Runs after the callback for every click, so the dialog closes even when callback is
        // null.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are set in onCreate, once the window exists. The dialog then sits at
        // the bottom, spans the full width and fits its height to its content.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wmlp);
    }

    public interface RecommendCallback {
    }
}
