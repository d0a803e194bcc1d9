/*
 * Looks up the employee record of a chat contact by account or mobile number for the chat plugin.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public interface QueryEmployeeListener {
    RXEmployee onGetEmployee(String contactUser);
}
