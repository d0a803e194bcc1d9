/*
 * Orders phone contacts found by a search: the most often contacted first. Ties keep their order
 * (the list sort is stable), so the hits sorted with ContactTimesComparator stay beside their
 * contacts.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import java.util.Comparator;

public final class MobileUserComparator implements Comparator<MobileUser> {

    @Override
    public int compare(MobileUser left, MobileUser right) {
        return Integer.compare(right.getTimesContacted(), left.getTimesContacted());
    }
}
