/*
 * Error of the mail SDK's login: d is the server's code string (FA_NEED_VERIFY_CODE, ...), e the
 * extension values that come with it (source: verify image address, file: temporary sid, stream:
 * the cell number an SMS code goes to).
 */
package cn.selrovel.library.open;

import app.core.ProxyCacheFile;

public class Error {
    public String d;
    public ProxyCacheFile e;
}
