/*
 * Registered in ConferenceManager by the conference process detail screen while it is open, for changes of issues, summaries and documents.
 */
package app.core;

public interface IssueSummaryDocChangeListener {
}
