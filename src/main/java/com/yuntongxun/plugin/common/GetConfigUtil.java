/*
 * Reads the file-transfer limit, given in megabytes, from the configuration returned by AppMgr.getConfig()
 * and converts it to bytes, with -1 standing for no usable limit.
 */
package com.yuntongxun.plugin.common;

import app.core.Logger6;
import app.core.StringUtils2;

public class GetConfigUtil {
    public static long getFileTransferSizeLimit() {
        try {
            GetConfig config = AppMgr.getConfig();
            if(config != null && config.getFiletransfersizelimit() != null) {
                String limit = config.getFiletransfersizelimit().getFiletransfermbsizelimit();
                // A limit of "5" gives 5 * 1024 * 1024 = 5242880 bytes; text that is not a whole
                // number throws, and the catch below logs it and returns -1.
                return !StringUtils2.isEmpty(limit)?Long.valueOf(limit).longValue() * 1024L * 1024L:-1L;
            } else {
                return -1L;
            }
        } catch (NumberFormatException ex) {
            Logger6.logDebugTagged("GetConfigUtil", ex.getMessage());
            return -1L;
        }
    }
}
