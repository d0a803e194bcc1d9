/*
 * Lets the user pick up to SELECT_LIMIT files across document, image and other tabs, then returns
 * their paths to the caller as the activity result. onCreate first requires storage permission;
 * without it, it asks and returns before building anything, and onRequestPermissionsResult
 * recreates the activity once permission is granted. Choosing the image tab opens an album picker
 * instead of a file list, and its result arrives in onActivityResult and is returned straight
 * away. In the tabs, toggleSelection and isSelected maintain an ordered set of paths, and
 * updateSelectionMenu shows its count on the confirm button.
 */
package com.yuntongxun.plugin.im.ui.plugin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.core.CompositeHelper;
import app.core.FileExplorerConfirmListener;
import app.core.FileExplorerFragment;
import app.core.FileExplorerFragment2;
import app.core.FileExplorerPictureFragment;
import app.core.PermissionUtils;
import app.core.TabPagerAdapter;
import app.core.ToastUtil2;

import skin.support.content.res.SkinCompatResources;

public class FileExplorerActivity extends ECSuperActivity {

    /**
     * The result carries the full path list under EXTRA_CHOOSED_FILE_PATHS and the first path
     * alone under this key.
     */
    public static final String EXTRA_CHOOSED_FILE_PATH = "choosed_file_path";
    public static final String EXTRA_CHOOSED_FILE_PATHS = "choosed_file_paths";
    public static final int SELECT_LIMIT = 9;

    private static final int MENU_ID_OK = 1;
    private static final int TAB_INDEX_IMAGE = 1;

    /**
     * 0x61 equals 97, which is the request code the picker launch task uses, so the picker's
     * result is recognised here.
     */
    private static final int REQUEST_CODE_ALBUM = 0x61;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private TabPagerAdapter mFragmentAdapter;

    private FileExplorerFragment mFragmentDoc;
    private FileExplorerPictureFragment mFileExplorerPictureFragment;
    private FileExplorerFragment2 mFragmentRoot;

    /**
     * A LinkedHashSet keeps paths in the order they were chosen and ignores duplicates.
     */
    private final Set<String> mSelectedPaths = new LinkedHashSet<String>();

    public static Set<String> getSelectedPaths(FileExplorerActivity activity) {
        return activity.mSelectedPaths;
    }

    public static ViewPager getViewPager(FileExplorerActivity activity) {
        return activity.mViewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_file_explorer;
    }

    @Override
    public void applySkin() {
        // Tab colours are set in code rather than by the skin, so they are applied again after
        // every skin change.
        super.applySkin();
        updateTabColors();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String title = getIntent().getStringExtra("key_title");
        setActionBarTitle(TextUtils.isEmpty(title) ? getString(R.string.plugin_file_explorer_ui_title) : title);

        final String[] permissions = PermissionActivity.getStoragePermissions();
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            // Request code 16 must match the check in onRequestPermissionsResult, or the screen is
            // never built.
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard),
                    16, permissions);
            return;
        }

        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tablayout);
        mFragmentDoc = (FileExplorerFragment) Fragment.instantiate(this, FileExplorerFragment.class.getName(), new Bundle());
        mFileExplorerPictureFragment = (FileExplorerPictureFragment) Fragment.instantiate(this, FileExplorerPictureFragment.class.getName(), new Bundle());
        mFragmentRoot = (FileExplorerFragment2) Fragment.instantiate(this, FileExplorerFragment2.class.getName(), new Bundle());
        mFragmentAdapter = new TabPagerAdapter(this, mViewPager);
        // The fragment order must match the three tab titles. Index 1 is the image tab, which
        // FileExplorerPageListener watches for.
        mFragmentAdapter.addFragments(mFragmentDoc, mFileExplorerPictureFragment, mFragmentRoot);
        mFragmentAdapter.setupWithTabLayout(new String[]{
                getString(R.string.im_file_explorer_tab_doc),
                getString(R.string.im_file_explorer_tab_image),
                getString(R.string.im_file_explorer_tab_other)
        }, mTabLayout);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new FileExplorerPageListener(this));

        setActionMenuItem(MENU_ID_OK,
                getString(com.yuntongxun.plugin.common.R.string.app_ok),
                new FileExplorerConfirmListener(this),
                ActionMenuItem.ActionType.BUTTON);
        // With nothing selected yet, this shows the plain OK text and disables the button.
        updateSelectionMenu();
        updateTabColors();
    }

    /** Once the storage permission asked for in onCreate is granted, onCreate runs again to set the screen up. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions are checked again rather than reading grantResults, so the activity is only
        // recreated if every storage permission is now held.
        if (requestCode == 16 && PermissionUtils.hasPermissions(this, PermissionActivity.getStoragePermissions())) {
            recreate();
        }
    }

    public void updateTabColors() {
        // mTabLayout is null until onCreate gets past the permission check, and applySkin can run
        // before that.
        if (mTabLayout == null) {
            return;
        }
        int text = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary);
        int accent = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected);
        // Unselected tabs use the secondary text colour, while the selected tab and the indicator
        // use the accent colour.
        mTabLayout.setTabTextColors(text, accent);
        mTabLayout.setSelectedTabIndicatorColor(accent);
        mTabLayout.setBackgroundColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != RESULT_OK || data == null) {
            return;
        }

        ArrayList<String> paths = new ArrayList<String>();
        // Images and videos picked in the album are merged into one list, in that order, without
        // duplicates.
        collectPaths(data.getParcelableArrayListExtra("OUT_PUT_IMAGES"), paths);
        collectPaths(data.getParcelableArrayListExtra("OUT_PUT_VIDEOS"), paths);
        if (paths.isEmpty()) {
            return;
        }
        // Album picks are returned on their own, and paths selected in the tabs are not added to
        // them.
        returnChosenPaths(paths);
    }

    /**
     * Adds each URI's path to paths, skipping null URIs, empty paths, files that do not exist and
     * paths already present. A null list adds nothing, and two URIs with the same path add it
     * once.
     */
    public static void collectPaths(ArrayList<Uri> uris, ArrayList<String> paths) {
        if (uris == null) {
            return;
        }
        int size = uris.size();
        for (int i = 0; i < size; i++) {
            Uri uri = uris.get(i);
            if (uri == null) {
                continue;
            }
            String path = uri.getPath();
            if (TextUtils.isEmpty(path) || !CompositeHelper.fileExists(path)
                    || paths.contains(path)) {
                continue;
            }
            paths.add(path);
        }
    }

    public void returnChosenPaths(List<String> paths) {
        // An empty list leaves the activity open without setting a result.
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        // The list is copied into a new ArrayList because the extra needs an ArrayList and callers
        // may pass any List.
        data.putStringArrayListExtra(EXTRA_CHOOSED_FILE_PATHS, new ArrayList<String>(paths));
        data.putExtra(EXTRA_CHOOSED_FILE_PATH, paths.get(0));
        setResult(RESULT_OK, data);
        finish();
    }

    public boolean isSelected(String path) {
        return path != null && mSelectedPaths.contains(path);
    }

    /**
     * Adds the path if absent, or removes it if present, and returns whether the set changed.
     * Removing always works, but with 9 already selected a new path only shows the limit toast and
     * returns false.
     */
    public boolean toggleSelection(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (mSelectedPaths.contains(path)) {
            mSelectedPaths.remove(path);
        } else {
            if (mSelectedPaths.size() >= SELECT_LIMIT) {
                ToastUtil2.showToastMessage(getString(R.string.im_file_select_limit, SELECT_LIMIT),
                        Toast.LENGTH_SHORT);
                return false;
            }
            mSelectedPaths.add(path);
        }
        updateSelectionMenu();
        return true;
    }

    public void updateSelectionMenu() {
        int size = mSelectedPaths.size();
        String base = getString(com.yuntongxun.plugin.common.R.string.app_ok);
        // With items selected, the label is built from the OK text, the count and the limit, for
        // example base text, 3 and 9. With none, it is just the OK text.
        setActionMenuText(MENU_ID_OK, size > 0
                ? getString(R.string.im_file_select_count, base, size, SELECT_LIMIT)
                : base);
        setSingleActionMenuItemEnabled(MENU_ID_OK, size > 0);
    }
}
