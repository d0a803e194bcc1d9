/*
 * Presenter with only a log tag; all behavior comes from BasePresenter.
 */
package app.core;

public class MeetingPresenter extends BasePresenter<Object> {
    private static final String TAG = "会议Presenter";
}
