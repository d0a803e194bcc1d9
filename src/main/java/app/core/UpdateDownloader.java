/*
 * Downloads the new client into the given file on the calling (service) thread. A download that
 * was cut off goes on where it stopped: the bytes already saved ("updater_sumByte" in the
 * "system_config_prefs") are asked for with a Range header and the file is appended to. Progress
 * goes to the update screen, when one is attached, and as a PercentHolder on the event bus; the
 * saved count is cleared when the file is complete. cancel stops the loop at the next block.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.yuntongxun.plugin.login.updateapp.HandlerException;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class UpdateDownloader {
    private static final String PREFS = "system_config_prefs";
    private static final String KEY_SUM = "updater_sumByte";

    private final long startByte;
    private volatile UpdateUiContract updaterUi;
    private volatile boolean cancelled;
    private volatile boolean downloading;

    public UpdateDownloader(long startByte, UpdateUiContract updaterUi) {
        this.startByte = Math.max(0, startByte);
        this.updaterUi = updaterUi;
    }

    public void setUpdaterUi(UpdateUiContract ui) {
        this.updaterUi = ui;
    }

    public void cancel() {
        cancelled = true;
    }

    /** True while download is reading the file. */
    public boolean isDownloading() {
        return downloading;
    }

    public void download(String url, String path) throws HandlerException {
        if (url == null || url.isEmpty() || path == null) {
            throw new HandlerException("no download address");
        }
        SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        File file = new File(path);
        long done = file.exists() ? Math.min(startByte, file.length()) : 0;
        HttpURLConnection conn = null;
        downloading = true;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new HandlerException("download answered " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL && done > 0;
            if (!append) {
                done = 0;
            }
            long length = conn.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new HandlerException("cannot make " + parent);
            }
            long lastPercent = -1;
            try (InputStream in = conn.getInputStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while (!cancelled && (n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    prefs.edit().putLong(KEY_SUM, done).apply();
                    UpdateUiContract ui = updaterUi;
                    if (ui != null) {
                        ui.onDownloadProgress(total, done);
                    }
                    long percent = total > 0 ? done * 100 / total : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        EventBus.getDefault().post(new PercentHolder(percent));
                    }
                }
            }
            if (!cancelled) {
                prefs.edit().putLong(KEY_SUM, 0).apply();
                UpdateUiContract ui = updaterUi;
                if (ui != null) {
                    ui.onDownloadComplete();
                }
            }
        } catch (IOException e) {
            throw new HandlerException("download failed: " + e.getMessage(), e);
        } finally {
            downloading = false;
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
