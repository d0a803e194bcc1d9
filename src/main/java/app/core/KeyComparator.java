/*
 * Orders keys in one of three ways, chosen by the kind passed to the constructor. Kind 0 compares
 * strings from the fifth character on, kind 1 compares byte arrays by length and then byte by
 * byte, and any other kind uses plain string order.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Compares characters from index 4 onward, then falls back to length.
                String firstKey = (String) first;
                String secondKey = (String) second;
                // Only positions that both strings have are compared, so a string shorter than
                // five characters goes straight to the length rule: "abc" against "xyzw" gives min
                // 3, the loop exits at once, and 3 < 4 returns -1.
                int min = Math.min(firstKey.length(), secondKey.length());
                int i = 4;
                while (true) {
                    int index = i;
                    if (index >= min) {
                        int firstLength = firstKey.length();
                        int secondLength = secondKey.length();
                        if (firstLength == secondLength) {
                            return 0;
                        }
                        return firstLength >= secondLength ? 1 : -1;
                    }
                    char firstChar = firstKey.charAt(index);
                    char secondChar = secondKey.charAt(index);
                    if (firstChar != secondChar) {
                        return firstChar >= secondChar ? 1 : -1;
                    }
                    i = index + 1;
                }
            case 1:
                byte[] firstBytes = (byte[]) first;
                byte[] secondBytes = (byte[]) second;
                // A shorter array always sorts first, whatever its bytes.
                if (firstBytes.length != secondBytes.length) {
                    return firstBytes.length - secondBytes.length;
                }
                for (int i3 = 0; i3 < firstBytes.length; i3++) {
                    if (firstBytes[i3] != secondBytes[i3]) {
                        // Bytes are signed, so -1 sorts before 1, and the difference of two bytes
                        // always fits in an int.
                        return firstBytes[i3] - secondBytes[i3];
                    }
                }
                return 0;
            default:
                return ((String) first).compareTo((String) second);
        }
    }
}
