/*
 * Serves two kinds of target through one layout-change listener, chosen by type. With type 0 the
 * target is a CarouselLayoutManager: any change to an edge posts a SwitchRunnable3 with code 8, so
 * the work runs after the current layout pass instead of inside it. Any other type treats the
 * target as a PreviewView.
 */
package app.core;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
   public final int type;
   public final Object target;

   public ViewLayoutChangeListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch (this.type) {
      case 0:
         CarouselLayoutManager layoutManager = (CarouselLayoutManager) this.target;
         if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            view.post(new SwitchRunnable3(layoutManager, 8));
         }
         break;
      default:
         PreviewView previewView = (PreviewView) this.target;
         int defaultValue = PreviewView.o_3;
         // Only a change in width or height counts here; a view moved 10px to the right keeps its
         // size and triggers nothing.
         if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            previewView.a();
            BiFunction2.checkMainThread();
            previewView.getDisplay();
            previewView.getViewPort();
         }
      }

   }
}
