/*
 * A comparator whose mode picks one of two orderings. Mode 0 orders Integer indices by the length
 * of the names stored at those indices in the target list. Any other mode orders DeferrableSurface
 * objects by a rank taken from each surface's class field h.
 */
package app.core;

import android.media.MediaCodec;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.ArrayList;
import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    public final int mode;
    public final Object target;

    public SwitchComparator(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Longer names sort first
                return ((GroupMember) ((ArrayList) this.target).get((Integer) obj2)).getName().length() - ((GroupMember) ((ArrayList) this.target).get((Integer) obj)).getName().length();
            default:
                FeatureFlag featureFlag = (FeatureFlag) this.target;
                DeferrableSurface deferrableSurface = (DeferrableSurface) obj;
                DeferrableSurface deferrableSurface2 = (DeferrableSurface) obj2;
                featureFlag.getClass();
                Class<?> cls = deferrableSurface.h;
                int i = 0;
                // Rank 2 for MediaCodec or androidx.camera.core.r, 0 for androidx.camera.core.o_2
                // and 1 for anything else; the result ascends by rank, so o_2 surfaces sort first
                // and MediaCodec or r surfaces last.
                int i2 = (cls == MediaCodec.class || cls == androidx.camera.core.r.class) ? 2 : cls == androidx.camera.core.o_2.class ? 0 : 1;
                Class<?> cls2 = deferrableSurface2.h;
                if (cls2 == MediaCodec.class || cls2 == androidx.camera.core.r.class) {
                    i = 2;
                } else if (cls2 == androidx.camera.core.o_2.class) {
                    i = 0;
                } else {
                    i = 1;
                }
                return i2 - i;
        }
    }
}
