/*
 * What the update screen shows of a running download: the bytes read so far out of the total, and
 * the end of the download.
 */
package app.core;

public interface UpdateUiContract {
    void onDownloadProgress(long totalByte, long readByte);

    void onDownloadComplete();
}
