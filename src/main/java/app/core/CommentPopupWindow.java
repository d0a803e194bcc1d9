/*
 * Shows a popup with a praise row and a comment row beside a moment in a list. show stores the
 * moment and its list position, sets the praise label from moment.isPraise and places the window.
 * Tapping a row dismisses the popup and passes the stored moment to the ItemClickListener set
 * through setItemOnClickListener; the list position is passed as well for comments.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Moment;

import java.util.ArrayList;

/**
 * 动态的点赞/评论弹出菜单
 */
public final class CommentPopupWindow extends PopupWindow {
    private Context mContext;
    private Rect mRect = new Rect();
    private final int[] mLocation = new int[2];
    private TextView praiseTv;
    //点赞或评论回调
    private ItemClickListener mItemOnClickListener;

    private Moment moment;
    private int position = -1;

    public CommentPopupWindow(Activity context, int widthPx, int heightPx) {
        mContext = context;
        //设置可以获得焦点
        setFocusable(true);
        //设置弹窗内可点击
        setTouchable(true);
        //设置弹窗外可点击
        setOutsideTouchable(true);
        //设置弹窗的宽度和高度
        setWidth(widthPx);
        setHeight(heightPx);
        setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(mContext).inflate(R.layout.comment_popup, null);
        setContentView(view);
        praiseTv = (TextView) view.findViewById(R.id.popup_praise);

        view.findViewById(R.id.comment_ll).setOnClickListener(onclick);
        view.findViewById(R.id.praise_ll).setOnClickListener(onclick);

        // The onclick and mActionItems initializers run before this constructor body even though
        // they appear below it, so the listener is already set and the list already exists; index
        // 0 is the praise item and index 1 the comment item.
        mActionItems.add(0, new ActionItem(R.drawable.circle_praise_operate_icon, mContext.getString(R.string.moment_like), context));
        mActionItems.add(1, new ActionItem(R.drawable.circle_comment_operate_icon, mContext.getString(R.string.moment_comment), context));

        //设置动画效果
        setAnimationStyle(R.style.circleBottomAnimation);
    }

    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no ItemClickListener set, a tap only closes the popup.
            dismiss();
            int id = v.getId();
            if (id == R.id.comment_ll) {
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemComment(moment, position);
                }
            } else if (id == R.id.praise_ll) {
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemPraise(moment);
                }
            }
        }
    };

    private ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();

    public void setItemOnClickListener(ItemClickListener listener) {
        mItemOnClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemPraise(Moment moment);

        void onItemComment(Moment moment, int position);
    }

    /**
     * 显示弹出窗口
     *
     * @param parent 父窗口
     * @param moment 当前动态
     * @param position 当前点击的view所在的列表索引
     */
    public void show(View parent, Moment moment,int position) {
        // Places the popup 10 px left of parent and centred on it vertically, e.g. parent at (500,
        // 800) sized 100×60 with a 300×120 popup gives x = 500 − 300 − 10 = 190 and y = 800 − (120
        // − 60)/2 = 770.
        this.moment = moment;
        this.position = position;
        // The label is recomputed on every show, so it switches between cancel-like and like
        // according to the moment's current praise state.
        mActionItems.get(0).mTitle = moment.isPraise() ? mContext.getString(R.string.moment_cancel_like) : mContext.getString(R.string.moment_like);
        praiseTv.setText(mActionItems.get(0).mTitle);
        //获得parent在整个屏幕中的位置
        parent.getLocationOnScreen(mLocation);
        //将PopupWindow的显示区域设为parent的区域
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + parent.getWidth(), mLocation[1] + parent.getHeight());
        //设置PopupWindow在parent的左侧，垂直居中
        showAtLocation(parent, Gravity.NO_GRAVITY,
                mLocation[0]-getWidth()-10, mLocation[1]-(getHeight()-parent.getHeight())/2);
    }

}
