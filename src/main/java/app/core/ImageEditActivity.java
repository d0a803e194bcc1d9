package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import me.minetsh.imaging.R;
import me.minetsh.imaging.core.IMGMode;
import me.minetsh.imaging.view.IMGColorGroup;
import me.minetsh.imaging.view.IMGView;

/**
 * Base for an image editing screen. onCreate shows the subclass's source bitmap in an IMGView, or
 * finishes at once when there is none. Clicks set the doodle, mosaic or clip mode, open a text
 * dialog, or call abstract hooks for undo, done, cancel and the clip actions. Color changes are
 * passed on as the checked color. The main op bar is hidden while the text dialog is showing.
 */
public abstract class ImageEditActivity extends Activity
   implements View.OnClickListener, TextEditDialog.Callback, RadioGroup.OnCheckedChangeListener,
   DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
   public IMGView imageView;
   public RadioGroup modeGroup;
   public ViewSwitcher opSwitcher;
   public ViewSwitcher opSubSwitcher;
   public IMGColorGroup colorGroup;
   public View subOpLayout;
   public TextEditDialog textDialog;

   /**
    * Called once, in onCreate. Returning null closes the activity before any view is set up.
    */
   public abstract Bitmap getSourceBitmap();

   public abstract void setMode(IMGMode mode);

   public abstract void onColorChanged(int color);

   public abstract void onDone();

   public abstract void onCancel();

   public abstract void onClipDone();

   public abstract void onClipCancel();

   public abstract void onClipReset();

   public abstract void onClipRotate();

   public abstract void onUndo();

   /**
    * A negative index hides the sub-op panel (8 is GONE). Any other index picks that child of
    * opSubSwitcher and shows the panel (0 is VISIBLE), so the index must be a valid child.
    */
   public final void showSubOp(int index) {
      if (index < 0) {
         this.subOpLayout.setVisibility(8);
      } else {
         this.opSubSwitcher.setDisplayedChild(index);
         this.subOpLayout.setVisibility(0);
      }

   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Ignores checkedId and reports the color the group now holds as checked.
      this.onColorChanged(this.colorGroup.getCheckColor());
   }

   @Override
   public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.rb_doodle) {
         this.setMode(IMGMode.DOODLE);
      } else if (id == R.id.btn_text) {
         // The dialog is built lazily on the first text tap and reused after that, with this
         // activity as its callback and its show and dismiss listener.
         if (this.textDialog == null) {
            this.textDialog = new TextEditDialog(this, this);
            this.textDialog.setOnShowListener(this);
            this.textDialog.setOnDismissListener(this);
         }

         this.textDialog.show();
      } else if (id == R.id.rb_mosaic) {
         this.setMode(IMGMode.MOSAIC);
      } else if (id == R.id.btn_clip) {
         this.setMode(IMGMode.CLIP);
      } else if (id == R.id.btn_undo) {
         this.onUndo();
      } else if (id == R.id.tv_done) {
         this.onDone();
      } else if (id == R.id.tv_cancel) {
         this.onCancel();
      } else if (id == R.id.ib_clip_cancel) {
         this.onClipCancel();
      } else if (id == R.id.ib_clip_done) {
         this.onClipDone();
      } else if (id == R.id.tv_clip_reset) {
         this.onClipReset();
      } else if (id == R.id.ib_clip_rotate) {
         this.onClipRotate();
      }

   }

   @Override
   public final void onShow(DialogInterface dialog) {
      // The op bar is hidden while the text dialog is showing and restored in onDismiss.
      this.opSwitcher.setVisibility(8);
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      this.opSwitcher.setVisibility(0);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bitmap bitmap = this.getSourceBitmap();
      if (bitmap == null) {
         // After finish the view fields stay null, since the layout is never inflated.
         this.finish();
      } else {
         this.setContentView(R.layout.image_edit_activity);
         this.imageView = (IMGView)this.findViewById(R.id.image_canvas);
         this.modeGroup = (RadioGroup)this.findViewById(R.id.rg_modes);
         this.opSwitcher = (ViewSwitcher)this.findViewById(R.id.vs_op);
         this.opSubSwitcher = (ViewSwitcher)this.findViewById(R.id.vs_op_sub);
         this.colorGroup = (IMGColorGroup)this.findViewById(R.id.cg_colors);
         this.colorGroup.setOnCheckedChangeListener(this);
         this.subOpLayout = this.findViewById(R.id.layout_op_sub);
         this.imageView.setImageBitmap(bitmap);
      }
   }
}
