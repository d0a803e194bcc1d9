/*
 * Shows an ActionMenu as a list dialog. On show the menu is built anew through the create
 * listener; an empty menu shows nothing. Choosing an entry closes the dialog and tells the
 * selection listener the item and its position (or only its id). The setters exist under the
 * several names the screens use.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

public class MenuHelper {
    private final Context context;
    private ActionMenu.ActionMenuListener createListener;
    private ActionMenu.ActionMenuItemSelectedListener selectedListener;
    private ActionMenu.OnActionMenuItemSelectedListener idListener;
    private AlertDialog dialog;
    private ActionMenu menu;
    private DialogInterface.OnCancelListener cancelListener;

    public MenuHelper(Context context) {
        this.context = context;
    }

    public void setOnPrepareListener(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setOnCreateActionMenuListener(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setActionMenuListener(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setOnCreateMenuListener(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setMenuCallback(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setActionCallback(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setActionCallback(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnActionMenuSelectedListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnActionMenuSelectedListener(ActionMenu.OnActionMenuItemSelectedListener listener) {
        this.idListener = listener;
    }

    public void setOnActionMenuSelectListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setCreateListener(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setSelectListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setItemSelectedListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    /** Told when the menu dialog is cancelled (back key or a tap outside) without a choice. */
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        this.cancelListener = listener;
    }

    public void setOnMenuItemClickListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setMenuListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void addMenuItem(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setMenuCreator(ActionMenu.ActionMenuListener listener) {
        this.createListener = listener;
    }

    public void setMenuActionListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setMenuItemListener(ActionMenu.ActionMenuItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * A list row's context menu: the creator fills the menu with the row's view and its
     * AdapterContextMenuInfo (position and id), then the menu shows as a list dialog.
     */
    public boolean showContextMenu(final View view, final int position, final long id,
                                   final View.OnCreateContextMenuListener creator,
                                   ActionMenu.ActionMenuItemSelectedListener listener) {
        this.createListener = menu -> creator.onCreateContextMenu(menu, view,
                new AdapterView.AdapterContextMenuInfo(view, position, id));
        this.selectedListener = listener;
        return show();
    }

    /** The menu of the last show; null before the first. */
    public ActionMenu getMenu() {
        return menu;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Shows the menu unless it is already showing; true when it shows. */
    public boolean tryShow() {
        if (isShowing()) {
            return false;
        }
        return show();
    }

    /**
     * Builds the menu and shows it; false (and nothing shown) when the menu is empty or the
     * screen is finishing.
     */
    public boolean show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return false;
        }
        menu = new ActionMenu(context);
        if (createListener != null) {
            createListener.OnCreateActionMenu(menu);
        }
        int count = menu.size();
        if (count == 0) {
            return false;
        }
        CharSequence[] titles = new CharSequence[count];
        for (int i = 0; i < count; i++) {
            titles[i] = menu.getItem(i).getTitle();
        }
        final ActionMenu shown = menu;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(titles, (d, which) -> {
                    MenuItem item = shown.getItem(which);
                    dismiss();
                    if (selectedListener != null) {
                        selectedListener.OnActionMenuSelected(item, which);
                    }
                    if (idListener != null) {
                        idListener.onMenuItemSelected(item.getItemId());
                    }
                });
        if (shown.getHeaderTitle() != null) {
            builder.setTitle(shown.getHeaderTitle());
        }
        if (cancelListener != null) {
            builder.setOnCancelListener(cancelListener);
        }
        dismiss();
        dialog = builder.create();
        dialog.show();
        return true;
    }
}
