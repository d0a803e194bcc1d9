/*
 * Routes clicks and touches from the remote desktop's popup menus and on-screen keyboards to
 * actions on the owning activity. One class serves several views. The bound owner, or the listener
 * itself when none is bound, is compared against the activity's popup and keyboard fields to
 * choose a branch, so the same view id can mean different things depending on which owner it
 * belongs to. Each of clickTarget, optionMenuTarget and touchTarget must be set, and must be an
 * ActivityClickListener, before its path does anything, because each is cast to reach the
 * activity. applyVisibility refreshes the more-options menu's items before showing it.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivatia.sunlogin.plugin.remotedesktop.UserItem;
import com.brivatia.sunlogincontroldemo.R;
import com.brivatia.sunlogincontroldemo.RemoteDesktopActivity;
import com.brivatia.sunlogincontroldemo.xmlview.KeyboardBaseView;
import com.brivatia.sunlogincontroldemo.xmlview.KeyboardCtrlView;
import com.brivatia.sunlogincontroldemo.xmlview.KeyboardFunView;

public class RemoteDesktopOptionListener implements View.OnClickListener, View.OnTouchListener {
    /**
     * Root view fixed at construction. Child ids are looked up under it, and applyVisibility sets
     * its visibility.
     */
    public final View rootView;
    /**
     * Popup that owns this listener. When null, the listener itself is the identity compared
     * against the activity's fields, which is how the ctrlKeyboard branch matches.
     */
    public BasePopupWindow boundOwner;
    /**
     * Required by onClick; a null value makes every click a no-op. It is cast to
     * ActivityClickListener, so any other implementation throws ClassCastException on click.
     */
    public RemoteDesktopActivityRef clickTarget;
    /**
     * Only gates the menu refresh in applyVisibility. When it is null, the root view's visibility
     * is still applied.
     */
    public OptionMenuTarget optionMenuTarget;
    /**
     * Required by onTouch; when it is null, every touch is reported as unhandled.
     */
    public TouchTarget touchTarget;

    /**
     * initViews and initListeners are called from the constructor. A subclass override therefore
     * runs before that subclass's own field initializers.
     */
    public RemoteDesktopOptionListener(View view) {
        this.rootView = view;
        initViews(view, this);
        initListeners(view, this);
    }

    public void initViews(View view, RemoteDesktopOptionListener listener) {
    }

    public void initListeners(View view, RemoteDesktopOptionListener listener) {
    }

    /**
     * Fires the child's click listeners as if it had been tapped, which can re-enter onClick here.
     * An id that is not found under rootView is silently ignored.
     */
    public final void clickChildById(int id) {
        View childView = rootView.findViewById(id);
        if (childView != null) {
            childView.performClick();
        }
    }

    /**
     * The refresh runs only when showing with optionMenuTarget set and the owner is the activity's
     * morePopup. Hiding, or any other owner, just sets visibility.
     */
    public final void applyVisibility(int visibility) {
        if (View.VISIBLE == visibility && optionMenuTarget != null) {
            Object target = boundOwner;
            if (target == null) target = this;
            RemoteDesktopActivity activity = ((RemoteDesktopActivity.ActivityClickListener) optionMenuTarget).activity;
            if (target == activity.morePopup) {
                // Management options are shown only when mode is 1
                boolean isManageMode = 1 == activity.mode;

                // Toggle conversation option based on available users
                UserItem[] users = activity.desktopJni.enumUsers();
                // The conversation switch appears only with two or more remote users. With zero or
                // one user it is removed from layout.
                if (users.length > 1) {
                    rootView.findViewById(R.id.change_remote_conversation).setVisibility(View.VISIBLE);
                } else {
                    rootView.findViewById(R.id.change_remote_conversation).setVisibility(View.GONE);
                }

                // Update lock screen option text
                int orientation = activity.instance.getRequestedOrientation();
                // A requested orientation of 0 or 1 counts as locked here, so the label offers to
                // turn rotation on. Any other value, including the 2 set by the unlock branch,
                // offers to turn it off.
                String lockText = (1 == orientation || 0 == orientation)
                        ? activity.getString(R.string.comm_turn_on_screen_rotation)
                        : activity.getString(R.string.comm_turn_off_screen_rotation);
                ((TextView) rootView.findViewById(R.id.remote_option_lockscreen_textview)).setText(lockText);

                // This only turns the management items on; nothing in this method sets them back
                // to GONE.
                if (isManageMode) {
                    rootView.findViewById(R.id.show_remote_desktop).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.remote_desktop_showdesk_line).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.restart_remote_host).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.close_remote_host).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.remote_desktop_shutdown_line).setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs for every value, including GONE from the keyboard pack-up path.
        rootView.setVisibility(visibility);
    }

    /**
     * Resolves the owner the same way applyVisibility does, then branches on which activity field
     * it matches. At most one branch runs.
     */
    @Override
    public void onClick(View view) {
        if (clickTarget == null) return;
        Object target = boundOwner;
        if (target == null) target = this;
        RemoteDesktopActivity activity = ((RemoteDesktopActivity.ActivityClickListener) clickTarget).activity;

        // Every tap in the more-options menu ends with morePopup.dismiss(), including ids that
        // match no case.
        if (target == activity.morePopup) {
            RemoteDesktopActivity.ActivityClickListener listener = activity.clickListener;
            int id = view.getId();
            // Dispatch click based on which menu item was tapped
            if (id == R.id.remote_option_lockscreen) {
                int orientation = activity.instance.getRequestedOrientation();
                Drawable icon;
                // Uses the same test as the label in applyVisibility. Unlocking stores 2, so the
                // next tap takes the else branch and locks again, making the item a toggle.
                if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == orientation || ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == orientation) {
                    // Unlock screen rotation -- allow both orientations
                    activity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    Toast.makeText(activity.instance, activity.getString(R.string.comm_screen_lock_removed), Toast.LENGTH_SHORT).show();
                    icon = activity.instance.getResources().getDrawable(R.drawable.desktop_option_screen_lock_nomal_img_small);
                } else {
                    // Lock current orientation
                    icon = activity.instance.getResources().getDrawable(R.drawable.desktop_option_screen_unlock_img_small);
                    // Locks to the shape the screen has now: a configuration orientation of 2 maps
                    // to requested 0, and anything else maps to 1.
                    if (Configuration.ORIENTATION_LANDSCAPE == activity.instance.getResources().getConfiguration().orientation) {
                        activity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        activity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    Toast.makeText(activity.instance, activity.getString(R.string.comm_screen_locked), Toast.LENGTH_SHORT).show();
                }
                // setCompoundDrawables draws nothing without explicit bounds, so the size is set
                // from the drawable's minimum. The label is looked up inside the clicked view, so
                // it must be a descendant of that item.
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                ((TextView) view.findViewById(R.id.remote_option_lockscreen_textview)).setCompoundDrawables(icon, null, null, null);

            } else if (id == R.id.operation_gesture_guide) {
                // Show gesture reference guide
                if (activity.optionPopup == null) {
                    // The guide popup is built once and cached in activity.optionPopup; later taps
                    // reuse it and skip this setup.
                    GestureGuidePopup popup = new GestureGuidePopup(activity.instance, R.layout.motionsetting);
                    popup.setBackgroundDrawable(activity.instance.getResources().getDrawable(R.drawable.bg_repeat));
                    String country = activity.instance.getResources().getConfiguration().locale.getCountry();
                    // guideImages is static, so this affects every GestureGuidePopup. It is set
                    // only when the first popup is built and the country is one of these two.
                    if (country.equals("CN") || country.equals("TW")) {
                        GestureGuidePopup.guideImages = new int[]{R.drawable.virtual_mouse_cn, R.drawable.touch_motion_cn};
                    }
                    activity.optionPopup = popup;
                    // The guide's clicks route back through the activity's listener, reaching the
                    // optionPopup branch below.
                    popup.optionListener.clickTarget = listener;
                }
                activity.optionPopup.optionListener.applyVisibility(View.VISIBLE);
                activity.optionPopup.showAtLocation(activity.desktopView, Gravity.TOP | Gravity.LEFT, 0, 0);
            } else if (id == R.id.change_remote_conversation) {
                // Switch to a different remote user session
                if (activity.userPopup == null) {
                    // The picker is created once and cached. Its clicks return through the
                    // activity listener to the userPopup branch.
                    activity.userPopup = new RemoteUserPickerDialog(activity.instance);
                    activity.userPopup.optionListener.clickTarget = listener;
                }
                UserItem[] remoteUsers = activity.desktopJni.enumUsers();
                if (activity.userPopup.userItems != null) {
                    UserItem current = activity.userPopup.userItems[activity.userPopup.selectedIndex];
                }
                // The user list is fetched again each time the picker opens, so it reflects users
                // added since the last opening.
                activity.userPopup.setUsers(remoteUsers);
                activity.userPopup.optionListener.applyVisibility(View.VISIBLE);
                activity.userPopup.showAtLocation(activity.desktopView, Gravity.TOP | Gravity.LEFT, 0, 0);
            } else if (id == R.id.close_remote_host) {
                activity.desktopJni.shutdownRemote();
                // The toast appears right after the call, without waiting for any result.
                Toast.makeText(activity, activity.getString(R.string.shutdown_sended), Toast.LENGTH_SHORT).show();
            } else if (id == R.id.show_remote_desktop) {
                // Win+D shortcut to show the desktop
                activity.desktopJni.sendHotKeyMessage("D", "LWIN");
            } else if (id == R.id.remote_option_close_mouse) {
                TextView label = (TextView) view.findViewById(R.id.remote_option_close_mouse_textview);
                Drawable icon;
                // isShown() is false when any ancestor is hidden, so a mouse under a hidden parent
                // is treated as hidden and made VISIBLE.
                if (activity.mouse.isShown()) {
                    activity.mouse.setVisibility(View.INVISIBLE);
                    label.setText(activity.getString(R.string.comm_turn_on_virtual_mouse));
                    icon = activity.instance.getResources().getDrawable(R.drawable.desktop_option_screen_openmouse);
                } else {
                    activity.mouse.setVisibility(View.VISIBLE);
                    label.setText(activity.getString(R.string.comm_turn_off_virtual_mouse));
                    icon = activity.instance.getResources().getDrawable(R.drawable.desktop_option_screen_closemouse);
                }
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                label.setCompoundDrawables(icon, null, null, null);
            } else if (id == R.id.lock_remote_desktop) {
                activity.desktopJni.sendWinL();
            } else if (id == R.id.restart_remote_host) {
                activity.desktopJni.restartRemote();
                Toast.makeText(activity, activity.getString(R.string.restart_sended), Toast.LENGTH_SHORT).show();
            }
            activity.morePopup.dismiss();

        } else if (target == activity.optionPopup) {
            // Only btnClose is handled; other clicks inside the guide do nothing.
            if (view.getId() == R.id.btnClose) {
                activity.optionPopup.dismiss();
            }

        } else if (target == activity.userPopup) {
            // The picker is dismissed before the id is checked, so any click closes it; only
            // btn_ok goes on to switch the user.
            activity.userPopup.dismiss();
            int id = view.getId();
            // User picker confirm button
            if (id == R.id.btnClose) {
            } else if (id == R.id.btn_ok) {
                if (activity.userPopup.userItems != null) {
                    UserItem selected = activity.userPopup.userItems[activity.userPopup.selectedIndex];
                }
                activity.desktopJni.switchUser();
            }

        } else if (target == activity.ctrlKeyboard) {
            // Extended control keys keyboard
            if (R.id.btn_id_pack_up == view.getId()) {
                // Pack-up hides the control keyboard, the soft input and the other keyboards,
                // hides the desktop menu, and shows the pop view group again.
                activity.releaseModifierKeys();
                activity.ctrlKeyboard.applyVisibility(View.GONE);
                activity.hideSoftInput();

                RemoteDesktopOptionListener ctrlKb = activity.ctrlKeyboard;
                if (ctrlKb != null) {
                    ctrlKb.applyVisibility(View.GONE);
                    activity.desktopView.snapBack();
                    activity.desktopView.setUpkeyboardHight(0);
                }
                activity.hideBaseKeyboard();
                activity.hideFunKeyboard();
                activity.desktopMenu.setVisibility(View.GONE);
                activity.popViewGroup.setVisibility(View.VISIBLE);

            } else if (R.id.btn_id_more_one == view.getId()) {
                // btn_id_more_one calls updateKeyboard with false; every other control key calls
                // it with true.
                activity.updateKeyboard(false);

            } else {
                activity.updateKeyboard(true);
                // The label comes from a static map keyed by view id. An id missing from the map
                // yields null, which is passed on unchanged.
                String label = KeyboardCtrlView.modifierLabels.get(Integer.valueOf(view.getId()));
                activity.pendingText = label;
                // The view's pressed state at click time chooses between key down and key up. pendingText
                // keeps the last modifier label on the activity.
                if (view.isPressed()) {
                    activity.desktopJni.sendKeyDown(activity.pendingText);
                } else {
                    activity.desktopJni.sendKeyUp(activity.pendingText);
                }
            }

        } else if (target == activity.baseKeyboard) {
            // A base key is pressed and released (sendKeyDown, sendKeyUp) with the same label back to back, then releases
            // modifiers and refreshes the keyboard.
            String key = KeyboardBaseView.keyLabels.get(Integer.valueOf(view.getId()));
            activity.desktopJni.sendKeyDown(key);
            activity.desktopJni.sendKeyUp(key);
            activity.releaseModifierKeys();
            activity.updateKeyboard(true);
        }
    }

    /**
     * Only the function keyboard is handled. It always returns false so the view's own touch
     * handling, such as its pressed state, still runs.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (touchTarget == null) return false;
        Object target = boundOwner;
        if (target == null) target = this;
        RemoteDesktopActivity activity = ((RemoteDesktopActivity.ActivityClickListener) touchTarget).activity;
        if (target == activity.funKeyboard) {
            // The label is looked up in a static map by view id. Actions not listed in the switch,
            // such as moves, send nothing.
            String keyName = KeyboardFunView.functionKeyLabels.get(Integer.valueOf(view.getId()));
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // ACTION_DOWN: press the function key
                    activity.desktopJni.sendKeyDown(keyName);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // ACTION_UP/CANCEL/OUTSIDE: release the function key
                    activity.desktopJni.sendKeyUp(keyName);
                    break;
            }
            return false;
        }
        return false;
    }
}
