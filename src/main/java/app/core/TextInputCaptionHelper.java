/*
 * Manages the caption row under a TextInputLayout, which holds an error view and a helper-text
 * view and switches which one is shown. addCaptionView builds a horizontal row on first use, with
 * a weighted frame that stacks the captions. removeCaptionView takes views out and hides the row
 * once the count reaches zero. A state change goes through changeCaptionState, which either swaps
 * visibility at once or builds fade and slide animators via addIndicatorAnimators, committing
 * currentCaptionState when the set ends. After every real change, the owning layout refreshes its
 * background, label and box state.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

public final class TextInputCaptionHelper {
    /**
     * Caption states: NONE shows nothing, ERROR maps to errorView and HELPER_TEXT to helperView in
     * getCaptionView. The same values are passed around as captionType arguments.
     */
    static final int CAPTION_STATE_ERROR = 1;
    static final int CAPTION_STATE_HELPER_TEXT = 2;
    static final int CAPTION_STATE_NONE = 0;
    /**
     * Used only as the fallback translate duration when the theme leaves motionDurationShort4
     * unset.
     */
    private static final int CAPTION_TRANSLATE_Y_ANIMATION_DURATION = 217;
    public final Context context;

    /**
     * Non-null only while an animated state change is running. cancelAnimator cancels it and the
     * end listener sets it back to null.
     */
    public AnimatorSet captionAnimatorSet;
    /**
     * Slide distance in pixels: an incoming caption starts this far above its resting place and
     * moves down to 0.
     */
    public final float captionTranslationY;

    /**
     * Number of caption views currently added. removeCaptionView hides captionLayout when it drops
     * to 0.
     */
    public int captionViewCount;
    /**
     * What is on screen now, while targetCaptionState is what callers want. With animation, this
     * only catches up in the end listener.
     */
    public int currentCaptionState;
    @Nullable public CharSequence errorText;
    public AppCompatTextView errorView;
    public int errorTextAppearance;
    @Nullable public ColorStateList errorViewColors;

    public final TimeInterpolator fadeInInterpolator;

    public final TimeInterpolator fadeOutInterpolator;

    @Nullable public LinearLayout captionLayout;

    @Nullable public CharSequence pendingText;

    public AppCompatTextView helperView;
    public int helperTextAppearance;
    @Nullable public CharSequence helperText;
    @Nullable public ColorStateList helperViewColors;
    public final TextInputLayout textInputLayout;
    public final TimeInterpolator translateInterpolator;
    @Nullable public Typeface captionTypeface;
    public int captionTextAppearance;
    public boolean errorEnabled;
    public boolean helperTextEnabled;
    public int targetCaptionState;

    @Nullable public FrameLayout captionFrame;

    public final int translateDuration;
    public final int fadeInDuration;
    public final int fadeOutDuration;

    public TextInputCaptionHelper(TextInputLayout textInputLayout) {
        context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;

        captionTranslationY =
                context.getResources()
                        .getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);

        // Translate and fade-out both read motionDurationShort4, but fall back to 217 and 167 ms
        // respectively when the theme does not set it.
        translateDuration =
                MotionAttributes.resolveInt(
                        context,
                        R.attr.motionDurationShort4,
                        CAPTION_TRANSLATE_Y_ANIMATION_DURATION);
        fadeInDuration =
                MotionAttributes.resolveInt(context, R.attr.motionDurationMedium4, 167);
        fadeOutDuration =
                MotionAttributes.resolveInt(context, R.attr.motionDurationShort4, 167);

        translateInterpolator =
                MotionAttributes.resolveInterpolator(
                        context,
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        MotionInterpolators.TRANSLATE_INTERPOLATOR);
        // Fade-in shares the emphasized decelerate attribute with the slide, but falls back to
        // linear rather than the translate interpolator.
        fadeInInterpolator =
                MotionAttributes.resolveInterpolator(
                        context,
                        R.attr.motionEasingEmphasizedDecelerateInterpolator,
                        MotionInterpolators.LINEAR_INTERPOLATOR);
        fadeOutInterpolator =
                MotionAttributes.resolveInterpolator(
                        context,
                        R.attr.motionEasingLinearInterpolator,
                        MotionInterpolators.LINEAR_INTERPOLATOR);
    }

    public final void addCaptionView(TextView captionView, int captionState) {
        // Both containers are created together on the first add, so this block runs only once.
        if (captionLayout == null && captionFrame == null) {
            captionLayout = new LinearLayout(context);
            captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            textInputLayout.addView(
                    captionLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            captionFrame = new FrameLayout(context);
            // Width 0 with weight 1 gives the frame whatever width remains after the wrap-content
            // views that later calls append to its right.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            captionLayout.addView(captionFrame, params);

            // Padding depends on the edit text, so if none is attached yet,
            // adjustPaddingToEditText has to be called again once it is.
            if (textInputLayout.getEditText() != null) {
                adjustPaddingToEditText();
            }
        }

        // Views added with index 0 or 1 share the caption frame.
        if (captionState == 0 || captionState == 1) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(captionView);
        } else {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            captionLayout.addView(captionView, params);
        }
        captionLayout.setVisibility(View.VISIBLE);
        captionViewCount++;
    }

    public final void adjustPaddingToEditText() {
        // Returns early until both the caption row and the edit text exist, so a call before
        // addCaptionView does nothing.
        if (captionLayout == null || textInputLayout.getEditText() == null) {
            return;
        }
        EditText editText = textInputLayout.getEditText();
        boolean isFontScaleBiggerThanDefault = AttributeUtils.isLargeFontScale(context);
        // At a large font scale, both sides use a fixed dimension; otherwise the caption lines up
        // with the edit text's own start and end padding. Top padding also switches dimension, and
        // bottom padding is always 0.
        captionLayout.setPaddingRelative(
                isFontScaleBiggerThanDefault
                        ? context.getResources()
                                .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : editText.getPaddingStart(),
                isFontScaleBiggerThanDefault
                        ? context.getResources()
                                .getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                        : context.getResources()
                                .getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top),
                isFontScaleBiggerThanDefault
                        ? context.getResources()
                                .getDimensionPixelSize(
                                        R.dimen.material_helper_text_font_1_3_padding_horizontal)
                        : editText.getPaddingEnd(),
                0);
    }

    public final void cancelAnimator() {
        if (captionAnimatorSet != null) {
            captionAnimatorSet.cancel();
        }
    }

    public final void addIndicatorAnimators(
            ArrayList<Animator> animators,
            boolean isCaptionEnabled,
            AppCompatTextView captionView,
            int captionType,
            int captionState,
            int captionStateToAnimateTo) {
        // A disabled or missing view adds no animators, so its alpha and translation stay as they
        // are.
        if (captionView == null || !isCaptionEnabled) {
            return;
        }
        // Only the outgoing and incoming views animate. Example: from ERROR to HELPER_TEXT, the
        // helper call matches captionStateToAnimateTo and fades to 1, while the error call matches
        // captionState and fades to 0.
        if (captionType == captionStateToAnimateTo || captionType == captionState) {
            boolean captionDisplayed = captionType == captionStateToAnimateTo;
            // With a single target value, the fade starts from whatever alpha the view has now.
            Animator animator =
                    ObjectAnimator.ofFloat(captionView, View.ALPHA, captionDisplayed ? 1f : 0f);
            animator.setDuration(captionDisplayed ? fadeInDuration : fadeOutDuration);
            animator.setInterpolator(captionDisplayed ? fadeInInterpolator : fadeOutInterpolator);

            // The incoming fade waits fadeOutDuration (167 ms by fallback) so it begins after the
            // outgoing caption is gone. Coming from NONE there is nothing to wait for, so it
            // starts at once.
            if (captionType == captionStateToAnimateTo && captionState != CAPTION_STATE_NONE) {
                animator.setStartDelay(fadeOutDuration);
            }
            animators.add(animator);

            // The slide from -captionTranslationY to 0 also runs only when replacing another
            // caption, and uses the same delay as the fade.
            if (captionType == captionStateToAnimateTo && captionState != CAPTION_STATE_NONE) {
                ObjectAnimator captionTranslationYAnimator =
                        ObjectAnimator.ofFloat(
                                captionView,
                                View.TRANSLATION_Y,
                                -captionTranslationY,
                                0);
                captionTranslationYAnimator.setDuration(translateDuration);
                captionTranslationYAnimator.setInterpolator(translateInterpolator);
                captionTranslationYAnimator.setStartDelay(fadeOutDuration);
                animators.add(captionTranslationYAnimator);
            }
        }
    }

    @Nullable
    public final TextView getCaptionView(int captionType) {
        switch (captionType) {
            case CAPTION_STATE_ERROR:
                return errorView;
            case CAPTION_STATE_HELPER_TEXT:
                return helperView;
            default:
                return null;
        }
    }

    public final void updateErrorState() {
        // Cancelling first ends any running set, and its end listener commits that set's target
        // into currentCaptionState before it is read below.
        errorText = null;
        pendingText = null;
        cancelAnimator();
        // Only leaving ERROR changes the target: helper text takes over when enabled and
        // non-empty, otherwise nothing is shown. Any other current state keeps the existing
        // target.
        if (currentCaptionState == CAPTION_STATE_ERROR) {
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                targetCaptionState = CAPTION_STATE_HELPER_TEXT;
            } else {
                targetCaptionState = CAPTION_STATE_NONE;
            }
        }
        // Comparing against an empty string means that error text still present on the view also
        // makes the change animate, provided the layout is laid out and enabled.
        changeCaptionState(
                currentCaptionState,
                targetCaptionState,
                shouldAnimateCaption(errorView, ""));
    }

    public final void removeCaptionView(TextView captionView, int captionType) {
        if (captionLayout == null) {
            return;
        }

        // Views added with index 0 or 1 live in the caption frame.
        if ((captionType == 0 || captionType == 1)
                && captionFrame != null) {
            captionFrame.removeView(captionView);
        } else {
            captionLayout.removeView(captionView);
        }

        // Each removal is meant to pair with an earlier addCaptionView; the row becomes GONE when
        // the last one goes.
        captionViewCount--;
        if (captionViewCount == 0) {
            captionLayout.setVisibility(View.GONE);
        }
    }

    public final boolean shouldAnimateCaption(@Nullable AppCompatTextView captionView, CharSequence newText) {
        // There is no animation before layout or while disabled. Otherwise it animates when the
        // state changes, when there is no view to compare, or when the view's current text differs
        // from newText.
        return textInputLayout.isLaidOut()
                && textInputLayout.isEnabled()
                && (targetCaptionState != currentCaptionState
                        || captionView == null
                        || !TextUtils.equals(captionView.getText(), newText));
    }

    public final void changeCaptionState(
            final int captionStateFrom, final int captionStateTo, boolean withAnimation) {
        // An unchanged state returns before the layout refresh at the end, so nothing is redone.
        if (captionStateFrom == captionStateTo) {
            return;
        }
        if (withAnimation) {
            captionAnimatorSet = new AnimatorSet();
            ArrayList<Animator> animatorList = new ArrayList<>();
            // Helper and error animators go into one list and play together; the start delays
            // inside them stage the fade-out before the fade-in.
            addIndicatorAnimators(
                    animatorList,
                    helperTextEnabled,
                    helperView,
                    CAPTION_STATE_HELPER_TEXT,
                    captionStateFrom,
                    captionStateTo);
            addIndicatorAnimators(
                    animatorList,
                    errorEnabled,
                    errorView,
                    CAPTION_STATE_ERROR,
                    captionStateFrom,
                    captionStateTo);
            Preconditions2.playTogether(captionAnimatorSet, animatorList);
            final TextView captionViewFrom = getCaptionView(captionStateFrom);
            final TextView captionViewTo = getCaptionView(captionStateTo);
            final int captionStateToCopy = captionStateTo;
            captionAnimatorSet.addListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The state is committed only here, so during the animation
                            // currentCaptionState still holds the old value.
                            currentCaptionState = captionStateToCopy;
                            captionAnimatorSet = null;
                            if (captionViewFrom != null) {
                                // INVISIBLE keeps the outgoing view's layout space. When leaving
                                // ERROR, the error text is also cleared.
                                captionViewFrom.setVisibility(View.INVISIBLE);
                                if (captionStateFrom == CAPTION_STATE_ERROR && errorView != null) {
                                    errorView.setText(null);
                                }
                            }
                            if (captionViewTo != null) {
                                // Resets the incoming view to its resting values, covering a set
                                // that was cancelled partway through.
                                captionViewTo.setTranslationY(0);
                                captionViewTo.setAlpha(1);
                            }
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (captionViewTo != null) {
                                // Shown at alpha 0 so the delayed fade-in starts from transparent
                                // rather than showing the view at full opacity during the
                                // fade-out.
                                captionViewTo.setVisibility(View.VISIBLE);
                                captionViewTo.setAlpha(0);
                            }
                        }
                    });
            captionAnimatorSet.start();
        } else {
            // Without animation, the change applies at once: the incoming view is shown fully
            // opaque, the outgoing one is hidden with error text cleared, and the state is
            // committed.
            if (captionStateTo != CAPTION_STATE_NONE) {
                TextView captionView = getCaptionView(captionStateTo);
                if (captionView != null) {
                    captionView.setVisibility(View.VISIBLE);
                    captionView.setAlpha(1);
                }
            }
            if (captionStateFrom != CAPTION_STATE_NONE) {
                TextView captionView = getCaptionView(captionStateFrom);
                if (captionView != null) {
                    captionView.setVisibility(View.INVISIBLE);
                    if (captionStateFrom == CAPTION_STATE_ERROR) {
                        captionView.setText(null);
                    }
                }
            }
            currentCaptionState = captionStateTo;
        }
        // Runs on both paths. On the animated path, currentCaptionState is still the old state
        // when these are called.
        TextInputLayout layout = textInputLayout;
        layout.updateEditTextBackground();
        layout.updateLabelState(withAnimation);
        layout.updateTextInputBoxState();
    }
}
