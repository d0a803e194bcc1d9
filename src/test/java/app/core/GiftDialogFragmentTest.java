package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.live.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The live room's gift panel pages the gift catalogue and sends the gift the viewer picked. */
@RunWith(RobolectricTestRunner.class)
public class GiftDialogFragmentTest {

    @Test
    public void pickingAGiftEnablesSendAndSendsThatGift() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Gift> sent = new ArrayList<>();
        GiftDialogFragment dialog = new GiftDialogFragment();
        dialog.setOnSendGiftListener(sent::add);
        dialog.show(activity.getSupportFragmentManager(), "gift_fragment_dialog");
        activity.getSupportFragmentManager().executePendingTransactions();

        View panel = dialog.getView();
        ViewPager pager = panel.findViewById(R.id.view_pager);
        List<Gift> catalogue = GiftRepository.loadGifts(activity);
        assertTrue(catalogue.size() > 1);
        assertEquals(1, pager.getAdapter().getCount());

        Button send = panel.findViewById(R.id.ytx_btn_send_gift);
        assertFalse(send.isEnabled());
        GridView grid = (GridView) pager.getAdapter().instantiateItem(pager, 0);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertTrue(send.isEnabled());
        send.performClick();
        assertEquals(1, sent.size());
        assertEquals(catalogue.get(1).getName(), sent.get(0).getName());
        assertEquals(catalogue.get(1), sent.get(0));
    }
}
