/*
 * Receives an SDK result carrying emoji data. Only when the code is "000000" does it cache the
 * list and replace the detail activity's rows with it; other codes change nothing.
 */
package app.core;

import com.yuntongxun.plugin.emoji.activity.EmojiDetailShowActivity;

import java.util.List;

public final class EmojiDetailLoadCallback extends ApiCallback {

    final EmojiDetailShowActivity activity;

    public EmojiDetailLoadCallback(EmojiDetailShowActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onGetResult(ApiResponse3 result, Object data) {
        // The cast runs before the code check, so data must be a List, or null, even for failing
        // results.
        List list = (List) data;
        if("000000".equals(result.getCode())){
            EmoticonCache.getInstance().saveList(list, true);
            EmojiDetailShowActivity.getDataList(activity).clear();
            EmojiDetailShowActivity.getDataList(activity).addAll(list);
            EmojiDetailShowActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }


}
