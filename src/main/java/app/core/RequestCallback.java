/*
 * The card list screen as the card list request sees it: the fragment that RedPacketCallback's
 * kind 4 fills with the cards or an error. requestData sends the screen's own request again;
 * onLoadFinished tells it a load has finished.
 */
package app.core;

public interface RequestCallback {
    void requestData();

    void onLoadFinished();
}
