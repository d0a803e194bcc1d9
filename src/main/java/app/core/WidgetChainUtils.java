/*
 * Gathers widgets into numbered groups for one orientation, 0 using horizontalGroup and the left
 * and right anchors, 1 using verticalGroup and the top, baseline and bottom anchors, by walking
 * outward from a widget through its anchors. resolveChain picks or creates the WidgetChain for a
 * widget, records the group id on the widget, then hands the same chains list and chain to each
 * relevant anchor's findDependents. The shared chains list is the registry of groups, and each
 * widget's group field is what stops the walk from visiting a widget twice. hasMatchConstraint is
 * a separate check on four dimension behaviours.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

/**
 * Collects widgets that depend on each other through their anchors into groups.
 */
public final class WidgetChainUtils {

    /**
     * Returns the group the widget ends up in. Example: in orientation 0, a widget with
     * horizontalGroup -1, a null chain and an empty list gets a new WidgetChain whose id is taken
     * from WidgetChain.count, say 0 with count moving to 1. The chain is added to chains, the
     * widget is added to it, horizontalGroup becomes 0, and the left, right and center anchors are
     * followed.
     */
    public static WidgetChain resolveChain(
            final ConstraintWidget widget,
            final int orientation,
            final ArrayList<WidgetChain> chains,
            WidgetChain chain) {
        int chainId = orientation == 0 ? widget.horizontalGroup : widget.verticalGroup;
        // The widget already carries a group other than the passed chain, so that group is looked
        // up in chains. If both exist, the passed chain is moved into the widget's group and
        // dropped from the list, merging the two. If the id is not found, the passed chain,
        // possibly null, is kept.
        if (chainId != -1 && (chain == null || chainId != chain.id)) {
            for (int j = 0; j < chains.size(); j++) {
                WidgetChain widgetChain = chains.get(j);
                if (widgetChain.id == chainId) {
                    if (chain != null) {
                        chain.moveTo(orientation, widgetChain);
                        chains.remove(chain);
                    }
                    chain = widgetChain;
                    break;
                }
            }
        } else if (chainId != -1) {
            // The widget already belongs to the passed chain, so the walk stops here; this keeps
            // anchor cycles from recursing forever.
            return chain;
        }
        if (chain == null) {
            // A container with no group yet borrows the group of its first grouped child, but only
            // if that group is present in chains.
            if (widget instanceof WidgetContainer) {
                WidgetContainer constraint = (WidgetContainer) widget;
                // reuse the group of the first child that already belongs to one
                int childChainId = -1;
                for (int i = 0; i < constraint.childCount; i++) {
                    ConstraintWidget widget2 = constraint.children[i];
                    if (orientation == 0) {
                        childChainId = widget2.horizontalGroup;
                        if (childChainId != -1) {
                            break;
                        }
                    }
                    if (orientation == 1) {
                        childChainId = widget2.verticalGroup;
                        if (childChainId != -1) {
                            break;
                        }
                    }
                }
                if (childChainId != -1) {
                    for (int j = 0; j < chains.size(); j++) {
                        WidgetChain widgetChain = chains.get(j);
                        if (widgetChain.id == childChainId) {
                            chain = widgetChain;
                            break;
                        }
                    }
                }
            }
            if (chain == null) {
                chain = new WidgetChain();
                chain.widgets = new ArrayList<ConstraintWidget>();
                chain.head = null;
                chain.position = -1;
                chain.id = WidgetChain.count++;
                chain.orientation = orientation;
            }
            // The chain is appended here whether it was just created or borrowed from a child.
            chains.add(chain);
        }
        chainId = chain.id;
        ArrayList<ConstraintWidget> list = chain.widgets;
        // Second stop for revisits: a widget already listed is neither added nor walked again.
        if (list.contains(widget)) {
            return chain;
        }
        list.add(widget);
        if (widget instanceof androidx.constraintlayout.core.widgets.f) {
            androidx.constraintlayout.core.widgets.f guideline = (androidx.constraintlayout.core.widgets.f) widget;
            // For an instance of f, its x0 anchor is followed too, with orientation 1 when y0 is 0
            // and orientation 0 otherwise.
            guideline.x0.findDependents((guideline.y0 == 0) ? 1 : 0, chains, chain);
        }
        if (orientation == 0) {
            // The group id is written before the anchors are walked, so a walk that comes back to
            // this widget hits the early return above.
            widget.horizontalGroup = chainId;
            widget.mLeft.findDependents(orientation, chains, chain);
            widget.mRight.findDependents(orientation, chains, chain);
        } else {
            widget.verticalGroup = chainId;
            widget.mTop.findDependents(orientation, chains, chain);
            widget.mBaseline.findDependents(orientation, chains, chain);
            widget.mBottom.findDependents(orientation, chains, chain);
        }
        widget.mCenter.findDependents(orientation, chains, chain);
        return chain;
    }

    /**
     * True when the third behaviour is FIXED or WRAP_CONTENT, or MATCH_PARENT while the first is
     * not WRAP_CONTENT; otherwise the same test is made for the fourth against the second.
     * Example: (WRAP_CONTENT, FIXED, MATCH_PARENT, MATCH_PARENT) fails on the third but passes on
     * the fourth, giving true.
     */
    public static boolean hasMatchConstraint(
            ConstraintWidget.DimensionBehaviour constraintWidget_DimensionBehaviour,
            ConstraintWidget.DimensionBehaviour constraintWidget_DimensionBehaviour2,
            ConstraintWidget.DimensionBehaviour constraintWidget_DimensionBehaviour3,
            ConstraintWidget.DimensionBehaviour constraintWidget_DimensionBehaviour4) {
        return (constraintWidget_DimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.FIXED ||
                constraintWidget_DimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ||
                (constraintWidget_DimensionBehaviour3 == ConstraintWidget.DimensionBehaviour.MATCH_PARENT &&
                        constraintWidget_DimensionBehaviour != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT)) ||
                (constraintWidget_DimensionBehaviour4 == ConstraintWidget.DimensionBehaviour.FIXED ||
                        constraintWidget_DimensionBehaviour4 == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT ||
                        (constraintWidget_DimensionBehaviour4 == ConstraintWidget.DimensionBehaviour.MATCH_PARENT &&
                                constraintWidget_DimensionBehaviour2 != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT));
    }
}
