/*
 * Orders keys in one of three ways, chosen by the kind passed to the constructor. Kind 0 compares
 * strings from the fifth character on, kind 1 compares byte arrays by length and then byte by
 * byte, and any other kind uses plain string order.
 */
package app.core;

import java.util.Comparator;

public final class KeyComparator implements Comparator {
    public final int kind;

    public KeyComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Compares characters from index 4 onward, then falls back to length.
                String str = (String) obj;
                String str2 = (String) obj2;
                // Only positions that both strings have are compared, so a string shorter than
                // five characters goes straight to the length rule: "abc" against "xyzw" gives min
                // 3, the loop exits at once, and 3 < 4 returns -1.
                int min = Math.min(str.length(), str2.length());
                int i = 4;
                while (true) {
                    int i2 = i;
                    if (i2 >= min) {
                        int length = str.length();
                        int length2 = str2.length();
                        if (length == length2) {
                            return 0;
                        }
                        return length >= length2 ? 1 : -1;
                    }
                    char charAt = str.charAt(i2);
                    char charAt2 = str2.charAt(i2);
                    if (charAt != charAt2) {
                        return charAt >= charAt2 ? 1 : -1;
                    }
                    i = i2 + 1;
                }
            case 1:
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // A shorter array always sorts first, whatever its bytes.
                if (bArr.length != bArr2.length) {
                    return bArr.length - bArr2.length;
                }
                for (int i3 = 0; i3 < bArr.length; i3++) {
                    if (bArr[i3] != bArr2[i3]) {
                        // Bytes are signed, so -1 sorts before 1, and the difference of two bytes
                        // always fits in an int.
                        return bArr[i3] - bArr2[i3];
                    }
                }
                return 0;
            default:
                return ((String) obj).compareTo((String) obj2);
        }
    }
}
