/*
 * A sequence node that forwards update, reset and apply to its children in list order. describe
 * joins the children's descriptions with underscores. The constructor always inserts a
 * SequenceItem as the first child, which describe relies on when it reads index 0.
 */
package app.core;

import java.util.ArrayList;

public final class CompositeSequence extends SequenceNode {
    /**
     * Publicly mutable; describe needs at least one entry, so the initial SequenceItem must not be
     * removed without adding another.
     */
    public final ArrayList<SequenceNode> children;
    public final SequenceItem sequenceItem;
    public final double[] values = new double[3];

    public CompositeSequence() {
        ArrayList<SequenceNode> arrayList = new ArrayList<>();
        this.children = arrayList;
        SequenceItem item = new SequenceItem();
        this.sequenceItem = item;
        arrayList.add(item);
    }

    @Override
    public final void update() {
        int i = 0;
        // size() is read on every pass, so children appended during an update are also updated in
        // the same loop.
        while (true) {
            ArrayList<SequenceNode> arrayList = this.children;
            if (i < arrayList.size()) {
                arrayList.get(i).update();
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final String describe() {
        ArrayList<SequenceNode> arrayList = this.children;
        // Example: children describing as "a", "b" and "c" give "a_b_c"; a single child gives just
        // its own text.
        StringBuilder sb = new StringBuilder(arrayList.get(0).describe());
        for (int i = 1; i < arrayList.size(); i++) {
            sb.append('_');
            sb.append(arrayList.get(i).describe());
        }
        return sb.toString();
    }

    @Override
    public final void reset() {
        int i = 0;
        while (true) {
            ArrayList<SequenceNode> arrayList = this.children;
            if (i < arrayList.size()) {
                arrayList.get(i).reset();
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void apply() {
        int i = 0;
        while (true) {
            ArrayList<SequenceNode> arrayList = this.children;
            if (i < arrayList.size()) {
                arrayList.get(i).apply();
                i++;
            } else {
                return;
            }
        }
    }
}
