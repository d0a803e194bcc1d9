/*
 * Buffers text records on the handler thread, turns them into encoded byte batches, and either
 * sends each batch online or appends it to a rolling cache file, depending on the configured mode.
 * onRecord only posts records to the handler. writeRecord collects them in buffer, flushBuffer
 * encodes the buffer into combineDataList, and processCombineList drains that list.
 * Self-rescheduling messages flush pending data, retry uploads and prune the cache directory.
 * Start and stop reset the buffer, the list and the header state. The mutable fields are
 * unsynchronized and are changed only on the handleMessage paths.
 */
package app.rtk;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import app.core.AppUtils2;
import app.core.BaseRtkProvider;
import app.core.EmptyArrays;
import app.core.CollectionUtils2;
import app.core.CommonUtils;
import app.core.CompositeHelper;
import app.core.ConfigKeys;
import app.core.ElapsedTimeTask;
import app.core.PrefsHelper;
import app.core.Preconditions2;
import app.core.ThreadPoolUtil;
import app.core.TimeFormatUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ReflowWorker extends BaseRtkProvider implements ReflowListener {
    /**
     * Shared formatter for the fourteen-digit timestamp suffix that generateFileName appends to
     * rotated file names.
     */
    public static final SimpleDateFormat fileNameFormat = TimeFormatUtil.getFormatter("yyyyMMddHHmmss");
    private static final int MSG_START = 1001;
    private static final int MSG_STOP = 1002;
    private static final int MSG_WRITE_DATA = 1003;
    private static final int MSG_PROCESS_COMBINE_DATA = 1004;
    private static final int MSG_CLEAN_OLD_FILES = 1005;
    private static final int MSG_UPLOAD_LOCAL_FILES = 1006;
    private static final int MSG_UPLOAD_FILES_FORCE = 1007;
    private static final int MSG_APPLY_EMPTY_DATA = 1008;
    public final String tag;
    public final ReflowConfig config;
    /**
     * Encoded batches waiting to be sent or written, each paired with the time flushBuffer created
     * it. sendOnline puts those times into its summary line.
     */
    public final ArrayList<Pair<Long, byte[]>> combineDataList = new ArrayList<>();

    /**
     * Pending text. Its initial capacity is the same limit that writeRecord checks before
     * flushing.
     */
    public final StringBuffer buffer;

    /**
     * Whether the header has gone into the current output. It is cleared on start, on stop and on
     * every rename, so the next output gets the header again.
     */
    public boolean headerWritten = false;

    /**
     * Time of the last writeRecord. A value of 0 tells the idle check in MSG_APPLY_EMPTY_DATA that
     * nothing has arrived since its last flush.
     */
    public long lastDataTime = 0;
    /**
     * Time of the last write log line. It limits that log to about one line per second.
     */
    public long lastLogTime = 0;

    public ReflowWorker(ReflowConfig config) {
        this.config = config;
        this.tag = "ReflowImpl".concat(config.getName());
        this.buffer = new StringBuffer(config.getBufferLimit());
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final void onRecord(String msg) {
        // Records are only queued here. Writing happens later on the handler thread under
        // MSG_WRITE_DATA.
        Preconditions2.sendMessage(getHandler(), MSG_WRITE_DATA, 0, 0, msg);
    }

    @Override
    public final void onNetworkStateChanged(NetworkState.NetworkType type) {
        // Losing connectivity triggers nothing. Any other network type schedules a local-file
        // upload 15 s later, and the one-minute upload throttle may still skip it.
        if (type == NetworkState.NetworkType.NETWORK_NONE) {
            return;
        }
        sendDelayed(MSG_UPLOAD_LOCAL_FILES, 15000L);
    }

    @Override
    public final int onStart(Looper looper) {
        // Creates the configured cache directory up front, so later writes and renames find it.
        if (!AppUtils2.isEmptyString(config.getCacheDir())) {
            final File file = new File(config.getCacheDir());
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        final String startTime = "start reflow id: " + config.getId() + ", cacheDir=" + config.getCacheDir();
        CollectionUtils2.logDebug(tag, startTime);

        // Returns 0 at once. The reset and the scheduling run later on the handler thread.
        sendDelayed(MSG_START, 0);
        return 0;
    }

    @Override
    public final void stop() {
        sendDelayed(MSG_STOP, 0);
    }

    @Override
    public final void handleMessage(Message msg) throws Exception {
        // Every message except writes is logged, which keeps per-record traffic out of the log.
        if (CommonUtils.isLoggerReady()) {
            if (msg.what != MSG_WRITE_DATA) {
                CollectionUtils2.logDebug(tag, "handleInnerMessage:" + msg.what);
            }
        }

        switch (msg.what) {
            case MSG_START: {
                // Drops duplicate pending starts, so repeated onStart calls reset the state only
                // once.
                Preconditions2.removeMessages(MSG_START, getHandler());

                ThreadPoolUtil.executeSerial(new CreateConferenceCallback(config, tag));

                // Pending text and batches from an earlier run are discarded here, not sent.
                buffer.setLength(0);
                combineDataList.clear();

                headerWritten = false;

                cleanOldFiles();

                // The first pass comes after at most 10 s. For example, a startDelay of 60000
                // gives 10000, and a startDelay of 5000 gives 5000. After that,
                // MSG_PROCESS_COMBINE_DATA reschedules itself every startDelay.
                sendDelayed(MSG_PROCESS_COMBINE_DATA, Math.min(10 * 1000, config.getStartDelay()));
                sendDelayed(MSG_CLEAN_OLD_FILES, 30 * 60 * 1000);
                sendDelayed(MSG_APPLY_EMPTY_DATA, 30 * 1000);

                break;
            }

            case MSG_STOP: {
                // Flushing first turns text still in the buffer into a batch before the batch list
                // is sent or written.
                flushBuffer();
                processCombineList();

                // ServiceRouter configs keep their current file on stop. All others rotate it with
                // the reason "shutdown".
                if (!(config instanceof ServiceRouter)) {
                    renameCurrentFile("shutdown");
                }

                buffer.setLength(0);
                combineDataList.clear();
                headerWritten = false;

                cleanOldFiles();

                // Cancels every pending message, including the self-rescheduling timers, so
                // nothing periodic runs until the next MSG_START.
                Preconditions2.removeAllMessages(getHandler());

                break;
            }

            case MSG_WRITE_DATA: {
                final String msgStr = (String) msg.obj;
                writeRecord(msgStr);
                break;
            }
            case MSG_PROCESS_COMBINE_DATA: {
                Preconditions2.removeMessages(MSG_PROCESS_COMBINE_DATA, getHandler());

                // The next periodic pass is queued before this one does its work.
                sendDelayed(MSG_PROCESS_COMBINE_DATA, config.getStartDelay());

                flushBuffer();
                processCombineList();

                // In offline mode each pass also attempts an upload, still subject to the
                // one-minute throttle.
                if (config.getMode() == ReflowConfig.Mode.OffLine) {
                    uploadLocalFiles(false);
                }

                break;
            }
            case MSG_CLEAN_OLD_FILES: {
                Preconditions2.removeMessages(MSG_CLEAN_OLD_FILES, getHandler());

                // Every 30 minutes this attempts an upload and then prunes the cache directory.
                sendDelayed(MSG_CLEAN_OLD_FILES, 30 * 60 * 1000);

                uploadLocalFiles(false);

                cleanOldFiles();

                break;
            }
            case MSG_UPLOAD_LOCAL_FILES: {
                Preconditions2.removeMessages(MSG_UPLOAD_LOCAL_FILES, getHandler());

                uploadLocalFiles(false);
                break;
            }
            case MSG_UPLOAD_FILES_FORCE: {
                Preconditions2.removeMessages(MSG_UPLOAD_FILES_FORCE, getHandler());

                final UploadType uploadType = (UploadType) msg.obj;

                // Pending data is flushed and processed for any upload type. Only FILES also
                // rotates the current file and uploads without the throttle.
                flushBuffer();
                processCombineList();

                if (uploadType == UploadType.FILES) {
                    renameCurrentFile("forceUpload");
                    uploadLocalFiles(true);
                }

                break;
            }

            case MSG_APPLY_EMPTY_DATA: {
                Preconditions2.removeMessages(MSG_APPLY_EMPTY_DATA, getHandler());

                sendDelayed(MSG_APPLY_EMPTY_DATA, 30 * 1000);

                // flush pending data once no new record arrived for 30 s
                if (lastDataTime != 0 && Math.abs(System.currentTimeMillis() - lastDataTime) > 30 * 1000) {
                    flushBuffer();
                    processCombineList();

                    // Zeroing lastDataTime stops repeated idle flushes until new data arrives.
                    // Zeroing lastLogTime makes the next write log immediately.
                    lastLogTime = 0;
                    lastDataTime = 0;
                }

                break;
            }


            default:
                break;
        }
    }

    /**
     * Prunes the cache directory on the serial executor. It passes the live file name and the
     * extra files to cleanDirByStrategy along with the configured age and total-size limits.
     */
    public final void cleanOldFiles() {
        final ArrayList dirFiles = new ArrayList();
        dirFiles.add(config.getFileName());
        dirFiles.addAll(config.getExtraFiles());

        ThreadPoolUtil.executeSerial(new ElapsedTimeTask() {
            @Override
            public final void execute() {
                try {
                    ReflowUtil.cleanDirByStrategy(
                            config.getCacheDir(), config.getMaxFileAge(),
                            config.getMaxTotalSize(), 1000,
                            dirFiles);
                } catch (Throwable t) {
                    // Cleanup errors are only logged, so they never reach the handler thread.
                    if (CommonUtils.isLoggerReady()) {
                        CollectionUtils2.logError("ReflowUtil", "cleanDirStrategy() error.", t);
                    }
                }
            }
        });
    }

    /**
     * Limits uploads to one per minute unless forced. For example, a call 30000 ms after the
     * stored time is skipped, while one after 90000 ms goes ahead. The new time is stored before
     * the task runs, so an upload that fails still counts.
     */
    public final void uploadLocalFiles(boolean force) {
        final long now = System.currentTimeMillis();
        final SharedPreferences prefs = PrefsHelper.getPrefs("LocationSDK_Reflow");
        final long lastUploadFilesTime = (Long) PrefsHelper.getValue(prefs, ReflowUtil.buildKey(config, "_time_l_u_fs"), 0L);
        // The absolute value makes a stored time in the future count too. A stored time 100 s
        // ahead gives a dt of 100000, which is not ignored.
        final long dt = Math.abs(now - lastUploadFilesTime);
        final boolean ignore = !force && dt < 60 * 1000;

        if (CommonUtils.isLoggerReady()) {
            CollectionUtils2.logDebug(tag, "uploadLocalFiles: force=" + force + ", dt=" + dt + ", ignore=" + ignore);
        }

        if (ignore) {
            return;
        }

        PrefsHelper.putValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), config.getName().concat("_time_l_u_fs"), now);
        ThreadPoolUtil.executeSerial(new UploadLocalFilesTask(config, force, tag));
    }

    /**
     * Appends one record plus the separator. If the entry would not fit under the buffer limit,
     * the existing text is first flushed into a batch. The header is added once per output, and
     * the footer whenever the buffer was empty on entry.
     */
    public final void writeRecord(String entry) {
        lastDataTime = System.currentTimeMillis();

        // This is captured before the header is added, so the first record of an output gets both
        // header and footer ahead of it.
        final boolean isBufferEmpty = buffer.length() == 0;

        if (!headerWritten) {
            final String header = config.getHeader();
            if (!AppUtils2.isEmptyString(header)) {
                buffer.append(header).append(config.getSeparator());
            }

            headerWritten = true;
        }

        if (isBufferEmpty) {
            final String footer = config.getFooter();
            if (!AppUtils2.isEmptyString(footer)) {
                buffer.append(footer).append(config.getSeparator());
            }
        }

        if (CommonUtils.isLoggerReady()) {
            if (isBufferEmpty || Math.abs(lastDataTime - lastLogTime) > 1 * 1000) {
                lastLogTime = lastDataTime;

                final int bufferSize = buffer.length();
                final int combineListSize = combineDataList.size();
                final int entryLength = entry.length();
                final String logMsg = "write: " + bufferSize + "," + combineListSize + "," + entryLength + "," + (isBufferEmpty ? 1 : 0);
                CollectionUtils2.logDebug(tag, logMsg);
            }
        }

        if (!isBufferEmpty) {
            // With a limit of 1000, a buffer of 900 and an entry of 150, 1050 >= 1000, so the
            // buffer is flushed and the entry recurses onto the empty buffer. The recursion ends
            // because the empty-buffer branch appends without checking, so an entry larger than
            // the limit still goes in alone.
            if (buffer.length() + entry.length() >= config.getBufferLimit()) {
                // buffer full: flush it and write the entry into a fresh buffer
                flushBuffer();
                writeRecord(entry);
            } else {
                buffer.append(entry).append(config.getSeparator());
            }
        } else {
            buffer.append(entry).append(config.getSeparator());
        }

        // Once the batch count reaches maxRecords, the batches are processed right away instead of
        // waiting for the timer.
        if (combineDataList.size() >= config.getMaxRecords()) {
            processCombineList();
        }
    }

    /**
     * Rotates the live file to a timestamped name only when it has content. headerWritten is reset
     * even when no rename happens.
     */
    public final void renameCurrentFile(String reason) {
        headerWritten = false;

        final File file = new File(config.getCacheDir(), config.getFileName());
        final long fileLength = file.exists() ? file.length() : 0;

        if (fileLength > 0) {
            final String fileName = generateFileName(config);
            final File newFile = new File(config.getCacheDir(), fileName);

            // The rename result is only logged. If it returns false, later writes keep appending
            // to the same file.
            final boolean renameFlag = file.renameTo(newFile);

            if (CommonUtils.isLoggerReady()) {
                final String msg = "renameCurWritingFile: [" + reason + "] , len=" + fileLength + ", renameFlag=" + renameFlag + ", " + file.getName() + " to " + newFile.getName();
                CollectionUtils2.logDebug(tag, msg);
            }
        }
    }

    /**
     * Moves all buffered text into one encoded batch. The buffer is cleared before encoding, so an
     * empty encoding result adds no batch and that text is gone.
     */
    public final void flushBuffer() {
        if (buffer.length() != 0) {
            final String data = buffer.toString();

            buffer.setLength(0);

            final byte[] src = data.getBytes(StandardCharsets.UTF_8);
            final byte[] encSrc = AppUtils2.isEmptyBytes(src) ? EmptyArrays.EMPTY_BYTES : ByteEncoder.encode(src);

            if (!AppUtils2.isEmptyBytes(encSrc)) {
                Pair<Long, byte[]> pair = new Pair<>(System.currentTimeMillis(), encSrc);
                combineDataList.add(pair);
            }

            if (CommonUtils.isLoggerReady()) {
                final String msg = "processBufferData: srcStrLen=" + data.length() + ", srcBytesLen=" + src.length + ", encBytesLen=" + encSrc.length + ", combineListSize=" + combineDataList.size();
                CollectionUtils2.logDebug(tag, msg);
            }
        }
    }

    /**
     * Drains combineDataList according to the mode. The finally clears the list whether sending or
     * writing succeeded or threw, and a mode other than OnLine or OffLine simply discards the
     * batches.
     */
    public final void processCombineList() {
        final ReflowConfig config = this.config;

        if (CommonUtils.isLoggerReady()) {
            final String msg = "processCombineDataList: combineBufSize=" + combineDataList.size();
            CollectionUtils2.logDebug(tag, msg);
        }

        if (AppUtils2.isEmptyCollection(combineDataList)) {
            return;
        }

        try {
            if (config.getMode() == ReflowConfig.Mode.OnLine) {
                sendOnline();
            } else if (config.getMode() == ReflowConfig.Mode.OffLine) {
                writeToFile();
            }
        } catch (Throwable t) {
            if (CommonUtils.isLoggerReady()) {
                CollectionUtils2.logError(tag, "processCombineDataList error.", t);
            }
        } finally {
            combineDataList.clear();
        }
    }

    /**
     * Joins the batches into one byte array and builds a summary line that is only logged. Two
     * batches of 10 and 20 bytes give "2,now,30;t1,10;t2,20;". A single batch gives "1,t,len;" and
     * its bytes are used without copying.
     */
    public final void sendOnline() {
        final StringBuilder sbMsgCombine = new StringBuilder();
        final byte[] allData;

        if (combineDataList.size() == 1) {
            allData = combineDataList.get(0).second;
            sbMsgCombine.append("1,").append(combineDataList.get(0).first).append(',').append(allData.length).append(';');
        } else {
            int totalBytesLength = 0;
            for (Pair<Long, byte[]> pair : combineDataList) {
                final byte[] combineEntryBytes = pair.second;
                totalBytesLength += combineEntryBytes.length;
            }

            allData = new byte[totalBytesLength];
            sbMsgCombine.append(combineDataList.size()).append(',').append(System.currentTimeMillis()).append(',').append(totalBytesLength).append(';');
            int position = 0;
            for (Pair<Long, byte[]> pair : combineDataList) {
                final byte[] combineEntryBytes = pair.second;
                sbMsgCombine.append(pair.first).append(',').append(combineEntryBytes.length).append(';');
                System.arraycopy(combineEntryBytes, 0, allData, position, combineEntryBytes.length);
                position += combineEntryBytes.length;
            }
        }

        final long data = allData.length;

        final NetworkState.NetworkType status = NetworkState.getState();
        final long curTimeMs = System.currentTimeMillis();
        // start of the current UTC day shifted back by eight hours
        final long timeToday = curTimeMs - (curTimeMs % 86400000L + 28800000L);
        final String timeKey = ReflowUtil.buildKey(config, "_today_mobile_buffer_time");
        final String costKey = config.getName().concat("_today_mobile_buffer_cost");

        final long spTime = (Long) PrefsHelper.getValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), timeKey, 0L);
        final long spCost = (Long) PrefsHelper.getValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), costKey, 0L);
        // The stored count only applies when the stored day equals today's. Otherwise today's cost
        // starts at 0.
        final long costToday = spTime == timeToday ? spCost : 0L;
        final boolean exceedMobileTraffic;

        if (status == NetworkState.NetworkType.NETWORK_MOBILE) {
            // The check runs before this send is added, so the batch that crosses the limit still
            // goes out. With a limit of 1000, a cost of 900 and 500 bytes, the batch is sent and
            // 1400 is stored, and the next mobile send exceeds the limit. Other network types are
            // neither checked nor counted.
            if (costToday > config.getMobileDailyLimit()) {
                exceedMobileTraffic = true;
            } else {
                PrefsHelper.putValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), timeKey, timeToday);
                PrefsHelper.putValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), costKey, costToday + data);
                exceedMobileTraffic = false;
            }
        } else {
            exceedMobileTraffic = false;
        }

        if (CommonUtils.isLoggerReady()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("judgeExceedMobileTrafficToday:").append(exceedMobileTraffic).append(", ");
            sb.append(config.getName()).append(", netStatus=").append(status);
            sb.append(", curTimeMs=").append(curTimeMs).append(", timeToday=").append(timeToday).append(", costToday=").append(costToday);
            sb.append(", spTime=").append(spTime).append(", spCost=").append(spCost);
            CollectionUtils2.logDebug("ReflowUtil", sb.toString());
        }

        if (CommonUtils.isLoggerReady()) {
            final String msg = "processCombineDataList: allBytesLength=" + allData.length + ", listSize=" + combineDataList.size() + ", exceedMobileTraffic=" + exceedMobileTraffic;
            CollectionUtils2.logDebug(tag, msg);
            final String msgCombine = "processCombineDataList: sbMsgCombine=" + sbMsgCombine;
            CollectionUtils2.logDebug(tag, msgCombine);
        }

        // Names containing CoreLog in any letter case also log the summary as a CBUF event.
        if (config.getName().toLowerCase().contains("CoreLog".toLowerCase())) {
            CommonUtils.reportEvent("CBUF", config.getName() + ",Comb," + sbMsgCombine);
        }

        if (exceedMobileTraffic) {
            // Over the mobile limit, the batch goes to a new timestamped cache file when file
            // fallback is enabled. Otherwise it is dropped.
            if (config.isEnableFileFallback()) {
                final String fileName = generateFileName(config);

                CommonUtils.writeBytesToFile(new File(config.getCacheDir(), fileName), allData, false);

                if (CommonUtils.isLoggerReady()) {
                    String msg = CompositeHelper.concatToBuilder("processCombineDataList: exceedMobileTraffic, fileName=", fileName, ", lenBytes=").append(allData.length).toString();
                    CollectionUtils2.logDebug(tag, msg);
                }
            }
        } else {
            ThreadPoolUtil.executeSerial(new SendOnlineTask(config, null, allData, tag));
        }
    }

    /**
     * Appends each batch's raw bytes to the live file. When it has to create the file, it first
     * stores the creation time in preferences. It then rotates the file when its size reaches
     * maxFileSize or it was created more than 259200000 ms (three days) ago, and the size reason
     * wins when both apply.
     */
    public final void writeToFile() throws IOException {
        final long curTimeMs = System.currentTimeMillis();

        final ReflowConfig config = this.config;
        final File file = new File(config.getCacheDir(), config.getFileName());

        if (!file.exists()) {
            PrefsHelper.putValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), config.getName().concat("_time_create_w_f"), curTimeMs);
            file.createNewFile();
        }

        final long oldFileLen = file.length();
        final FileOutputStream fos = new FileOutputStream(file, true);
        try {
            for (Pair<Long, byte[]> pair : combineDataList) {
                fos.write(pair.second);
            }
        } finally {
            ConfigKeys.closeQuietly(fos);
        }

        final long newFileLen = file.length();

        // Falls back to now when no creation time is stored, so that file cannot exceed the age
        // limit on this pass.
        final long createTime = (Long) PrefsHelper.getValue(PrefsHelper.getPrefs("LocationSDK_Reflow"), config.getName().concat("_time_create_w_f"), curTimeMs);
        final boolean needRenameExceedFileSizeFlag = file.length() >= config.getMaxFileSize();
        final boolean needRenameExceedTimeFlag = Math.abs(curTimeMs - createTime) > 3 * 24 * 3600 * 1000;

        if (CommonUtils.isLoggerReady()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("processCombineDataListOffline: needRename=[").append(needRenameExceedFileSizeFlag).append(", ").append(needRenameExceedTimeFlag).append("], ");
            sb.append("writeSize=").append(newFileLen - oldFileLen).append("(").append(oldFileLen).append(", ").append(newFileLen).append("), ");
            sb.append("curT=").append(curTimeMs).append(", createTime=").append(createTime).append(", dt=").append(curTimeMs - createTime);
            CollectionUtils2.logDebug(tag, sb.toString());
        }

        if (needRenameExceedFileSizeFlag || needRenameExceedTimeFlag) {
            final String reason;

            if (needRenameExceedFileSizeFlag) {
                reason = "exceedFileSize";
            } else {
                reason = "exceedThreeDays";
            }

            renameCurrentFile(reason);
        }
    }

    /**
     * Returns the live file name plus "_" and the current local time in fileNameFormat.
     */
    public static String generateFileName(ReflowConfig config) {
        return config.getFileName() + "_" + fileNameFormat.format(new Date());
    }
}
