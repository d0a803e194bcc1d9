/*
 * Base of a panel list: a time table whose rows are rooms and whose columns are minutes. initAdapter
 * (run by PanelListLayout.setAdapter) builds the panel inside the layout: a header with the title
 * cell over the room column and a ScrollablePanelView time ruler, and a body with the room list on
 * the left and the subclass's content list (one row per room) in a horizontal scroll view. The
 * ruler follows the content's horizontal scrolling, and the room list follows its vertical
 * scrolling. scaleWidth is the width of one minute in pixels, titleWidth the width of the room
 * column, current the length of the whole window in minutes.
 */
package com.yuntongxun.plugin.conference.view.panelList;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core.ConferenceInfo2;

public abstract class PanelListAdapter {

    /**
     * Told of the content's horizontal scroll offset in pixels on every change.
     */
    public interface OnContentScrollListener {
        void onContentScrolled(int scrollX);
    }

    public interface OnScrollTypeChangedListener {
        void onScrollTypeChanged(MyHorizontalScrollView.ScrollType scrollType);
    }

    private final Context context;
    private final PanelListLayout panelLayout;
    private final ListView contentListView;

    protected int titleWidth;
    public float scaleWidth;
    protected long current;

    private List headerList = new ArrayList();
    private List<ConferenceInfo2> roomList = new ArrayList<>();
    private OnContentScrollListener contentListener;
    private OnScrollTypeChangedListener scrollListener;

    private MyHorizontalScrollView headerScroll;
    private MyHorizontalScrollView contentScroll;
    private ListView roomListView;
    private RoomAdapter roomAdapter;
    private int rowHeight;

    public PanelListAdapter(Context context, PanelListLayout panelLayout, ListView contentListView) {
        this.context = context;
        this.panelLayout = panelLayout;
        this.contentListView = contentListView;
        this.titleWidth = dp(100);
        this.rowHeight = dp(60);
    }

    /**
     * The adapter of the content list: row n holds the slots of room n.
     */
    public abstract BaseAdapter getContentAdapter();

    /**
     * Clears the room and header data; called before the lists are given.
     */
    public void init() {
        headerList = new ArrayList();
        roomList = new ArrayList<>();
    }

    /**
     * Entry 0, when present, is the text of the title cell over the room column.
     */
    public void setHeaderList(List headerList) {
        this.headerList = headerList == null ? new ArrayList() : headerList;
    }

    public void setRoomList(List<ConferenceInfo2> roomList) {
        this.roomList = roomList == null ? new ArrayList<ConferenceInfo2>() : roomList;
        if (roomAdapter != null) {
            roomAdapter.notifyDataSetChanged();
        }
    }

    public void setContentListener(OnContentScrollListener listener) {
        this.contentListener = listener;
    }

    public void setScrollListener(OnScrollTypeChangedListener listener) {
        this.scrollListener = listener;
    }

    public ListView getContentListView() {
        return contentListView;
    }

    /**
     * Scrolls the content (and with it the ruler) to x pixels from the window's start.
     */
    public void scrollContentTo(int x) {
        if (contentScroll != null) {
            contentScroll.smoothScrollTo(x, 0);
        }
    }

    /**
     * Builds the panel views inside the layout and fills the lists; a second call rebuilds them.
     */
    public void initAdapter() {
        ViewGroup oldParent = (ViewGroup) contentListView.getParent();
        if (oldParent != null) {
            oldParent.removeView(contentListView);
        }
        panelLayout.removeAllViews();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        // Header: the ruler scrolls with the content; the title cell stays over the room column.
        FrameLayout header = new FrameLayout(context);
        headerScroll = new MyHorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        headerScroll.addView(new ScrollablePanelView(context, titleWidth, scaleWidth));
        header.addView(headerScroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(headerList.isEmpty() || headerList.get(0) == null ? "" : headerList.get(0).toString());
        header.addView(title, new FrameLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Body: room names on the left, the content rows in a horizontal scroll view beside them.
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        roomListView = new ListView(context);
        roomListView.setDivider(null);
        roomListView.setVerticalScrollBarEnabled(false);
        roomAdapter = new RoomAdapter();
        roomListView.setAdapter(roomAdapter);
        body.addView(roomListView, new LinearLayout.LayoutParams(titleWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        contentScroll = new MyHorizontalScrollView(context);
        // Example: a window of 4,320 minutes at scaleWidth 4 gives rows 17,280 px wide.
        int contentWidth = Math.max((int) (current * scaleWidth), 1);
        contentScroll.addView(contentListView, new HorizontalScrollView.LayoutParams(contentWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(contentScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        panelLayout.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        contentScroll.setOnScrollListener(new MyHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(MyHorizontalScrollView view, int scrollX) {
                headerScroll.scrollTo(scrollX, 0);
                if (contentListener != null) {
                    contentListener.onContentScrolled(scrollX);
                }
            }

            @Override
            public void onScrollTypeChanged(MyHorizontalScrollView.ScrollType scrollType) {
                if (scrollListener != null) {
                    scrollListener.onScrollTypeChanged(scrollType);
                }
            }
        });
        // The ruler only follows the content; dragging it moves the content too.
        headerScroll.setOnScrollListener(new MyHorizontalScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(MyHorizontalScrollView view, int scrollX) {
                if (contentScroll.getScrollX() != scrollX) {
                    contentScroll.scrollTo(scrollX, 0);
                }
            }

            @Override
            public void onScrollTypeChanged(MyHorizontalScrollView.ScrollType scrollType) {
            }
        });

        contentListView.setAdapter(getContentAdapter());
        contentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View first = view.getChildAt(0);
                if (first == null) {
                    return;
                }
                if (first.getHeight() > 0 && first.getHeight() != rowHeight) {
                    // Room rows take the height of the content rows so the two lists line up.
                    rowHeight = first.getHeight();
                    roomAdapter.notifyDataSetChanged();
                }
                roomListView.setSelectionFromTop(firstVisibleItem, first.getTop());
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Left column: one cell per room with the room's name.
     */
    private final class RoomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return roomList.size();
        }

        @Override
        public Object getItem(int position) {
            return roomList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            ConferenceInfo2 room = roomList.get(position);
            cell.setText(room == null || room.getConfName() == null ? "" : room.getConfName());
            return cell;
        }
    }
}
