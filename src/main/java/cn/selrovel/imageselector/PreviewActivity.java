/*
 * Full-screen preview of pictures from the image selector: one page per picture, swiped
 * sideways; a tap on a picture hides or shows the bars. The bottom bar's mark (PreviewClickListener2)
 * selects or deselects the picture shown, within the single-choice and count limits; the
 * selection is the selector's own list, so changes are seen there. Confirm closes the preview
 * with is_confirm, which makes the selector confirm. The selector hands the pictures over in
 * pendingImages and pendingSelection before it starts this screen.
 */
package cn.selrovel.imageselector;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import app.core.ActivityHolder;
import app.core.PreviewClickListener2;
import app.core.PreviewPagerAdapter;
import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;

public class PreviewActivity extends AppCompatActivity {

    static ArrayList<Image> pendingImages;
    static ArrayList<Image> pendingSelection;

    public ArrayList<Image> images;
    public ArrayList<Image> selectedImages;
    public ViewPager viewPager;
    public boolean singleSelect;
    public int maxCount;
    public boolean barsShown = true;
    public View topBar;
    public View bottomBar;

    private TextView indicatorView;
    private TextView confirmView;
    private ImageView selectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selrovel_activity_preview);
        images = pendingImages == null ? new ArrayList<>() : pendingImages;
        selectedImages = pendingSelection == null ? new ArrayList<>() : pendingSelection;
        pendingImages = null;
        pendingSelection = null;
        maxCount = getIntent().getIntExtra("max_select_count", 0);
        singleSelect = getIntent().getBooleanExtra("is_single", false);

        topBar = findViewById(R.id.rl_top_bar);
        bottomBar = findViewById(R.id.rl_bottom_bar);
        indicatorView = findViewById(R.id.tv_indicator);
        confirmView = findViewById(R.id.tv_confirm);
        selectView = findViewById(R.id.iv_select);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        selectView.setOnClickListener(new PreviewClickListener2(this));
        confirmView.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("is_confirm", true);
            setResult(RESULT_OK, data);
            finish();
        });

        PreviewPagerAdapter adapter = new PreviewPagerAdapter();
        adapter.activity = this;
        adapter.images = images;
        adapter.recycledViews = new ArrayList();
        adapter.holder = new ActivityHolder(this, 0);
        viewPager = findViewById(R.id.vp_image);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);
        showPage(position);
    }

    private void showPage(int position) {
        indicatorView.setText((position + 1) + "/" + images.size());
        if (position >= 0 && position < images.size()) {
            updateSelectState(images.get(position));
        }
    }

    /**
     * Shows whether the picture on screen is selected and the selected count on confirm.
     */
    public final void updateSelectState(Image image) {
        selectView.setImageResource(selectedImages.contains(image)
                ? R.drawable.selrovel_icon_image_select : R.drawable.selrovel_icon_image_un_select);
        int count = selectedImages.size();
        confirmView.setEnabled(count > 0);
        String text = getString(R.string.selrovel_selector_confirm);
        confirmView.setText(count > 0 ? text + "(" + count + (maxCount > 0 ? "/" + maxCount : "") + ")" : text);
    }

    /**
     * Shows or hides the status bar with the preview's own bars.
     */
    public final void setSystemUiVisible(boolean visible) {
        if (visible) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
