/*
 * Retrofit callback for a file delete request. It removes the item from the fragment's list and
 * redraws the adapter only after a successful reply.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FileDeleteCallback implements Callback<JSONObject> {

    final FileListFragment fragment;
    final FileListItem fileListItem;

    public FileDeleteCallback(FileListFragment fragment, FileListItem fileListItem) {
        this.fragment = fragment;
        this.fileListItem = fileListItem;
    }

    @Override
    public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        // The HTTP status must be successful and the body's statusCode must equal "000000".
        // Otherwise the list is left unchanged.
        if (!response.isSuccessful() || !"000000".equals(response.body().get("statusCode"))) {
            return;
        }
        // The item is removed before notifyDataSetChanged so the redraw no longer shows it.
        FileListFragment.getFileList(fragment).remove(fileListItem);
        FileListFragment.getAdapter(fragment).notifyDataSetChanged();
    }

    /**
     * Network failures are ignored and the item stays in the list.
     */
    @Override
    public final void onFailure(Call<JSONObject> call, Throwable t) {
    }
}
