package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

/**
 * The codeword vote of the PDF417 scanner: FrequencyCounter counts each value read for a cell and
 * reports the values tied for the highest count.
 */
public class FrequencyCounterTest {

    @Test
    public void theMostFrequentValuesWinAndTiesAreAllKept() {
        FrequencyCounter counter = new FrequencyCounter();
        assertEquals(0, counter.mostFrequentKeys().length);

        counter.increment(3);
        counter.increment(5);
        counter.increment(3);
        counter.increment(5);
        counter.increment(7);
        int[] tied = counter.mostFrequentKeys();
        Arrays.sort(tied);
        assertArrayEquals(new int[]{3, 5}, tied);

        counter.increment(5);
        assertArrayEquals(new int[]{5}, counter.mostFrequentKeys());
    }
}
