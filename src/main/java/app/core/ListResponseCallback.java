/*
 * Retrofit callback for a read-status list request of one type. Only a body with status code
 * "000000" causes updates. It then posts the list tagged with the type, the read and unread
 * counts, and the total size tagged with the type, each to its LiveData on the view model. Other
 * status codes and empty bodies post nothing.
 */
package app.core;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ListResponseCallback implements Callback<ReadStatusResponse> {
    final ReadMemberListViewModel viewModel;
    /**
     * Tags the list and total-size pairs so observers can tell which list an update belongs to.
     */
    final int type;

    public ListResponseCallback(ReadMemberListViewModel viewModel, int type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public final void onFailure(Call<ReadStatusResponse> call, Throwable t) {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(Call<ReadStatusResponse> call, Response<ReadStatusResponse> response) {
        Preconditions.checkNotNullParameter(call, "call");
        Preconditions.checkNotNullParameter(response, "response");
        // Retrofit gives a null body for non-2xx responses, which leaves all LiveData unchanged.
        ReadStatusResponse body = response.body();
        if (body != null) {
            ReadMemberListViewModel v = this.viewModel;
            int type = this.type;
            if (Preconditions.areEqual(body.getStatusCode(), "000000")) {
                List list = body.getResult();
                if (list == null) {
                    // A missing result becomes an empty list, so observers always receive a list.
                    list = EmptyList.INSTANCE;
                }
                Logger6.logVerboseTagged(ReadMemberListViewModel.getTAG(v), "list size = " + list.size() + ", totalSize = " + body.getTotalSize());
                v.getReadListLiveData().postLatest(new Pair<>(type, list));
                MainThreadLiveData<Pair<String, String>> readCountLiveData = v.getReadCountLiveData();
                String readCount = body.getReadCount();
                if (readCount == null) {
                    // Missing counts are posted as "0".
                    readCount = "0";
                }
                String unReadCount = body.getUnReadCount();
                if (unReadCount == null) {
                    unReadCount = "0";
                }
                readCountLiveData.postLatest(new Pair<String, String>(readCount, unReadCount));

                MainThreadLiveData<Pair<Integer, Integer>> totalSizeLiveData = v.getTotalSizeLiveData();
                String totalSize = body.getTotalSize();
                Integer parseIntOrNull;
                // A missing or unparseable total becomes 0: "25" gives 25, "abc" gives 0.
                if (totalSize != null && (parseIntOrNull = NumberParser.parseIntOrNull(totalSize)) != null) {
                    parseIntOrNull = parseIntOrNull;
                } else {
                    parseIntOrNull = 0;
                }
                totalSizeLiveData.postLatest(new Pair<Integer, Integer>(type, parseIntOrNull));
            }
        }
    }
}
