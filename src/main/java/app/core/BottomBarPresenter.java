/*
 * Drives a whiteboard annotation toolbar: it keeps the pen or eraser choice, color, width and
 * shape, and which pop-up menu is open, updates the view, and pushes each change to the room.
 * Changes go through ConfStateSender or the ECWbss manager, and the room id is always taken from
 * the model. Opening one menu closes the others, and the color and style menus switch back to pen
 * mode. Sharing a document stores its page count and id in WbssManagerUtil.room. The page
 * navigation methods share one listener that reads that stored count, so the total shown comes
 * from the last successful share.
 */
package app.core;

import com.yuntongxun.wbss.bottom.widget.BottomBarControllerView;
import com.yuntongxun.wbss.utils.WbssCode;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import java.util.List;

/**
 * Description:批注Presenter层
 */
public final class BottomBarPresenter implements BottomBarPresenterContract {

    /**
     * 批注Model
     */
    BottomBarModel bottomBarModel;
    /**
     * 批注View
     */
    BottomBarView bottomBarView;

    boolean penTypeSel = true;// 画笔类型：true：画笔，false：橡皮擦

    boolean isShowPenColor = false;// 是否显示颜色工具条
    boolean isShowPenStyle = false;// 是否显示样式工具条
    boolean isShowShare = false;//是否显示文件菜单
    boolean isShareDocState = false;//是否发布文件
    boolean isChangeShareState = false;//是否发生切换文档动作

    /**
     * Starts at 0 until setLineColor is called, and is handed to the color menu as is.
     */
    int currentLineColor;// 画笔颜色色值
    int currentLineWidth = 3;// 线宽
    int currentLineShape = 1;// 线型
    int currentthumboffset = 20;//调色板->色环中位置

    /**
     * The given view is kept as the BottomBarView, and the model is always a new
     * BottomBarModelImpl.
     */
    public BottomBarPresenter(BottomBarControllerView bottomBarControllerView) {
        this.bottomBarView = bottomBarControllerView;
        this.bottomBarModel = new BottomBarModelImpl();
    }

    @Override
    public void togglePenType() {
        isChangeShareState = false;
        // Flips between pen and eraser and closes all three menus; the new type is sent together
        // with the current line shape.
        penTypeSel = !penTypeSel;
        isShowPenColor = false;
        isShowPenStyle = false;
        isShowShare = false;
        bottomBarView.updatePenToolIcon(penTypeSel);
        WbssCode.PenType type = penTypeSel ? WbssCode.PenType.PEN : WbssCode.PenType.ERASER;
        ConfStateSender.sendPenType(type, bottomBarModel.getRoomId(), currentLineShape);
    }

    @Override
    public void resetPen() {
        // Resends the current width. Forcing penTypeSel to false before toggling means the result
        // is always pen mode: false is toggled to true even if the eraser was active.
        setLineWidth(currentLineWidth);
        penTypeSel = false;
        togglePenType();
    }


    @Override
    public void togglePenColor() {
        // Toggles only the color menu and closes the other two. Choosing a color implies drawing,
        // so pen mode is forced and resent even when the eraser was active.
        isShowPenColor = !isShowPenColor;
        isShowPenStyle = false;
        isShowShare = false;
        penTypeSel = true;
        bottomBarView.updatePenToolIcon(penTypeSel);
        WbssCode.PenType type = penTypeSel ? WbssCode.PenType.PEN : WbssCode.PenType.ERASER;
        ConfStateSender.sendPenType(type, bottomBarModel.getRoomId(), currentLineShape);
        bottomBarView.showColorMenu(currentLineColor, currentthumboffset, isShowPenColor);
    }

    @Override
    public void setLineColor(int lineColor, int thumboffset) {
        currentLineColor = lineColor;
        currentthumboffset = thumboffset;
        ConfStateSender.sendLineColor(currentLineColor, bottomBarModel.getRoomId());
    }

    @Override
    public void togglePenStyle() {
        // Same pattern as togglePenColor, but for the width and shape menu.
        isShowPenStyle = !isShowPenStyle;
        isShowPenColor = false;
        isShowShare = false;
        penTypeSel = true;
        bottomBarView.updatePenToolIcon(penTypeSel);
        WbssCode.PenType type = penTypeSel ? WbssCode.PenType.PEN : WbssCode.PenType.ERASER;
        ConfStateSender.sendPenType(type, bottomBarModel.getRoomId(), currentLineShape);
        bottomBarView.showStyleMenu(currentLineWidth, currentLineShape, isShowPenStyle);
    }

    @Override
    public void setLineWidth(int lineWidth) {
        // A zero or negative width keeps the current one, so setLineWidth(0) with a current width
        // of 3 resends 3.
        if (lineWidth <= 0) {
            lineWidth = currentLineWidth;
        }
        currentLineWidth = lineWidth;
        ConfStateSender.sendLineWidth(currentLineWidth, bottomBarModel.getRoomId());
    }

    @Override
    public void setLineShape2(int lineShape) {
        // Unlike the other setters, the shape goes straight to the ECWbss manager; it is also
        // resent with every later pen type change.
        currentLineShape = lineShape;
        int roomId = bottomBarModel.getRoomId();
        ECWbss.getECWBSSManager().setLineShape(currentLineShape, roomId);
    }

    @Override
    public void toggleShare() {
        // The pen type is left unchanged here, and the document list is read again from the shared
        // room each time the menu is toggled.
        isShowShare = !isShowShare;
        isShowPenColor = false;
        isShowPenStyle = false;
        WbssManagerUtil.getInstance();
        List<ECWBSSDocument> docList = WbssManagerUtil.room.getDocumentList();
        bottomBarView.showDocumentMenu(docList, isShowShare);
    }

    @Override
    public void shareDocument2(final int documentId) {
        int roomId = bottomBarModel.getRoomId();
        ECWBSSDocument document;
        ECWBSSDocumentManager.OnShareDocumentListener shareListener;
        shareListener = new ECWBSSDocumentManager.OnShareDocumentListener() {
            @Override
            public void onShareDocument(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument) {
                // Only errorCode 200 updates state; any other code changes nothing and shows no
                // error.
                if (ecwbssError.getErrorCode() == 200) {
                    WbssManagerUtil.getInstance();
                    WbssManagerUtil.room.setCurrentDocTotalPage(ecwbssDocument.getPageCount());
                    WbssManagerUtil.getInstance();
                    WbssManagerUtil.room.setCurrentDocId(ecwbssDocument.getDocumentId());
                    //显示文档翻页
                    WbssManagerUtil.getInstance();
                    bottomBarView.showDocumentMenu(WbssManagerUtil.room.getDocumentList(), isShowShare);
                    bottomBarView.setPageIndex(ecwbssDocument.getCurrentPage(), ecwbssDocument.getPageCount());
                    // Sharing document id 0 counts as not sharing, so isShareDocState becomes
                    // false for it.
                    isShareDocState = documentId != 0;
                }
            }
        };
        document = new ECWBSSDocument();
        // Sharing always starts on page 1 of the given document.
        document.setCurrentPage(1);
        document.setDocumentId(documentId);
        document.setRoomId(roomId);
        ECWbss.getECWBSSManager().shareDocument(document, shareListener);
    }

    @Override
    public void gotoNextPage() {
        int roomId = bottomBarModel.getRoomId();
        ECWBSSDocumentManager.OnGotoPageListener gotoPageListener; //gotoPageListener
        ECWBSSDocument document;// 文档实体
        // Only the room id is set, so the manager moves from the current page, and
        // onGotoPageListener refreshes the indicator.
        gotoPageListener = onGotoPageListener;
        document = new ECWBSSDocument();
        document.setRoomId(roomId);
        ECWbss.getECWBSSManager().gotoNextPageOfDocument(document, gotoPageListener);
    }

    @Override
    public void gotoPage2(int pageIndex) {
        int roomId = bottomBarModel.getRoomId();
        WbssManagerUtil.getInstance();
        // Targets the document id stored by the last successful share.
        int documentId = WbssManagerUtil.room.getCurrentDocId();
        ECWBSSDocumentManager.OnGotoPageListener gotoPageListener; //gotoPageListener
        ECWBSSDocument document;// 文档实体
        gotoPageListener = onGotoPageListener;
        document = new ECWBSSDocument();
        document.setRoomId(roomId);
        document.setDocumentId(documentId);
        ECWbss.getECWBSSManager().gotoPage(pageIndex, document, gotoPageListener);
    }

    @Override
    public void gotoPrevPage() {
        int roomId = bottomBarModel.getRoomId();
        ECWBSSDocumentManager.OnGotoPageListener gotoPageListener; //gotoPageListener
        ECWBSSDocument document;// 文档实体
        gotoPageListener = onGotoPageListener;
        document = new ECWBSSDocument();
        document.setRoomId(roomId);
        ECWbss.getECWBSSManager().gotoPrevPageOfDocument(document, gotoPageListener);
    }

    @Override
    public void clearPage() {
        isShowPenColor = false;
        isShowPenStyle = false;
        isShowShare = false;
        bottomBarView.hideFragmentMenu();
        String userId = WbssManagerUtil.getInstance().getUserId();
        int roomId = bottomBarModel.getRoomId();
        ECWBSSDocument document;
        document = new ECWBSSDocument();
        document.setRoomId(roomId);
        // No listener is passed, so the clear is never confirmed back to the view.
        ECWbss.getECWBSSManager().clearCurrentPageOfDocument(document, userId, null);
    }

    ECWBSSDocumentManager.OnGotoPageListener onGotoPageListener = new ECWBSSDocumentManager.OnGotoPageListener() {
        @Override
        public void onGotoPage(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument) {
            // The current page comes from the callback, but the total is the stored room value; a
            // failure leaves the indicator unchanged.
            if (ecwbssError.getErrorCode() == 200) {
                int currentPage = ecwbssDocument.getCurrentPage();
                WbssManagerUtil.getInstance();
                int pageCount = WbssManagerUtil.room.getCurrentDocTotalPage();
                bottomBarView.setPageIndex(currentPage, pageCount);
            }
        }
    };
}
