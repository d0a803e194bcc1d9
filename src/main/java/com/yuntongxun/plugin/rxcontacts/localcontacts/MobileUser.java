/*
 * One entry of the phone's address book, as ContactLoader builds it from the Contacts provider:
 * an employee record (name in unm, number in mtel) plus the raw contact id, photo id, where it
 * came from, and the pinyin forms of the name that sorting, the letter index and the dial pad's
 * key matching read.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import android.text.TextUtils;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The number lives in the inherited mtel and the name in unm; the other names under which the
 * screens read them (getName, getNumber, getPhoneNumbers, setMobile ...) all go to those two.
 */
public class MobileUser extends RXEmployee implements Cloneable {

    /**
     * Where the entry came from; the address book is the only source the loader knows.
     */
    public enum UserFrom {
        MOBILE
    }

    private final UserFrom from;
    private long id;
    private long photoId;
    private String[] pinyinArray;
    private String[] numberKeys;
    private String initials;
    private String firstLetters;
    private String displayPinyin;
    /** Name shown in lists; falls back to unm while unset. */
    private String displayName;
    private String contactId;
    private String contactType;
    private int timesContacted;
    /** Match state left by the dial pad search, read when rows are drawn. */
    private int matchStart = -1;
    private int matchEnd = -1;
    private int matchIndex = -1;
    private ArrayList<NameHighLight> highlights = new ArrayList<>();

    public MobileUser(UserFrom from) {
        super();
        this.from = from;
    }

    public UserFrom getFrom() {
        return from;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public String[] getPinyinArray() {
        return pinyinArray;
    }

    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    /**
     * The syllables joined by spaces ("zhang san"), or null while the name has none.
     */
    public String getPinyin() {
        if (pinyinArray == null || pinyinArray.length == 0) {
            return null;
        }
        return String.join(" ", pinyinArray);
    }

    /** The text that orders the entry under a letter: the display pinyin, else the name. */
    public String getSortKey() {
        return !TextUtils.isEmpty(displayPinyin) ? displayPinyin : getUnm();
    }

    public String[] getNumberKeys() {
        return numberKeys;
    }

    public void setNumberKeys(String[] numberKeys) {
        this.numberKeys = numberKeys;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public String getFirstLetters() {
        return firstLetters;
    }

    public void setFirstLetters(String firstLetters) {
        this.firstLetters = firstLetters;
    }

    public String getDisplayPinyin() {
        return displayPinyin;
    }

    public void setDisplayPinyin(String displayPinyin) {
        this.displayPinyin = displayPinyin;
    }

    public String getName() {
        return getUnm();
    }

    public String getDisplayName() {
        return displayName != null ? displayName : getUnm();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getNumber() {
        return getMtel();
    }

    public String getPhoneNum() {
        return getMtel();
    }

    public void setPhoneNumber(String number) {
        setMtel(number);
    }

    public void setMobile(String number) {
        setMtel(number);
    }

    /**
     * The numbers of this entry: the loader keeps one number per raw contact, so the list holds
     * that number, or nothing when there is none.
     */
    public List<String> getPhoneNumbers() {
        if (TextUtils.isEmpty(getMtel())) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Collections.singletonList(getMtel()));
    }

    public List<String> getPhoneList() {
        return getPhoneNumbers();
    }

    public List<String> getMobiles() {
        return getPhoneNumbers();
    }

    /** Entries of the contact's action menu (one per number), as the detail screen lists them. */
    public List<String> getMenuItems() {
        return getPhoneNumbers();
    }

    /** Seed of the text avatar: the number, or the name when there is no number. */
    public String getAvatar() {
        return TextUtils.isEmpty(getMtel()) ? getUnm() : getMtel();
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public int getTimesContacted() {
        return timesContacted;
    }

    public void setTimesContacted(int timesContacted) {
        this.timesContacted = timesContacted;
    }

    /** First letters of the syllables ("zs" for zhang san). */
    public String getPinyinInitials() {
        return firstLetters;
    }

    /** The name's syllables, one a segment. */
    public String[] getNameSegments() {
        return pinyinArray;
    }

    /** Keypad digits of each syllable ("94264" for zhang). */
    public String[] getPinyinSegments() {
        return numberKeys;
    }

    /**
     * Keypad forms that the dial pad matches digits against: all syllables' keys in a row, then
     * the keys of the first letters.
     */
    public List<String> getPinyinList() {
        if (numberKeys == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        list.add(String.join("", Arrays.asList(numberKeys)));
        if (!TextUtils.isEmpty(initials)) {
            list.add(initials);
        }
        return list;
    }

    public ArrayList<NameHighLight> getHighlights() {
        return highlights;
    }

    public int getMatchStart() {
        return matchStart;
    }

    public void setMatchStart(int matchStart) {
        this.matchStart = matchStart;
    }

    public int getMatchEnd() {
        return matchEnd;
    }

    public void setMatchEnd(int matchEnd) {
        this.matchEnd = matchEnd;
    }

    public int getMatchIndex() {
        return matchIndex;
    }

    public void setMatchIndex(int matchIndex) {
        this.matchIndex = matchIndex;
    }

    /** A copy with its own highlight list, so one contact can be split per number. */
    @Override
    public Object clone() {
        try {
            MobileUser copy = (MobileUser) super.clone();
            copy.highlights = new ArrayList<>(highlights);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
