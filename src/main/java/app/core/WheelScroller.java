package app.core;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelScroller extends TimerTask {
    public int remaining;
    public int step = 0;
    public final int totalDistance;
    public final WheelView wheelView;

    public WheelScroller(WheelView wheelView, int totalDistance) {
        this.wheelView = wheelView;
        this.totalDistance = totalDistance;
        this.remaining = Integer.MAX_VALUE;
    }

    public final void run() {
        if (this.remaining == Integer.MAX_VALUE) {
            this.remaining = this.totalDistance;
        }
        int current = this.remaining;
        // With remaining 25 the step is 2, since 2.5 is truncated. With remaining 5 it is 0, which
        // becomes +1 (or -1 when negative), so the distance still shrinks to the stop case.
        int nextStep = (int) (((float) current) * 0.1f);
        this.step = nextStep;
        if (nextStep == 0) {
            if (current < 0) {
                this.step = -1;
            } else {
                this.step = 1;
            }
        }
        if (Math.abs(current) <= 1) {
            WheelView view = this.wheelView;
            view.a();
            view.f.sendEmptyMessage(3000);
            return;
        }
        WheelView view = this.wheelView;
        view.I = ((float) this.step) + view.I;
        // When E is false, the offset must stay strictly between -J*y and (itemsCount-1-J)*y. A
        // step that reaches either bound is undone and scrolling stops.
        if (!view.E) {
            float itemHeight = view.y;
            float minOffset = ((float) view.J) * (-itemHeight);
            float maxOffset = ((float) ((view.getItemsCount() - 1) - view.J)) * itemHeight;
            float offset = view.I;
            if (offset <= minOffset || offset >= maxOffset) {
                view.I = offset - ((float) this.step);
                WheelView target = this.wheelView;
                target.a();
                target.f.sendEmptyMessage(3000);
                return;
            }
        }
        this.wheelView.f.sendEmptyMessage(1000);
        this.remaining -= this.step;
    }
}
