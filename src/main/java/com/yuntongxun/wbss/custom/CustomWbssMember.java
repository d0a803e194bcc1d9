/*
 * Extends WbssMember with an invited flag that starts false and can only be set to true. Two
 * instances are equal when their accounts match, whatever their flags.
 */
package com.yuntongxun.wbss.custom;

import com.yuntongxun.wbss.beans.WbssMember;

public class CustomWbssMember extends WbssMember {

    public CustomWbssMember(String account) {
        super(account);
    }
    private boolean invited = false ;

    public final boolean isInvited(){
        return invited;
    }

    public final void markInvited() {
        this.invited = true;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == null) {
            return false;
        }
        if(object instanceof CustomWbssMember) {
            if(getAccount().equals(((CustomWbssMember)object).getAccount())) {
                return true;
            }
        }
        return false;
    }
}
