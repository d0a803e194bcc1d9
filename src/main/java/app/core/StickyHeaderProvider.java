/*
 * Builds, measures, lays out and caches the header views of a grouped member list, keyed by the
 * adapter's header id. getHeaderView looks up the header id for a position and returns the cached
 * view if there is one. Otherwise it inflates a header, sets its text to the first character of
 * that member's sort letters, and sizes the header against the list. It then stores the header under
 * that id. Because the text is set only when a header is first built, every later position with
 * the same id reuses the first member's label.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketui.R;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeaderProvider {
    public final LongSparseArray<View> headerCache = new LongSparseArray<View>();
    public final AdapterWrapper adapter;
    public final StickyHeaderHelper layoutHelper;

    public StickyHeaderProvider(AdapterWrapper adapter, StickyHeaderHelper layoutHelper) {
        this.adapter = adapter;
        this.layoutHelper = layoutHelper;
    }

    public final View getHeaderView(RecyclerView recyclerView, int position) {
        // The adapter must really be a GroupMemberAdapter, or this cast throws ClassCastException.
        GroupMemberAdapter memberAdapter = (GroupMemberAdapter) this.adapter;
        long headerId = memberAdapter.getMemberId(position);
        LongSparseArray<View> longSparseList = this.headerCache;
        View headerView = longSparseList.get(headerId);
        if (headerView == null) {
            memberAdapter.getClass();
            headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rp_group_member_header, recyclerView, false);
            memberAdapter.getClass();
            TextView textView = (TextView) headerView;
            String valueOf = String.valueOf(((RPUserBean) memberAdapter.members.get(position)).sortLetters.charAt(0));
            // A "$" initial is shown as a fixed label instead of the raw character.
            if ("$".equals(valueOf)) {
                valueOf = "任何人";
            }
            textView.setText(valueOf);
            // Defaults to wrap-content on both axes (-2) so that getLayoutParams() is not null
            // when the measure call below reads its width and height.
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int widthSpec;
            int heightSpec;
            // Vertical lists stretch the header to the list width, horizontal ones to its height
            if (this.layoutHelper.getOrientation(recyclerView) == 1) {
                // 1073741824 is MeasureSpec.EXACTLY and 0 is UNSPECIFIED, so the axis across the
                // scroll direction is fixed to the list's size and the other is left free.
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
            }
            // getChildMeasureSpec takes the list's padding off each axis and combines the result
            // with the header's own layout params. For example, a list 1080 wide with padding 16
            // on each side and a wrap-content header gives at most 1048 for the width.
            headerView.measure(ViewGroup.getChildMeasureSpec(widthSpec, recyclerView.getPaddingRight() + recyclerView.getPaddingLeft(), headerView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightSpec, recyclerView.getPaddingBottom() + recyclerView.getPaddingTop(), headerView.getLayoutParams().height));
            // The header is laid out at the origin with its measured size, and the caller
            // positions it when drawing.
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            // The header is cached only after it is measured and laid out, so every later hit
            // returns a header that is ready to draw.
            longSparseList.put(headerId, headerView);
        }
        return headerView;
    }
}
