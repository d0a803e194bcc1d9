/*
 * Bottom dialog with one wheel for the start or end time of a booked conference. The wheel lists
 * quarter-hour slots from the next quarter hour on, for a week, each shown as "MM月dd日 周X HH:mm".
 * While the wheel turns the entry under the centre line is enlarged (onItemSelected); when it stops
 * the slot's value ("yyyy-MM-dd HH:mm") becomes the selected text. The confirm button hands the
 * selected slot's time in milliseconds to the listener and closes the dialog; cancel only closes.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.conference.util.dialog.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WheelPicker extends Dialog implements View.OnClickListener {

    /** Receives the picked time. */
    public interface OnTimePickedListener {
        void onTimePicked(long timeMillis);
    }

    private static final int SLOT_MINUTES = 15;
    private static final int DAYS = 7;
    private static final int MAX_TEXT_SIZE = 17;
    private static final int MIN_TEXT_SIZE = 15;

    private final Context mContext;
    private final OnTimePickedListener mListener;
    private final ArrayList<String> mLabels = new ArrayList<>();
    private final ArrayList<String> mValues = new ArrayList<>();
    private SlotAdapter mAdapter;
    private String mSelectedText;
    private final SimpleDateFormat mValueFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public WheelPicker(Context context, int themeResId, OnTimePickedListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.mListener = listener;
    }

    /** Wheel adapter over the slot labels. */
    public final class SlotAdapter extends AbstractWheelAdapter {
        SlotAdapter(int currentItem) {
            super(mContext, R.layout.item_select_date_time, R.id.tempValue, currentItem, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        }

        @Override
        public int getItemsCount() {
            return mLabels.size();
        }

        @Override
        public String getItem(int index) {
            return mLabels.get(index);
        }
    }

    public static SlotAdapter getAdapter(WheelPicker picker) {
        return picker.mAdapter;
    }

    public static SlotAdapter getWheelAdapter(WheelPicker picker) {
        return picker.mAdapter;
    }

    /** Slot values ("yyyy-MM-dd HH:mm"), in the wheel's order. */
    public static ArrayList<String> getDataList(WheelPicker picker) {
        return picker.mValues;
    }

    public static void setSelectedText(WheelPicker picker, String text) {
        picker.mSelectedText = text;
    }

    /** Builds the slots, the wheel and its listeners, then shows the dialog at the bottom. */
    public void showPicker() {
        setContentView(R.layout.dialog_date_choose);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        buildSlots();
        mSelectedText = mValues.get(0);
        mAdapter = new SlotAdapter(0);
        WheelView wheelView = (WheelView) findViewById(R.id.day_wv);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(mAdapter);
        wheelView.setCurrentItem(0);
        wheelView.addChangingListener(new WheelChangeListener4(this));
        wheelView.addScrollingListener(new WheelSelectListener4(this));
        View sure = findViewById(R.id.btn_sure);
        if (sure != null) {
            sure.setOnClickListener(this);
        }
        View cancel = findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
        show();
    }

    private void buildSlots() {
        mLabels.clear();
        mValues.clear();
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        int minute = calendar.get(Calendar.MINUTE);
        // The first slot is the next quarter hour: 14:05 gives 14:15, 14:45 gives 15:00.
        calendar.add(Calendar.MINUTE, SLOT_MINUTES - minute % SLOT_MINUTES);
        SimpleDateFormat dayFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        int slots = DAYS * 24 * 60 / SLOT_MINUTES;
        for (int i = 0; i < slots; i++) {
            mLabels.add(dayFormat.format(calendar.getTime()) + " " + DateUtils2.getWeekText(calendar) + " "
                    + timeFormat.format(calendar.getTime()));
            mValues.add(mValueFormat.format(calendar.getTime()));
            calendar.add(Calendar.MINUTE, SLOT_MINUTES);
        }
    }

    /** Enlarges the entry showing selectedText and sets every other entry to the small size. */
    public void onItemSelected(String selectedText, AbstractWheelAdapter adapter) {
        for (View view : adapter.getItemViews()) {
            TextView textView = (TextView) view;
            textView.setTextSize(selectedText.equals(textView.getText().toString()) ? MAX_TEXT_SIZE : MIN_TEXT_SIZE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sure && mListener != null && mSelectedText != null) {
            try {
                mListener.onTimePicked(mValueFormat.parse(mSelectedText).getTime());
            } catch (ParseException e) {
                LogUtil.logVerboseTagged("WheelPicker", "bad slot " + mSelectedText);
            }
        }
        dismiss();
    }
}
