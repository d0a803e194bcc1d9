/*
 * Where a search hit lies in one row of the phone contact list: the matched part of the name
 * (nameBegin..nameEnd), or of one of the numbers (phoneIndex, phoneBegin..phoneEnd), or the
 * matched pinyin letters (namehlList); -1 marks a part that didn't match. timesContacted orders
 * the hits the same way as the contacts they belong to.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.localcontacts.NameHighLight;

import java.util.List;

public class SearchHighLight {

    public int nameBegin = -1;
    public int nameEnd = -1;
    public int phoneBegin = -1;
    public int phoneEnd = -1;
    public int phoneIndex;
    public List<NameHighLight> namehlList;
    public int timesContacted;

    public SearchHighLight(int timesContacted) {
        this.timesContacted = timesContacted;
    }

    /** A hit on the pinyin letters of the name. */
    public SearchHighLight(int timesContacted, List<NameHighLight> namehlList) {
        this.timesContacted = timesContacted;
        this.namehlList = namehlList;
    }
}
