/*
 * Receives organisation search results for SearchUI and turns each RXEmployee into a CONTACT row.
 * It then hands these contacts, along with the group and chat-history lists stored on the screen,
 * to the adapter's grouped view. Both outcomes close the progress dialog. A result also stores the
 * load-more flag and switches between the list and an empty-state message that names the keyword.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.search.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.CompositeHelper;
import app.core.OrgChartLoader;

public final class SearchDataCallback implements OrgChartLoader.SearchCallback {
    final SearchUI searchUI;
    public SearchDataCallback(SearchUI ui) {
        this.searchUI = ui;
    }

    @Override
    public void onFailure() {
        // On failure only the dialog is closed; the list and the empty view keep what they showed.
        searchUI.dismissDialog();
    }

    @Override
    public void onResult(boolean canLoadMore, String param, ArrayList entities) {
        CopyOnWriteArrayList<SearchResultEntry> contactEntries = new CopyOnWriteArrayList<>();
        SearchUI.setCanLoadMore(searchUI, canLoadMore);
        searchUI.dismissDialog();

        // Every element must be an RXEmployee, because each field is read through a cast.
        for (int i = 0; i < entities.size(); i++) {
            SearchResultEntry entry = new SearchResultEntry();
            entry.setAccount(((RXEmployee) entities.get(i)).getAccount());
            entry.setName(((RXEmployee) entities.get(i)).getUnm());
            entry.setTel(((RXEmployee) entities.get(i)).getTel());
            entry.setAvatarUrl(((RXEmployee) entities.get(i)).getUrl());
            entry.setAvatarMd5(((RXEmployee) entities.get(i)).getMd5());
            entry.setDepartmentName(((RXEmployee) entities.get(i)).getDepartmentName());
            entry.setUp(((RXEmployee) entities.get(i)).getUp());
            entry.setType(SearchResultEntry.Type.CONTACT);
            entry.setPersonLevel(((RXEmployee) entities.get(i)).getPersonLevel());

            contactEntries.add(entry);
        }
        // The synthetic transfer_file_name contact goes to index 0 when that string contains the
        // keyword, so it leads the contact section.
        if (searchUI.getString(R.string.transfer_file_name).contains(SearchUI.getKeyword(searchUI))) {
            contactEntries.add(0, new SearchResultEntry(searchUI.getString(R.string.transfer_file_name), SearchResultEntry.Type.CONTACT, 0));
        }
        // Groups and history count only as already stored on the screen at this point; the list is
        // shown if any of the three collections has rows.
        if (contactEntries.size() > 0 || (SearchUI.getGroupEntryList(searchUI) != null && SearchUI.getGroupEntryList(searchUI).size() > 0)
                || (SearchUI.getChatHistoryEntryList(searchUI) != null && SearchUI.getChatHistoryEntryList(searchUI).size() > 0))  {
            SearchUI.getRecyclerView(searchUI).setVisibility(View.VISIBLE);
            SearchUI.getEmptyView(searchUI).setVisibility(View.GONE);
        } else {
            SearchUI.getRecyclerView(searchUI).setVisibility(View.GONE);
            String startTip = searchUI.getString(R.string.ytx_no_result_start);
            String endTip = searchUI.getString(R.string.ytx_no_result_end);
            String tip = CompositeHelper.newBuilderWith(startTip)
                    .append(SearchUI.getKeyword(searchUI))
                    .append(endTip).toString();

            SpannableString spannableString = new SpannableString(tip);
            // The span covers just the keyword. It starts at the length of startTip and ends at
            // the length of startTip plus the keyword; for example, a 4-character start and the
            // keyword "ab" color indexes 4 and 5.
            spannableString.setSpan(new ForegroundColorSpan(searchUI.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), startTip.length()
                    , CompositeHelper.newBuilderWith(startTip)
                    .append(SearchUI.getKeyword(searchUI)).toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SearchUI.getEmptyView(searchUI).setText(spannableString);
            SearchUI.getEmptyView(searchUI).setVisibility(View.VISIBLE);
        }
        // The adapter is updated even when nothing matched, which clears its rows; it shows at
        // most three rows per section.
        SearchUI.getAdapter(searchUI).setGroupedResults(SearchUI.getKeyword(searchUI), contactEntries,
                SearchUI.getGroupEntryList(searchUI), SearchUI.getChatHistoryEntryList(searchUI));
    }
}
