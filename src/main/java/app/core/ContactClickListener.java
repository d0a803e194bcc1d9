/*
 * Tap on a row of the @-mention picker: hands the item the row shows at the time of the tap to
 * the adapter's item listener. The kind tells which row part was tapped; the picker has one, the
 * whole row (1).
 */
package app.core;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    final int kind;
    final AtSomeoneAdapter adapter;
    final AtSomeoneAdapter.ContactViewHolder holder;

    public ContactClickListener(int kind, AtSomeoneAdapter adapter, AtSomeoneAdapter.ContactViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        AtSomeoneAdapter.ContactViewHolder.invokeItemClick(adapter, holder);
    }
}
