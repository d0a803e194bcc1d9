/*
 * Lookup table that maps g3$a ordinals 0 to 4 to switch case numbers 1 to 5, sized to the enum's
 * value count.
 */
package app.core;

import c.t.m.g.g3$a;

public final class KeyConfigSwitchMap {
    /**
     * Indexed by ordinal; an entry left at 0 matches no case.
     */
    public static final int[] $SwitchMap$c$t$m$g$g3$a = new int[g3$a.values().length];

    static {
        // Each entry is filled separately, so a NoSuchFieldError on one entry leaves the others
        // set.
        try {
            $SwitchMap$c$t$m$g$g3$a[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$c$t$m$g$g3$a[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$c$t$m$g$g3$a[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$c$t$m$g$g3$a[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$c$t$m$g$g3$a[4] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
