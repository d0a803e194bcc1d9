package com.yuntongxun.plugin.rxcontacts;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.yuntongxun.rongxin.lite.ShellJobs;

import org.robolectric.Robolectric;

import app.core.EmployeeDbManager;
import server.BusinessServer;

/**
 * The way into the contacts jobs: the app started and logged in as ShellJobs.ME, the company's
 * people (the server stand-in's chart of company 101010) downloaded by the log-in's contact sync,
 * and the taps a user makes on tabs and list rows.
 */
public final class ContactsJobs {

    /** Starts the app, logs in and waits (bounded) until the sync has stored the colleagues. */
    public static Activity startWithColleagues() throws Exception {
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        ShellJobs.waitFor("the colleagues were not downloaded",
                () -> "王五".equals(EmployeeDbManager.getDisplayName("13800000003")));
        return main;
    }

    /** Taps the main tabs' i-th tab (0 messages, 1 mail, 2 work, 3 contacts, 4 me). */
    public static void tab(Activity main, int i) {
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(i).performClick();
        ShellJobs.idle();
        ShellJobs.layout(main);
    }

    /** Opens the screen that the app started last, as the system does. */
    public static Activity opened() throws InterruptedException {
        Intent intent = ShellJobs.nextStarted();
        assertNotNull("no screen was opened", intent);
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            ShellJobs.idle();
            ShellJobs.layout(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown text under the activity's window, after a layout pass. */
    public static View text(Activity activity, String text) {
        ShellJobs.layout(activity);
        return ShellJobs.findText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row that holds v. */
    public static void tapRow(View v) {
        assertNotNull("no such row", v);
        View row = v;
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        ShellJobs.idle();
    }

    private ContactsJobs() {
    }
}
