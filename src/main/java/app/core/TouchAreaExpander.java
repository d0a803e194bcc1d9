/*
 * Runnable that sets a TouchDelegate on the middle button so touches in the central half of its
 * width go to the top bar's middle sub-view.
 */
package app.core;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.widget.TextView;

import com.yuntongxun.plugin.common.view.TopBarView;

public final class TouchAreaExpander implements Runnable {
   final TopBarView topBar;
   final TextView middleBtn;

   public TouchAreaExpander(TopBarView topBar, TextView middleBtn) {
      this.topBar = topBar;
      this.middleBtn = middleBtn;
   }

   @Override
   public final void run() {
      Rect bounds = new Rect();
      // It reads the button's current size: a 200px-wide button gives left 50 and right 150, and a
      // button with zero width gives an empty rectangle.
      bounds.left = this.middleBtn.getWidth() / 4;
      bounds.right = this.middleBtn.getWidth() * 3 / 4;
      bounds.top = 0;
      bounds.bottom = this.middleBtn.getHeight();
      this.middleBtn.setTouchDelegate(new TouchDelegate(bounds, TopBarView.getMiddleSub(this.topBar)));
   }
}
