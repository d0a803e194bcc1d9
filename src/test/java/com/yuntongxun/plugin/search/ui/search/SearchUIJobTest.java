package com.yuntongxun.plugin.search.ui.search;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.yuntongxun.plugin.rxcontacts.ContactsJobs;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;

/**
 * J24, the global search: the contacts tab's search box opens the search screen; a colleague's
 * name typed and searched lists the colleague.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchUIJobTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void aColleaguesNameTypedInTheTabsSearchBoxListsTheColleague() throws Exception {
        Activity main = ContactsJobs.startWithColleagues();
        ContactsJobs.tab(main, 3);
        ShellJobs.tap(ShellJobs.view(main, "ytx_search_holder"));
        Activity search = ContactsJobs.opened();
        EditText input = (EditText) ShellJobs.view(search, "input_search_et");
        input.setText("王五");
        // The keyboard's search (enter) key.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View results = ShellJobs.view(search, "recyclerView");
        ShellJobs.waitFor("no result listed", () -> ContactsJobs.text(search, "王五") != null
                && ShellJobs.findText(results, "王五") != null);
    }
}
