/*
 * Generates ordered selections of distinct values from 0 to count-1 by backtracking, and
 * separately collects added items in results.
 */
package app.core;

import java.util.ArrayList;

public final class Permutations {
    public final ArrayList results = new ArrayList();

    // Collects every arrangement of distinct values below count into the remaining slots of indices.
    public static void permute(ArrayList output, int count, int[] indices, int depth) {
        int value = 0;
        // A full row is cloned because later branches overwrite indices. For example, count 3 with
        // length 2 yields 01, 02, 10, 12, 20, 21; a count below the length yields nothing.
        if (depth >= indices.length) {
            output.add(indices.clone());
            return;
        }
        while (value < count) {
            int j = 0;
            while (true) {
                if (j < depth) {
                    // Scans the filled slots: if value is already used it is skipped, otherwise
                    // the else branch places it and recurses one level deeper.
                    if (value != indices[j]) {
                        j++;
                        continue;
                    }
                } else {
                    indices[depth] = value;
                    permute(output, count, indices, depth + 1);
                }
                value++;
                break;
            }
        }
    }

    public final void add(androidx.camera.core.impl.SurfaceConfig item) {
        results.add(item);
    }
}
