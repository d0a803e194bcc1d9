/*
 * The chat screen as a merged forward (MergeForwardCallback) reports back to it: told once the
 * merged record has gone to every chosen target, so it can leave the selection mode.
 */
package app.core;

public interface ChattingView {
    void onForwardFinished();
}
