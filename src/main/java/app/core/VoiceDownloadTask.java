/*
 * Fetches the audio of an official-account voice message and starts it in the adapter's player.
 * Runs on its own thread: the message's audio address is looked up by message id, a remote file
 * is downloaded once into the app's cache (officialaccount/voice/<msgId>) and reused later, then
 * on the main thread the player is given the local file and prepared (the player starts itself
 * when prepared). Without an address, or when the download fails, nothing plays.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VoiceDownloadTask implements Runnable {
    private static final String TAG = "VoiceDownloadTask";

    final OfficialAccountMsgAdapter adapter;
    final String msgId;

    public VoiceDownloadTask(OfficialAccountMsgAdapter adapter, String msgId) {
        this.adapter = adapter;
        this.msgId = msgId;
    }

    @Override
    public void run() {
        String url = adapter.getAudioUrl(msgId);
        if (url == null || url.isEmpty()) {
            Logger6.logDebugTagged(TAG, "no audio for message " + msgId);
            return;
        }
        final String path;
        if (url.startsWith("http")) {
            File dir = new File(AppContextHolder.getContext().getCacheDir(), "officialaccount/voice");
            File file = new File(dir, msgId);
            if (!file.exists() && !download(url, dir, file)) {
                return;
            }
            path = file.getAbsolutePath();
        } else {
            path = url;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            MediaProgressController player = adapter.getPlayer();
            if (player == null || player.mediaPlayer == null) {
                return;
            }
            try {
                player.mediaPlayer.reset();
                player.mediaPlayer.setDataSource(path);
                player.mediaPlayer.prepareAsync();
            } catch (Exception e) {
                Logger6.logDebugTagged(TAG, "play failed " + e);
            }
        });
    }

    private static boolean download(String url, File dir, File file) {
        File part = new File(dir, file.getName() + ".part");
        HttpURLConnection connection = null;
        try {
            dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (Exception e) {
            Logger6.logDebugTagged(TAG, "download failed " + e);
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
