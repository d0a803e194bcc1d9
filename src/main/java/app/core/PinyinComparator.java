/*
 * Orders member rows by index letter: rows whose letter is not a single A-Z letter or "#" (the
 * role section of owner and administrators, whose letter is a text) come first, "#" rows last,
 * and the A-Z rows between them alphabetically. Rows with the same letter keep their order
 * (Collections.sort is stable).
 */
package app.core;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactItem> {

    @Override
    public int compare(ContactItem a, ContactItem b) {
        int ra = rank(a.getLetter());
        int rb = rank(b.getLetter());
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        return ra == 1 ? a.getLetter().compareTo(b.getLetter()) : 0;
    }

    /** 0 for a section text, 1 for A-Z, 2 for "#" or no letter. */
    static int rank(String letter) {
        if (letter == null || letter.isEmpty() || "#".equals(letter)) {
            return 2;
        }
        return letter.length() == 1 && letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? 1 : 0;
    }
}
