/*
 * On a click, makes the activity's h view visible if it is GONE, then asks the presenter to load
 * records with 20, the fragment's offset and its pageSize.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPRecordActivity;

public final class RecordClickListener2 implements View.OnClickListener {

    public final RedPacketRecordFragment fragment;

    public RecordClickListener2(RedPacketRecordFragment redPacketRecordFragment) {
        this.fragment = redPacketRecordFragment;
    }

    @Override
    public void onClick(View view) {
        RPRecordActivity rPRecordActivity = (RPRecordActivity) this.fragment.getActivity();
        // 8 and 0 are View.GONE and View.VISIBLE, so an INVISIBLE view stays as it is. The cast
        // needs the fragment to sit in an RPRecordActivity.
        if (rPRecordActivity.targetLayout.getVisibility() == View.GONE) {
            rPRecordActivity.targetLayout.setVisibility(View.VISIBLE);
        }
        this.fragment.presenter.loadRecords(20, this.fragment.offset, this.fragment.pageSize);
    }
}
