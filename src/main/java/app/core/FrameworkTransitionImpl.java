/*
 * Implements TransitionBase's operations on android.transition.Transition objects; they arrive
 * typed as Object and are cast on use. addTargets and replaceTargets walk TransitionSets
 * recursively, so target changes reach the leaf transitions. The merge methods build
 * TransitionSets. The schedule and listener methods attach Transition.TransitionListeners that act
 * when the transition runs or ends. canHandle tells callers whether an object fits this
 * implementation.
 */
package app.core;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class FrameworkTransitionImpl extends TransitionBase {
    public FrameworkTransitionImpl() {
    }

    @Override
    public final void addTarget(View view, Object transitionObject) {
        ((Transition)transitionObject).addTarget(view);
    }

    @Override
    public final void addTargets(ArrayList views, Object transitionObject) {
        Transition transition = (Transition)transitionObject;
        // A null transition is ignored.
        if(transition != null) {
            if(transition instanceof TransitionSet) {
                int count = ((TransitionSet)transition).getTransitionCount();
                for(int index = 0; index < count; ++index) {
                    this.addTargets(views, ((TransitionSet)transition).getTransitionAt(index));
                }
            }
            else if(!FrameworkTransitionImpl.hasEmptyTargets(transition) && TransitionBase.isNullOrEmpty(transition.getTargets())) {
                int size = views.size();
                for(int index = 0; index < size; ++index) {
                    transition.addTarget((View)views.get(index));
                }
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
        TransitionManager.beginDelayedTransition(sceneRoot, ((Transition)transitionObject));
    }

    @Override
    public final boolean canHandle(Object transitionObject) {
        return transitionObject instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object transitionObject) {
        return transitionObject == null ? null : ((Transition)transitionObject).clone();
    }

    @Override
    public final Object mergeTransitionsInSequence(Object firstObject, Object secondObject, Object thirdObject) {
        Transition merged;
        Transition first = (Transition)firstObject;
        Transition second = (Transition)secondObject;
        Transition third = (Transition)thirdObject;
        // Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL, so second runs after first. With only
        // one of them present, that one is used as is; with neither, merged is null.
        if(first != null && second != null) {
            merged = new TransitionSet().addTransition(first).addTransition(second).setOrdering(1);
        }
        else if(first != null) {
            merged = first;
        }
        else {
            merged = second == null ? null : second;
        }
        // third goes into a new set with the default together ordering, so it runs alongside the
        // merged sequence; third alone yields a set holding only third.
        if(third != null) {
            TransitionSet transitionSet = new TransitionSet();
            if(merged != null) {
                transitionSet.addTransition(merged);
            }
            transitionSet.addTransition(third);
            return transitionSet;
        }
        return merged;
    }

    @Override
    public final Object mergeTransitionsTogether(Object firstObject, Object secondObject) {
        TransitionSet transitionSet = new TransitionSet();
        // firstObject may be null; secondObject is always added.
        if(firstObject != null) {
            transitionSet.addTransition(((Transition)firstObject));
        }
        transitionSet.addTransition(((Transition)secondObject));
        return transitionSet;
    }

    @Override
    public final void scheduleHideFragmentView(Object transitionObject, View fragmentView, ArrayList<View> views) {
        ((Transition)transitionObject).addListener(new VisibilityRestoreListener(fragmentView, views));
    }

    @Override
    public final void scheduleRemoveTargets(Object transitionObject, Object enterObject, ArrayList enteringViews, Object exitObject, ArrayList exitingViews) {
        ((Transition)transitionObject).addListener(new SwapTransitionListener(this, enterObject, enteringViews, exitObject, exitingViews));
    }

    @Override
    public final void setEpicenter(View view, Object transitionObject) {
        // A null view leaves the transition's epicenter unchanged; otherwise the view's screen
        // bounds become a fixed epicenter rectangle.
        if(view != null) {
            Transition transition = (Transition)transitionObject;
            Rect rect = new Rect();
            TransitionBase.getBoundsOnScreen(view, rect);
            transition.setEpicenterCallback(new RectEpicenterCallback(rect));
        }
    }

    @Override
    public final void setEpicenterRect(Object transitionObject, Rect rect) {
        ((Transition)transitionObject).setEpicenterCallback(new NonEmptyRectEpicenterCallback(rect));
    }

    @Override
    public final void setListenerForTransitionEnd(Object transitionObject, CancellationSignal2 signal, Runnable onEnd) {
        ((Transition)transitionObject).addListener(new CompletionTransitionListener(onEnd));
    }

    @Override
    public final void setSharedElementTargets(Object transitionObject, View extraView, ArrayList<View> sharedViews) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        List<View> targets = transitionSet.getTargets();
        // The set's own target list is changed in place: cleared, then filled through
        // TransitionBase.addViewAndChildren for each shared view.
        targets.clear();
        for(View sharedView: sharedViews) {
            TransitionBase.addViewAndChildren(sharedView, targets);
        }
        targets.add(extraView);
        // extraView is appended to the caller's sharedViews list as well, before addTargets pushes
        // that list onto child transitions.
        sharedViews.add(extraView);
        this.addTargets(sharedViews, transitionSet);
    }

    @Override
    public final void swapSharedElementTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        TransitionSet transitionSet = (TransitionSet)transitionObject;
        if(transitionSet != null) {
            // The set's own targets become newTargets, then replaceTargets swaps old for new in
            // each child transition.
            transitionSet.getTargets().clear();
            transitionSet.getTargets().addAll(newTargets);
            this.replaceTargets(transitionSet, oldTargets, newTargets);
        }
    }

    @Override
    public final Object wrapTransitionInSet(Object transitionObject) {
        TransitionSet transitionSet;
        if(transitionObject == null) {
            transitionSet = null;
        }
        else {
            transitionSet = new TransitionSet();
            transitionSet.addTransition(((Transition)transitionObject));
        }
        return transitionSet;
    }

    /**
     * Recurses through sets. A leaf is changed only when its view targets are exactly oldTargets
     * by size and containment; new targets are added before old ones are removed, so the list
     * never passes through empty.
     */
    public final void replaceTargets(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition)transitionObject;
        if(transition instanceof TransitionSet) {
            int count = ((TransitionSet)transition).getTransitionCount();
            for(int index = 0; index < count; ++index) {
                this.replaceTargets(((TransitionSet)transition).getTransitionAt(index), oldTargets, newTargets);
            }
        }
        else if(!FrameworkTransitionImpl.hasEmptyTargets(transition)) {
            List<View> targets = transition.getTargets();
            if(targets != null && targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                // A null newTargets counts as zero new targets, so the old targets are only
                // removed.
                int newCount = (newTargets == null ? 0 : newTargets.size());
                for(int index = 0; index < newCount; ++index) {
                    transition.addTarget(newTargets.get(index));
                }
                for(int index = oldTargets.size() - 1; index >= 0; --index) {
                    transition.removeTarget(oldTargets.get(index));
                }
            }
        }
    }

    /**
     * Returns true when the transition has any target ids, target names or target types.
     */
    public static boolean hasEmptyTargets(Transition transition) {
        return !TransitionBase.isNullOrEmpty(transition.getTargetIds()) || (!TransitionBase.isNullOrEmpty(transition.getTargetNames()) || !TransitionBase.isNullOrEmpty(transition.getTargetTypes()));
    }
}
