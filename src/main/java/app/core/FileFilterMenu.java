/*
 * Builds a three-entry popup menu for filtering a file list and forwards the chosen filter to the
 * search dialog. Titles and ids sit in parallel lists indexed by menu position, and onMenuClick
 * turns an id into a filter constant.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public final class FileFilterMenu extends PopupMenuBase {
    public static final int MENU_FILE_RECEIVE = 2;
    public static final int MENU_FILE_SEND = 1;
    public static final int MENU_FILE_ALL = -1;
    private Context ctx;
    private List<Integer> title = new ArrayList<>();
    private List<Integer> icon = new ArrayList<>();

    private List<Integer> menuId = new ArrayList<>();
    private MenuClickListener onMenuClickListener;

    public FileFilterMenu(FragmentActivity context, FileListFragment listener) {
        super(context);
        ctx = context;
        this.onMenuClickListener = listener;
        // Position 0 is the all entry with id 1, position 1 receive with id 2, position 2 send
        // with id 3; these ids are not the filter constants themselves.
        title.add(R.string.str_file_all);
        menuId.add(MENU_FILE_SEND);
        title.add(R.string.str_file_receive);
        menuId.add(MENU_FILE_RECEIVE);
        title.add(R.string.str_file_send);
        menuId.add(3);
    }

    @Override
    public int getCount() {
        if (title != null) {
            return title.size();
        }
        return 0;
    }

    @Override
    public MenuItem2 onBuildSubMenu(Context context, int pos) {
        // Both lists are read at the same position, so a position of 3 or more throws.
        int id = menuId.get(pos);
        int text = title.get(pos);
        return new MenuItem2(id, context.getString(text));
    }

    @Override
    public void onMenuClick(Context context, MenuItem2 item) {
        // Id 1 gives MENU_FILE_ALL (-1), id 2 gives MENU_FILE_RECEIVE and id 3 gives
        // MENU_FILE_SEND, so each title produces its own filter; other ids do nothing. The
        // listener is cast back to FileListFragment.
        switch (item.getId()) {
            case MENU_FILE_SEND:
                ((FileListFragment) onMenuClickListener).filterByType(MENU_FILE_ALL);
                break;
            case MENU_FILE_RECEIVE:
                ((FileListFragment) onMenuClickListener).filterByType(MENU_FILE_RECEIVE);
                break;
            case 3:
                ((FileListFragment) onMenuClickListener).filterByType(MENU_FILE_SEND);
                break;
        }
    }

    public interface MenuClickListener {

    }
}
