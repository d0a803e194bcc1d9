/*
 * Saves a list of AndroidVideoCaptureDevice objects to a named file under the SDK directory with
 * Java serialization, and reads it back. Both saveList2SDCard and getStorageEntities find the file
 * through getFile, which creates an empty file when none exists, so a read before any save finds
 * an empty file. Failures are logged and swallowed: the reader then returns null and the writer
 * returns normally.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.CompositeHelper;
import app.core.LogUtil;

public class CacheCaptureDeviceUtil {

    /**
     * Returns the deserialized list, or null on any failure. This includes a file that is empty
     * because getFile just created it, since ObjectInputStream cannot read a stream header from
     * zero bytes.
     */
    public static List<AndroidVideoCaptureDevice> getStorageEntities(String fileName) {
        List<AndroidVideoCaptureDevice> androidVideoCaptureDeviceList = new ArrayList<>();
        List<AndroidVideoCaptureDevice> androidVideoCaptureDeviceList2 = null;
        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            File file = getFile(fileName);
            fileInputStream = new FileInputStream(file.toString());
            objectInputStream = new ObjectInputStream(fileInputStream);

            // Only the List type is checked at runtime: an object that is not a List throws
            // ClassCastException and yields null, while wrong element types show up later in the
            // caller.
            androidVideoCaptureDeviceList = (List<AndroidVideoCaptureDevice>) objectInputStream.readObject();
            ECLogger.d("ECDeviceSDK", "getStorageEntities SUCCESS" + (androidVideoCaptureDeviceList != null ? androidVideoCaptureDeviceList.size() : 0));

            return androidVideoCaptureDeviceList;

        } catch (Exception e) {
            e.printStackTrace();
            ECLogger.e("ECDeviceSDK", "getStorageEntities get exception");
        } finally {
            // Closing the object stream also closes the file stream beneath it, so the second
            // close below has nothing more to release.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                    ECLogger.d("ECDeviceSDK", "getStorageEntities objectInputStream close...");
                } catch (IOException e) {
                    e.printStackTrace();
                    ECLogger.e("ECDeviceSDK", "getStorageEntities get exception1");
                }
            }
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                    ECLogger.d("ECDeviceSDK", "getStorageEntities fileInputStream close...");
                } catch (IOException e) {
                    e.printStackTrace();
                    ECLogger.e("ECDeviceSDK", "getStorageEntities get exception2");
                }
            }
        }
        return androidVideoCaptureDeviceList2;
    }

    /**
     * Builds the path from CCPFileOperation.getECSDKPathName(), the file separator and fileName,
     * and creates the file empty when absent. If creation fails, the error is only printed and the
     * File is still returned, which leaves the callers' stream opening to succeed or fail on its
     * own.
     */
    public static File getFile(String fileName) {
        File file = new File(LogUtil.appendTwoStrings(CompositeHelper.newBuilderWith(CCPFileOperation.getECSDKPathName()), File.separator, fileName));
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    public static void saveList2SDCard(List<AndroidVideoCaptureDevice> list, String fileName) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            File file = getFile(fileName);
            // FileOutputStream truncates the file, so each save replaces the whole previous list
            // instead of appending to it.
            fileOutputStream = new FileOutputStream(file.toString());
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            // The whole list is written as one object, so every element must be Serializable or
            // the write throws and is only logged. A null list is written as a null reference,
            // which getStorageEntities later returns as null.
            objectOutputStream.writeObject(list);
            ECLogger.d("ECDeviceSDK", "saveList2SDCard SUCCESS" + (list != null ? list.size() : 0));
        } catch (Exception e) {
            e.printStackTrace();
            ECLogger.e("ECDeviceSDK", "saveList2SDCard get exception1");
        } finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                    ECLogger.d("ECDeviceSDK", "saveList2SDCard objectOutputStream close...");
                } catch (IOException e) {
                    e.printStackTrace();
                    ECLogger.e("ECDeviceSDK", "saveList2SDCard get exception2");
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                    ECLogger.d("ECDeviceSDK", "saveList2SDCard fileOutputStream close...");
                } catch (IOException e) {
                    e.printStackTrace();
                    ECLogger.e("ECDeviceSDK", "saveList2SDCard get exception3");
                }
            }
        }
    }

}
