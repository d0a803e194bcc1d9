/*
 * A single comparator whose kind selects what it compares: kind 0 compares int arrays by their
 * first element, kind 1 compares Config.Option by id, and any other kind compares NetConference by
 * detail type.
 */
package app.core;

import androidx.camera.core.impl.Config;

import com.yuntongxun.plugin.conference.bean.NetConference;

import java.util.Comparator;

public final class SortComparator2
implements Comparator {
    public final int kind;

    public SortComparator2(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            default: {
                NetConference netConference = (NetConference)object;
                NetConference netConference2 = (NetConference)object2;
                int n = netConference.getDetailType() - netConference2.getDetailType();
                // Only the sign of the difference matters, so a positive difference returns 3 and
                // a negative one -1. For example, detail types 5 and 2 give 3, and 2 and 5 give
                // -1.
                if (n != 0) {
                    if (n > 0) return 3;
                    return -1;
                }
                return 0;
            }
            case 1: {
                Config.Option a2 = (Config.Option)object;
                Config.Option a3 = (Config.Option)object2;
                return a2.getId().compareTo(a3.getId());
            }
            // Kind 0 falls out of the switch into the int[] comparison below.
            case 0: 
        }
        int n = ((int[])object)[0];
        // Orders arrays ascending by element 0; for example, {4} against {1} gives 3.
        return n - ((int[])object2)[0];
    }
}
