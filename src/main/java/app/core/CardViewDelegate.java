/*
 * Strategy for a card's appearance: an implementation keeps and applies the background color,
 * corner radius, elevation, shadow and padding for a CardViewWrapper. Setters change these values,
 * getters read them back, and the padding calls recompute padding after changes.
 */
package app.core;

import android.content.Context;
import androidx.cardview.widget.CardView;
import android.content.res.ColorStateList;

import androidx.cardview.widget.CardView$a;

public interface CardViewDelegate {
    ColorStateList getBackgroundColor(CardViewWrapper cardViewWrapper);

    float getElevation(CardViewWrapper cardViewWrapper);

    float getMaxElevation(CardViewWrapper cardViewWrapper);

    float getMinWidth(CardViewWrapper cardViewWrapper);

    float getRadius(CardViewWrapper cardViewWrapper);

    float getShadowSize(CardViewWrapper cardViewWrapper);

    /**
     * Receives the starting color, radius, elevation and max elevation together with the
     * CardView$a and the context.
     */
    void initialize(CardView$a cardViewImpl, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void onCompatPaddingChanged(CardViewWrapper cardViewWrapper);

    void onPaddingChanged(CardViewWrapper cardViewWrapper);

    void setBackgroundColor(CardViewWrapper cardViewWrapper, ColorStateList color);

    void setElevation(CardViewWrapper cardViewWrapper, float elevation);

    void setMaxElevation(CardViewWrapper cardViewWrapper, float maxElevation);

    void setRadius(CardViewWrapper cardViewWrapper, float radius);

    void updatePadding(CardViewWrapper cardViewWrapper);
}
