/*
 * A RecyclerView adapter over a list of EmoticonBean2 that binds each emoji image and its click
 * and long-click handlers. A static helper pops up an enlarged preview centred above a given view,
 * storing the popup in the adapter's popupWindow field. Click listeners carry the emoji URL and
 * the cloud click listener current at bind time.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.emoji.R;

import java.util.List;

public final class EmojiAdapter extends RecyclerView.Adapter {
    private List<EmoticonBean2> mDataList;
    private Context context;
    private OnEmojiCloudClickListener mEmojiCloudClickListener;
    /**
     * Holds the most recent preview popup; showEmojiPreview overwrites it on every call.
     */
    PopupWindow popupWindow ;

    public EmojiAdapter(Context ctx, List<EmoticonBean2> list) {
        mDataList = list;
        context = ctx;
    }

    public static void showEmojiPreview(EmojiAdapter adapter, View v, String emojiUrl){
        // An empty URL or a missing anchor view shows nothing.
        if (TextUtils.isEmpty(emojiUrl) || v == null){
            return;
        }

        LayoutInflater layoutInflater = (LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup popView  = (ViewGroup) layoutInflater.inflate(R.layout.popu_emoji, null, true);
        adapter.popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 点击其他地方消失
        adapter.popupWindow.setBackgroundDrawable(new ColorDrawable(0x000000));
        adapter.popupWindow.setOutsideTouchable(true);
        // measure(0,0) passes UNSPECIFIED specs, giving the popup's natural size before it is
        // placed.
        popView.measure(0,0);
        int measuredWidth = popView.getMeasuredWidth();
        int measuredHeight = popView.getMeasuredHeight();
        // The popup is centred over v with its bottom at v's top. With v at x 100 and width 60 and
        // a popup 80 wide, x = 100 + 30 - 40 = 90.
        int[] location = new int[2];
        //获取在整个屏幕内的绝对坐标,获取点击控件的坐标
        v.getLocationOnScreen(location);
        //显示在Top的中间
        adapter.popupWindow.showAtLocation(v,  Gravity.NO_GRAVITY,
                location[0]+v.getWidth()/2 - measuredWidth/2,
                location[1] - measuredHeight);
        //刷新状态
        adapter.popupWindow.update();
        // The image is attached after the popup is shown, using a Fresco controller builder (the
        // supplier SharedState2.sharedDialog stood for) with tap-to-retry enabled.
        SimpleDraweeView simpleDraweeView = popView.findViewById(R.id.simpleDraw);
        Uri uri = Uri.parse(emojiUrl);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setUri(uri);
        controllerBuilder.setTapToRetryEnabled(true);
        simpleDraweeView.setController(controllerBuilder.build());
    }

    public final void setEmojiCloudClickListener(OnEmojiCloudClickListener listener) {
        mEmojiCloudClickListener = listener;
    }


    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's XML layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ytx_emoji_expression_item, null);
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder emojiHolder = (ImageViewHolder) holder;
        final EmoticonBean2 emoticonBean = mDataList.get(position);
        // A fresh listener is built on every bind, so a cloud listener set later only reaches rows
        // bound after that.
        EmojiCloudClickListener clickListener = new EmojiCloudClickListener(emoticonBean.getEmoUrl());
        clickListener.setOnEmojiCloudClickListener(mEmojiCloudClickListener);

        emojiHolder.itemView.setOnClickListener(clickListener);
        emojiHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, emoticonBean));
        // Only URLs ending in "gif" take the GifLoadRunnable path posted to the UI thread; other
        // URLs are set directly on mImage, which must be a SimpleDraweeView.
        if(emoticonBean.getEmoUrl().endsWith("gif")){
            //匹配gif类型则调用此方法来加载gif图片
            ECHandlerHelper.postRunnOnUI(new GifLoadRunnable(this, emoticonBean, emojiHolder));
        }else{
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) emojiHolder.mImage;
            simpleDraweeView.setImageURI(emoticonBean.getEmoUrl());
        }
    }
}
