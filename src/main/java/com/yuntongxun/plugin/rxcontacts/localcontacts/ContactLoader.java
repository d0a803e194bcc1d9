/*
 * Reads the device address book through the Contacts provider and turns it into a pinyin-sorted
 * list of MobileUser objects. loadContacts walks the Data rows in display-name and raw-id order
 * and folds all rows of one raw contact into one user. It calls fillPinyin after every row and
 * finally sorts the list with PyComparator. fillPinyin derives pinyin, initials, display pinyin
 * and keypad keys from the name. It uses a pinyin output format kept in the static field format, which
 * loadContacts clears when it ends; the readings come from pinyin4j. findMobileUser asks the contact provider held by
 * MobileFriendManager.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.Collections;

import app.core.MobileFriendManager;
import app.core.NumberKeyMap;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class ContactLoader {
    private static ContactLoader sInstance;
    /**
     * Columns for the Settings query, whose rows are read but not kept.
     */
    private static String[] projection_getSettingList = {
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            ContactsContract.RawContacts.ACCOUNT_NAME,
    };
    /**
     * loadContacts reads these columns by index: 0 raw id, 1 mimetype, 2 number (also the name on
     * StructuredName rows), 3 type, 4 label, and 6 the row _ID, which is stored as the photo id.
     */
    private static String[] projection_getContractList = {
            ContactsContract.Data.RAW_CONTACT_ID,
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            ContactsContract.Data._ID,
            ContactsContract.Data.TIMES_CONTACTED,
            ContactsContract.Data.DATA5,
            ContactsContract.Data.DATA6,
    };
    /**
     * Static and shared by every fillPinyin call until loadContacts sets it back to null.
     */
    private static HanyuPinyinOutputFormat format = null;

    /**
     * Returns null when MobileFriendManager has no contact provider registered.
     */
    public static MobileUser findMobileUser(String number) {
        if (MobileFriendManager.getInstance().getContactProvider() != null)
            return MobileFriendManager.getInstance().getContactProvider().findUser(number);
        return null;
    }

    public static ArrayLists loadContacts(Context mContext) throws Exception {
        Cursor cursor = null;
        // Reads the account settings; the rows are not used further
        try {
            cursor = mContext.getContentResolver().query(
                    ContactsContract.Settings.CONTENT_URI,
                    projection_getSettingList,
                    null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Object[] objects = new Object[cursor.getColumnCount()];
                    for (int i = 0; i < objects.length; i++) {
                        objects[i] = cursor.getString(i);
                    }
                }
            }
        } catch (Exception e) {
            // A failure here is only printed, so it never stops the contact query below.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String[] mimeTypes = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE
        };
        Cursor io = null;
        ArrayLists<MobileUser> users = null;
        try {
            // The six ? placeholders are filled from mimeTypes in order. Sorting by display name
            // and then raw contact id keeps every row of one raw contact next to each other, which
            // the grouping loop relies on.
            io = mContext.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    projection_getContractList,
                    "(" + ContactsContract.Data.MIMETYPE + " = ? or " + ContactsContract.Data.MIMETYPE + " = ? or " + ContactsContract.Data.MIMETYPE + " = ? or "
                            + ContactsContract.Data.MIMETYPE + " = ? or " + ContactsContract.Data.MIMETYPE + " = ? or " + ContactsContract.Data.MIMETYPE + " = ?)",
                    mimeTypes, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "," + ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID

            );
            // A null cursor leaves users null, and null is what the method returns.
            if (io != null) {
                users = new ArrayLists<>();
                MobileUser currentUser = null;
                long lastRawId = -1;
                while (io.moveToNext()) {
                    long rawId = io.getLong(0);
                    String mimeType = io.getString(1);
                    String number = io.getString(2);
                    int type = io.getInt(3);
                    String label = io.getString(4);
                    long photoId = io.getLong(6);
                    // A change of raw id closes the previous user and starts a new one. Example:
                    // rows for raw 5 (name, phone) then raw 7 (name only): when raw 9 begins, user
                    // 7 is dropped for lack of a phone number, while user 5 was already kept when
                    // raw 7 began.
                    if (lastRawId != rawId) {
                        // Skipped on the first row, where currentUser is still null.
                        if (io.getPosition() != 0) {
                            if (currentUser != null && !TextUtils.isEmpty(currentUser.getMtel())) {
                                if(TextUtils.isEmpty(currentUser.getUnm())){
                                    // A user with a number but no name is shown under the number.
                                    currentUser.setUnm(currentUser.getMtel());
                                }
                                users.add(currentUser);
                            }
                        }
                        currentUser = new MobileUser(MobileUser.UserFrom.MOBILE);
                        currentUser.setId(rawId);
                    }
                    // Each Phone row overwrites Mtel, so only the last number of a raw contact is
                    // kept.
                    if (mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                        if (currentUser != null)
                            currentUser.setMtel(number);
                    }
                    // For a StructuredName row the number column holds the name, because
                    // Phone.NUMBER and the structured display name share the DATA1 column.
                    if (currentUser != null && mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE))
                        currentUser.setUnm(number);
                    if (currentUser != null && mimeType.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                        currentUser.setPhotoId(photoId);
                    }

                    // Runs after every row, so pinyin is rebuilt from whatever name the user has
                    // so far. Rows that come before the name return early inside fillPinyin.
                    fillPinyin(currentUser);

                    // The last row flushes the final user, since no later change of raw id will do
                    // it.
                    if (io.getPosition() == io.getCount() - 1) {
                        if (currentUser != null) {
                            if(TextUtils.isEmpty(currentUser.getUnm())){
                                currentUser.setUnm(currentUser.getMtel());
                            }
                        }
                        if (currentUser != null && !TextUtils.isEmpty(currentUser.getMtel())) {
                            users.add(currentUser);
                        }
                    }
                    lastRawId = rawId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The error is rethrown wrapped, after the finally block has closed the cursor and
            // cleared format.
            throw new Exception(e);
        } finally {
            if (io != null) {
                io.close();
            }
            // Clearing format makes the next fillPinyin build a new output format.
            if (format != null) {
                format = null;
            }
        }
        if (users != null) {
            // The sort runs only after grouping, because PyComparator reads the pinyin fields that
            // fillPinyin has set.
            Collections.sort(users, new PyComparator());
        }
        return users;
    }

    /**
     * Builds parallel forms of the user's name: space-separated syllables, capitalized display
     * pinyin, keypad keys per syllable, first letters, and the keys of those first letters. Every
     * exception is printed and swallowed.
     */
    public static void fillPinyin(MobileUser user) {
        try {
            String unm = user.getUnm();
            // A blank name returns without touching any of the user's pinyin fields.
            if ((unm == null) || (unm.trim().length() == 0)) {
                return;
            }
            unm = unm.trim();
            // Built once and then reused until loadContacts clears it.
            if (format == null) {
                format = new HanyuPinyinOutputFormat();
                format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
            }
            StringBuilder pinyin = new StringBuilder();
            StringBuilder displayPinyin = new StringBuilder();
            StringBuilder numberPinyin = new StringBuilder();
            StringBuilder firstLetter = new StringBuilder();
            StringBuilder initial = new StringBuilder();
            // ASCII-only names are split on spaces; other names are converted character by character
            if (unm.getBytes().length == unm.length()) {
                String[] unmArray = unm.split(" +");
                for (String part : unmArray) {
                    // Example "Tom Lee": firstLetter becomes "TL" and displayPinyin "TomLee".
                    // numberPinyin gets, for each part, the numberMap value of every char (or the
                    // char itself when unmapped), followed by a space.
                    int partLength = part.length();
                    for (int index = 0; index < partLength; index++) {
                        numberPinyin.append(NumberKeyMap.numberMap.get(Character.valueOf(part.charAt(index))) == null ? String.valueOf(part.charAt(index)) : NumberKeyMap.numberMap.get(Character.valueOf(part.charAt(index))));
                    }
                    char firstAscii = part.charAt(0);
                    numberPinyin.append(" ");
                    initial.append(NumberKeyMap.numberMap.get(Character.valueOf(firstAscii)) == null ? String.valueOf(firstAscii) : NumberKeyMap.numberMap.get(Character.valueOf(firstAscii)));
                    firstLetter.append(String.valueOf(firstAscii));
                    displayPinyin.append(String.valueOf(firstAscii).toUpperCase());
                    displayPinyin.append(part.subSequence(1, part.length()));
                }
                int i = 0;
                int length = unmArray.length;
                while (i < length) {
                    unmArray[i] = unmArray[i].toLowerCase();
                    i++;
                }
            } else {
                int size = unm.length();
                for (int i = 0; i < size; i++) {
                    try {
                        // Only the first reading returned for each char is used.
                        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(unm.charAt(i),
                                format);
                        // pinyin4j gives null for a char without a reading.
                        if (pinyinArray == null) {
                            pinyinArray = new String[0];
                        }
                        // A char with no reading becomes its own lowercase syllable, and spaces
                        // are skipped.
                        if (pinyinArray.length == 0) {
                            char onePinyin = unm.charAt(i);
                            if ((' ') != onePinyin) {
                                displayPinyin.append(onePinyin);
                                Integer number = NumberKeyMap.numberMap.get(Character.valueOf(onePinyin));
                                numberPinyin.append(number == null ? String.valueOf(onePinyin) : number);
                                numberPinyin.append(" ");
                                initial.append(number == null ? String.valueOf(onePinyin) : Integer.valueOf(number.intValue()));
                                pinyin.append(String.valueOf(onePinyin).toLowerCase());
                                pinyin.append(" ");
                                firstLetter.append(String.valueOf(onePinyin).toLowerCase());
                            }
                        } else {
                            // Example: a first reading of "zhang" adds "zhang " to pinyin, "Zhang"
                            // to displayPinyin, "z" to firstLetter, and the numberMap value of
                            // each letter plus a space to numberPinyin.
                            String firstPinyin = pinyinArray[0];
                            int firstPinyinLength = firstPinyin.length();
                            for (int j = 0; j < firstPinyinLength; j++) {
                                numberPinyin.append(NumberKeyMap.numberMap.get(Character.valueOf(firstPinyin.charAt(j))));
                            }
                            char firstLetterChar = firstPinyin.charAt(0);
                            numberPinyin.append(" ");
                            firstLetter.append(firstLetterChar);
                            initial.append(NumberKeyMap.numberMap.get(Character.valueOf(firstLetterChar)));
                            pinyin.append(firstPinyin).append(" ");
                            displayPinyin.append(String.valueOf(firstLetterChar).toUpperCase()).append(firstPinyin.subSequence(1, firstPinyin.length()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failing char ends the loop, and the syllables gathered before it are
                        // still stored below.
                        break;
                    }
                }
                unm = pinyin.toString();
            }
            String fPinyin = firstLetter.toString();
            String iPinyin = initial.toString();
            String nPinyin = numberPinyin.toString();
            String dPinyin = displayPinyin.toString();
            // In the ASCII branch unm is still the trimmed name, so the pinyin array holds its
            // words with their case unchanged. In the other branch it holds the joined syllables.
            if (unm.length() > 0) {
                user.setPinyinArray(unm.trim().split(" +"));
                // Splitting on spaces gives one key string per word or syllable.
                user.setNumberKeys(nPinyin.trim().split(" "));
                user.setInitials(iPinyin.trim());
                user.setFirstLetters(fPinyin);
                user.setDisplayPinyin(dPinyin.trim());
                user.setNumberKeys(nPinyin.trim().split(" "));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
