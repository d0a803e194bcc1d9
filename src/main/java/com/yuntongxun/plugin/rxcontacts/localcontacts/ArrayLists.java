/*
 * The list type in which the contacts part hands lists of phone contacts, cursors and account
 * strings around: a plain ArrayList under the name its callers use.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.Collection;

public class ArrayLists<E> extends ArrayList<E> {

    public ArrayLists() {
        super();
    }

    public ArrayLists(Collection<? extends E> items) {
        super(items);
    }

    /**
     * The first employee entry whose account equals the given one, or null.
     */
    public RXEmployee getByAccount(String account) {
        if (account == null) {
            return null;
        }
        for (E item : this) {
            if (item instanceof RXEmployee && account.equals(((RXEmployee) item).getAccount())) {
                return (RXEmployee) item;
            }
        }
        return null;
    }
}
