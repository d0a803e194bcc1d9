/*
 * View model that holds three MainThreadLiveData instances, created once in the constructor. One
 * carries a list of read results paired with an Integer, one a pair of count strings, and one a
 * pair of Integers for sizes. The class only hands these holders out, so whoever fetches them
 * through the getters must post the values.
 */
package app.core;

import java.util.List;

import kotlin.Pair;

public final class ReadMemberListViewModel extends SimpleBase {
    private final String TAG = "ReadMemberListViewModel";
    private final MainThreadLiveData<Pair<Integer, List<ReadStatusResponse.ReadResult>>> readListLiveData;
    private final MainThreadLiveData<Pair<String, String>> readCountLiveData;
    private final MainThreadLiveData<Pair<Integer, Integer>> totalSizeLiveData;

    public ReadMemberListViewModel() {
        super();
        this.readListLiveData = new MainThreadLiveData<Pair<Integer, List<ReadStatusResponse.ReadResult>>>();
        this.readCountLiveData = new MainThreadLiveData<Pair<String, String>>();
        this.totalSizeLiveData = new MainThreadLiveData<Pair<Integer, Integer>>();
    }

    /**
     * Static accessor for the private TAG. It reads through the given instance, so that instance
     * must not be null.
     */
    public static final String getTAG(ReadMemberListViewModel viewModel) {
        return viewModel.TAG;
    }

    public final MainThreadLiveData<Pair<String, String>> getReadCountLiveData() {
        return this.readCountLiveData;
    }

    public final MainThreadLiveData<Pair<Integer, List<ReadStatusResponse.ReadResult>>> getReadListLiveData() {
        return this.readListLiveData;
    }

    public final MainThreadLiveData<Pair<Integer, Integer>> getTotalSizeLiveData() {
        return this.totalSizeLiveData;
    }
}
