/*
 * Bottom toolbar of the whiteboard screen: a horizontal strip of five tool tabs, with one panel
 * container above it that holds at most one submenu at a time. Tab taps arrive in onToolSelected
 * and go to the BottomBarPresenter, which this view creates with itself as the presenter's view.
 * The show...Menu methods take a show flag: they either inflate a panel and wire its controls to
 * the presenter, or close it. Every open or close reports the panel height to bottomDataCallBack,
 * so setBottomDataCallBack must have been called before any panel opens.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.im.ui.file.FileCentreActivity;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.bottom.widget.horizontalscrollmenu.HorizontalScrollMenu;
import com.yuntongxun.wbss.utils.WbssCode;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import java.util.List;

import app.core.BottomBarListener;
import app.core.BottomBarPresenter;
import app.core.BottomBarPresenterContract;
import app.core.BottomBarView;
import app.core.BottomDataCallBack;
import app.core.BottomTabsAdapter;
import app.core.FileSelectCallBack;
import app.core.OnFileSelectClickListener;
import app.core.PermissionUtils;

public class BottomBarControllerView extends LinearLayout implements BottomBarView,BottomBarListener, View.OnClickListener {


    /**
     * Positions of the tabs in the strip, matching the order of resIds and titles set in initView.
     * onToolSelected switches on them, and the close branches pass them to deselectItem.
     */
    public static final int PEN_TYPE = 0;
    public static final int PEN_COLOR = PEN_TYPE+1;
    public static final int PEN_STYLE = PEN_TYPE+2;
    public static final int SHARE = PEN_TYPE+3;
    public static final int CLEAR = PEN_TYPE+4;
    /**
     * Upper bound of the line-width control. It is the progress bar maximum and also the clamp for
     * the plus button.
     */
    public static final int MAXLINEWIDTH = 12;
    /**
     * Created when the document panel first opens and reused afterwards, so getDocumentAdapter
     * returns null before that.
     */
    DocumentAdapter mDocumentAdapter = null;
    /**
     * Which tab of the document panel is chosen: 0 for the whiteboard tab, 1 for the document tab.
     * It survives closing the panel, so reopening restores the last choice.
     */
    int currentDocType;

    private String[] titles;
    private Integer[] resIds;

    private HorizontalScrollMenu hsm_bottombar;
    private LinearLayout fragment_menu;
    private PageIndexView pageIndexView;
    private BottomBarPresenterContract bottomBarPresenter;
    /**
     * Refilled on each showStyleMenu call with the four shape views. lineStylesValue holds the
     * value sent to the presenter for the view at the same index.
     */
    private View[] lineStylesView;
    private int[] lineStylesValue;

    private BottomDataCallBack bottomDataCallBack;


    public BottomBarControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext must be set before any panel is shown, because showFragmentMenu and the
        // document adapter inflate with it.
        this.mContext = context;
        initView();
    }

    public BottomBarControllerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initView();
    }

    public final void initView() {
        // Inflates the layout into this view itself, so later findViewById calls here also reach
        // views inside panels added to fragment_menu.
        inflate(getContext(), R.layout.layout_bottom_control, this);
        bottomBarPresenter = new BottomBarPresenter(this);
        Resources res = getResources();
        titles = res.getStringArray(R.array.text_bottom_bar);
        // The order here fixes the tab indexes: 0 pen, 1 colour, 2 shape, 3 document, 4 clear,
        // matching the PEN_TYPE to CLEAR constants.
        resIds = new Integer[]{R.mipmap.btn_pen_sel, R.drawable.btn_pen_color, R.drawable.btn_pen_shape, R.drawable.btn_doc_opera, R.drawable.btn_wbss_clear};
        hsm_bottombar = (HorizontalScrollMenu) findViewById(R.id.hsm_bottombar);
        hsm_bottombar.setSwiped(false);
        hsm_bottombar.setAdapter(new BottomTabsAdapter(titles, resIds,this));
        fragment_menu = (LinearLayout) findViewById(R.id.fragment_menu);
        fragment_menu.setOnClickListener(this);
        pageIndexView = (PageIndexView) findViewById(R.id.pi_show);
        pageIndexView.setPageCallback(new PageIndexView.PageCallback() {
            @Override
            public void previousPage() {
                bottomBarPresenter.gotoPrevPage();
            }

            @Override
            public void nextPage() {
                bottomBarPresenter.gotoNextPage();
            }

            @Override
            public void gotoPage(int page) {
                bottomBarPresenter.gotoPage2(page);
            }
        });
        ((BottomBarPresenter) bottomBarPresenter).setLineWidth(-1);
    }

    public void setBottomDataCallBack(BottomDataCallBack bottomDataCallBack) {
        this.bottomDataCallBack = bottomDataCallBack;
    }

    /**
     * Receives the index of the tapped tab. Indexes outside 0 to 4 are ignored.
     */
    public final void onToolSelected(int which) {
        switch (which) {
            case PEN_TYPE:
                ((BottomBarPresenter) bottomBarPresenter).togglePenType();
                break;
            case PEN_COLOR:
                ((BottomBarPresenter) bottomBarPresenter).togglePenColor();
                break;
            case PEN_STYLE:
                ((BottomBarPresenter) bottomBarPresenter).togglePenStyle();
                break;
            case SHARE:
                ((BottomBarPresenter) bottomBarPresenter).toggleShare();
                break;
            case CLEAR:
                ((BottomBarPresenter) bottomBarPresenter).clearPage();
                break;
        }
    }

    /**
     * Hides the panel only. Unlike the close branches of the show methods, it reports no new
     * height and deselects no tab.
     */
    public final void hideFragmentMenu() {
        fragment_menu.setVisibility(GONE);
    }


    private FileSelectCallBack fileSelectCallBack;
    private OnFileSelectClickListener onFileSelectClickListener;

    private int menu_fragment_height;

    public void setOnFileSelectClickListener(OnFileSelectClickListener onFileSelectClickListener){
    }

    public void setFileSelectCallBack(FileSelectCallBack fileSelectCallBack){
           this.fileSelectCallBack = fileSelectCallBack;
    }

    /**
     * Opens or closes the document panel. When opening, the whiteboard tab shares document 0 at
     * once and hides the document area ll_top, while the document tab only reveals that area.
     * Tapping a listed document shares its id and then calls toggleShare.
     */
    public final void showDocumentMenu(List documents, boolean show) {
        if (show) {
            final View item_multiple = showFragmentMenu(R.layout.item_wbss_file);

            // Posted so the height is read after the new panel has been laid out, not as 0. Each
            // tab switch repeats this because showing or hiding ll_top changes the panel height.
            item_multiple.post(new Runnable() {
                @Override
                public void run() {
                    menu_fragment_height = item_multiple.getHeight();
                    bottomDataCallBack.onMenuHeightChanged(menu_fragment_height);
                }
            });
            // Looked up from this view, not from item_multiple. It is found because the panel has
            // just been added inside fragment_menu.
            final LinearLayout ll_top = (LinearLayout) findViewById(R.id.ll_top);

            ((LinearLayout)findViewById(R.id.ll_type_wbss)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentDocType = 0;
                    item_multiple.findViewById(R.id.iv_type_wbss).setSelected(true);
                    item_multiple.findViewById(R.id.iv_type_doc).setSelected(false);
                    ll_top.setVisibility(GONE);

                    ((BottomBarPresenter) bottomBarPresenter).shareDocument2(0);

                    item_multiple.post(new Runnable() {
                        @Override
                        public void run() {
                            menu_fragment_height = item_multiple.getHeight();
                            bottomDataCallBack.onMenuHeightChanged(menu_fragment_height);
                        }
                    });
                }
            });

            ((LinearLayout)findViewById(R.id.ll_type_doc)).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentDocType = 1;
                    item_multiple.findViewById(R.id.iv_type_doc).setSelected(true);
                    item_multiple.findViewById(R.id.iv_type_wbss).setSelected(false);
                    ll_top.setVisibility(VISIBLE);
                    item_multiple.post(new Runnable() {
                        @Override
                        public void run() {
                            menu_fragment_height = item_multiple.getHeight();
                            bottomDataCallBack.onMenuHeightChanged(menu_fragment_height);
                        }
                    });
                }
            });

            // Restores the tab chosen last time. Unlike a tap on the whiteboard tab, this does not
            // share document 0 again.
            if(currentDocType==0){
                item_multiple.findViewById(R.id.iv_type_wbss).setSelected(true);
                item_multiple.findViewById(R.id.iv_type_doc).setSelected(false);
                ll_top.setVisibility(GONE);
            }else{
                item_multiple.findViewById(R.id.iv_type_doc).setSelected(true);
                item_multiple.findViewById(R.id.iv_type_wbss).setSelected(false);
                ll_top.setVisibility(VISIBLE);
            }

            TextView tv_upload = (TextView) item_multiple.findViewById(R.id.tv_upload);
            tv_upload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With no file callback set, nothing is picked, but toggleShare below still
                    // runs. Without storage permission the code only asks for it and does not open
                    // the picker, so the user must tap again after granting.
                    if (null != fileSelectCallBack) {
                        // fileSelectCallBack has to be a Fragment. The chosen file comes
                        // back to that fragment's onActivityResult with request code 0x2a.
                        Fragment fragment = (Fragment) fileSelectCallBack;
                        Context activity = fragment.getActivity();
                        String[] storagePermissions = PermissionActivity.getStoragePermissions();
                        if (!PermissionUtils.hasPermissions(activity, storagePermissions)) {
                            PermissionUtils.requestPermissions(activity,
                                    activity.getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard),
                                    16, storagePermissions);
                        } else {
                            // let the user pick a file to upload in the file centre, which
                            // hands its path back under plugin_select_file_result
                            Intent intent = new Intent(activity, FileCentreActivity.class);
                            intent.putExtra(FileCentreActivity.KEY_FROM_WBSS, true);
                            try {
                                fragment.startActivityForResult(intent, 0x2a);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(fragment.getActivity(), "", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    ((BottomBarPresenter) bottomBarPresenter).toggleShare();
                }
            });

            ListView lv_doc = (ListView) item_multiple.findViewById(R.id.lv_doc);
            if (mDocumentAdapter == null) {
                mDocumentAdapter = new DocumentAdapter(mContext);
            }
            // The same adapter receives the new list on every opening. Rows in lv_doc therefore
            // line up with indexes into documents, which the item click relies on.
            mDocumentAdapter.setData(documents);
            lv_doc.setAdapter(mDocumentAdapter);
            lv_doc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((BottomBarPresenter) bottomBarPresenter).shareDocument2(((ECWBSSDocument) documents.get(position)).getDocumentId());
                    ((BottomBarPresenter) bottomBarPresenter).toggleShare();
                }
            });
        } else {
            bottomDataCallBack.onMenuHeightChanged(0);
            // Closing reports height 0, hides the container and deselects the document tab so the
            // strip no longer shows it as active.
            fragment_menu.setVisibility(GONE);
            hsm_bottombar.deselectItem(SHARE);
        }
    }

    private Context mContext;

    /**
     * Opens the colour panel with the slider restored to the given colour and thumb offset. Every
     * slider move sends both colour and offset to the presenter, so a later opening can put the
     * thumb back where it was.
     */
    public final void showColorMenu(int color, int currentThumbOffset, boolean show) {
        if (show) {
            View item_multiple = showFragmentMenu(R.layout.item_menu_color);

            item_multiple.post(new Runnable() {
                @Override
                public void run() {
                    menu_fragment_height = item_multiple.getHeight();
                    bottomDataCallBack.onMenuHeightChanged(menu_fragment_height);
                }
            });

            ColorPickBar colormenu = (ColorPickBar) item_multiple.findViewById(R.id.view_color);
            colormenu.setCurrentThumbOffset(currentThumbOffset);
            colormenu.setCurrentColor(color);
            colormenu.setOnColorChangerListener(new ColorPickBar.OnColorChangerListener() {
                @Override
                public void onChanged(int color, int thumbOffsetPx) {
                    ((BottomBarPresenter) bottomBarPresenter).setLineColor(color, thumbOffsetPx);
                }

                @Override
                public void onStartTrackingTouch() {

                }

                @Override
                public void onStopTrackingTouch() {

                }
            });

        } else {
            bottomDataCallBack.onMenuHeightChanged(0);
            // Same closing sequence as the document panel, here deselecting the colour tab.
            fragment_menu.setVisibility(GONE);
            hsm_bottombar.deselectItem(PEN_COLOR);
        }
    }

    /**
     * Working line width of the open style panel. showStyleMenu seeds it, and the plus and minus
     * buttons change it.
     */
    int currentLinewidth;

    /**
     * Marks the view at index as selected, clears the other three and sends lineStylesValue[index]
     * to the presenter; index 0 sends 2, index 1 sends 1. Both arrays must already be filled by
     * showStyleMenu.
     */
    private void setLineStyleShow(int index) {
        for (int i = 0; i < lineStylesView.length; i++) {
            if (i == index) {
                lineStylesView[i].setSelected(true);
                ((BottomBarPresenter) bottomBarPresenter).setLineShape2(lineStylesValue[i]);
            } else {
                lineStylesView[i].setSelected(false);
            }
        }
    }

    /**
     * Opens or closes the line style panel: a width bar with minus and plus buttons, and four
     * shape choices.
     */
    public final void showStyleMenu(int lineWidth, int shape, boolean show) {
        if (show) {
            currentLinewidth = lineWidth;
            View item_multiple = showFragmentMenu(R.layout.item_menu_style);
            item_multiple.post(new Runnable() {
                @Override
                public void run() {
                    menu_fragment_height = item_multiple.getHeight();
                    bottomDataCallBack.onMenuHeightChanged(menu_fragment_height);
                }
            });
            lineStylesView = new View[4];
            lineStylesView[0] = item_multiple.findViewById(R.id.iv_style_beeline);
            lineStylesView[1] = item_multiple.findViewById(R.id.iv_style_free);
            lineStylesView[2] = item_multiple.findViewById(R.id.iv_style_quad);
            lineStylesView[3] = item_multiple.findViewById(R.id.iv_style_tria);

            // Values sent for the views above, by position: index 0 (iv_style_beeline) maps to 2,
            // index 1 (iv_style_free) to 1, index 2 to 3, index 3 to 4.
            lineStylesValue = new int[]{2, 1, 3, 4};

            final ImageButton ib_minus = (ImageButton) item_multiple.findViewById(R.id.ib_minus);
            final ImageButton ib_plus = (ImageButton) item_multiple.findViewById(R.id.ib_plus);
            final ProgressBar pb_line_width = (ProgressBar) item_multiple.findViewById(R.id.pb_line_width);

            pb_line_width.setMax(MAXLINEWIDTH);

            pb_line_width.setProgress(lineWidth);

            ib_minus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Keeps the width at least 1: from 5, minus gives 4; from 1 it stays 1. Each
                    // press pushes the new width to both the bar and the presenter.
                    if (currentLinewidth > 1) {
                        currentLinewidth--;
                    } else {
                        currentLinewidth = 1;
                    }
                    pb_line_width.setProgress(currentLinewidth);
                    ((BottomBarPresenter) bottomBarPresenter).setLineWidth(currentLinewidth);
                }
            });

            ib_plus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Caps the width at MAXLINEWIDTH: from 11, plus gives 12, and a further press
                    // stays at 12.
                    if (currentLinewidth < MAXLINEWIDTH) {
                        currentLinewidth++;
                    } else {
                        currentLinewidth = MAXLINEWIDTH;
                    }
                    pb_line_width.setProgress(currentLinewidth);
                    ((BottomBarPresenter) bottomBarPresenter).setLineWidth(currentLinewidth);
                }
            });

            LinearLayout ll_beeline = (LinearLayout) findViewById(R.id.ll_beeline);
            LinearLayout ll_free = (LinearLayout) findViewById(R.id.ll_free);
            LinearLayout ll_quad = (LinearLayout) findViewById(R.id.ll_quad);
            LinearLayout ll_tria = (LinearLayout) findViewById(R.id.ll_tria);

            ll_beeline.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PenStyle ordinal is used as the array index, so the enum order must
                    // match the order in which lineStylesView and lineStylesValue are filled.
                    setLineStyleShow(WbssCode.PenStyle.BEELINE.ordinal());
                }
            });

            ll_free.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLineStyleShow(WbssCode.PenStyle.FREE.ordinal());
                }
            });

            ll_quad.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLineStyleShow(WbssCode.PenStyle.QUAD.ordinal());
                }
            });

            ll_tria.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setLineStyleShow(WbssCode.PenStyle.TRIA.ordinal());
                }
            });

            // Selects the view whose value equals the current shape, which also sends that shape
            // to the presenter again. If no value matches, no view is selected.
            for (int i = 0; i < lineStylesValue.length; i++) {
                if (lineStylesValue[i] == shape) {
                    setLineStyleShow(i);
                }
            }
        } else {
            // The style panel closes with the same steps, but it deselects its tab before
            // reporting height 0.
            hsm_bottombar.deselectItem(PEN_STYLE);
            bottomDataCallBack.onMenuHeightChanged(0);
            fragment_menu.setVisibility(GONE);
        }
    }

    /**
     * Swaps the first tab between the pen and eraser icon and label. It also closes any open panel
     * and reports height 0.
     */
    public final void updatePenToolIcon(boolean isPen) {
        hsm_bottombar.setFirstItem(isPen ? R.mipmap.btn_pen_sel : R.mipmap.btn_earse_sel, getContext().getString(isPen ? R.string.tool_pen : R.string.tool_earse));
        fragment_menu.setVisibility(View.GONE);
        bottomDataCallBack.onMenuHeightChanged(0);
    }

    /**
     * Replaces whatever panel was showing with a freshly inflated layoutId, so only one submenu
     * exists at a time; the controls of the previous panel are dropped with it. The weight of 1
     * lets the panel take the container's spare space.
     */
    public final View showFragmentMenu(int layoutId) {
        fragment_menu.setVisibility(View.VISIBLE);
        fragment_menu.removeAllViews();
        // Inflated with no parent, so the layout's root parameters are replaced by the ones set
        // below.
        View view = LayoutInflater.from(mContext).inflate(layoutId, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(layoutParams);
        fragment_menu.addView(view);
        return view;
    }

    /**
     * 设置页面索引
     */
    public final void setPageIndex(int pageIndex, int pageTotal) {
        pageIndexView.updatePage(pageIndex, pageTotal);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.i("BottomBarControllerView", String.format("onMeasure width = %d,height=%d", getWidth(), getHeight()));
    }

    public final void notifyPresenter() {
        ((BottomBarPresenter) bottomBarPresenter).resetPen();
    }

    public DocumentAdapter getDocumentAdapter() {
        return mDocumentAdapter;
    }

}
