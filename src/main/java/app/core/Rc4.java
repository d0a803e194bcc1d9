/*
 * Applies the RC4 stream cipher with a fixed key held in the code, XORing the keystream into the
 * given array in place and returning that same array. Every call builds a new Rc4State, so each
 * call starts from the beginning of the keystream, and running the output through crypt again
 * restores the input.
 */
package app.core;

public final class Rc4 {

    public static final class Rc4State {
        public int i;
        public int j;
        public int[] sbox;
    }

    public static byte[] crypt(byte[] paArray) {
        Rc4State rc4State = new Rc4State();
        rc4State.sbox = new int[256];
        for (int i = 0; i < 256; i++) {
            rc4State.sbox[i] = i;
        }
        rc4State.i = 0;
        rc4State.j = 0;
        int[] sbox = rc4State.sbox;
        int keyIndex = 0;
        int j = 0;
        // key scheduling
        for (int i = 0; i < 256; i++) {
            try {
                char keyChar = "QrMgt8GGYI6T52ZY5AnhtxkLzb8egpFn3j5JELI8H6wtACbUnZ5cc3aYTsTRbmkAkRJeYbtx92LPBWm7nBO9UIl7y5i5MQNmUZNf5QENurR5tGyo7yJ2G0MBjWvy6iAtlAbacKP0SwOUeUWx5dsBdyhxa7Id1APtybSdDgicBDuNjI0mlZFUzZSS9dmN8lBD0WTVOMz0pRZbR3cysomRXOO1ghqjJdTcyDIxzpNAEszN8RMGjrzyU7Hjbmwi6YNK"
                        .charAt(keyIndex);
                int temp = sbox[i];
                j = (keyChar + temp + j) % 256;
                // swap
                sbox[i] = sbox[j];
                sbox[j] = temp;
                keyIndex = (keyIndex + 1) % 256;
            } catch (Exception e) {
                // If reading the key throws, the state is discarded and crypt returns null instead
                // of data.
                rc4State = null;
                break;
            }
        }
        int index = 0;
        if (rc4State != null) {
            int x = rc4State.i;
            int y = rc4State.j;
            // An empty array skips the loop and is returned unchanged.
            int length = paArray.length;
            // generate the keystream and xor it into the data in place
            while (index < length) {
                int sboxPlus = (x + 1) % 256;
                int temp = sbox[sboxPlus];

                // swap sbox[sboxPlus] and sbox[y]
                y = (y + temp) % 256;
                sbox[sboxPlus] = sbox[y];
                sbox[y] = temp;

                // After the swap, sbox[sboxPlus] holds the old sbox[y] and sbox[y] holds temp, so
                // this index is their sum mod 256, e.g. 200 + 100 gives 44.
                int sboxPlus2 = (sbox[sboxPlus] + temp) % 256;

                paArray[index] = ((byte) (paArray[index] ^ sbox[sboxPlus2]));
                x = sboxPlus;
                index++;
            }
            rc4State.i = x;
            rc4State.j = y;
            return paArray;
        }
        return null;
    }
}
