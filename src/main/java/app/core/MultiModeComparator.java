/*
 * Raw comparator that casts both arguments according to the mode fixed at construction, so mode 0
 * needs ScanResult arguments and other modes need File arguments, or a ClassCastException is
 * thrown.
 */
package app.core;

import android.net.wifi.ScanResult;

import java.io.File;
import java.util.Comparator;

// Mode 0 sorts scan results strongest first; any other mode sorts files newest first.
public final class MultiModeComparator implements Comparator {
    public final int mode;

    public MultiModeComparator(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 0x0: {
                // Second minus first puts strong signals first: levels -40 and -70 give -30, so
                // -40 sorts ahead.
                return ((ScanResult) second).level - ((ScanResult) first).level;
            }
            default: {
                long timeDiff = (((File)first).lastModified() - ((File)second).lastModified());
                // Comparing signs avoids narrowing the long difference to int.
                if(timeDiff > 0) return -1;
                if(timeDiff < 0) return 1;
                return 0;
            }
        }
    }
}
