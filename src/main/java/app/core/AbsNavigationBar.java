/*
 * Builds a title bar from a parameter object. The constructor inflates the default navigation
 * layout and inserts it into params.parent. It then applies height, background, icons, texts,
 * click listeners and visibilities to views found by id. The params are always read as
 * TitleBar.Builder.Params, so any other NavigationBarParams subclass fails with
 * ClassCastException. The public setters look views up in the inflated bar and skip absent ids, so
 * they can be called again later to change one element.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import skin.support.content.res.SkinCompatResources;

public abstract class AbsNavigationBar<Params extends AbsNavigationBar.NavigationBarOptions.NavigationBarParams> {
    private Params params;
    private View view;

    public AbsNavigationBar(Params params) {
        this.params = params;
        // With null params nothing is inflated and view stays null, so the setters work only on a
        // bar built with params.
        if (params == null) {
            return;
        }
        this.view = LayoutInflater.from(this.params.context).inflate(R.layout.navigation_default, this.params.parent, false);
        // Index 0 places the bar ahead of the parent's existing children.
        this.params.parent.addView(this.view, 0);
        // A height of 0 or less keeps the layout's own height. A positive value is taken in dp, so
        // 48 becomes 144 pixels at density 3, and the width is set to match the parent.
        if (((TitleBar.Builder.Params) this.params).topNavigationBarH > 0) {
            RelativeLayout relativeLayout = (RelativeLayout) this.view.findViewById(R.id.title_bg);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            Context context = relativeLayout.getContext();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ((TitleBar.Builder.Params) this.params).topNavigationBarH, context.getResources().getDisplayMetrics());
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            relativeLayout.setLayoutParams(layoutParams);
        }
        setBackgroundResource(R.id.title_bg, ((TitleBar.Builder.Params) this.params).bgColor);
        setIcon(R.id.left_icon, ((TitleBar.Builder.Params) this.params).leftIconRes, ((TitleBar.Builder.Params) this.params).leftIconPadding);
        setIcon(R.id.right_first_icon, ((TitleBar.Builder.Params) this.params).rightFirstIconRes, ((TitleBar.Builder.Params) this.params).rightFirstIconPadding);
        setIcon(R.id.right_second_icon, ((TitleBar.Builder.Params) this.params).rightSecondIconRes, ((TitleBar.Builder.Params) this.params).rightSecondIconPadding);
        // Style 1 is Typeface.BOLD.
        if (((TitleBar.Builder.Params) this.params).isBoldTitle) {
            TextView textView = (TextView) this.view.findViewById(R.id.title);
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(1));
            }
        }
        setText(R.id.title, ((TitleBar.Builder.Params) this.params).titleSize, ((TitleBar.Builder.Params) this.params).titleColor, ((TitleBar.Builder.Params) this.params).title);
        setText(R.id.right_tv, ((TitleBar.Builder.Params) this.params).rightTextSize, ((TitleBar.Builder.Params) this.params).rightTextColor, ((TitleBar.Builder.Params) this.params).rightText);
        setText(R.id.left_text, TitleBar.Builder.Params.getLeftTextSize((TitleBar.Builder.Params) this.params), TitleBar.Builder.Params.getLeftTextColor((TitleBar.Builder.Params) this.params), TitleBar.Builder.Params.getLeftText((TitleBar.Builder.Params) this.params));
        // The left text gets the left listener only when its text equals the app_back string. The
        // left icon below receives the same listener whenever that listener is non-null.
        if (TitleBar.Builder.Params.getLeftText((TitleBar.Builder.Params) this.params) != null && TitleBar.Builder.Params.getLeftText((TitleBar.Builder.Params) this.params).equals(this.params.context.getResources().getString(R.string.app_back))) {
            setClickListener(R.id.left_text, ((TitleBar.Builder.Params) this.params).leftOnClickListener);
        }
        setClickListener(R.id.left_icon, ((TitleBar.Builder.Params) this.params).leftOnClickListener);
        setClickListener(R.id.right_first_icon, ((TitleBar.Builder.Params) this.params).firstRightOnClickListener);
        setClickListener(R.id.right_second_icon, ((TitleBar.Builder.Params) this.params).secondRightOnClickListener);
        setClickListener(R.id.right_tv, ((TitleBar.Builder.Params) this.params).rightTextOnClickListener);
        setVisibility(R.id.left_icon, ((TitleBar.Builder.Params) this.params).leftIconVisibility);
        setVisibility(R.id.title, ((TitleBar.Builder.Params) this.params).titleVisibility);
        setVisibility(R.id.right_first_icon, ((TitleBar.Builder.Params) this.params).firstRightIconVisibility);
        setVisibility(R.id.right_second_icon, ((TitleBar.Builder.Params) this.params).secondRightIconVisibility);
        setVisibility(R.id.right_tv, ((TitleBar.Builder.Params) this.params).rightTextVisibility);
        setVisibility(R.id.left_text, TitleBar.Builder.Params.getLeftTextVisibility((TitleBar.Builder.Params) this.params));
    }

    /**
     * Resolves a colour id through the skin library so the bar follows the active skin. Id 0 falls
     * back to fill_grey_grey3, and a failed lookup is logged and leaves colour 0, a fully
     * transparent background.
     */
    private void setBackgroundResource(int viewId, int colorId) {
        View findViewById = this.view.findViewById(viewId);
        if (findViewById != null) {
            if (colorId == 0) {
                colorId = R.color.fill_grey_grey3;
            }
            int color = 0;
            try {
                color = SkinCompatResources.getColor(this.params.context, colorId);
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.log("AbsNavigationBar -> 颜色值设置参数异常：colorId，请检查：" + colorId);
            }
            findViewById.setBackgroundColor(color);
        }
    }

    /**
     * A null listener is ignored rather than clearing one already set.
     */
    public final void setClickListener(int viewId, View.OnClickListener onClickListener) {
        View findViewById = this.view.findViewById(viewId);
        if (findViewById == null || onClickListener == null) {
            return;
        }
        findViewById.setOnClickListener(onClickListener);
    }

    /**
     * Icon resource 0 leaves the image untouched. Padding 0 becomes 10 pixels on every side, so an
     * icon can't get zero padding through this method.
     */
    public final void setIcon(int viewId, int iconResId, int padding) {
        ImageView imageView = (ImageView) this.view.findViewById(viewId);
        if (imageView == null || iconResId == 0) {
            return;
        }
        if (padding == 0) {
            padding = 10;
        }
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageResource(iconResId);
    }

    public final Params getParams() {
        return this.params;
    }

    /**
     * The size goes to TextView.setTextSize, which reads it in sp. Colour 0 falls back to android
     * black, and unlike setBackgroundResource a failing colour lookup is not caught here.
     */
    public final void setText(int viewId, int textSize, int colorId, String text) {
        TextView textView = (TextView) this.view.findViewById(viewId);
        if (textView != null) {
            textView.setTextSize(textSize);
            if (colorId == 0) {
                colorId = android.R.color.black;
            }
            textView.setTextColor(SkinCompatResources.getColor(this.view.getContext(), colorId));
            textView.setText(text);
        }
    }

    /**
     * Takes a View visibility constant such as View.GONE; absent ids are skipped.
     */
    public final void setVisibility(int viewId, int visibility) {
        View findViewById = this.view.findViewById(viewId);
        if (findViewById != null) {
            findViewById.setVisibility(visibility);
        }
    }

    /**
     * Holds what every bar needs: the context used to inflate and resolve resources, and the
     * parent that receives the bar.
     */
    public static abstract class NavigationBarOptions {

        public static class NavigationBarParams {
            public Context context;
            public ViewGroup parent;
        }
    }
}
