package app.core;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.uikit.view.EmojiGrid;
import com.yuntongxun.pluginuikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The smiley page of the chat emoji panel lists the emoji table and types a tapped emoji. */
@RunWith(RobolectricTestRunner.class)
public class EmojiSmileyFragmentTest {

    @Test
    public void listsTheEmojiTableAndPassesTapsAndDeletes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> typed = new ArrayList<>();
        int[] deletes = {0};
        EmojiSmileyFragment fragment = new EmojiSmileyFragment();
        // set before the view exists: the fragment hands it to its adapter once it is built
        fragment.setOnEmojiItemClickListener(new EmojiGrid.OnEmojiItemClickListener() {
            @Override
            public void onEmojiItemClick(String emoji) {
                typed.add(emoji);
            }

            @Override
            public void onDeleteClick() {
                deletes[0]++;
            }
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView grid = fragment.getView().findViewById(R.id.recycler_view);
        assertEquals(EmojiData.DATA.length, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(EmojiData.DATA[2].getEmoji(), typed.get(0));

        fragment.getView().findViewById(R.id.iv_del).performClick();
        assertEquals(1, deletes[0]);
    }
}
