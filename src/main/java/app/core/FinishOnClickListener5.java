/*
 * A click listener that finishes the activity passed to its constructor whenever the view it is
 * attached to is clicked, closing that screen.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPTransferDetailActivity;

public final class FinishOnClickListener5 implements View.OnClickListener {

       public final RPTransferDetailActivity activity;

        public FinishOnClickListener5(RPTransferDetailActivity activity) {
            this.activity = activity;
        }

        @Override  // android.view.View$OnClickListener
        public void onClick(View view) {
            this.activity.finish();
       }
 }
