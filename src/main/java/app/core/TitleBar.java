/*
 * Holds the settings for a top navigation bar and lets callers change them before the bar is made.
 * Callers call the Builder's setters, which all write into one Params object, then call build(),
 * which hands that same object to a new TitleBar. After the bar exists,
 * setFirstRightIconVisibility keeps the stored setting and the shown right-hand icon in step.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.plugin.common.R;

public final class TitleBar<P extends AbsNavigationBar.NavigationBarOptions.NavigationBarParams> extends AbsNavigationBar<TitleBar.Builder.Params> {

    /**
     * Every setter returns void, so calls cannot be chained. The settings only reach a bar when
     * build() is called.
     */
    public static final class Builder extends AbsNavigationBar.NavigationBarOptions {
        /**
         * Created once in the constructor and never replaced, so every setter and build() work on
         * the same instance.
         */
        private Params params;

        public Builder(Context context, ViewGroup viewGroup) {
            params = new Params(context, viewGroup);
        }

        public final void setTopNavigationBarHeight(int i) {
            params.topNavigationBarH = i;
        }

        /**
         * Passes the builder's own Params object, not a copy. Calling build() twice gives two bars
         * that share one Params.
         */
        public final TitleBar<AbsNavigationBar.NavigationBarOptions.NavigationBarParams> build() {
            return new TitleBar<>(params);
        }

        public final void enableBoldTitle() {
            params.isBoldTitle = true;
        }

        public final void setRightFirstIconRes(int i) {
            params.rightFirstIconRes = i;
        }

        public final void setFirstRightOnClickListener(View.OnClickListener onClickListener) {
            params.firstRightOnClickListener = onClickListener;
        }

        public final void setFirstRightIconVisibility(int i) {
            params.firstRightIconVisibility = i;
        }

        public final void setLeftIconRes(int i) {
            params.leftIconRes = i;
        }

        /**
         * Puts back the same padding of 14 that the Params constructor sets, undoing an earlier
         * change.
         */
        public final void useDefaultLeftIconPadding() {
            params.leftIconPadding = 14;
        }

        /**
         * Int fields the constructor does not set start at 0, which equals View.VISIBLE. So this
         * only matters after the visibility was changed to something else.
         */
        public final void showLeftIcon() {
            params.leftIconVisibility = View.VISIBLE;
        }

        public final void setLeftIconVisibility(int i) {
            params.leftIconVisibility = i;
        }

        /**
         * This bar has no subtitle view, so a subtitle is never shown; the value is kept for
         * callers that hide one.
         */
        public final void setSubTitleVisibility(int i) {
            params.subTitleVisibility = i;
        }

        public final void setLeftOnClickListener(View.OnClickListener onClickListener) {
            params.leftOnClickListener = onClickListener;
        }

        /**
         * The left-text fields are private to Params, so this and the next three setters go
         * through Params' static helpers instead of assigning directly.
         */
        public final void setLeftText(String str) {
            Params.setLeftText(params, str);
        }

        public final void setLeftTextColor(int i) {
            Params.setLeftTextColor(params, i);
        }

        /**
         * Resets to 17, the left-text default from the Params constructor, which is smaller than
         * the title and right-text default of 18.
         */
        public final void useDefaultLeftTextSize() {
            Params.resetLeftTextSize(params);
        }

        public final void setLeftTextVisibility(int i) {
            Params.setLeftTextVisibility(params, i);
        }

        public final void setRightText(String str) {
            params.rightText = str;
        }

        public final void setRightTextColor(int i) {
            params.rightTextColor = i;
        }

        public final void setRightTextOnClickListener(View.OnClickListener onClickListener) {
            params.rightTextOnClickListener = onClickListener;
        }

        /**
         * Resets to 18, matching the right-text default set in the Params constructor.
         */
        public final void useDefaultRightTextSize() {
            params.rightTextSize = 18;
        }

        public final void setRightTextVisibility(int i) {
            params.rightTextVisibility = i;
        }

        public final void setRightSecondIconRes(int i) {
            params.rightSecondIconRes = i;
        }

        public final void setSecondRightOnClickListener(View.OnClickListener onClickListener) {
            params.secondRightOnClickListener = onClickListener;
        }

        public final void setSecondRightIconVisibility(int i) {
            params.secondRightIconVisibility = i;
        }

        public final void setTitle(String str) {
            params.title = str;
        }

        public final void setBgColor(int i) {
            params.bgColor = i;
        }

        public final void setTitleColor(int i) {
            params.titleColor = i;
        }

        /**
         * Resets to 18, matching the title default set in the Params constructor.
         */
        public final void useDefaultTitleSize() {
            params.titleSize = 18;
        }

        public final void showTitle() {
            params.titleVisibility = View.VISIBLE;
        }

        /**
         * A plain store of values with no checks. Text may stay null, and fields the constructor
         * does not set stay at 0.
         */
        public static final class Params extends AbsNavigationBar.NavigationBarOptions.NavigationBarParams {
            /**
             * Private, unlike the other fields, so they can only be read and written through the
             * static helpers below.
             */
            private int leftTextVisibility;
            private int leftTextColor;
            private int leftTextSize;
            private String leftText;
            public int leftIconRes;
            public int leftIconVisibility;
            public int subTitleVisibility;
            public int topNavigationBarH;
            public String title;
            public int titleVisibility;
            public int titleColor;
            public boolean isBoldTitle;
            public int titleSize;
            public String leftTv;
            public String rightTv;

            /**
             * Left at 0 unless set, and Android never uses 0 as a resource ID, so no icon resource
             * is given by default.
             */
            public int rightFirstIconRes;

            public int rightSecondIconRes;

            public int leftIconPadding;
            public int rightFirstIconPadding;
            public int rightSecondIconPadding;

            /**
             * Both start at 0, that is View.VISIBLE, even though no icon resource is set by
             * default.
             */
            public int firstRightIconVisibility;
            public int secondRightIconVisibility;

            public View.OnClickListener leftOnClickListener;
            public View.OnClickListener firstRightOnClickListener;
            public View.OnClickListener secondRightOnClickListener;
            public View.OnClickListener rightTextOnClickListener;

            public String rightText;
            public int rightTextVisibility;
            public int rightTextColor;
            public int rightTextSize;
            public int bgColor;

            /**
             * context and parent come from the base params. The colour and drawable fields hold
             * resource IDs, not colour values, so callers of setBgColor and the other colour
             * setters pass R.color IDs in the same way.
             */
            public Params(Context context, ViewGroup viewGroup) {
                this.context = context;
                this.parent = viewGroup;
                leftIconRes = R.drawable.ic_arrow_back;
                leftIconPadding = 14;
                topNavigationBarH = 44;
                bgColor = R.color.ytx_dm_bg;
                leftTextSize = 17;
                leftTextColor = R.color.ytx_dm_nav_title;
                titleColor = R.color.ytx_dm_nav_title;
                rightTextColor = R.color.ytx_dm_nav_title;
                rightTextSize = 18;
                titleSize = 18;
            }

            public static void setLeftText(Params params, String str) {
                params.leftText = str;
            }

            public static String getLeftText(Params params) {
                return params.leftText;
            }

            public static void setLeftTextColor(Params params, int i) {
                params.leftTextColor = i;
            }

            public static int getLeftTextColor(Params params) {
                return params.leftTextColor;
            }

            public static void setLeftTextVisibility(Params params, int i) {
                params.leftTextVisibility = i;
            }

            public static int getLeftTextVisibility(Params params) {
                return params.leftTextVisibility;
            }

            /**
             * Has no getter pairing as a setter. It only puts back the constructor default of 17.
             */
            public static void resetLeftTextSize(Params params) {
                params.leftTextSize = 17;
            }

            public static int getLeftTextSize(Params params) {
                return params.leftTextSize;
            }
        }
    }

    /**
     * Takes the base params type, while the class's base type argument is Builder.Params. In
     * practice it gets its argument from Builder.build().
     */
    public TitleBar(AbsNavigationBar.NavigationBarOptions.NavigationBarParams p) {
        super((Builder.Params) p);
    }

    /**
     * Writes the stored value first and then updates the view with ID right_first_icon. Doing both
     * keeps the params from going out of step with what the screen shows.
     */
    public final void setFirstRightIconVisibility(int i) {
        getParams().firstRightIconVisibility = i;
        setVisibility(R.id.right_first_icon, i);
    }

}
