/*
 * Binds EmotionListBean items into rows for PersonalEmotionListActivity. Each row shows the bean's
 * name, an optional image loaded by GlideImageHelper, and a highlighted or plain background chosen
 * by the bean's selected flag. Each row's root gets an EmotionItemClickListener that carries this
 * adapter, the row position and the bean.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.login.net.model.EmotionListBean;
import com.yuntongxun.plugin.login.pcenter.PersonalEmotionListActivity;

public final class EmotionStateAdapter extends BaseListAdapter2 {
    private Context mContext;
    EmotionStateListener emotionStateInterface;

    public EmotionStateAdapter(PersonalEmotionListActivity personalEmotionListActivity) {
        // Starts with null data, so rows come from data the base adapter receives later.
        super(com.yuntongxun.plugin.login.R.layout.item_personal_emotion_state, null);
        mContext = personalEmotionListActivity;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object appInfo) {
        EmotionListBean emotionListBean1 = (EmotionListBean) appInfo;
        // Read at bind time and stored in the click listener, so the listener holds the position
        // as of the row's last bind.
        int itemPosition = getItemPosition(emotionListBean1);
        ConstraintLayout constraintLayout = (ConstraintLayout) holder.getView(com.yuntongxun.plugin.login.R.id.cs_root_emotion);
        TextView textView = (TextView) holder.getView(com.yuntongxun.plugin.login.R.id.tv_emotion_name);
        ImageView imageView = (ImageView) holder.getView(com.yuntongxun.plugin.login.R.id.img_emotion);
        textView.setText(emotionListBean1.getName());
        // An empty emotion value hides the image with GONE, so it takes no layout space.
        if (!StringUtils2.isEmpty(emotionListBean1.getEmotion())) {
            imageView.setVisibility(View.VISIBLE);
            GlideImageHelper.displayWithPlaceholder(mContext, emotionListBean1.getEmotion(), imageView, 0);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // Selected rows get white text on the 8dp blue background, and other rows get dark text on
        // white.
        if (emotionListBean1.isSelect()) {
            textView.setTextColor(ContextColors.getColor(mContext, com.yuntongxun.plugin.common.R.color.white));
            constraintLayout.setBackground(ContextColors.getDrawable(mContext, com.yuntongxun.plugin.login.R.drawable.shape_ff5b92ff_radius_8dp));
        } else {
            textView.setTextColor(ContextColors.getColor(mContext, com.yuntongxun.plugin.common.R.color.conf_333333));
            constraintLayout.setBackground(ContextColors.getDrawable(mContext, com.yuntongxun.plugin.login.R.drawable.shape_white_radius_8dp));
        }
        constraintLayout.setOnClickListener(new EmotionItemClickListener(this, itemPosition, emotionListBean1));
    }

    public final void setEmotionStateInterface(EmotionListListener emotionStateListener) {
        emotionStateInterface = emotionStateListener;
    }

    public interface EmotionStateListener {
    }
}
