/*
 * Routes an accepted value to a stored target by kind: kind 0 hands the target FragmentActivity
 * and a Configuration to FragmentActivity.l2, while any other kind casts the target to
 * FragmentManager and the value to Integer.
 */
package app.core;

import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ActivityActionConsumer implements Callback2 {
    public final int kind;
    public final Object target;

    public ActivityActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // app.core.Callback2
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FragmentActivity.l2((FragmentActivity) this.target, (Configuration) obj);
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                Integer num = (Integer) obj;
                // Only the value 80, when K() also returns true, leads to l(false); any other
                // value is ignored.
                if (fragmentManager.K() && num.intValue() == 80) {
                    fragmentManager.l(false);
                    return;
                }
                return;
        }
    }
}
