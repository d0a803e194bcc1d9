/*
 * Holds one account's storage: a SQLite database, the config, cached-message, group, meeting and
 * contact storages built on it, and the account's image and voice directories. The static block
 * registers the table factories with ECSqliteDB once, when the class loads. setUserUin must run
 * with a nonzero uin before the account is usable. It derives directory names from an MD5 of "CCP"
 * plus the uin, creates the directories, opens the database and builds each storage. Until then,
 * most getters throw AccountNotReadyException. reset only zeroes the uin, and close releases the
 * database.
 */
package com.yuntongxun.ecsdk.core.model;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.MD5;
import com.yuntongxun.ecsdk.core.setup.SDKVersion;
import com.yuntongxun.ecsdk.core.storage.CacheMsgStorage;
import com.yuntongxun.ecsdk.core.storage.ConfigStorage;
import com.yuntongxun.ecsdk.core.storage.ConstantsStorage;
import com.yuntongxun.ecsdk.core.storage.ContactStorage;
import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;
import com.yuntongxun.ecsdk.core.storgegroup.GroupStorage;
import com.yuntongxun.ecsdk.core.storgemeeting.MeetingStorage;

import java.io.File;
import java.io.IOException;

public class CCPAccountStorage {
    private static final String TAG = ECLogger.getLogger(CCPAccountStorage.class);
    private static final String ECSDK_MSG_DB = "ECSDK_Msg.db";
    private ECSqliteDB mSqliteDB;
    private ConfigStorage mConfigStorage;
    private CacheMsgStorage mCacheMsgStorage;
    private GroupStorage mGroupStorage;
    private MeetingStorage mMeetingStorage;
    private ContactStorage mContactStorage;
    private String mSDCardUserDirectory;
    private String mDbPath;
    private int mUserUin = 0;
    private String mCCPSdkPath;

    static {
        // Each factory is registered under a fixed integer key. The meeting factory is added only
        // when SDKVersion.isSupportMeeting() is true.
        ECSqliteDB.addIFactory(new ConfigStorage.ConfigFactory(), -518839183);
        ECSqliteDB.addIFactory(new CacheMsgStorage.CacheMsgFactory(), 20479022);
        ECSqliteDB.addIFactory(new GroupStorage.GroupFactory(), -123526706);
        if (SDKVersion.isSupportMeeting()) {
            ECSqliteDB.addIFactory(new MeetingStorage.MeetingFactory(), 1524382858);
        }
        ECSqliteDB.addIFactory(new ContactStorage.ContactFactory(), 697915055);
    }

    public CCPAccountStorage(String sdkpath) {
        this.mCCPSdkPath = sdkpath;
    }

    /**
     * Returns true only when external storage exists and its root is writable. Any exception is
     * logged and reported as not writable.
     */
    private static boolean checkExternalStorageCanWrite() {
        try {
            if (CCPFileOperation.isExistExternalStore()) {
                // 认为真正安装了sdcard
                File newPath = new File(ConstantsStorage.EXTERNAL_STORAGE_ROOT);
                boolean cwjRet = newPath.canWrite();
                if (cwjRet) {
                    return true;
                }
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception");
        }
        return false;
    }

    public final void close() {
        // A second call finds mSqliteDB null and returns, so close can be repeated. The storage
        // fields and mUserUin are left as they are.
        if (mSqliteDB == null) {
            return;
        }
        mSqliteDB.close();
        mSqliteDB = null;
    }

    public final CacheMsgStorage getCacheMsgStorage() {
        // A uin of 0 means no account has been loaded by setUserUin, so the storage field may
        // still be null.
        if (mUserUin == 0) {
            ECLogger.w(TAG, "[getCacheMsgStorage] mUserUin == 0");
            throw new AccountNotReadyException(0);
        }
        return mCacheMsgStorage;
    }

    /**
     * There is no uin check here, so this returns null before the first setUserUin.
     */
    public final ConfigStorage getConfigStorage() {
        return mConfigStorage;
    }

    public final ContactStorage getContactStoragee() {
        if (mUserUin == 0) {
            ECLogger.w(TAG, "[getContactStoragee] mUserUin == 0");
            throw new AccountNotReadyException(0);
        }
        return mContactStorage;
    }

    public File getECSDKDir() {
        File directory = new File(ConstantsStorage.SDK_DATA_PATH);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Creates the SDK data directory and an empty file if either is missing. An IOException is
     * only printed, and the path is returned anyway.
     */
    public String getECSDKDirFilePath(String fileName) {
        File directory = new File(ConstantsStorage.SDK_DATA_PATH);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(directory, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file.getAbsolutePath();
    }

    public final GroupStorage getGroupStorage() {
        if (mUserUin == 0) {
            ECLogger.w(TAG, "[getGroupStorage] mUserUin == 0");
            throw new AccountNotReadyException(0);
        }
        return mGroupStorage;
    }

    public String getImagePath() {
        if (mUserUin == 0) {
            throw new AccountNotReadyException();
        }
        // For example, an sdk path P and user hash H give P + H + "/image/".
        return new StringBuilder().append(mSDCardUserDirectory)
                .append("image/").toString();
    }

    public final MeetingStorage getMeetingStorage() {
        if (mUserUin == 0) {
            ECLogger.w(TAG, "[getMeetingStorage] mUserUin == 0");
            throw new AccountNotReadyException(0);
        }
        return mMeetingStorage;
    }

    public final int getUserUin() {
        return mUserUin;
    }

    public String getVoicePath() {
        if (mUserUin == 0) {
            ECLogger.w(TAG, "[getVoicePath] mUserUin == 0");
            throw new AccountNotReadyException();
        }
        return new StringBuilder().append(mSDCardUserDirectory)
                .append("voice/").toString();
    }

    /**
     * Returns true when no uin is set, that is, when the storage is not ready.
     * CCPSDKCore.getAccountStorage relies on this to decide whether to load the saved uin.
     */
    public final boolean isDatabaseRead() {
        return mUserUin == 0;
    }

    public final void reset() {
        // Only the uin is cleared. The database stays open and the paths are kept, and a later
        // setUserUin with the old uin rebuilds everything, because mUserUin is now 0.
        mUserUin = 0;
        ECLogger.w(TAG, "account storage reset");
    }

    public final void setUserUin(int uin) {
        // Repeating the current uin returns at once, so the database is not reopened.
        if (uin == mUserUin) {
            return;
        }
        ECLogger.i(TAG, "has set uin:" + uin);
        mUserUin = uin;

        String userMd5 = MD5.getMessageDigest(("CCP" + mUserUin).getBytes());
        mSDCardUserDirectory = mCCPSdkPath + userMd5 + '/';
        // The database lives under SDK_DATA_PATH, while media lives under the sdk path given to
        // the constructor. The two directories coincide when that path equals SDK_DATA_PATH.
        mDbPath = ConstantsStorage.SDK_DATA_PATH + userMd5 + '/';
        String dbFile = mDbPath + ECSDK_MSG_DB;
        ECLogger.i(TAG, "start make storage dirs");

        File file = new File(mDbPath);
        // A newly created database directory clears any leftover media folder for the same hash.
        // The clear is skipped when both paths are equal, because it would wipe the directory just
        // made.
        if (!file.exists()) {
            file.mkdirs();
            if (!mDbPath.equalsIgnoreCase(mSDCardUserDirectory)) {
                CCPFileOperation.clearFolder(new File(mSDCardUserDirectory));
            }
        }

        file = new File(mSDCardUserDirectory);
        if (!file.exists()) {
            // Uses mkdir, not mkdirs, so the parent sdk path must already exist; CCPSDKCore
            // creates it before constructing this object.
            file.mkdir();
        }
        // mUserUin is already set at this point, so getImagePath and getVoicePath do not throw.
        file = new File(getImagePath());
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(getVoicePath());
        if (!file.exists()) {
            file.mkdir();
        }

        close();
        mSqliteDB = new ECSqliteDB();
        // A failed open clears mUserUin and throws, so a second call with the same uin tries
        // again.
        if (!mSqliteDB.initECDatabase(dbFile)) {
            mUserUin = 0;
            throw new AccountNotReadyException();
        }

        ECLogger.i(TAG, "start init db");
        mConfigStorage = new ConfigStorage(mSqliteDB);
        mCacheMsgStorage = new CacheMsgStorage(mSqliteDB);
        mGroupStorage = new GroupStorage(mSqliteDB);

        mCacheMsgStorage.updateAllReNotify();

        // Without media support mMeetingStorage stays null, so getMeetingStorage can return null
        // even after a successful setUserUin.
        if (SDKVersion.isSupportMedia()) {
            mMeetingStorage = new MeetingStorage(mSqliteDB);
        }

        mContactStorage = new ContactStorage(mSqliteDB);
    }
}
