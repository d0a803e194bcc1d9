/*
 * Picture picker of the mail client and the web pages: a grid of the device's pictures, newest
 * first, one folder at a time (the folder panel slides up from the bottom bar), an optional
 * camera tile, an "original" switch and a confirm button that shows the count. Extras:
 * max_select_count (0 = no limit), is_single, show_camera, use_preview. Confirm compresses the
 * chosen pictures unless "original" is checked (ImageCompressTask) and returns them as
 * select_result (ArrayList of Image); a photo from the camera returns at once with
 * is_camera_image. The preview (PreviewActivity) works on the same selection.
 */
package cn.selrovel.imageselector;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.core.FinishClickListener3;
import app.core.FolderListAdapter;
import app.core.FolderLoadListener;
import app.core.ImageFolder;
import app.core.ImageLoadTask2;
import app.core.ImageSelectAdapter;
import app.core.ImageSelectorClickListener;
import app.core.ImageSelectorClickListener2;
import app.core.ImageSelectorConfirmListener;
import app.core.ImageSelectorHost;
import app.core.ImageSelectorScrollListener;
import app.core.SlideAnimatorListener;
import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;

public class ImageSelectorActivity extends AppCompatActivity {

    /** Request code of the camera and of the preview started from here. */
    public static final int REQUEST_CODE = 0x10;
    public static final int REQUEST_CAMERA = 0x11;

    public ImageSelectAdapter adapter;
    public FolderListAdapter folderAdapter;
    public ArrayList<ImageFolder> folders;
    /** Loading view; progressView and loadingView name the same view. */
    public View progressView;
    public View loadingView;
    public CheckBox originalCheckBox;
    /** The folder panel; panelView and popupView name the same view. */
    public View panelView;
    public View popupView;
    public View popupMask;
    public boolean popupEnabled;
    public boolean popupShowing;

    private TextView confirmView;
    private TextView folderNameView;
    private TextView previewView;
    private TextView timeView;
    private RecyclerView imageList;
    private GridLayoutManager layoutManager;
    private int maxCount;
    private boolean singleChoice;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selrovel_activity_image_select);
        Intent intent = getIntent();
        maxCount = intent.getIntExtra("max_select_count", 0);
        singleChoice = intent.getBooleanExtra("is_single", false);

        findViewById(R.id.back).setOnClickListener(new FinishClickListener3(this));
        confirmView = findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(new ImageSelectorConfirmListener(this));
        previewView = findViewById(R.id.tv_preview);
        previewView.setOnClickListener(new ImageSelectorClickListener2(this));
        folderNameView = findViewById(R.id.tv_folder_name);
        findViewById(R.id.btn_folder).setOnClickListener(new ImageSelectorClickListener(this));
        timeView = findViewById(R.id.tv_time);
        originalCheckBox = findViewById(R.id.cb_original);
        loadingView = findViewById(R.id.loadingLayout);
        progressView = loadingView;
        popupMask = findViewById(R.id.masking);
        popupMask.setOnClickListener(v -> hidePopup());

        adapter = new ImageSelectAdapter();
        adapter.activity = this;
        adapter.inflater = getLayoutInflater();
        adapter.selectedImages = new ArrayList<>();
        adapter.maxCount = maxCount;
        adapter.singleChoice = singleChoice;
        adapter.showCamera = intent.getBooleanExtra("show_camera", true);
        adapter.previewEnabled = intent.getBooleanExtra("use_preview", true);
        adapter.imageLoader = new ImageSelectorHost(this);
        adapter.selectionHost = new ImageSelectorHost(this);
        imageList = findViewById(R.id.rv_image);
        layoutManager = new GridLayoutManager(this, 4);
        imageList.setLayoutManager(layoutManager);
        imageList.setAdapter(adapter);
        imageList.addOnScrollListener(new ImageSelectorScrollListener(this));

        folderAdapter = new FolderListAdapter();
        folderAdapter.context = this;
        folderAdapter.inflater = getLayoutInflater();
        folderAdapter.imageLoader = new ImageSelectorHost(this);
        RecyclerView folderList = findViewById(R.id.rv_folder);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setAdapter(folderAdapter);
        panelView = folderList;
        popupView = folderList;
        // Once laid out, the panel is moved below its place and hidden, ready to slide up.
        panelView.post(new app.core.BackgroundTask(this, 3));

        updateSelectedCount(0);
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new ImageLoadTask2(this, true, new FolderLoadListener(this))).start();
    }

    /**
     * Called on the main thread once ImageLoadTask2 has stored the folders: shows the first one
     * (all pictures).
     */
    public final void onFoldersLoaded() {
        loadingView.setVisibility(View.GONE);
        folderAdapter.folders = folders;
        folderAdapter.notifyDataSetChanged();
        popupEnabled = folders != null && !folders.isEmpty();
        if (popupEnabled) {
            folderAdapter.selectedPosition = 0;
            onFolderSelected(folders.get(0));
        }
    }

    public final void onFolderSelected(ImageFolder folder) {
        if (folder == null) {
            return;
        }
        for (ImageFolder f : folders) {
            f.selected = f == folder;
        }
        folderNameView.setText(folder.name);
        imageList.scrollToPosition(0);
        adapter.images = folder.images;
        adapter.notifyDataSetChanged();
    }

    public final void dismissFolderList() {
        hidePopup();
    }

    public final void hidePopup() {
        if (!popupShowing) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(popupView, "translationY", 0.0f, popupView.getHeight()).setDuration(300L);
        animator.addListener(new SlideAnimatorListener(this, SlideAnimatorListener.HIDE));
        animator.start();
        popupShowing = false;
    }

    /**
     * The preview button: previews the selected pictures.
     */
    public final void onButtonClick() {
        if (adapter.selectedImages.isEmpty()) {
            return;
        }
        openPreview(new ArrayList<>(adapter.selectedImages), 0);
    }

    public final void openPreview(ArrayList<Image> images, int position) {
        if (images == null || images.isEmpty()) {
            return;
        }
        PreviewActivity.pendingImages = images;
        PreviewActivity.pendingSelection = adapter.selectedImages;
        Intent intent = new Intent(this, PreviewActivity.class);
        intent.putExtra("max_select_count", maxCount);
        intent.putExtra("is_single", singleChoice);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Shows the selected count on the confirm and preview buttons; both are off while nothing is
     * selected.
     */
    public final void updateSelectedCount(int count) {
        boolean any = count > 0;
        confirmView.setEnabled(any);
        previewView.setEnabled(any);
        String text = getString(R.string.selrovel_selector_confirm);
        if (any) {
            text = text + "(" + count + (maxCount > 0 ? "/" + maxCount : "") + ")";
        }
        confirmView.setText(text);
        previewView.setText(getString(R.string.selrovel_selector_preview) + (any ? "(" + count + ")" : ""));
    }

    public final void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * Shows the date of the first picture in view while the grid scrolls.
     */
    public static void onListScrolled(ImageSelectorActivity activity) {
        if (activity.adapter.images == null || activity.adapter.images.isEmpty()) {
            activity.timeView.setVisibility(View.GONE);
            return;
        }
        int first = activity.layoutManager.findFirstVisibleItemPosition();
        int index = activity.adapter.showCamera ? first - 1 : first;
        if (index < 0 || index >= activity.adapter.images.size()) {
            return;
        }
        Image image = activity.adapter.images.get(index);
        activity.timeView.setText(DateFormat.format("yyyy/MM", new Date(image.dateAdded * 1000L)));
        activity.timeView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
                Image image = new Image();
                image.path = cameraFile.getAbsolutePath();
                image.name = cameraFile.getName();
                image.mimeType = "image/jpeg";
                image.dateAdded = System.currentTimeMillis() / 1000L;
                image.uri = Uri.fromFile(cameraFile);
                ArrayList<Image> result = new ArrayList<>();
                result.add(image);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_result", result);
                intent.putExtra("is_camera_image", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == REQUEST_CODE) {
            // The preview changed the shared selection; a confirm there confirms here.
            adapter.notifyDataSetChanged();
            updateSelectedCount(adapter.selectedImages.size());
            if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("is_confirm", false)) {
                confirmView.performClick();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (popupShowing) {
            hidePopup();
            return;
        }
        super.onBackPressed();
    }
}
