/*
 * Reads space-separated key/value lines from a stream into a structure of nested nodes. The flat
 * loader maps each whole key to a node that holds its value. The trie loader goes down one level
 * per key character and indexes each level by that character's upper-case hex code. Both methods
 * lock the instance and close the readers in finally, which also closes the passed stream, whether
 * reading ends or fails.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Hashtable;

public final class HexTrieDictionary {
    /**
     * Entries at this level: keyed by the whole key in the flat map, or by one character's hex
     * code in the trie.
     */
    public final Hashtable<String, HexTrieDictionary> children = new Hashtable<>();
    /**
     * Next trie level below this entry, reached after matching this entry's character.
     */
    public HexTrieDictionary child;
    /**
     * Value stored on the entry where a key ends; null on entries that are only a prefix.
     */
    public String value;

    // Each line holds a key and a value separated by a single space
    public final synchronized void loadSimpleMap(BufferedInputStream bufferedInputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(bufferedInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // Only lines that split into exactly two parts are kept, so "a b c" is
                    // skipped, and so is "a " because split drops the trailing empty part. A
                    // repeated key replaces the earlier node.
                    String[] split = readLine.split(" ");
                    if (split.length == 2) {
                        HexTrieDictionary hexTrieDictionary = new HexTrieDictionary();
                        hexTrieDictionary.value = split[1];
                        String encoding = split[0];
                        this.children.put(encoding, hexTrieDictionary);
                    }
                } else {
                    inputStreamReader.close();
                    bufferedReader.close();
                    return;
                }
            }
        } finally {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
    }

    // Builds a trie keyed by the upper-case hex code of each character of the key
    public final synchronized void loadTrie(BufferedInputStream bufferedInputStream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(bufferedInputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    String[] split = readLine.split(" ");
                    // A line starting with a space splits into an empty key and a value; the
                    // character loop never runs, so nothing is stored.
                    if (split.length == 2) {
                        String str = split[0];
                        String str2 = split[1];
                        char[] charArray = str.toCharArray();

                        HexTrieDictionary trieDictionary = this;
                        for (int i = 0; i < charArray.length; i++) {
                            // Hex codes are not padded: 'a' gives "61" and a newline character
                            // gives "A".
                            String upperCase = Integer.toHexString(charArray[i]).toUpperCase();
                            HexTrieDictionary trieDictionary2 = trieDictionary.children.get(upperCase);
                            // A missing entry is created on demand, so keys sharing a prefix reuse
                            // the same entries.
                            if (trieDictionary2 == null) {
                                HexTrieDictionary newChild = new HexTrieDictionary();
                                trieDictionary.children.put(upperCase, newChild);
                                trieDictionary2 = trieDictionary.children.get(upperCase);
                            }

                            HexTrieDictionary child = trieDictionary2.child;
                            // At the last character the value goes on the entry and the walk
                            // stops; a later line with the same key overwrites it.
                            if (charArray.length - 1 == i) {
                                trieDictionary2.value = str2;
                                break;
                            }

                            // With no next level yet, one is created and seeded with an empty
                            // entry for the following character, and the next iteration finds that
                            // entry. Example: key "ab" gives root entry "61", whose child level
                            // holds entry "62" with the value.
                            if (child == null) {
                                if (charArray.length - 1 != i) {
                                    HexTrieDictionary child2 = new HexTrieDictionary();
                                    trieDictionary2.child = child2;
                                    trieDictionary = child2;
                                    String upperCase2 = Integer.toHexString(charArray[i + 1]).toUpperCase();
                                    HexTrieDictionary newChild2 = new HexTrieDictionary();
                                    trieDictionary.children.put(upperCase2, newChild2);
                                }
                            } else {
                                trieDictionary = child;
                            }
                        }
                    }
                } else {
                    inputStreamReader.close();
                    bufferedReader.close();
                    return;
                }
            }
        } finally {
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        }
    }
}
