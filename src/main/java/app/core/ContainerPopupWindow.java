/*
 * Focusable popup window whose background sits on an inner FrameLayout container that wraps the
 * real content. Setting a background wraps plain content in that container. The container then
 * handles the back key, touches outside its bounds and a stored touch interceptor, and each of
 * these can dismiss the popup or consume the event. setContentView and getBackground look through
 * the container, so callers see the wrapped content and its drawable.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public final class ContainerPopupWindow extends PopupWindow
{

    /**
     * Only read as the context for a new container; when it is null, the context from
     * AppContextHolder is used instead.
     */
    private Context mContext;
    /**
     * Kept here rather than passed to PopupWindow, so only the container's dispatchTouchEvent
     * consults it.
     */
    private android.view.View.OnTouchListener mTouchInterceptor;

    public ContainerPopupWindow(View view, int i, int j)
    {
        super(view, i, j, true);
        // Clears the window's own background so that any drawable is carried by the container
        // instead.
        super.setBackgroundDrawable(null);
    }

    /**
     * Static accessor the inner container uses to reach the interceptor.
     */
    public static android.view.View.OnTouchListener getTouchInterceptor(ContainerPopupWindow containerpopupwindow)
    {
        return containerpopupwindow.mTouchInterceptor;
    }

    @Override
    public final void dismiss()
    {
        // Any exception from the platform dismiss is logged with its message and stack trace and
        // not rethrown, so callers never see it.
        try
        {
            super.dismiss();
            return;
        }
        catch (Exception exception)
        {
            Logger.log(ContainerPopupWindow.class.getSimpleName(), (new StringBuilder("dismiss exception, e = ")).append(exception.getMessage()).toString());
            exception.printStackTrace();
        }
    }

    @Override
    public final Drawable getBackground()
    {
        View view = getContentView();
        // Reports the container's drawable; content that is missing or is not a container gives
        // null.
        if (view == null || !(view instanceof PopupViewContainer))
        {
            return null;
        } else
        {
            return view.getBackground();
        }
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable)
    {
        View view = getContentView();
        if (view == null)
        {
            // With no content, a non-null drawable creates an empty container as the content; a
            // null drawable changes nothing.
            if (drawable != null)
            {
                Context context = mContext;
                if (context == null)
                {
                    context = AppContextHolder.getContext();
                }
                view = new PopupViewContainer(context);
                view.setBackgroundDrawable(drawable);
                super.setContentView(view);
                return;
            }
        } else
        {
            Context context1 = view.getContext();
            if (view instanceof PopupViewContainer)
            {
                // Content that is already wrapped only has its drawable swapped, and the content
                // is kept.
                view.setBackgroundDrawable(drawable);
                return;
            } else
            {
                // wrap the existing content in a container that carries the background
                android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
                int i;
                // A height of WRAP_CONTENT (-2) is kept; missing params or any other height become
                // MATCH_PARENT (-1), and the width is always MATCH_PARENT.
                if (layoutparams == null || layoutparams.height != -2)
                {
                    i = -1;
                } else
                {
                    i = -2;
                }
                PopupViewContainer popupviewcontainer = new PopupViewContainer(context1);
                android.widget.FrameLayout.LayoutParams layoutparams1 = new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, i);
                popupviewcontainer.setBackgroundDrawable(drawable);
                popupviewcontainer.addView(view, layoutparams1);
                super.setContentView(popupviewcontainer);
                // In this path the drawable is also set on the window itself.
                super.setBackgroundDrawable(drawable);
                return;
            }
        }
    }

    @Override
    public final void setContentView(View view)
    {
        View view1 = getContentView();
        if (view1 == null)
        {
            super.setContentView(view);
            return;
        }
        if (!(view1 instanceof PopupViewContainer))
        {
            super.setContentView(view);
            return;
        }
        // An existing container is reused: its children are removed before the new view is added
        // with the same height rule as setBackgroundDrawable.
        ViewGroup popupviewcontainer = (PopupViewContainer)view1;
        popupviewcontainer.removeAllViews();
        if (view == null)
        {
            // A null view leaves the emptied container as the content.
            super.setContentView(popupviewcontainer);
            return;
        }
        android.view.ViewGroup.LayoutParams layoutparams = view.getLayoutParams();
        int i;
        if (layoutparams == null || layoutparams.height != -2)
        {
            i = -1;
        } else
        {
            i = -2;
        }
        popupviewcontainer.addView(view, new android.widget.FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.MATCH_PARENT, i));
        super.setContentView(popupviewcontainer);
    }

    @Override
    public final void setTouchInterceptor(android.view.View.OnTouchListener ontouchlistener)
    {
        mTouchInterceptor = ontouchlistener;
    }

    public final class PopupViewContainer extends FrameLayout
    {

        private static final String TAG = "CCPPopupWindow.PopupViewContainer";

        @Override
        public final boolean dispatchKeyEvent(KeyEvent keyevent)
        {
            // Back is taken over only when a dispatcher state exists: a first ACTION_DOWN starts
            // tracking and is consumed, and the tracked, uncanceled ACTION_UP dismisses the popup.
            if (keyevent.getKeyCode() == android.view.KeyEvent.KEYCODE_BACK)
            {
                android.view.KeyEvent.DispatcherState dispatcherstate = getKeyDispatcherState();
                if (dispatcherstate == null)
                {
                    return super.dispatchKeyEvent(keyevent);
                }
                if (keyevent.getAction() == KeyEvent.ACTION_DOWN && keyevent.getRepeatCount() == 0)
                {
                    dispatcherstate = getKeyDispatcherState();
                    if (dispatcherstate != null)
                    {
                        dispatcherstate.startTracking(keyevent, this);
                    }
                    return true;
                }
                if (keyevent.getAction() == KeyEvent.ACTION_UP)
                {
                    dispatcherstate = getKeyDispatcherState();
                    if (dispatcherstate != null && dispatcherstate.isTracking(keyevent) && !keyevent.isCanceled())
                    {
                        ContainerPopupWindow.this.dismiss();
                        return true;
                    }
                }
                // Repeats and untracked or canceled releases fall through to normal dispatch.
                return super.dispatchKeyEvent(keyevent);
            } else
            {
                return super.dispatchKeyEvent(keyevent);
            }
        }

        @Override
        public final boolean dispatchTouchEvent(MotionEvent motionevent)
        {
            // The interceptor sees every touch first; returning true consumes the touch before any
            // child gets it.
            if (ContainerPopupWindow.getTouchInterceptor(ContainerPopupWindow.this) != null && ContainerPopupWindow.getTouchInterceptor(ContainerPopupWindow.this).onTouch(this, motionevent))
            {
                return true;
            } else
            {
                return super.dispatchTouchEvent(motionevent);
            }
        }

        @Override
        public final int[] onCreateDrawableState(int i)
        {
            return super.onCreateDrawableState(i);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent motionevent)
        {
            int i = (int)motionevent.getX();
            int j = (int)motionevent.getY();
            // An ACTION_DOWN outside the container, such as x = -5 or y equal to getHeight(),
            // dismisses the popup.
            if (motionevent.getAction() == MotionEvent.ACTION_DOWN && (i < 0 || i >= getWidth() || j < 0 || j >= getHeight()))
            {
                ContainerPopupWindow.this.dismiss();
                return true;
            }
            // ACTION_OUTSIDE (4) also dismisses the popup.
            if (motionevent.getAction() == MotionEvent.ACTION_OUTSIDE)
            {
                ContainerPopupWindow.this.dismiss();
                return true;
            } else
            {
                return super.onTouchEvent(motionevent);
            }
        }

        @Override
        public final void sendAccessibilityEvent(int i)
        {
            // With exactly one child, the child sends the event first and then the container does.
            if (getChildCount() == 1)
            {
                getChildAt(0).sendAccessibilityEvent(i);
            }
            super.sendAccessibilityEvent(i);
        }

        public PopupViewContainer(Context context)
        {
            super(context);
        }
    }

}
