/*
 * The whiteboard's bottom toolbar as its presenter drives it: the pen/eraser icon, the colour,
 * style and document panels (each shown or closed by the flag), the page indicator, and hiding the
 * open panel.
 */
package app.core;

import java.util.List;

public interface BottomBarView {
    void updatePenToolIcon(boolean isPen);

    void showColorMenu(int color, int currentThumbOffset, boolean show);

    void showStyleMenu(int lineWidth, int shape, boolean show);

    void showDocumentMenu(List documents, boolean show);

    void setPageIndex(int pageIndex, int pageTotal);

    void hideFragmentMenu();
}
