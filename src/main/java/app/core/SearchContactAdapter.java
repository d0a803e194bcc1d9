/*
 * Pages contact search results for a contact selection screen. loadPage records the keywords and,
 * only in big address book mode, asks an OrgChartLoader created on first use for a page of
 * matching employees, passing a SearchLoadCallback. Results end up in list, which the static
 * accessors expose. createDataItem wraps each row with the highlight keywords and the selection
 * mode.
 */
package app.core;

import com.yuntongxun.plugin.rxcontacts.RXBaseSelectContactUI;
import com.yuntongxun.plugin.rxcontacts.SearchLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Class: SearchContactAdapter</p>
 */

public final class SearchContactAdapter extends LoadMorePresenter {

    private String highLightWords;
    private List<ContactRow> list = new ArrayList<>();
    private static final String TAG = "Acme.RXSearchContactAdapter";
    private OrgChartLoader mBigEnterpriseMode;
    private String mKeywords;

    int pageSize = 20;

    public SearchContactAdapter(RXBaseSelectContactUI iView, boolean isMultiSelect) {
        super(iView, isMultiSelect);
    }

    public static List getList(SearchContactAdapter adapter) {
        return adapter.list;
    }

    public static String getKeywords(SearchContactAdapter adapter) {
        return adapter.mKeywords;
    }

    @Override
    public void loadPage(String keywords) {
        // A null keyword keeps the previous highlight text, while mKeywords is still overwritten
        // with null.
        if (null != keywords) {
            highLightWords = keywords;
        }
        mKeywords = keywords;
        // When the flag is off, nothing is requested and the list stays as it was.
        if (!AppConfig.BIG_ADDRESS_BOOK) {
            return;
        }
        if (null == mBigEnterpriseMode) {
            mBigEnterpriseMode = new OrgChartLoader();
        }
        mBigEnterpriseMode.searchEmployees(keywords, pageSize, new SearchLoadCallback(this, keywords));
    }

    @Override
    public void refresh() {
        clearCache();
        if (null != list) {
            list.clear();
        }
        notifyDataSetChanged();

    }

    @Override
    public SelectableItem createDataItem(int position) {
        // Returns null for an empty list; otherwise position must lie within the list's bounds.
        if (null == list || list.isEmpty()) {
            return null;
        }
        ContactSelectAdapter item = new ContactSelectAdapter(position);
        item.mKeywords = highLightWords;
        ContactRow bean = list.get(position);
        if (null != bean) {
            item.employee = bean.getEmployee();
            item.department = bean.getDepartment();
        }
        item.isMultiSelect = isMultiSelect();
        return item;
    }

    @Override
    public int getCount() {
        return null == list ? 0 : list.size();
    }


}
