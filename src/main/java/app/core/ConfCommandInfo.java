/*
 * Holds one conference command's id, action, command type and account list; of these, only action
 * and the account list have setters here.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class ConfCommandInfo {
    private String confId;
    private int action;
    private int cmdType;
    private List<ECAccountInfo> accountInfos;

    public final List<ECAccountInfo> getAccountInfos() {
        return this.accountInfos;
    }

    public final int getAction() {
        return this.action;
    }

    public final int getCmdType() {
        return this.cmdType;
    }

    /**
     * The given list is stored as is, so later changes the caller makes to it show through
     * getAccountInfos.
     */
    public final void setAccountInfos(ArrayList arrayList) {
        this.accountInfos = arrayList;
    }

    public final void setAction(int i) {
        this.action = i;
    }
}
