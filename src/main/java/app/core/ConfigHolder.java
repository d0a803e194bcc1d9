/*
 * Callback run once the red-packet partner settings are at hand: the holder refreshes what shows
 * them (the title bar's partner subtitle of RPTransferDetailActivity, through RedPacketCallback).
 * ReedSolomonAdapter forwards its onComplete to it.
 */
package app.core;

public interface ConfigHolder {
    void refreshTitleBar();
}
