/*
 * Builds the whiteboard's bottom toolbar: a grid of tool tabs, a horizontal document strip, a
 * line-shape strip and a color/width panel. Tab taps, shape picks, color radio checks and seek-bar
 * moves write into WbssManagerUtil.getDrawSettings() and push the same value to ConfStateSender
 * for the board of WhiteboardSession. syncToolState reads those settings back so the board and the
 * widgets match them again. Actions that need the host screen go through callBack, cast to
 * WbssShowFragment, so setOnWbssBottomControlClickListener must be called before any tap or
 * restoreSwitchPosition. Because updateHostControls inserts tabs and shifts positions, most
 * handlers find tabs by title string rather than by index.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.recycler.MyContentGridLayoutManager;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.custom.VoiceVideoWbssActivity;
import com.yuntongxun.wbss.utils.WbssCode;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.core.SDKEnumDefine;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import java.util.LinkedList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.core.BaseViewHolder2;
import app.core.ConfStateSender;
import app.core.SelectionListener2;
import app.core.SnapshotSaveListener;
import app.core.StatusListener;
import app.core.TabItem;
import app.core.WbssDocumentAdapter;
import app.core.WbssDrawListener;
import app.core.WbssShowFragment;
import app.core.AppConfig;
import app.core.WhiteboardSession;
import app.core.WbssFileItemClickListener;
import app.core.WbssFileItemLongClickListener;
import app.core.WbssLayoutPostRunnable;

public class WbssControllerView extends RelativeLayout implements StatusListener, com.chad.library.adapter.base.listener.OnItemClickListener, RadioGroup.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Adapter for the main tool row; built over navitionBeans and given extra tabs by
     * updateHostControls.
     */
    private ToolItemAdapter recyclerViewGridAdapter;
    private LinkedList<TabItem> navitionBeans;
    private WbssDocumentAdapter fileWbssAdapter;
    private Context mContext;
    private RecyclerView bottomNavigationView;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView select_file_rv;
    /**
     * Width used to center colorView under the Style tab; set only through setColorViewWidth and 0
     * until then.
     */
    private int width;
    private int whichOption = 1;

    private RecyclerView select_line_shape;
    private ToolItemAdapter lineStyleAdapter;
    /**
     * Raw list of TabItem in the order curve, line, triangle, rectangle, oval; an item's index
     * equals the lineType value that selectLineShape stores and syncToolState reads back.
     */
    private LinkedList lineShapes;
    private RelativeLayout colorView;
    private RadioGroup rg1;
    private RadioGroup rg2;
    private SeekBar seekBar;
    private WbssDrawListener callBack;
    /**
     * Records the last host flag passed to updateHostControls.
     */
    private boolean isWbssHost;

    public WbssControllerView(Context context) {
        super(context);
        this.mContext = context;
        initViews(mContext);
    }

    public WbssControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews(mContext);
    }

    public WbssControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initViews(mContext);
    }

    /**
     * Static accessors expose private fields to code that is handed only the view instance.
     */
    public static void setColorViewWidth(WbssControllerView view, int width) {
        view.width = width;
    }

    public static RelativeLayout getColorView(WbssControllerView view) {
        return view.colorView;
    }

    public static ToolItemAdapter getLineStyleAdapter(WbssControllerView view) {
        return view.lineStyleAdapter;
    }

    public static WbssDocumentAdapter getDocumentAdapter(WbssControllerView view) {
        return view.fileWbssAdapter;
    }

    public static WbssDrawListener getControlListener(WbssControllerView view) {
        return view.callBack;
    }

    /**
     * The status value is used directly as the board's line width.
     */
    @Override
    public final void onStatusChanged(int status) {
        ConfStateSender.setLineWidth(status, WhiteboardSession.getInstance().getBoard());
    }

    @Override
    public final void onMessageReceived(String message) {
        // The message is a hex color without the leading '#', e.g. "FF0000" becomes "#FF0000",
        // which Color.parseColor turns into 0xFFFF0000; malformed text makes parseColor throw
        // IllegalArgumentException.
        int color = Color.parseColor("#" + message);
        ConfStateSender.setLineColor(color, WhiteboardSession.getInstance().getBoard());
    }

    public WbssDocumentAdapter getFileWbssAdapter() {
        return fileWbssAdapter;
    }

    /**
     * Builds the header (whichOption 1) or footer (whichOption 2) cell of the document strip from
     * the document item layout; any other value keeps the layout's own image and text but still
     * gets the click handler.
     */
    public final View createSelectedItemView(final int whichOption, ViewGroup recycler) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_new_selected_wbss, recycler, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        if (whichOption == 1) {
            imageView.setImageResource(R.drawable.wbss_none_icon);
            textView.setText(mContext.getString(R.string.yhc_conf_whiteboard));
            textView.setTextColor(Color.WHITE);
        } else if (whichOption == 2) {
            imageView.setImageResource(R.drawable.wbss_add_icon);
            // Only the header's text is forced to white; the footer keeps the layout's text color.
            textView.setText(mContext.getString(com.yuntongxun.plugin.common.R.string.app_add));
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((WbssShowFragment) callBack).showAddDocumentDialog(whichOption);
                // Saving 0 records that the plain whiteboard was chosen, which
                // restoreSwitchPosition turns back into showAddDocumentDialog(1).
                if (whichOption == 1) {
                    AppMgr.savePreference(ECPreferenceSettings.SETTINGS_WBSS_SWITCH_POSITION, 0);
                }
            }
        });
        return view;
    }

    /**
     * Runs from every constructor and sets the adapters, views and lists that every other method
     * uses.
     */
    public final void initViews(Context mContext) {
        inflate(mContext, R.layout.new_bottom_controller, this);
        bottomNavigationView = (RecyclerView) findViewById(R.id.rc_navition_bar);
        navitionBeans = new LinkedList<TabItem>();
        // Brush starts selected, so the first pen state matches penType 1 in syncToolState.
        navitionBeans.add(new TabItem(R.drawable.ic_brush, R.drawable.ic_no_brush, this.mContext.getString(R.string.string_brush), true));
        navitionBeans.add(new TabItem(R.drawable.ic_laser_pen, R.drawable.ic_no_laser_pen, this.mContext.getString(R.string.string_laser_pen), false));
        navitionBeans.add(new TabItem(R.drawable.ic_eraser, R.drawable.ic_no_eraser, this.mContext.getString(R.string.string_eraser), false));
        navitionBeans.add(new TabItem(R.drawable.ic_style, R.drawable.ic_no_style, this.mContext.getString(R.string.string_style), false));
        navitionBeans.add(new TabItem(R.drawable.ic_undo, R.drawable.ic_no_undo, this.mContext.getString(R.string.string_undo), false));
        navitionBeans.add(new TabItem(R.drawable.ic_redo, R.drawable.ic_no_redo, this.mContext.getString(R.string.string_redo), false));
        navitionBeans.add(new TabItem(R.drawable.ic_save, R.drawable.ic_no_save, this.mContext.getString(R.string.string_save), false));
        // One span per tab keeps all tabs in a single row; updateHostControls resets the span
        // count after adding tabs.
        gridLayoutManager = new GridLayoutManager(this.mContext, navitionBeans.size());
        gridLayoutManager.setAutoMeasureEnabled(true);
        bottomNavigationView.setLayoutManager(gridLayoutManager);
        recyclerViewGridAdapter = new ToolItemAdapter(R.layout.item_navition_bar, navitionBeans);
        bottomNavigationView.setAdapter(recyclerViewGridAdapter);
        recyclerViewGridAdapter.setOnItemClickListener(this);
        select_file_rv = (RecyclerView) findViewById(R.id.select_wbss_recycler);
        LinearLayoutManager linearLayoutManager = new MyContentGridLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        select_file_rv.setLayoutManager(linearLayoutManager);
        // Documents are read from WbssManagerUtil.room while the view is being built, so room must
        // already be non-null here.
        List<ECWBSSDocument> wbssDocuments = WbssManagerUtil.room.getDocumentList();
        fileWbssAdapter = new WbssDocumentAdapter(R.layout.layout_new_selected_wbss, wbssDocuments);
        // The parent only supplies layout params for inflation; the cell is not attached to it.
        View headView = createSelectedItemView(1, (ViewGroup) select_file_rv.getParent());
        View footView = createSelectedItemView(2, (ViewGroup) select_file_rv.getParent());
        // The header is always added; the footer is skipped when
        // AppConfig.isRongshiMeetingPluginVersion is true.
        fileWbssAdapter.addHeaderView(headView, 0, 0);
        if (!AppConfig.isRongshiMeetingPluginVersion) {
            fileWbssAdapter.addFooterView(footView, 0, 0);
        }

        select_file_rv.setAdapter(fileWbssAdapter);
        fileWbssAdapter.setOnItemClickListener(new WbssFileItemClickListener(WbssControllerView.this));
        fileWbssAdapter.setOnItemLongClickListener(new WbssFileItemLongClickListener(WbssControllerView.this));

        select_line_shape = (RecyclerView) findViewById(R.id.select_line_shape_recycler);
        LinearLayoutManager linearLayoutManager1 = new MyContentGridLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        select_line_shape.setLayoutManager(linearLayoutManager1);

        this.lineShapes = new LinkedList<TabItem>();
        this.lineShapes.add(new TabItem(R.drawable.ic_curve, R.drawable.ic_no_curve, this.mContext.getString(R.string.string_curve), true));
        this.lineShapes.add(new TabItem(R.drawable.ic_line, R.drawable.ic_no_line, this.mContext.getString(R.string.string_line), false));
        this.lineShapes.add(new TabItem(R.drawable.ic_triangle, R.drawable.ic_no_triangle, this.mContext.getString(R.string.string_triangle), false));
        this.lineShapes.add(new TabItem(R.drawable.ic_rectangle, R.drawable.ic_no_rectangle, this.mContext.getString(R.string.string_rectangle), false));
        this.lineShapes.add(new TabItem(R.drawable.ic_oval, R.drawable.ic_no_oval, this.mContext.getString(R.string.string_oval), false));
        // Shape cells reuse the document item layout but are bound by ToolItemAdapter, so selected
        // state swaps icon and text color.
        lineStyleAdapter = new ToolItemAdapter(R.layout.layout_new_selected_wbss, lineShapes);
        select_line_shape.setAdapter(lineStyleAdapter);
        lineStyleAdapter.setOnItemClickListener(new WbssItemClickListener(WbssControllerView.this));

        colorView = (RelativeLayout) findViewById(R.id.view_color);
        // View.post queues the runnable on the UI thread instead of running it while the view is
        // still being built.
        colorView.post(new WbssLayoutPostRunnable(WbssControllerView.this));

        // No listeners are set on these widgets here; syncToolState attaches them.
        rg1 = (RadioGroup) colorView.findViewById(R.id.rg_line_1);
        rg2 = (RadioGroup) colorView.findViewById(R.id.rg_line_2);
        seekBar = (SeekBar) colorView.findViewById(R.id.progress_horizontal);

    }

    /**
     * Pushes the saved width and color to the board, then reflects the saved shape, pen, color and
     * width in the widgets and attaches the panel listeners.
     */
    public final void syncToolState() {
        int lineWidth = WbssManagerUtil.getDrawSettings().lineWidth;
        ConfStateSender.setLineWidth(lineWidth, WhiteboardSession.getInstance().getBoard());
        // lineColor is kept as a string parseColor accepts directly, and the radio button tags are
        // compared to it below, so tags must use the same format.
        int lineColor = Color.parseColor(WbssManagerUtil.getDrawSettings().lineColor);
        ConfStateSender.setLineColor(lineColor, WhiteboardSession.getInstance().getBoard());

        //step 3 handle style state
        for (int i = 0; i < lineStyleAdapter.getData().size(); i++) {
            // The loop index is the lineType value, so only the saved shape ends up selected and
            // only rows whose state changes are redrawn.
            if (WbssManagerUtil.getDrawSettings().lineType == i) {
                lineStyleAdapter.getData().get(i).setSelected(true);
                lineStyleAdapter.notifyItemChanged(i);
            } else if (lineStyleAdapter.getData().get(i).isSelected()) {
                lineStyleAdapter.getData().get(i).setSelected(false);
                lineStyleAdapter.notifyItemChanged(i);
            }
        }

        //step 4 handle draw state
        int penType = WbssManagerUtil.getDrawSettings().penType;
        // penType 1, 2 and 3 are the values selectPen stores for brush, laser pen and eraser; any
        // other value leaves the pen tabs as they are.
        switch (penType) {
            case 1:
                selectPen(mContext.getString(R.string.string_brush));
                break;
            case 2:
                selectPen(mContext.getString(R.string.string_laser_pen));
                // Must follow selectPen, whose final loop re-sends the selected line shape and the
                // PEN type; sending the laser shape afterwards leaves it in effect.
                ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_LASER_PEN, WhiteboardSession.getInstance().getBoard());
                break;
            case 3:
                selectPen(mContext.getString(R.string.string_eraser));
                // Same ordering reason as the laser case: the eraser pen type overrides the PEN
                // type that selectPen re-sent.
                ConfStateSender.setPenType(WbssCode.PenType.ERASER, WhiteboardSession.getInstance().getBoard(), 0);
                break;
            default:
                break;
        }

        // Listeners are attached before the check and setProgress calls below, so those calls run
        // onCheckedChanged and onProgressChanged, which re-store and re-send the same color and
        // width.
        rg1.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // rg2 must have at least as many children as rg1, and every button needs a String tag, or
        // getChildAt or getTag().equals fails.
        int count = rg1.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton rb1 = (RadioButton) rg1.getChildAt(i);
            RadioButton rb2 = (RadioButton) rg2.getChildAt(i);
            if (rb1.getTag().equals(WbssManagerUtil.getDrawSettings().lineColor)) {
                rg1.check(rb1.getId());
            }

            if (rb2.getTag().equals(WbssManagerUtil.getDrawSettings().lineColor)) {
                rg2.check(rb2.getId());
            }

        }
        seekBar.setProgress(WbssManagerUtil.getDrawSettings().lineWidth);

    }

    /**
     * Scans from the end for the lock tab and updates only the first match; does nothing when the
     * tab was never added.
     */
    public final void setLockSelected(boolean isSelected) {
        List<TabItem> list = recyclerViewGridAdapter.getData();
        for (int i = list.size() - 1; i >= 0; i--) {
            TabItem item = list.get(i);
            if (item.getTitle().equals(mContext.getString(R.string.string_with_the_lock))) {
                item.setSelected(isSelected);
                recyclerViewGridAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Detaching the listeners stops programmatic changes to the panel from being written to the
     * draw settings or sent to the board until syncToolState attaches them again.
     */
    public final void clearCheckListeners() {
        rg1.setOnCheckedChangeListener(null);
        rg2.setOnCheckedChangeListener(null);
        seekBar.setOnSeekBarChangeListener(null);
    }

    /**
     * 恢复上次停留的位置
     */
    public final void restoreSwitchPosition() {
        // A missing key yields -1 and means nothing to restore; null preferences yield 0, which
        // reopens the whiteboard dialog.
        SharedPreferences preferences = AppMgr.getSharedPreferences();
        int documentId = (null == preferences ? 0 : preferences.getInt(ECPreferenceSettings.SETTINGS_WBSS_SWITCH_POSITION.getId(), -1));
        if (documentId < 0) {
            return;
        }
        if (callBack != null) {
            // 0 is the value saved by the header click; any positive value is matched against
            // document ids, e.g. a saved 57 opens the list entry whose getDocumentId() is 57 by
            // passing its list index i.
            if (documentId == 0) {
                ((WbssShowFragment) callBack).showAddDocumentDialog(1);
            } else {
                if (fileWbssAdapter != null && fileWbssAdapter.getData() != null && fileWbssAdapter.getData().size() > 0) {
                    List<ECWBSSDocument> list = (List) fileWbssAdapter.getData();
                    for (int i = 0; i < list.size(); i++) {
                        int dbDocumentId = list.get(i).getDocumentId();
                        if (dbDocumentId == documentId) {
                            ((WbssShowFragment) callBack).onDocumentItemClick(fileWbssAdapter, i);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-host calls only store the flag. For a host, the switch tab goes to index 0 and the clear
     * and lock tabs are inserted at navitionBeans.size() - 1 read at each call. The callBack
     * parameter hides the field of the same name and is used only to leave out the lock tab for
     * VoiceVideoWbssActivity.
     */
    public final void updateHostControls(boolean isWbssHost, boolean hasLock, SelectionListener2 callBack) {
        this.isWbssHost = isWbssHost;
        if (isWbssHost) {
            recyclerViewGridAdapter.addData(0, new TabItem(R.drawable.ic_switch_file_enable, R.drawable.ic_switch_file_no_enable, this.mContext.getString(R.string.string_switch_to_share), false));
            recyclerViewGridAdapter.addData(navitionBeans.size() - 1, new TabItem(R.drawable.ic_clear, R.drawable.ic_no_clear, this.mContext.getString(R.string.string_clear), false));
            if (!(callBack instanceof VoiceVideoWbssActivity))
                recyclerViewGridAdapter.addData(navitionBeans.size() - 1, new TabItem(R.drawable.ic_lock, R.drawable.ic_no_lock, this.mContext.getString(R.string.string_with_the_lock), hasLock));
            // Span count follows the new tab count so the grown row still fits on one line.
            gridLayoutManager.setSpanCount(recyclerViewGridAdapter.getData().size());
            recyclerViewGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Maps a shape title to the SDK shape type and the lineType index matching lineShapes order;
     * an unknown title changes neither but still sends PEN below.
     */
    public final void selectLineShape(String lineShape) {
        if (lineShape.equals(mContext.getString(R.string.string_curve))) {
            //line shape
            ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_FREE, WhiteboardSession.getInstance().getBoard());
            WbssManagerUtil.getDrawSettings().lineType = 0;
        } else if (lineShape.equals(mContext.getString(R.string.string_line))) {
            ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_LINE, WhiteboardSession.getInstance().getBoard());
            WbssManagerUtil.getDrawSettings().lineType = 1;

        } else if (lineShape.equals(mContext.getString(R.string.string_triangle))) {
            ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_TRIANGLE, WhiteboardSession.getInstance().getBoard());
            WbssManagerUtil.getDrawSettings().lineType = 2;

        } else if (lineShape.equals(mContext.getString(R.string.string_rectangle))) {
            ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_ANGLE, WhiteboardSession.getInstance().getBoard());
            WbssManagerUtil.getDrawSettings().lineType = 3;

        } else if (lineShape.equals(mContext.getString(R.string.string_oval))) {
            ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_ELLIPSE, WhiteboardSession.getInstance().getBoard());
            WbssManagerUtil.getDrawSettings().lineType = 4;
        }

        //draw shape
        ConfStateSender.setPenType(WbssCode.PenType.PEN, WhiteboardSession.getInstance().getBoard(), 0);
    }

    /**
     * The two radio groups act as one palette split over two rows: checking a button in one group
     * clears the other.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == rg1.getId()) {
            // The listener is removed around clearCheck because clearing would call back with
            // checkedId -1, where findViewById below returns null.
            rg2.setOnCheckedChangeListener(null);
            rg2.clearCheck();
            rg2.setOnCheckedChangeListener(this);
        } else if (group.getId() == rg2.getId()) {
            rg1.setOnCheckedChangeListener(null);
            rg1.clearCheck();
            rg1.setOnCheckedChangeListener(this);
        }

        // checkedId comes from a real check here, so the button exists and its String tag is the
        // color saved and sent.
        RadioButton rb = (RadioButton) group.findViewById(checkedId);
        String colorStr = (String) rb.getTag();
        WbssManagerUtil.getDrawSettings().lineColor = colorStr;

        int color = Color.parseColor(colorStr);
        ConfStateSender.setLineColor(color, WhiteboardSession.getInstance().getBoard());
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // x is the tapped cell's left edge in screen coordinates, used below as a left margin
        // inside this layout.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];


        // The item is read from the main tool adapter, the only adapter this view is registered
        // on.
        TabItem item = recyclerViewGridAdapter.getItem(position);
        // The switch tab toggles the document strip, always closing the shape strip, and aligns
        // the strip with the tapped cell.
        if (item.getTitle().equals(mContext.getString(R.string.string_switch_to_share))) {
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            if (select_line_shape.getVisibility() == View.VISIBLE) {
                select_line_shape.setVisibility(View.GONE);
            }

            if (item.isSelected()) {
                select_file_rv.setVisibility(View.VISIBLE);
            } else {
                select_file_rv.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams layoutParams = (LayoutParams) select_file_rv.getLayoutParams();
            layoutParams.leftMargin = x;
            select_file_rv.setLayoutParams(layoutParams);
        } else if (item.getTitle().equals(mContext.getString(R.string.string_undo))) {
            ((WbssShowFragment) callBack).undoDraw();
        } else if (item.getTitle().equals(mContext.getString(R.string.string_redo))) {
            ((WbssShowFragment) callBack).redoDraw();
        } else if (item.getTitle().equals(mContext.getString(R.string.string_clear))) {
            // Only the room id is set on the document passed to clearCurrentPageOfDocument, with
            // the current user id and a null third argument.
            String userId = AppMgr.getUserId();
            int roomId = WhiteboardSession.getRoomId();
            ECWBSSDocument document = new ECWBSSDocument();
            document.setRoomId(roomId);
            ECWbss.getECWBSSManager().clearCurrentPageOfDocument(document, userId, null);
        } else if (item.getTitle().equals(mContext.getString(R.string.string_brush))) {
            selectPen(item.getTitle());
            // Index 0 holds the switch tab that updateHostControls adds, and that tab is the only
            // shown code that makes the strip visible.
            if (select_file_rv.getVisibility() == View.VISIBLE) {
                select_file_rv.setVisibility(View.GONE);
                recyclerViewGridAdapter.getData().get(0).setSelected(false);
                recyclerViewGridAdapter.notifyItemChanged(0);
            }

            // Tapping the brush toggles the shape strip between GONE and VISIBLE; INVISIBLE is
            // left unchanged.
            switch (select_line_shape.getVisibility()) {
                case View.GONE:
                    select_line_shape.setVisibility(View.VISIBLE);
                    break;
                case View.VISIBLE:
                    select_line_shape.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            RelativeLayout.LayoutParams layoutParams = (LayoutParams) select_line_shape.getLayoutParams();
            layoutParams.leftMargin = x;
            select_line_shape.setLayoutParams(layoutParams);
        } else if (item.getTitle().equals(mContext.getString(R.string.string_laser_pen))) {
            selectPen(item.getTitle());
            // Sent after selectPen, which re-sends the selected shape and PEN; this keeps the
            // laser shape active.
            ConfStateSender.setShapeType(SDKEnumDefine.SHAPE_TYPE.TYPE_LASER_PEN, WhiteboardSession.getInstance().getBoard());

        } else if (item.getTitle().equals(mContext.getString(R.string.string_eraser))) {
            selectPen(item.getTitle());
            // Sent after selectPen for the same reason, so the eraser type wins over PEN.
            ConfStateSender.setPenType(WbssCode.PenType.ERASER, WhiteboardSession.getInstance().getBoard(), 0);

        } else if (item.getTitle().equals(mContext.getString(R.string.string_style))) {
            // The Style tab toggles colorView and closes the shape strip.
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            if (select_line_shape.getVisibility() == View.VISIBLE) {
                select_line_shape.setVisibility(View.GONE);
            }
            RelativeLayout.LayoutParams layoutParams = (LayoutParams) colorView.getLayoutParams();


            View imageView = view.findViewById(R.id.image);
            int imageViewWidth = imageView.getWidth();

            // Centers the panel under the tab icon, e.g. x 300, icon width 48, panel width 200
            // gives 300 + 24 - 100 = 224; with width still 0 the panel's left edge sits at the
            // icon's center.
            layoutParams.leftMargin = x + imageViewWidth / 2 - width / 2;
            colorView.setLayoutParams(layoutParams);

            if (item.isSelected()) {
                colorView.setVisibility(View.VISIBLE);
            } else {
                colorView.setVisibility(View.GONE);
            }

        } else if (item.getTitle().equals(mContext.getString(R.string.string_with_the_lock))) {
            // The lock tab flips its own highlight, then asks the host screen to refresh.
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            ((WbssShowFragment) callBack).refreshHostMode();
        } else if (item.getTitle().equals(mContext.getString(R.string.string_save))) {
            // Shows a saving dialog, then asks the fragment's view to render a snapshot, handing
            // the result to SnapshotSaveListener.
            WbssShowFragment fragment = (WbssShowFragment) callBack;
            fragment.showPostingDialog(fragment.getString(com.yuntongxun.plugin.common.R.string.comm_saving));
            fragment.mView.takePictureRender(new SnapshotSaveListener(fragment));
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates to RelativeLayout measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The listener must be a WbssShowFragment; tap handlers and restoreSwitchPosition cast it and
     * would throw ClassCastException otherwise.
     */
    public void setOnWbssBottomControlClickListener(WbssDrawListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so setProgress from syncToolState also stores and sends the width.
        WbssManagerUtil.getDrawSettings().lineWidth = progress;
        ConfStateSender.setLineWidth(progress, WhiteboardSession.getInstance().getBoard());

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Makes penType the only highlighted pen tab among brush, laser pen and eraser, and records
     * penType 1, 2 or 3. The value is written only when the target was not yet selected.
     * Deselecting the brush also hides the shape strip. The final loop then re-sends the selected
     * line shape and PEN, so callers must send laser or eraser state afterwards. For example,
     * picking the laser while the brush and curve are selected deselects the brush, selects the
     * laser, stores 2, then sends TYPE_FREE and PEN.
     */
    public final void selectPen(String penType) {
        for (int i = 0; i < recyclerViewGridAdapter.getData().size(); i++) {
            TabItem check = recyclerViewGridAdapter.getData().get(i);
            String content = this.mContext.getString(R.string.string_brush);
            String laser = this.mContext.getString(R.string.string_laser_pen);
            String eraser = this.mContext.getString(R.string.string_eraser);
            if ((check.getTitle().equals(content)) && !penType.equals(content) && check.isSelected()) {
                check.setSelected(false);
                recyclerViewGridAdapter.notifyItemChanged(i);
                if (this.select_line_shape.getVisibility() == VISIBLE) {
                    this.select_line_shape.setVisibility(GONE);
                }
            } else if ((check.getTitle().equals(laser)) && !penType.equals(laser) && check.isSelected()) {
                check.setSelected(false);
                recyclerViewGridAdapter.notifyItemChanged(i);
            } else if ((check.getTitle().equals(eraser)) && !penType.equals(eraser) && check.isSelected()) {
                check.setSelected(false);
                recyclerViewGridAdapter.notifyItemChanged(i);
            } else if ((check.getTitle().equals(penType)) && !check.isSelected()) {
                check.setSelected(true);
                recyclerViewGridAdapter.notifyItemChanged(i);

                if (check.getTitle().equals(mContext.getString(R.string.string_brush))) {
                    WbssManagerUtil.getDrawSettings().penType = 1;
                } else if (check.getTitle().equals(mContext.getString(R.string.string_laser_pen))) {
                    WbssManagerUtil.getDrawSettings().penType = 2;
                } else if (check.getTitle().equals(mContext.getString(R.string.string_eraser))) {
                    WbssManagerUtil.getDrawSettings().penType = 3;
                }
            }
        }
        // If the toolbar has a brush item, re-apply the currently selected line shape
        for (TabItem tabItem : recyclerViewGridAdapter.getData()) {
            // The shapes are re-applied only when a brush tab exists in the row, and only once,
            // because of the break.
            if (tabItem.getTitle().equals(mContext.getString(R.string.string_brush))) {
                for (TabItem check : lineStyleAdapter.getData()) {
                    if (check.isSelected()) {
                        selectLineShape(check.getTitle());
                    }
                }
                break;
            }
        }
    }

    /**
     * Binds tool and shape cells, choosing the icon and text color from the item's selected flag.
     */
    public final class ToolItemAdapter extends BaseQuickAdapter<TabItem, BaseViewHolder2> {
        public ToolItemAdapter(int layoutResId, List<TabItem> datas) {
            super(layoutResId, datas);
        }

        @Override
        public final void convert(BaseViewHolder2 helper, TabItem item) {
            boolean b = item.isSelected();
            ((ImageView) helper.getView(R.id.image)).setImageResource(b ? item.getSelectDrawable() : item.getNotSelectDrawable());
            helper.setText(R.id.tv, item.getTitle());
            // Selected items use the water_tabbar_bg color; all others use white.
            int color = b ? mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.water_tabbar_bg) : mContext.getResources().getColor(R.color.white);

            ((TextView) helper.getView(R.id.tv)).setTextColor(color);
        }
    }
}
