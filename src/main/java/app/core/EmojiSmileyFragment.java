/*
 * Shows the emoji set from EmojiManager as an eight-column grid with a delete button, passing both
 * emoji taps and deletes to a single listener. The listener may be set before or after the view
 * exists. The setter always stores it and also forwards it to the adapter when one exists.
 * onViewCreated applies the stored listener to the adapter it creates, so early and late setter
 * calls both reach the grid. No presenter is supplied.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.emoji.R;
import com.yuntongxun.plugin.uikit.view.EmojiGrid;

public class EmojiSmileyFragment extends ReceiverFragment {

    private static final String TAG = EmojiSmileyFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private EmojiAdapter2 mEmojiAdapter;

    private EmojiGrid.OnEmojiItemClickListener mOnEmojiItemClickListener;

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger6.logVerboseFormatted(
                TAG, "onHiddenChanged hidden:%b" , hidden);
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.pluginuikit.R.layout.ytx_emoji_base_smiley;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setId(R.id.emoji_smiley_fragment);

        mRecyclerView = view.findViewById(com.yuntongxun.pluginuikit.R.id.recycler_view);
        // Eight emojis per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mEmojiAdapter = new EmojiAdapter2(EmojiManager.getInstance().getEmojis());
        mRecyclerView.setAdapter(mEmojiAdapter);

        // The delete handler reads the field when tapped, so a listener set later still receives
        // delete events.
        findViewById(com.yuntongxun.pluginuikit.R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmojiItemClickListener != null) {
                    mOnEmojiItemClickListener.onDeleteClick();
                }
            }
        });

        // Re-applies any listener stored before the adapter existed, since the setter could not
        // forward it then.
        setOnEmojiItemClickListener(mOnEmojiItemClickListener);
    }

    public final void setOnEmojiItemClickListener(
            EmojiGrid.OnEmojiItemClickListener onEmojiItemClickListener) {
        mOnEmojiItemClickListener = onEmojiItemClickListener;
        // Before onViewCreated the adapter is null, so the listener is only stored and applied
        // later.
        if (mEmojiAdapter != null){
            mEmojiAdapter.setOnEmojiItemClickListener(onEmojiItemClickListener);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger6.logVerboseFormatted(
                TAG, "setUserVisibleHint isVisibleToUser:%b" , isVisibleToUser);
    }


}
