/*
 * The skin inflater of the app's layouts: plain text views, edit fields and linear and frame
 * layouts are made as their skin-aware kinds (skin.support.widget), and recycler views as the
 * app's SkinCompatRecyclerView, so that their backgrounds follow the chosen skin; other tags are
 * left to the platform (null).
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yuntongxun.plugin.common.skin.view.SkinCompatRecyclerView;

import skin.support.app.SkinLayoutInflater;
import skin.support.widget.SkinCompatEditText;
import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatLinearLayout;
import skin.support.widget.SkinCompatTextView;

public class CustomSkinViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "TextView":
                return new SkinCompatTextView(context, attrs);
            case "EditText":
                return new SkinCompatEditText(context, attrs);
            case "LinearLayout":
                return new SkinCompatLinearLayout(context, attrs);
            case "FrameLayout":
                return new SkinCompatFrameLayout(context, attrs);
            case "androidx.recyclerview.widget.RecyclerView":
                return new SkinCompatRecyclerView(context, attrs);
            default:
                return null;
        }
    }
}
