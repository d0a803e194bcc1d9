/*
 * A contact picker list ordered by letter: the letter bar beside it asks where a letter's rows
 * begin (getAlphabetIndex), which is the row of that letter's section header, or else the first
 * contact whose name starts with the letter.
 */
package app.core;

import android.text.TextUtils;

import java.util.Locale;

public abstract class AlphabetContactAdapter extends SelectContactAdapter {

    public AlphabetContactAdapter(AdapterHost host, boolean multiSelect) {
        super(host, multiSelect);
    }

    /** The first row of the letter, 0 for the top ("↑" or an empty letter), -1 when none. */
    public int getAlphabetIndex(String letter) {
        if (TextUtils.isEmpty(letter) || "↑".equals(letter)) {
            return 0;
        }
        String wanted = letter.toUpperCase(Locale.ROOT);
        int fallback = -1;
        for (int i = 0; i < getCount(); i++) {
            SelectableItem item = getContactItem(i);
            if (item instanceof LetterSection) {
                String section = ((LetterSection) item).letter;
                if (section != null && section.toUpperCase(Locale.ROOT).equals(wanted)) {
                    return i;
                }
            } else if (fallback < 0 && item != null && item.employee != null) {
                String key = !TextUtils.isEmpty(item.employee.getPy()) ? item.employee.getPy() : item.employee.getUnm();
                if (!TextUtils.isEmpty(key) && key.substring(0, 1).toUpperCase(Locale.ROOT).equals(wanted)) {
                    fallback = i;
                }
            }
        }
        return fallback;
    }
}
