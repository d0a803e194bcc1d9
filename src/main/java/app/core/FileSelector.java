/*
 * Reads the file a picker screen handed back to the meeting screens (image picker, file explorer)
 * and adds the share sheets' local-file entries.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;

import java.util.List;

public final class FileSelector {

    private FileSelector() {
    }

    /**
     * The share sheets call this where their local image and cloud disk entries stand. Neither
     * picker is in this build (none hands a path back under plugin_select_photo_result, and there
     * is no cloud disk screen), so those entries are left out of the sheet.
     */
    public static void prepare() {
    }

    /**
     * The share sheet's local-document entry, labelled label: picking it opens the file centre in
     * the mode the meeting screens pick documents with (key_from_wbss), from fragment for
     * requestCode; the centre hands the chosen file's path back under plugin_select_file_result.
     */
    public static void prepare(ActionSheetDialog sheet, String label, final Fragment fragment, final int requestCode) {
        sheet.addSheetItem(label, ActionSheetDialog.SheetItemColor.Blue, true, new ActionSheetDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(fragment.getActivity(), FileCentreActivity.class);
                intent.putExtra(FileCentreActivity.KEY_FROM_WBSS, true);
                fragment.startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * The picked path under key: a String, or the first of a String[] or list (pickers that allow
     * several files). Without such an extra, a file: Uri in the result's data gives its path.
     * Null when the result holds none of these.
     */
    public static String getSelectedPath(Context context, Intent data, String key) {
        if (data == null) {
            return null;
        }
        Bundle extras = data.getExtras();
        Object value = extras == null ? null : extras.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof String[] && ((String[]) value).length > 0) {
            return ((String[]) value)[0];
        }
        if (value instanceof List && !((List<?>) value).isEmpty()) {
            Object first = ((List<?>) value).get(0);
            return first == null ? null : first.toString();
        }
        Uri uri = data.getData();
        if (uri != null && "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }
}
