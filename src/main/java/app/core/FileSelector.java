/*
 * Reads the file a picker screen handed back to the meeting screens (image picker, file explorer)
 * and marks the place of the share sheets' local-file entries.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public final class FileSelector {

    private FileSelector() {
    }

    /**
     * The share sheets call this where their local image, local document and cloud disk entries
     * stand. Those entries start no picker in this build (requests 4 and 42 are answered only when
     * another screen sends them), so there is nothing to set up and the call leaves all as it is.
     */
    public static void prepare() {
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
