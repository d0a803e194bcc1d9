/*
 * The dial pad screen as ContactsPresenter drives it: contacts matching the typed digits, the
 * recent calls when nothing is typed, and word that the number area database is ready.
 */
package app.core;

import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import java.util.List;

public interface ContactsView {

    /** Employees and phone contacts that match the keyword (employees first). */
    void setSearchResults(String keyword, List results);

    void showCallLogs(List<VoipCall> calls);

    /** The number area database was put in place (true) or couldn't be (false). */
    void updateViewState(Boolean ready);
}
