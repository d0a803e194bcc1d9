/*
 * Callbacks for phone meetings: one returns a Phone list after an add-member click, the other
 * binds a string to an image view and two text views.
 */
package app.core;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.phonemeeting.bean.Phone;

import java.util.List;

public interface PhoneMeetingListener {
    List<Phone> onAddPhoneMeetingMemberClick(Activity activity, int i, List<Phone> list);

    void onPhoneBindView(String str, ImageView imageView, TextView textView, TextView textView2);
}
