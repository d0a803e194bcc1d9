/*
 * What the whiteboard's bottom toolbar asks of its presenter (BottomBarPresenter): switch pen and
 * eraser, open or close the colour, style and document panels, set the pen's colour, width and
 * line shape, share a document (0 is the blank board), turn pages and clear the page.
 */
package app.core;

public interface BottomBarPresenterContract {
    void togglePenType();

    void resetPen();

    void togglePenColor();

    void setLineColor(int lineColor, int thumboffset);

    void togglePenStyle();

    void setLineWidth(int lineWidth);

    void setLineShape2(int lineShape);

    void toggleShare();

    void shareDocument2(int documentId);

    void gotoNextPage();

    void gotoPage2(int pageIndex);

    void gotoPrevPage();

    void clearPage();
}
