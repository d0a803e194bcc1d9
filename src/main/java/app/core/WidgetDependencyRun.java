/*
 * WidgetRun for a widget cast to androidx.constraintlayout.core.widgets.f, whose node h is placed
 * by an offset from a parent node or by a fraction of another node's value. d wires the node
 * links, a resolves the value when it can, and e copies it back onto the widget. In all three, y0
 * == 1 picks the d side and any other value picks the e side.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetDependencyRun extends WidgetRun {
    public WidgetDependencyRun(final ConstraintWidget b) {
        super(b);
    }

    @Override
    public final void a(final LayoutDependency layoutDependency) {
        final DependencyNode h = this.h;
        // Resolves only when h.c is set and h.j is not. The value is the first node in h.l times
        // u0, rounded by adding 0.5 and truncating: 301 with u0 0.5 gives 151.
        if (h.c && !h.j) {
            final DependencyNode dependencyNode = h.l.get(0);
            h.d((int) (dependencyNode.g * ((androidx.constraintlayout.core.widgets.f) this.b).u0 + 0.5f));
        }
    }

    @Override
    public final void d() {
        final ConstraintWidget b = this.b;
        final androidx.constraintlayout.core.widgets.f f = (androidx.constraintlayout.core.widgets.f) b;
        final int v0 = f.v0;
        final int w0 = f.w0;
        final int y0 = f.y0;
        final DependencyNode h = this.h;
        // v0 takes precedence over w0. v0 = 40 sets offset 40 from the parent's h node, and w0 =
        // 40 sets -40 from its i node. With neither set, h.b is raised and h hangs on node i with
        // no offset.
        if (y0 == 1) {
            if (v0 != -1) {
                h.l.add(b.V.d.h);
                this.b.V.d.h.k.add(h);
                h.f = v0;
            } else if (w0 != -1) {
                h.l.add(b.V.d.i);
                this.b.V.d.i.k.add(h);
                h.f = -w0;
            } else {
                h.b = true;
                h.l.add(b.V.d.i);
                this.b.V.d.i.k.add(h);
            }
            this.linkDependency(this.b.d.h);
            this.linkDependency(this.b.d.i);
        } else {
            if (v0 != -1) {
                h.l.add(b.V.e.h);
                this.b.V.e.h.k.add(h);
                h.f = v0;
            } else if (w0 != -1) {
                h.l.add(b.V.e.i);
                this.b.V.e.i.k.add(h);
                h.f = -w0;
            } else {
                h.b = true;
                h.l.add(b.V.e.i);
                this.b.V.e.i.k.add(h);
            }
            this.linkDependency(this.b.e.h);
            this.linkDependency(this.b.e.i);
        }
    }

    @Override
    public final void e() {
        final ConstraintWidget b = this.b;
        if (((androidx.constraintlayout.core.widgets.f) b).y0 == 1) {
            b.a0 = this.h.g;
        } else {
            b.b0 = this.h.g;
        }
    }

    @Override
    public final void f() {
        this.h.c();
    }

    @Override
    public final boolean k() {
        return false;
    }

    /**
     * Links in the opposite direction to the parent links: the given node goes into h.k, and h
     * goes into that node's l.
     */
    public final void linkDependency(final DependencyNode dependencyNode) {
        this.h.k.add(dependencyNode);
        dependencyNode.l.add(this.h);
    }
}
