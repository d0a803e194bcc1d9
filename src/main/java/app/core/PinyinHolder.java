/*
 * Loads a pinyin dictionary once, the first time the nested loader class is used. It fills a
 * HexTrieDictionary first from a single-character map resource and then from a multi-character
 * trie resource.
 */
package app.core;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class PinyinHolder {
    public HexTrieDictionary pinyinHelper;

    public static final class PinyinHolderLoader {
        public static final PinyinHolder instance;

        static {
            PinyinHolder pinyinHolder = new PinyinHolder();
            pinyinHolder.pinyinHelper = null;
            try {
                pinyinHolder.pinyinHelper = new HexTrieDictionary();
                pinyinHolder.pinyinHelper.loadSimpleMap(new BufferedInputStream(net.sourceforge.pinyin4j.PinyinHelper.class.getResourceAsStream("/pinyindb/unicode_to_hanyu_pinyin.txt")));
                pinyinHolder.pinyinHelper.loadTrie(new BufferedInputStream(net.sourceforge.pinyin4j.PinyinHelper.class.getResourceAsStream("/pinyindb/multi_pinyin.txt")));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            instance = pinyinHolder;
        }
    }
}
