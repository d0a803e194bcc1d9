/*
 * Shows a grid of round color swatches in a dialog and maps each tapped swatch back to its palette
 * color. onCreateDialog must run first: it loads the colors array into mColors, then walks the
 * grid's children in the same order, tagging each with its index, wiring its clicks to this
 * fragment and giving it an oval background that darkens when pressed. onClick reads that tag to
 * look up the color and its darker form, so the tags, the grid's child order and the array order
 * must stay aligned. darkenColor is shared by the pressed drawable, the ripple and the click
 * handler.
 */
package com.yuntongxun.plugin.skin.them;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import com.yuntongxun.plugin.skin.R;

public class ColorChooserDialog extends DialogFragment implements View.OnClickListener {

    public interface ColorCallback {

    }

    /**
     * Scales only the HSV value by 0.9 and keeps hue and saturation, so a value of 1.0 becomes 0.9
     * and 0.5 becomes 0.45. HSVToColor(float[]) returns a fully opaque color, so any alpha in the
     * input is dropped.
     */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.9f;
        return Color.HSVToColor(hsv);
    }

    /**
     * Palette filled in onCreateDialog; each swatch's tag is an index into it.
     */
    private int[] mColors;
    private ColorCallback mCallback;

    @Override
    public void onClick(View view) {
        // Views without a tag are ignored; only the swatches get one, in onCreateDialog.
        if (view.getTag() == null) return;

        // The tag is the swatch's position, so a tag of 2 selects the third color of the array.
        final int index = (Integer) view.getTag();
        final int color = mColors[index];
        final int darkerColor = darkenColor(mColors[index]);
        // mCallback is never assigned, so reporting the chosen color fails here.
        throw null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent because the dialog, not a container, hosts the view; the
        // annotation silences the lint warning about that.
        @SuppressLint("InflateParams") View colorView = layoutInflater.inflate(R.layout.dialog_color_chooser, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.note_dialog);
        builder.setTitle(R.string.color_chooser);
        builder.setView(colorView);

        AlertDialog dialog = builder.create();

        // Colors are read in array order, with 0 (transparent) as the fallback for an entry that
        // has no value.
        TypedArray ta = this.getActivity().getResources().obtainTypedArray(R.array.colors);
        mColors = new int[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            mColors[i] = ta.getColor(i, 0);
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this point.
        ta.recycle();

        GridLayout grid = colorView.findViewById(R.id.grid);
        // The default -1 matches no index, so no check mark shows. A Bundle must have been set as
        // the arguments, or this line throws.
        int preselect = getArguments().getInt("preselect", -1);
        for (int i = 0; i < mColors.length; i++) {
            // Assumes the grid holds at least one FrameLayout per color, in palette order; with
            // fewer children, child is null and the loop throws.
            final FrameLayout child = (FrameLayout) grid.getChildAt(i);
            child.setTag(i);
            child.setOnClickListener(this);
            // The FrameLayout's first child is the selection mark, shown only on the preselected
            // swatch.
            child.getChildAt(0).setVisibility(
                    preselect == i ? View.VISIBLE : View.GONE);
            final int color = mColors[i];
            final ShapeDrawable cir = new ShapeDrawable(new OvalShape());
            cir.getPaint().setColor(color);
            final ShapeDrawable sel = new ShapeDrawable(new OvalShape());
            sel.getPaint().setColor(darkenColor(color));
            StateListDrawable frame = new StateListDrawable();
            // A StateListDrawable uses the first state set that matches, so an unpressed swatch
            // draws the plain circle and a pressed one the darker circle.
            frame.addState(new int[]{-android.R.attr.state_pressed}, cir);
            frame.addState(new int[]{android.R.attr.state_pressed}, sel);
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_pressed}
            };
            // Paired by position with states: the unpressed entry takes the darker color and the
            // pressed entry the swatch's own color.
            int[] clrs = new int[]{
                    darkenColor(mColors[i]),
                    mColors[i]
            };
            ColorStateList rippleColors = new ColorStateList(states, clrs);
            // With a null mask, the ripple is bounded by the content drawable, so it stays within
            // the oval.
            child.setBackground(new RippleDrawable(
                    rippleColors, frame, null));
        }

        return dialog;
    }


}
