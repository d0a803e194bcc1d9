/*
 * Exposes parallel title and resource-id arrays as bottom bar menu data and routes a selected
 * index back to the BottomBarControllerView given at construction.
 */
package app.core;

import com.yuntongxun.wbss.bottom.widget.BottomBarControllerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BottomTabsAdapter extends HorizontalMenuData {

    private String[] titles;
    private Integer[] resIds;
    private BottomBarListener callBack;

    public BottomTabsAdapter(
            String[] titles,
            Integer[] resIds,
            BottomBarControllerView callBack) {
        this.titles = titles;
        this.resIds = resIds;
        this.callBack = callBack;
    }

    /**
     * Returns a new empty list on every call.
     */
    @Override
    public ArrayList getItems() {
        return new ArrayList();
    }

    /**
     * Returns a fixed-size view backed by resIds, so add or remove throws
     * UnsupportedOperationException.
     */
    @Override
    public List<Integer> getItemIds() {
        return Arrays.asList(resIds);
    }

    @Override
    public List<String> getItemTitles() {
        return Arrays.asList(titles);
    }

    @Override
    public void selectItem(int index) {
        ((BottomBarControllerView) callBack).onToolSelected(index);
    }
}
