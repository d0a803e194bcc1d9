/*
 * Builds and drives the draggable floating bubble that stands in for a minimized web page. The
 * constructor lays out a white rounded card with the page snapshot at the top, a one-line title at
 * the bottom and a round close button in the top-right corner, and bind() then fills these in.
 * Touch handling turns a short press into expand() on the owning FloatingWebManager. A drag moves
 * the bubble through its FrameLayout margins, snaps it to the nearer side edge on release and
 * writes the final position back to the manager. The close button goes through
 * BubbleClickListener, which calls reset() on the same manager.
 */
package com.yuntongxun.plugin.common.view.webview.floating;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import app.core.DensityUtils;

/**
 * 浮窗小球：圆角白卡底，中央展示网页快照，底部标题，右上深灰 ×。
 * <p>
 * - 拖动：跟手移动，自动吸附左右边缘，并回调以保存位置。
 * - 点击：展开。
 * - 点击右上 ×：关闭并释放网页。
 */
public class RXFloatingBubbleView extends FrameLayout {

    /**
     * Outer size of the bubble in dp; FloatingWebManager.showBubble uses these for the layout
     * params, and the children are sized from them, giving a 56x52 dp snapshot and a 60 dp wide
     * title.
     */
    public static final int BUBBLE_W_DP = 64;
    public static final int BUBBLE_H_DP = 76;

    /** 小球回调的标记接口，由浮窗管理器实现。 */
    public interface BubbleCallback {
    }

    private ImageView mSnapshotIv;
    private TextView mTitleTv;
    /**
     * Set only by bind(); while it is null a tap or a drag end does nothing beyond moving the
     * view, and every use casts it to ManagerBubbleCallback to reach the manager.
     */
    private BubbleCallback mCallback;

    private final int mTouchSlop;
    /**
     * Gap kept between the bubble and the parent's edges when snapping after a drag.
     */
    private final int mEdgePad;

    // 拖动状态
    private float mDownRawX, mDownRawY;
    /**
     * Margins captured at ACTION_DOWN; each move adds the total finger offset to these rather than
     * to the current margins, so rounding errors do not pile up over many move events.
     */
    private int mDownMarginLeft, mDownMarginTop;
    /**
     * Becomes true once the finger passes the touch slop and stays true until the next
     * ACTION_DOWN; it decides whether the release counts as a tap or as the end of a drag.
     */
    private boolean mDragging;

    public RXFloatingBubbleView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mEdgePad = DensityUtils.dpToPx(context, 8);

        // 圆角白卡
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(DensityUtils.dpToPx(context, 14));
        setBackground(card);
        setElevation(DensityUtils.dpToPx(context, 6));
        // Lets a child draw past the card's bounds instead of being cut off at the card edge.
        setClipChildren(false);

        int pad = DensityUtils.dpToPx(context, 4);

        // 快照（中央）
        mSnapshotIv = new ImageView(context);
        mSnapshotIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GradientDrawable snapBg = new GradientDrawable();
        snapBg.setColor(Color.parseColor("#EEF3FB"));
        snapBg.setCornerRadius(DensityUtils.dpToPx(context, 10));
        mSnapshotIv.setBackground(snapBg);
        // Clips the image to its rounded background outline, so the snapshot takes the 10 dp
        // corners.
        mSnapshotIv.setClipToOutline(true);
        LayoutParams snapLp = new LayoutParams(
                DensityUtils.dpToPx(context, BUBBLE_W_DP - 8),
                DensityUtils.dpToPx(context, BUBBLE_H_DP - 24));
        snapLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        snapLp.topMargin = pad;
        addView(mSnapshotIv, snapLp);

        // 标题（底部）
        mTitleTv = new TextView(context);
        mTitleTv.setTextSize(9);
        mTitleTv.setTextColor(Color.parseColor("#2E2E2E"));
        mTitleTv.setMaxLines(1);
        mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTv.setGravity(Gravity.CENTER);
        LayoutParams titleLp = new LayoutParams(
                DensityUtils.dpToPx(context, BUBBLE_W_DP - 4),
                LayoutParams.WRAP_CONTENT);
        titleLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        titleLp.bottomMargin = DensityUtils.dpToPx(context, 4);
        addView(mTitleTv, titleLp);

        // 关闭按钮（右上 深灰 ×）
        TextView closeBtn = new TextView(context);
        closeBtn.setText("\u00D7");
        closeBtn.setTextColor(Color.WHITE);
        closeBtn.setTextSize(12);
        closeBtn.setGravity(Gravity.CENTER);
        GradientDrawable closeBg = new GradientDrawable();
        closeBg.setShape(GradientDrawable.OVAL);
        closeBg.setColor(Color.parseColor("#9AA1AC"));
        closeBtn.setBackground(closeBg);
        int closeSize = DensityUtils.dpToPx(context, 18);
        LayoutParams closeLp = new LayoutParams(closeSize, closeSize);
        closeLp.gravity = Gravity.TOP | Gravity.END;
        closeBtn.setClickable(true);
        // The close button consumes its own clicks, so a tap on it reaches the listener (which
        // calls reset) and never counts as a bubble tap that would expand.
        closeBtn.setOnClickListener(new BubbleClickListener(this));
        addView(closeBtn, closeLp);
    }

    /**
     * Static accessor used by BubbleClickListener to read the callback without the field being
     * visible.
     */
    public static BubbleCallback getCallback(RXFloatingBubbleView view) {
        return view.mCallback;
    }

    public final void bind(Bitmap snapshot, String title, FloatingWebManager.ManagerBubbleCallback callback) {
        mCallback = callback;
        // A null or already recycled snapshot is skipped, and the pale rounded background shows
        // instead.
        if (snapshot != null && !snapshot.isRecycled()) {
            mSnapshotIv.setImageBitmap(snapshot);
        }
        // An empty or null title falls back to the default string resource.
        mTitleTv.setText(TextUtils.isEmpty(title) ? getContext().getString(R.string.rx_floating_web_title) : title);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The cast needs the bubble to be attached with FrameLayout.LayoutParams, as showBubble
        // does; any other parent params would throw ClassCastException here.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownMarginLeft = lp.leftMargin;
                mDownMarginTop = lp.topMargin;
                mDragging = false;
                // The alpha is lowered on press as touch feedback.
                animate().alpha(0.95f).setDuration(120).start();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dx = (int) (event.getRawX() - mDownRawX);
                int dy = (int) (event.getRawY() - mDownRawY);
                // Movement counts as a drag only when the straight-line distance exceeds the slop;
                // with a slop of 16, an offset of (10, 10) gives about 14.1 and is still a tap.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    lp.leftMargin = mDownMarginLeft + dx;
                    lp.topMargin = mDownMarginTop + dy;
                    setLayoutParams(lp);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                animate().alpha(1f).setDuration(120).start();
                // A release without a drag is a tap. Only ACTION_UP expands, so a cancelled
                // gesture does nothing.
                if (!mDragging) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && mCallback != null) {
                        ((FloatingWebManager.ManagerBubbleCallback) mCallback).owner.expand();
                    }
                } else {
                    // 吸附左右边缘
                    ViewGroup parent = (ViewGroup) getParent();
                    if (parent != null) {
                        int pw = parent.getWidth();
                        int ph = parent.getHeight();
                        int bw = getWidth();
                        int bh = getHeight();
                        int left = lp.leftMargin;
                        int top = lp.topMargin;
                        // Chooses the side by the bubble's centre. With pw=1080, bw=168 and
                        // mEdgePad=24, left=300 gives centre 384 < 540, so it snaps to 24.
                        // Left=600 gives 684, so it snaps to 1080-168-24=888.
                        int targetLeft = (left + bw / 2) < pw / 2
                                ? mEdgePad
                                : pw - bw - mEdgePad;
                        // The Math.max keeps maxTop at or above mEdgePad even when the parent is
                        // shorter than the bubble, so the clamp below always has a valid range.
                        int maxTop = Math.max(mEdgePad, ph - bh - mEdgePad);
                        int targetTop = Math.min(Math.max(top, mEdgePad), maxTop);
                        lp.leftMargin = targetLeft;
                        lp.topMargin = targetTop;
                        setLayoutParams(lp);
                        // The snapped position is stored in the manager so that a later showBubble
                        // call places the bubble at the same spot.
                        if (mCallback != null) {
                            FloatingWebManager owner = ((FloatingWebManager.ManagerBubbleCallback) mCallback).owner;
                            FloatingWebManager.setBubbleX(owner, targetLeft);
                            FloatingWebManager.setBubbleY(owner, targetTop);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

}
