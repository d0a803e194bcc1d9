/*
 * What the chat presenter may ask of the chat screen: show a subtitle under the title (the peer's
 * online state and device) and refresh the message list after a send.
 */
package app.core;

public interface ChattingViewContract {
    void setSubTitle(String subTitle);

    void onMessageSent(long rowId);
}
