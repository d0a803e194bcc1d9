/*
 * Shows installed, visible mini apps grouped by category as a vertical list of collapsible
 * sections, each holding a four-column grid of apps. reloadData takes a cursor of apps, plus the
 * category and section-start arrays, from MiniAppDbManager. From these it builds one title entry
 * per section, recording the range of cursor rows that section covers. onBindViewHolder reads that
 * range from the shared cursor, builds WorkFunction items and passes them to a new nested
 * FunctionAdapter, which draws each cell and forwards taps to OnMiniAppClickListener. The cursor
 * stays open between reloads and is read at bind time, so reloadData must run before rows bind and
 * again whenever the stored apps change.
 */
package com.yuntongxun.plugin.workstore.ui.work;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BackwardSupportUtil;
import app.core.ConfDebugLog;
import app.core.DemoUtils;
import app.core.GlideImageHelper;
import app.core.Logger6;
import app.core.MiniAppDbManager;
import app.core.NamedOption;
import app.core.SharedHelpers;
import app.core.StringUtils2;

import com.yuntongxun.plugin.workstore.R;
import com.yuntongxun.plugin.workstore.dao.bean.RXMiniAppDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class WorkFunctionAdapter extends RecyclerView.Adapter {

    private static final String TAG = "RongXin.WorkFunctionAdapter";

    /**
     * Receives the app id and name when a grid cell is tapped; if it is null, taps do nothing.
     */
    private OnMiniAppClickListener mOnMiniAppClickListener;

    private Context context;

    /**
     * Owned by this adapter: closed and replaced on each reloadData and read by row position in
     * onBindViewHolder, so it must stay open while sections are bound.
     */
    private Cursor mCursor;

    private int count;

    /**
     * One CATEGORY entry per section, in the order of the section arrays, so a list index equals a
     * section offset; each entry's isShow flag holds that section's expanded state.
     */
    private List<WorkFunction> titlelist;

    /**
     * Maps each category to the cursor row where its section starts.
     */
    private HashMap<NamedOption, Integer> mCategoryPosMap;

    /**
     * Keyed by section start row and holding the shown title, which is empty for the default
     * category; its size is the item count, one per distinct start row.
     */
    private SparseArray<String> mCategory;

    // Per category: first cursor row (inclusive) and last cursor row (exclusive)
    private HashMap<Integer, Integer> mStartMap;

    private HashMap<Integer, Integer> mEndMap;

    /**
     * The containers are created before reloadData runs, so the adapter holds data, or an empty
     * state, before it is attached to a list.
     */
    public WorkFunctionAdapter(FragmentActivity context, OnMiniAppClickListener mOnMiniAppClickListener) {
        this.context = context;
        this.mCategoryPosMap = new HashMap();
        this.mCategory = new SparseArray();
        this.mOnMiniAppClickListener = mOnMiniAppClickListener;
        this.mStartMap = new HashMap();
        this.mEndMap = new HashMap();
        this.titlelist = new ArrayList();
        reloadData();
    }

    public final void reloadData() {
        // The old cursor is closed before the new query because only onBindViewHolder reads it and
        // nothing else keeps a reference to it.
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = MiniAppDbManager.getInstance().queryVisibleInstalled();
        // On a null cursor the method returns before clearing, so the old section maps stay while
        // mCursor is null; each row is then logged as an error and the grids come out empty.
        if (mCursor == null) {
            return;
        }
        if (mCategoryPosMap != null) {
            mCategoryPosMap.clear();
        } else {
            mCategoryPosMap = new HashMap<>();
        }
        if (mCategory != null) {
            mCategory.clear();
        } else {
            mCategory = new SparseArray<>();
        }
        if (titlelist != null) {
            titlelist.clear();
        } else {
            titlelist = new ArrayList();
        }
        if (mStartMap != null) {
            mStartMap.clear();
        } else {
            mStartMap = new HashMap<>();
        }
        if (mEndMap != null) {
            mEndMap.clear();
        } else {
            mEndMap = new HashMap<>();
        }
        // categories[i] and indexArray[i] describe the same section, and the loop indexes
        // categories by indexArray's positions, so categories must be at least as long as
        // indexArray.
        NamedOption[] categories = MiniAppDbManager.getInstance().getCategories();
        int[] indexArray = MiniAppDbManager.getInstance().getSectionPositions();

        if (categories != null && indexArray != null) {
            int offsetIndex = 0;
            for (int offset = 0; offset < indexArray.length; offset++) {
                int position = indexArray[offset];
                NamedOption category = categories[offset];
                ConfDebugLog.appendAndLog(SharedHelpers.startBuilder(position, "setCategoryIndex position ", " | category.id").append(category.id).append(" name :  "), category.name, TAG);
                this.mCategoryPosMap.put(category, position);
                // The default category gets an empty title, which onBindViewHolder treats as a
                // hidden header with no grid.
                this.mCategory.put(position, category.isDefault() ? "" : category.name);
                String categoryName = this.mCategory.get(position);
                WorkFunction workFunction = new WorkFunction();
                workFunction.title = categoryName;
                workFunction.type = WorkFunction.Type.CATEGORY;
                workFunction.isShow = true;
                titlelist.add(workFunction);
                // Example: starts [0, 3, 7] with a 10-row cursor give ranges [0,3), [3,7) and
                // [7,10). Each end is the running start plus the gap to the next start.
                this.mStartMap.put(offset, offsetIndex);
                // The last section has no next start, so it runs to the end of the cursor.
                if (offset == indexArray.length - 1) {
                    this.mEndMap.put(offset, this.mCursor.getCount());
                } else {
                    offsetIndex = (indexArray[offset + 1] - indexArray[offset]) + offsetIndex;
                    this.mEndMap.put(offset, offsetIndex);
                }

            }
        }
        // The list redraws from the rebuilt maps; existing FunctionAdapters are replaced when
        // their sections bind again.
        notifyDataSetChanged();
    }


    /**
     * Every row is a category section, so onCreateViewHolder always builds a TitleViewHolder and
     * the cast in onBindViewHolder holds.
     */
    @Override
    public final int getItemViewType(int position) {
        return WorkFunction.Type.CATEGORY.ordinal();
    }


    /**
     * Counts distinct section start rows rather than titlelist entries.
     */
    @Override
    public final int getItemCount() {
        return mCategory.size();
    }

    /**
     * Only a GridLayoutManager gets a span lookup; with any other layout manager rows are laid out
     * as that manager decides.
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();

        if (layoutManager1 instanceof GridLayoutManager) {

            final GridLayoutManager layoutManager = (GridLayoutManager) layoutManager1;

            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    WorkFunction.Type type = WorkFunction.Type.MINI_APP;

                    // Everything except mini app items spans the full row
                    if (viewType != type.ordinal()) {
                        return layoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
            layoutManager.setSpanCount(layoutManager.getSpanCount());
        }
    }

    /**
     * Section header with its arrow, plus the nested grid that the header expands and collapses.
     */
    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        LinearLayout titleLl;
        TextView textView;
        ImageView arrowIcon;
        RecyclerView recyclerViewContainer;

        public TitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.ytx_work_title);
            arrowIcon = (ImageView) itemView.findViewById(R.id.ytx_work_icon);
            titleLl = (LinearLayout) itemView.findViewById(R.id.ytx_work_title_ll);
            recyclerViewContainer = (RecyclerView) itemView.findViewById(R.id.ytx_work_item_container);
        }
    }

    public final class MoreViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_bottom;

        public MoreViewHolder(View itemView) {
            super(itemView);
            ll_bottom = (LinearLayout) itemView.findViewById(R.id.ytx_work_item);
        }
    }

    public final class WorkItemViewHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerViewContainer;

        public WorkItemViewHolder(View itemView) {
            super(itemView);
            recyclerViewContainer = (RecyclerView) itemView.findViewById(R.id.ytx_work_item_container);
        }
    }

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView bannerView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            bannerView = (ImageView) itemView.findViewById(R.id.ytx_banner_iv);
        }
    }

    /**
     * Grid cell for the nested FunctionAdapter: icon, name, a badge for coming-soon apps and an
     * unread dot.
     */
    public final class FunctionViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView newImg;
        ImageView unreadImg;
        View itemView;

        public FunctionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = (TextView) itemView.findViewById(R.id.ytx_work_title);
            imageView = (ImageView) itemView.findViewById(R.id.ytx_iv);
            newImg = (ImageView) itemView.findViewById(R.id.ytx_new_iv);
            unreadImg = (ImageView) itemView.findViewById(R.id.ytx_unread_point);
        }
    }


    /**
     * position is used both as the titlelist index and as the key into mStartMap and mEndMap; this
     * works because reloadData fills all three by section offset.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WorkFunction workFunction = titlelist.get(position);
        final TitleViewHolder holder1 = (TitleViewHolder) holder;
        if (null != workFunction) {
            holder1.textView.setText(workFunction.title);
            // An empty title (the default category) hides the text and the grid; no layout manager
            // or grid adapter is set for that row.
            if (BackwardSupportUtil.isEmpty(workFunction.title)) {
                holder1.textView.setVisibility(View.GONE);
                holder1.recyclerViewContainer.setAdapter(null);
                holder1.recyclerViewContainer.setVisibility(View.GONE);
                holder1.titleLl.setOnClickListener(null);
            } else {
                ArrayList<WorkFunction> list1 = new ArrayList<>();
                int m = mStartMap.get(position);
                int n = mEndMap.get(position);
                // Rows where moveToPosition fails are logged and skipped, so a grid may hold fewer
                // cells than n minus m.
                for (int index = m; index < n; index++) {
                    WorkFunction item = null;
                    if (mCursor != null && mCursor.moveToPosition(index)) {
                        Logger6.logInfoTagged(TAG, "create WorkFunction item " + "position=" + position + "| index= " + index);
                        // Column indices are looked up by the DAO property names on every row, so
                        // the cursor's column order does not matter.
                        String icon = mCursor.getString(mCursor.getColumnIndex(RXMiniAppDao.Properties.AppLogo.columnName));
                        String name = mCursor.getString(mCursor.getColumnIndex(RXMiniAppDao.Properties.AppName.columnName));
                        String id = mCursor.getString(mCursor.getColumnIndex(RXMiniAppDao.Properties.AppId.columnName));
                        int unreadCount = mCursor.getInt(mCursor.getColumnIndex(RXMiniAppDao.Properties.UnreadCount.columnName));
                        int type = mCursor.getInt(mCursor.getColumnIndex(RXMiniAppDao.Properties.AppType.columnName));
                        String url = mCursor.getString(mCursor.getColumnIndex(RXMiniAppDao.Properties.AppUrl.columnName));
                        item = new WorkFunction();
                        item.id = id;
                        item.icon = icon;
                        item.title = name;
                        item.unreadCound = unreadCount;
                        item.type = WorkFunction.Type.MINI_APP;

                        // App type 4 without a URL is shown as "coming soon"
                        boolean isComingSoon = (type == 4 && BackwardSupportUtil.isEmpty(url));
                        item.isComingSoon = isComingSoon;
                    } else {
                        Logger6.logInfoTagged(TAG, "create WorkFunction item error: " + "position=" + position + "| index= " + index);
                    }

                    if (item != null) {
                        list1.add(item);
                    }
                }
                holder1.textView.setVisibility(View.VISIBLE);
                // A new four-column layout manager and FunctionAdapter are created on every bind,
                // so the grid shows the cursor rows as they are at bind time.
                holder1.recyclerViewContainer.setLayoutManager(new GridLayoutManager(context, 4));
                holder1.recyclerViewContainer.setAdapter(new FunctionAdapter(list1));

                // The expanded state comes from the shared WorkFunction, so a recycled holder
                // shows whatever was last chosen for this section.
                if (workFunction.isShow) {
                    holder1.arrowIcon.setImageResource(com.yuntongxun.plugin.common.R.mipmap.down);
                    holder1.recyclerViewContainer.setVisibility(View.VISIBLE);
                } else {
                    holder1.arrowIcon.setImageResource(com.yuntongxun.plugin.common.R.mipmap.right);
                    holder1.recyclerViewContainer.setVisibility(View.GONE);
                }
                // The click flips isShow on the titlelist entry itself, not only the views, so the
                // choice survives scrolling until reloadData recreates the entries with isShow
                // true.
                holder1.titleLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (workFunction.isShow) {
                            workFunction.isShow = false;

                            holder1.arrowIcon.setImageResource(com.yuntongxun.plugin.common.R.mipmap.right);
                            holder1.recyclerViewContainer.setVisibility(View.GONE);
                            holder1.titleLl.setBackground(context.getResources().getDrawable(com.yuntongxun.plugin.common.R.drawable.common_shape_radius_4_white_bg));
                        } else {
                            workFunction.isShow = true;
                            holder1.arrowIcon.setImageResource(com.yuntongxun.plugin.common.R.mipmap.down);
                            holder1.recyclerViewContainer.setVisibility(View.VISIBLE);
                            // When expanded, the header gets rounded top corners and the grid
                            // rounded bottom corners; when collapsed, the header gets a fully
                            // rounded background.
                            holder1.recyclerViewContainer.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_radius_4));
                            holder1.titleLl.setBackground(context.getResources().getDrawable(R.drawable.bg_top_radius_4));
                        }
                    }
                });
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than banner, mini app or more, including CATEGORY, inflates the section
        // title layout.
        if (viewType == WorkFunction.Type.BANNER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.ytx_app_store_banner, parent, false);
            return new BannerViewHolder(view);
        } else if (viewType == WorkFunction.Type.MINI_APP.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.ytx_work_item, parent, false);
            return new WorkItemViewHolder(view);
        } else if (viewType == WorkFunction.Type.MORE.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.ytx_work_more_item, parent, false);
            return new MoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ytx_work_title_item2, parent, false);
            return new TitleViewHolder(view);
        }
    }

    /**
     * Implemented by the host and called with the id and name of the tapped cell.
     */
    public interface OnMiniAppClickListener {
        void onMiniAppClick(String appId, String appName);
    }

    /**
     * Adapter for the four-column grid inside one section; it holds the list built in
     * onBindViewHolder and never reads the cursor.
     */
    public final class FunctionAdapter extends RecyclerView.Adapter {
        List<WorkFunction> functionList;

        public FunctionAdapter(ArrayList functionList) {
            this.functionList = functionList;
        }

        @Override
        public final int getItemCount() {
            return functionList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final WorkFunction workFunction = functionList.get(position);
            FunctionViewHolder holder1 = (FunctionViewHolder) holder;
            if (null != workFunction) {
                // With no icon URL the small default icon is shown, except that the app with id
                // "18" gets its own drawable. Otherwise GlideImageHelper loads the URL into the
                // cell.
                if (StringUtils2.isEmpty(workFunction.icon)) {
                    holder1.imageView.setImageResource(DemoUtils.getSmallIconRes());
                    if ("18".equals(workFunction.id)) {
                        holder1.imageView.setImageResource(R.drawable.ytx_live_icon);
                    }
                } else {
                    GlideImageHelper.displayWithPlaceholder(context, workFunction.icon, holder1.imageView, 0);
                }
                holder1.textView.setText(workFunction.title);

                // The listener captures this cell's WorkFunction, so it reports the id and title
                // bound here even after other cells change.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMiniAppClickListener != null) {
                            mOnMiniAppClickListener.onMiniAppClick(workFunction.id, workFunction.title);
                        }
                    }
                });

                // Both badges are set in both directions on every bind because cells are recycled
                // and may still show a previous app's state.
                holder1.newImg.setVisibility(workFunction.isComingSoon ? View.VISIBLE : View.GONE);
                holder1.unreadImg.setVisibility(workFunction.unreadCound > 0 ? View.VISIBLE : View.GONE);

            }
        }

        /**
         * viewType is ignored: every cell uses the same layout and holder.
         */
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ytx_work_item, parent, false);
            return new FunctionViewHolder(view);
        }
    }
}
