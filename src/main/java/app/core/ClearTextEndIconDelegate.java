/*
 * End icon that clears the text field; it is meant to show only while the field or this.d has
 * focus and the field holds text. p() builds the animations: a show set that plays a scale from
 * 0.8 to 1 together with a 0-to-1 progress, and a hide animator that runs the progress from 1 to
 * 0. r() switches between the two, and a() and n() decide when r() is called. Durations and
 * interpolators are resolved from the theme once, in the constructor. p() must run before r(),
 * since l and m stay null until then.
 */
package app.core;

import android.animation.AnimatorSet;
import com.google.android.material.textfield.EndIconDelegate;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.widget.EditText;

import com.google.android.material.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
  /**
   * Click listener handed out by f().
   */
  public final DelegatingClickListener j = new DelegatingClickListener(this, 3);
  
  /**
   * One focus listener instance is returned by both e() and g().
   */
  public final EndIconFocusListener k = new EndIconFocusListener(this, 0);
  
  public final int f;
  
  public AnimatorSet l;
  
  public final TimeInterpolator g;
  
  public final TimeInterpolator h;
  
  public EditText i;
  
  public ValueAnimator m;
  
  public final int e;
  
  public ClearTextEndIconDelegate(com.google.android.material.textfield.a layout) {
    super(layout);
    // e and f read the same theme attribute, so they differ only when the theme leaves it unset
    // and the fallbacks 100 and 150 apply.
    this.e = ThemeAttributes.resolveInteger(layout.getContext(), R.attr.motionDurationShort3, 100);
    this.f = ThemeAttributes.resolveInteger(layout.getContext(), R.attr.motionDurationShort3, 150);
    this.g = ThemeAttributes.resolveInterpolator(layout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.a);
    this.h = ThemeAttributes.resolveInterpolator(layout.getContext(), R.attr.motionEasingEmphasizedInterpolator, AnimationUtils.d);
  }
  
  /**
   * True only once an EditText is attached, either it or this.d has focus, and its text is
   * non-empty.
   */
  public final boolean s() {
    EditText editText = this.i;
    return (editText != null && (editText.hasFocus() || this.d.hasFocus()) && this.i.getText().length() > 0);
  }
  
  public final void r(final boolean iconVisible) {
    // the icon is already in the requested state, so jump to the end
    boolean skipAnimation = b.d() == iconVisible;
    // Showing while the show set is already running does nothing, so a running animation is not
    // restarted. Hiding always cancels the show set and restarts the hide animator.
    if (iconVisible && !this.l.isRunning()) {
      this.m.cancel();
      this.l.start();
      if (skipAnimation)
        this.l.end(); 
    } else if (!iconVisible) {
      this.l.cancel();
      this.m.start();
      if (skipAnimation)
        this.m.end(); 
    } 
  }
  
  /**
   * a() acts only when b.v is null and n() only when it is not, so exactly one of them drives r()
   * at a time.
   */
  public final void a() {
    if (b.v != null)
      return; 
    r(s());
  }
  
  public final int c() {
    return R.string.clear_text_end_icon_content_description;
  }
  
  public final int d() {
    return R.drawable.mtrl_ic_cancel;
  }
  
  public final android.view.View.OnFocusChangeListener e() {
    return this.k;
  }
  
  public final android.view.View.OnClickListener f() {
    return this.j;
  }
  
  public final android.view.View.OnFocusChangeListener g() {
    return this.k;
  }
  
  /**
   * The field is stored before s() is called, because s() reads it.
   */
  public final void l(EditText paramEditText) {
    this.i = paramEditText;
    a.setEndIconVisible(s());
  }
  
  public final void n(boolean paramBoolean) {
    if (b.v == null)
      return; 
    r(paramBoolean);
  }
  
  public final void p() {
    // The scale part of the show set uses the emphasized interpolator h and duration f; the
    // progress parts use g and e.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { 0.8F, 1.0F });
    valueAnimator.setInterpolator(this.h);
    valueAnimator.setDuration(this.f);
    valueAnimator.addUpdateListener(new IconScaleUpdateListener(this, 1));
    ValueAnimator valueAnimator1 = ValueAnimator.ofFloat(new float[] { 0.0F, 1.0F });
    valueAnimator1.setInterpolator(this.g);
    valueAnimator1.setDuration(this.e);
    valueAnimator1.addUpdateListener(new AnimationUpdateListener(this, 0));
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(valueAnimator, valueAnimator1);
    animatorSet.addListener(new IconShowListener(this, 0));
    this.l = animatorSet;
    valueAnimator = ValueAnimator.ofFloat(new float[] { 1.0F, 0.0F });
    valueAnimator.setInterpolator(this.g);
    valueAnimator.setDuration(this.e);
    // The same kind of update listener drives both the 0-to-1 show progress and this 1-to-0
    // progress, so hiding plays the show progress in reverse.
    valueAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
    valueAnimator.addListener(new AnimatorStateListener(this, 2));
    this.m = valueAnimator;
  }
  
  /**
   * Posting runs the work later on the EditText's message queue. Before l() attaches a field, the
   * call does nothing.
   */
  public final void q() {
    EditText editText = this.i;
    if (editText != null)
      editText.post(new DispatchRunnable3(this, 4)); 
  }
}
