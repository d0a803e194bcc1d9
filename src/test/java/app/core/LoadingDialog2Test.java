package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.phonemeeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading dialog inflates its layout, text and animation through the linked resource table. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialog2Test {

    @Test
    public void showsTheGivenMessageWithTheLinkedResources() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertEquals("phone_common_loading_diloag",
                activity.getResources().getResourceEntryName(R.layout.phone_common_loading_diloag));

        LoadingDialog2 dialog = new LoadingDialog2(activity, R.string.phone_be_disable);
        dialog.show();
        TextView text = dialog.findViewById(R.id.textview);
        assertEquals(activity.getString(R.string.phone_be_disable), text.getText().toString());
        assertTrue(dialog.findViewById(R.id.imageview).getAnimation() != null);

        dialog.setMessage("loading");
        assertEquals("loading", text.getText().toString());
        dialog.dismiss();
        assertTrue(dialog.findViewById(R.id.imageview).getAnimation() == null);
    }
}
