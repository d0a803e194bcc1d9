/*
 * Full-screen popup that inflates a layout and creates a RemoteDesktopOptionListener (optionListener) linked
 * back to this popup. It then hands the view and the holder to bindViews.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BasePopupWindow extends BasePopup {

    public RemoteDesktopOptionListener optionListener;

    public BasePopupWindow(Context context, int layoutId) {
        super(context);
        setBackgroundDrawable((Drawable) null);
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(layoutId, (ViewGroup) null);
        this.contentView = inflate;
        setContentView(inflate);
        // -1 is MATCH_PARENT, so the popup fills the full width and height.
        setWidth(-1);
        setHeight(-1);
        if (this.optionListener == null) {
            RemoteDesktopOptionListener listener = new RemoteDesktopOptionListener(this.contentView);
            this.optionListener = listener;
            listener.boundOwner = this;
        }
        bindViews(this.contentView, this.optionListener);
    }

    /**
     * The constructor calls this before subclass field initialisers run. A subclass that does not
     * override it fails construction with the NullPointerException from throw null.
     */
    public void bindViews(View view, RemoteDesktopOptionListener listener) {
        throw null;
    }
}
