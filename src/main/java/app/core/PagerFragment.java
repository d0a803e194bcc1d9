/*
 * A single guide page shown inside a guide dialog: it shows one image passed through the
 * fragment's arguments and, on the last page for the given conference type, shows a cancel button
 * that dismisses the owning dialog. newInstance must be used to create it, because item, confType
 * and the dialog are set as plain fields there.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.R;

public class PagerFragment extends Fragment {

   public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
   private int confType;
   private int item;
   private ImageView mTvMsg;
   private Button mBtnCancle;
   private DialogFragment dialogFragment;

   /**
    * item, confType and dialogFragment are kept only in fields, not in the arguments Bundle, so
    * only the image resource is in the saved arguments.
    */
   public static final PagerFragment newInstance(ConfGuideDialogFragment dialogFragment, int imageRes, int item, int confType) {
      PagerFragment fragment = new PagerFragment();
      Bundle bundle = new Bundle(item);
      fragment.item = item;
      fragment.confType = confType;
      fragment.dialogFragment = dialogFragment;
      bundle.putInt("EXTRA_MESSAGE", imageRes);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View v = inflater.inflate(R.layout.pager_fragment, container, false);
      Bundle args = this.getArguments();
      // Reads the image resource id stored by newInstance; getArguments() is expected to be
      // non-null here.
      int res = args.getInt(EXTRA_MESSAGE);
      this.mTvMsg = (ImageView)v.findViewById(R.id.tv_msg);
      this.mTvMsg.setImageResource(res);
      this.mBtnCancle = (Button)v.findViewById(R.id.btn_cancle);
      // The cancel button is shown on item 2 when confType is 1, and on item 3 when confType is 0
      // or 2; in every other case it keeps the visibility set in the layout.
      if ((this.confType == 1 && this.item == 2) || ((this.confType == 2 | this.confType == 0) && this.item == 3)) {
         this.mBtnCancle.setVisibility(View.VISIBLE);
      }

      this.mBtnCancle.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Dismisses the dialog given to newInstance.
            PagerFragment.getDialogFragment(PagerFragment.this).dismiss();
         }
      });
      return v;
   }

   public static DialogFragment getDialogFragment(PagerFragment fragment) {
      return fragment.dialogFragment;
   }
}
