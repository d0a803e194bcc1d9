/*
 * Counts how often each int is seen and reports every int tied for the highest count.
 */
package app.core;

import com.google.zxing.pdf417.PDF417Common;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FrequencyCounter {
    public final HashMap<Integer, Integer> counts = new HashMap<>();

    public FrequencyCounter() {
    }

    public final int[] mostFrequentKeys() {
        // Because the start is below any real count, the first entry always wins. An empty map
        // leaves the key list empty.
        int maxCount = -1;
        ArrayList keys = new ArrayList();
        // Ties are all kept. After increments 3, 5, 3, 5, 7 the counts are {3=2, 5=2, 7=1}, and
        // the result holds 3 and 5 in HashMap iteration order.
        for (Map.Entry<Integer, Integer> entry : this.counts.entrySet()) {
            if (entry.getValue().intValue() > maxCount) {
                maxCount = entry.getValue().intValue();
                keys.clear();
                keys.add(entry.getKey());
            } else if (entry.getValue().intValue() == maxCount) {
                keys.add(entry.getKey());
            }
        }
        return PDF417Common.toIntArray(keys);
    }

    public final void increment(int i) {
        Integer key = Integer.valueOf(i);
        HashMap<Integer, Integer> map = this.counts;
        Integer count = map.get(key);
        // An unseen key starts from zero, so its first increment stores 1.
        if (count == null) {
            count = 0;
        }
        map.put(key, Integer.valueOf(count.intValue() + 1));
    }
}
