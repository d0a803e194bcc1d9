/*
 * Reacts to the minute wheel settling on an item: it highlights the matching adapter text, stores
 * the chosen minute in the fragment as a string, then raises a minute-selected event carrying that
 * string.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public final class WheelSelectListener3 implements WheelConfigurator {
  final SelectDateTimeFragment fragment;

  public WheelSelectListener3(SelectDateTimeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void configureWheel(WheelView wheelView) {
    String item = SelectDateTimeFragment.getMinuteAdapter(fragment).getItemText(wheelView.getCurrentItem());
    SelectDateTimeFragment fragment1 = fragment;
    fragment1.highlightSelectedItem(item, SelectDateTimeFragment.getMinuteAdapter(fragment1));
    // The stored string comes from the minute list rather than from the adapter text, read at the
    // same current index, so the list and the adapter must stay in the same order.
    SelectDateTimeFragment.setMinuteStr(fragment, "" + SelectDateTimeFragment.getMinuteList(fragment).get(wheelView.getCurrentItem()));
    SelectDateTimeFragment fragment2 = fragment;
    fragment2.onMinuteSelected(new MinuteSelectEvent(SelectDateTimeFragment.getMinuteStr(fragment2)));
  }
}
