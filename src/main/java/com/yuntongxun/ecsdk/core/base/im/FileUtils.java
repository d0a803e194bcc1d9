/*
 * Small text and file helpers of the messaging path: a non-empty test and a file's length.
 */
package com.yuntongxun.ecsdk.core.base.im;

import java.io.File;

public class FileUtils {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /** Length in bytes of the file at path; 0 when there is none. */
    public static long getFileLength(String path) {
        if (!isNotEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
