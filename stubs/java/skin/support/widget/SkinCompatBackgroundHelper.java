/*
 * Stand-in of the skin library (not served): remembers the background resource of a view (from
 * its layout's android:background or a later setBackgroundResource) and sets it again, as the
 * skin has it, on applySkin.
 */
package skin.support.widget;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private final View mView;
    private int mBackgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        mView = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = mView.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            mBackgroundResId = checkResourceId(a.getResourceId(0, INVALID_ID));
        } finally {
            a.recycle();
        }
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        mBackgroundResId = checkResourceId(resId);
        applySkin();
    }

    @Override
    public void applySkin() {
        if (mBackgroundResId == INVALID_ID) {
            return;
        }
        String type;
        try {
            type = mView.getResources().getResourceTypeName(mBackgroundResId);
        } catch (RuntimeException e) {
            return;
        }
        if ("color".equals(type)) {
            mView.setBackgroundColor(SkinCompatResources.getColor(mView.getContext(), mBackgroundResId));
        } else {
            Drawable d = SkinCompatResources.getDrawable(mView.getContext(), mBackgroundResId);
            int l = mView.getPaddingLeft(), t = mView.getPaddingTop(), r = mView.getPaddingRight(), b = mView.getPaddingBottom();
            mView.setBackground(d);
            mView.setPadding(l, t, r, b);
        }
    }
}
