/*
 * Shows a conversation's official-account messages in a RecyclerView and plays voice messages in
 * place. It adds one loading row, at the top of the main list or at the bottom of the history
 * list. Rows whose single message has type 4 get a voice layout, and all others a text layout. A
 * tap on a voice row goes through onVoiceControl, which records that row's views, lets
 * controlVoice create or drive the one shared player, then rebinds every row. The rebind lets
 * onBindViewHolder attach the player to the row now playing and detach it from recycled ones.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Locale;

import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHistoryMsgListActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;
import com.yuntongxun.plugin.officialaccount.ui.view.OfficialAccountMsgItemView;
import com.yuntongxun.plugin.officialaccount.ui.view.OfficialAccountVoiceMsgItemView;

public final class OfficialAccountMsgAdapter extends BaseRecyclerAdapter<ConversationEvent, RecyclerView.ViewHolder> {

    /**
     * The only player for the whole list. It is replaced when another event is played and set to
     * null by stopPlayback.
     */
    private MediaProgressController player;

    /**
     * True when the last seek-bar change was accepted; onStopTrackingTouch seeks only when it is.
     */
    private boolean isCanTouch = false;

    /**
     * Listener passed to the last audio focus request; giving up focus must pass the same one.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener;

    /**
     * Callbacks to the host. onDeleteMsg is reached from voice rows; onMsgClick gets the bind-time
     * position, the message, and 1 for a text row or 2 for a voice row.
     */
    public interface OnDeleteListener {
        void onDeleteMsg(String id);
        void onMsgClick(int position, OfficialAccountMsg messgae, int type);
    }

    private OnDeleteListener onDeleteOfficialAccountMainMsgListener;

    private OfficialAccountVoiceMsgItemView currentVoiceMsgItem;

    /**
     * The seek bar and time text the player currently drives. onVoiceControl sets them, and
     * onBindViewHolder replaces them when the playing row is rebound.
     */
    private SeekBar musicProgress;

    private TextView mCurrentTimeTV;

    /**
     * Conversation id from the constructor, passed to every item view as the official account
     * name.
     */
    private String pnName;

    /**
     * Static, so all adapter instances share it, and each bind overwrites it with the event of the
     * row being bound.
     */
    public static ConversationEvent officialAccountMainMsg ;

    /**
     * Id of the event whose voice is loaded, read from the item view's tag. It is set to "-1"
     * after playback completes, so that no row matches.
     */
    private String currentPlayerId;

    private Context context;

    /**
     * 1 for the main list and 2 for the history list. It decides whether the loading row comes
     * first or last and whether times are shown.
     */
    private int enterType = 1;

    /**
     * Set through setFromType. With 1, getMsgType offsets positions by one for a header row; with
     * 2, it uses them as is; with any other value, every row is a text row.
     */
    private int fromType;

    /**
     * Last state passed to onVoiceControl: 1 playing, 2 paused.
     */
    private int currentVoiceState;

    /**
     * Last accepted seek-bar position. 0 means none, which lets the next change skip the jump
     * check.
     */
    private int oldsign;

    public OfficialAccountMsgAdapter(OfficialAccountMainMsgListActivity context, String conversationId) {
        this.context = context;
        this.pnName = conversationId;
    }

    /**
     * The history constructor sets enterType 2, which moves the loading row to the end.
     */
    public OfficialAccountMsgAdapter(OfficialAccountHistoryMsgListActivity context, String conversationId) {
        this.context = context;
        this.enterType = 2;
        this.pnName = conversationId;
    }


    @Override
    public int getItemViewType(int position) {
        // Example with 3 events in the main list: there are 4 rows, row 0 is -1 and row 2 shows
        // event 1. In the history list the same data makes row 3 the -2 row, and row 2 shows event
        // 2.
        if (enterType == 1) {
            if (position == 0) {
                return -1;
            } else {
                return getMsgType(position);
            }
        } else {
            if ((position + 1) == getItemCount()) {
                return -2;
            } else {
                return getMsgType(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Both list kinds add exactly one row for the loading view, so an empty list still has one
        // row.
        if (enterType == 1) {
            return datas.size() + 1;
        } else {
            return datas.size() + 1;
        }
    }

    /**
     * id must not be null. It is compared with currentPlayerId, which holds an event id rather
     * than a message id.
     */
    /** The player of the voice message being played, or null. */
    public MediaProgressController getPlayer() {
        return player;
    }

    /** The audio address of the voice message with this message id, or null. */
    public String getAudioUrl(String msgId) {
        for (ConversationEvent event : datas) {
            if (event == null || event.getMsgs() == null) {
                continue;
            }
            for (OfficialAccountMsg msg : event.getMsgs()) {
                if (msg != null && String.valueOf(msg.getMsgId()).equals(msgId)) {
                    return msg.getAudioUrl();
                }
            }
        }
        return null;
    }

    /**
     * Called before the row with this main message id is deleted: stops its voice if it is the
     * one playing. The rows list is the host's own, and the host removes the entry from it.
     */
    public void removeById(String mainMsgId) {
        for (ConversationEvent event : datas) {
            if (event != null && mainMsgId != null && mainMsgId.equals(event.getMainMsgId())) {
                stopIfPlaying(String.valueOf(event.getId()));
                return;
            }
        }
    }

    public void stopIfPlaying(String id) {
        if (id.equals(currentPlayerId)) {
            stopPlayback();
        }
    }

    /**
     * Draws the current item view as state 0 and drops the player; currentPlayerId keeps its
     * value.
     */
    public void stopPlayback() {
        if (currentVoiceMsgItem != null) {
            currentVoiceMsgItem.setPlaySoundState(0);
            currentVoiceMsgItem.updatePlayerView();
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Returns 2 (voice) only when the event holds exactly one message and that message's type is
     * 4; otherwise returns 1.
     */
    public int getMsgType(int position) {
        if (fromType == 2) {
            ConversationEvent mainMsg = datas.get(position);
            if (mainMsg != null) {
                if (mainMsg.getMsgs().size() == 1) {
                    OfficialAccountMsg msg = mainMsg.getMsgs().get(0);
                    if (msg.getMsgType() == 4) {
                        return 2;
                    }
                }
            }
        } else if (fromType == 1) {
            // The bounds test guards the position-1 lookup. With 2 events, position 3 asks for
            // index 2, fails the test and falls through to 1.
            if (datas.size() > position - 1) {
                ConversationEvent mainMsg = datas.get(position - 1);
                if (mainMsg != null) {
                    if (mainMsg.getMsgs().size() == 1) {
                        OfficialAccountMsg msg = mainMsg.getMsgs().get(0);
                        if (msg.getMsgType() == 4) {
                            return 2;
                        }
                    }
                }
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Case 0 hides the row's item view and shows the empty layout. Case 1 shows the loading
        // layout, and case 2 leaves only the root visible. Any other mode changes nothing.
        if (viewType == -1) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.itemView.setVisibility(View.VISIBLE);
            switch (getMode()) {
                case 0:
                    loadingViewHolder.itemView.setVisibility(View.GONE);
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                    loadingViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    loadingViewHolder.itemView.setVisibility(View.VISIBLE);
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
            }
            return;
        } else if (getItemViewType(position) == -2) {
            // The history list's end row follows the same mode handling as the top row.
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.itemView.setVisibility(View.VISIBLE);
            switch (getMode()) {
                case 0:
                    loadingViewHolder.itemView.setVisibility(View.GONE);
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                    loadingViewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    loadingViewHolder.itemView.setVisibility(View.VISIBLE);
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
            }
            return;
        } else if (getItemViewType(position) == 2) {
            final VoiceMsgViewHolder voiceHolder = (VoiceMsgViewHolder) holder;
            // In the main list, row 0 is the loading row, so the event index is the position minus
            // one.
            if (enterType == 1) {
                officialAccountMainMsg = datas.get(position - 1);
            } else {
                officialAccountMainMsg = datas.get(position);
            }

            if (officialAccountMainMsg != null) {
                voiceHolder.timeTv.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
                // getTime must hold a numeric string; anything else makes Long.parseLong throw
                // while binding.
                voiceHolder.timeTv.setText(TimeFormat.formatTime(Long.parseLong(officialAccountMainMsg.getTime())));

                // onVoiceControl reads this tag as the event id and stores it in currentPlayerId.
                voiceHolder.officialAccountVoiceMsgListView.setTag(officialAccountMainMsg.getId());
                VoiceMsgPlayerFlushListener mVoiceMsgPlayerFlushListener = this.onVoiceMsgPlayerFlushListener;
                voiceHolder.officialAccountVoiceMsgListView.setVoiceMsgPlayerFlushListener(mVoiceMsgPlayerFlushListener);

                if (currentPlayerId != null && currentPlayerId.equals(officialAccountMainMsg.getId())) {

                    if (currentPlayerId != null && officialAccountMainMsg.getId().equals(currentPlayerId)) {
                        if (officialAccountMainMsg.getId() != null) {

                            // The playing item was rebound: attach the player to its new views
                            musicProgress = voiceHolder.officialAccountVoiceMsgListView.seekBarProgress;

                            mCurrentTimeTV = voiceHolder.officialAccountVoiceMsgListView.currentTimeText;
                            if (player != null) {

                                player.setShowWeiget(true);
                                player.setViews(musicProgress, mCurrentTimeTV);
                                player.updateProgress();

                                // Marks the seek bar as belonging to the playing event, so a later
                                // bind can tell whether this recycled view still shows it.
                                voiceHolder.officialAccountVoiceMsgListView.seekBarProgress.setTag(R.id.tag_first,
                                        currentPlayerId);
                            }

                            // Restores the row's look from the last control state: 1 draws it
                            // playing, 2 draws it stopped.
                            if (currentVoiceState == 1) {
                                voiceHolder.officialAccountVoiceMsgListView.startPlaying(musicProgress,
                                        mCurrentTimeTV);

                            } else if (currentVoiceState == 2) {

                                voiceHolder.officialAccountVoiceMsgListView.stopPlaying(musicProgress,
                                        mCurrentTimeTV);
                            }
                        }
                    }

                } else {

                    // Every row other than the playing one is drawn as not playing.
                    voiceHolder.officialAccountVoiceMsgListView.setPlaySoundState(0);
                    voiceHolder.officialAccountVoiceMsgListView.updatePlayerView();

                    // A recycled view still bound to the playing item: detach the player from it
                    if (mCurrentTimeTV != null) {
                        if (voiceHolder.officialAccountVoiceMsgListView.currentTimeText.getId() == mCurrentTimeTV
                                .getId()) {
                            if (currentPlayerId != null) {
                                // The player hides its widgets, clears oldsign and resets only
                                // when this seek bar carries the playing event's id.
                                String tag = (String) voiceHolder.officialAccountVoiceMsgListView.seekBarProgress
                                        .getTag(R.id.tag_first);
                                if (!TextUtils.isEmpty(tag) && tag.equals(currentPlayerId) && player != null) {
                                    player.setShowWeiget(false);
                                    oldsign = 0;
                                    player.reset();
                                    voiceHolder.officialAccountVoiceMsgListView.seekBarProgress.setTag(R.id.tag_first, null);
                                }
                            }
                        }
                    }
                }

                // The click listener captures this bind's position, so a click reports the
                // position the row had when it was last bound.
                voiceHolder.officialAccountVoiceMsgListView.setData(officialAccountMainMsg.getMsgs());
                voiceHolder.officialAccountVoiceMsgListView.setOfficialAccountName(pnName);
                voiceHolder.officialAccountVoiceMsgListView.setOnOfficialAccountMsgClickListener(new OfficialAccountVoiceMsgItemView.OnVoiceMsgItemClickListener() {

                    @Override
                    public void onMsgClick(OfficialAccountMsg msg) {
                        if (onDeleteOfficialAccountMainMsgListener != null) {
                            onDeleteOfficialAccountMainMsgListener.onMsgClick(position, msg, 2);
                        }
                    }

                });
            }
        } else {
            final MsgViewHolder msgHolder = (MsgViewHolder) holder;
            if (enterType == 1) {
                officialAccountMainMsg = datas.get(position - 1);
            } else {
                officialAccountMainMsg = datas.get(position);
            }
            if (officialAccountMainMsg != null) {
                msgHolder.timeTv.setVisibility(enterType == 1 ? View.VISIBLE : View.GONE);
                msgHolder.timeTv.setText(TimeFormat.formatTime(Long.parseLong(officialAccountMainMsg.getTime())));
                msgHolder.officialAccountMsgListView.setData(officialAccountMainMsg.getMsgs());
                msgHolder.officialAccountMsgListView.setOfficialAccountName(pnName);

                msgHolder.officialAccountMsgListView
                        .setOnOfficialAccountMsgClickListener(new OfficialAccountMsgItemView.OnOfficialAccountMsgClickListener() {

                            @Override
                            public void onStopRequested() {
                                // A text row that asks to stop ends any voice playback in the
                                // list.
                                OfficialAccountMsgAdapter.this.stopPlayback();
                            }

                            @Override
                            public void onMsgClick(OfficialAccountMsg msg) {
                                if (onDeleteOfficialAccountMainMsgListener != null) {
                                    onDeleteOfficialAccountMainMsgListener.onMsgClick(position, msg, 1);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both loading row types share the load-more layout; only their position in the list
        // differs.
        if (viewType == -1) {
            RecyclerView.ViewHolder loadingViewHolder = null;
            View noMsgView = LayoutInflater.from(context).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, parent, false);
            loadingViewHolder = new LoadingViewHolder(noMsgView);
            return loadingViewHolder;
        } else if (viewType == -2) {
            RecyclerView.ViewHolder loadingViewHolder = null;
            View noMsgView = LayoutInflater.from(context).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, parent, false);
            loadingViewHolder = new LoadingViewHolder(noMsgView);
            return loadingViewHolder;
        } else if (viewType == 2) {
            // The voice and text layouts both use the id officialAccountMsgListView, and each
            // holder casts it to its own view class.
            View itemVoiceView = LayoutInflater.from(context).inflate(
                    R.layout.official_account_main_msg_voice_item, parent, false);
            VoiceMsgViewHolder viewHolder = new VoiceMsgViewHolder(itemVoiceView);
            return viewHolder;
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.official_account_main_msg_item, parent, false);
            MsgViewHolder viewHolder = new MsgViewHolder(itemView);
            return viewHolder;
        }
    }


    /**
     * Turns seek-bar moves into a media position and rejects large jumps. It shares oldsign and
     * isCanTouch with the adapter.
     */
    public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {

        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Reject jumps of more than 8 steps away from the last accepted position
            if (progress != 0) {
                // Example: with oldsign 40, a move to 50 is above 48, so the bar snaps back to 40
                // and no seek follows. A move to 45 is accepted.
                if (oldsign != 0) {
                    if (progress > (oldsign + 8) || progress < (oldsign - 8)) {
                        seekBar.setProgress(oldsign);
                        isCanTouch = false;
                        return;
                    }
                }
            }
            oldsign = progress;

            // Scales bar steps to milliseconds. For example, max 100, a duration of 60000 ms and
            // progress 25 give 15000.
            if (player == null) {
                return;
            }
            this.progress = progress * player.mediaPlayer.getDuration() / seekBar.getMax();
            isCanTouch = true;

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek happens once, on release, and only if the last change was accepted.
            if (isCanTouch && player != null)
                player.mediaPlayer.seekTo(progress);
        }
    }

    /**
     * Given to each voice row; rows use it to ask for a message to be deleted or for playback to
     * be controlled.
     */
    VoiceMsgPlayerFlushListener onVoiceMsgPlayerFlushListener = new VoiceMsgPlayerFlushListener() {

        @Override
        public void onDeleteMsg(String msgId) {
            // The delete listener must be set through setOnDeleteListener before a voice row can
            // delete, because it is called without a null check.
            onDeleteOfficialAccountMainMsgListener.onDeleteMsg(msgId);
        }

        @Override
        public void onVoiceControl(final OfficialAccountVoiceMsgItemView view, SeekBar realProgressBar,
                                   TextView currentTimeText, String fromId, int type) {

            // Clearing oldsign lets the first progress update for the new tap pass the jump check.
            oldsign = 0;
            musicProgress = realProgressBar;
            mCurrentTimeTV = currentTimeText;
            currentVoiceState = type;
            currentVoiceMsgItem = view;

            // controlVoice must run before currentPlayerId changes. It compares the old id with
            // the tapped event's id to choose between driving the existing player and building a
            // new one.
            controlVoice(type, (String) view.getTag(), fromId);

            currentPlayerId = (String) view.getTag();

            // Rebinding every row lets onBindViewHolder move the player to the tapped row and
            // reset the others.
            notifyDataSetChanged();
        }

        @Override
        public void loadDuration(final String mainMsgId) {
            // The voice's length is read from its audio off the main thread, stored on the
            // message as "mm:ss" and shown by rebinding the rows.
            String audioUrl = null;
            OfficialAccountMsg voiceMsg = null;
            for (ConversationEvent event : datas) {
                if (event != null && String.valueOf(event.getId()).equals(mainMsgId) && event.getMsgs() != null && !event.getMsgs().isEmpty()) {
                    voiceMsg = event.getMsgs().get(0);
                    audioUrl = voiceMsg.getAudioUrl();
                    break;
                }
            }
            if (voiceMsg == null || TextUtils.isEmpty(audioUrl)) {
                return;
            }
            final OfficialAccountMsg msg = voiceMsg;
            final String url = audioUrl;
            new Thread(() -> {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (url.startsWith("http")) {
                        retriever.setDataSource(url, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(url);
                    }
                    String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (ms == null) {
                        return;
                    }
                    long seconds = Long.parseLong(ms) / 1000;
                    msg.setDuration(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                    new Handler(Looper.getMainLooper()).post(() -> notifyDataSetChanged());
                } catch (RuntimeException e) {
                    Logger6.logDebugTagged("OfficialAccountMsgAdapter", "loadDuration failed " + e);
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }).start();
        }
    };

    /**
     * Needs musicProgress and mCurrentTimeTV to be set first, which onVoiceControl does. way 0
     * releases the player, 1 starts it and 2 pauses it. pausePlayback and resumePlayback draw item
     * views as state 2 and 1 to match.
     */
    public void controlVoice(final int way, final String  officialAccountMainMsgId, final String msgId) {

        if (currentPlayerId != null && currentPlayerId.equals(officialAccountMainMsgId) && player != null) {
            if (player != null) {
                if (way == 0) {
                    player.release();
                    player = null;
                    return;
                }

                else if (way == 1) {
                    if (player.mediaPlayer != null) {
                        player.mediaPlayer.start();
                        // Starting asks for transient audio focus on the music stream.
                        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(
                                Context.AUDIO_SERVICE);
                        AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioFocusListener(player);
                        focusListener = afChangeListener;
                        audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    }
                } else if (way == 2) {

                    if (player.mediaPlayer != null) {
                        player.mediaPlayer.pause();
                        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(
                                Context.AUDIO_SERVICE);
                        AudioManager.OnAudioFocusChangeListener afChangeListener = focusListener;
                        audioManager.abandonAudioFocus(afChangeListener);
                    }

                }
                // Reattaches the player and a fresh ProgressListener to the current seek bar,
                // because the row's views may have changed since the player was made.
                player.setSeekBar(musicProgress);
                musicProgress.setOnSeekBarChangeListener(new ProgressListener());
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.setOnCompletionListener(onCompletionListener);
                }

            }
        } else {
            // A different event is being played, so the old player is released before a new one is
            // built on the current row's views.
            if (player != null) {
                player.release();
                player = null;
            }

            player = new MediaProgressController(musicProgress, mCurrentTimeTV);
            musicProgress.setOnSeekBarChangeListener(new ProgressListener());
            if (player.mediaPlayer != null) {
                player.mediaPlayer.setOnCompletionListener(onCompletionListener);
            }

            synchronized (this) {
                // A VoiceDownloadTask is started on a new thread with the message id (fromId), not
                // the event id.
                new Thread(new VoiceDownloadTask(this, msgId)).start();
            }
            AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(
                    Context.AUDIO_SERVICE);
            AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioFocusListener(player);
            focusListener = afChangeListener;
            audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

    }

    /**
     * Only onVoiceControl changes currentVoiceState, so pausePlayback and resumePlayback leave
     * this result as it was. stopPlayback makes it false by clearing the player.
     */
    public boolean isPlaying() {
        if (player != null && currentVoiceMsgItem != null && currentVoiceState == 1) {
            return true;
        }
        return false;
    }

    /**
     * Draws the item as paused (state 2), pauses the media, and gives up audio focus.
     */
    public void pausePlayback() {
        if (currentVoiceMsgItem != null) {
            currentVoiceMsgItem.setPlaySoundState(2);
            currentVoiceMsgItem.updatePlayerView();
        }
        if (player != null && player.mediaPlayer != null) {
            player.mediaPlayer.pause();
            AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(
                    Context.AUDIO_SERVICE);
            AudioManager.OnAudioFocusChangeListener afChangeListener = focusListener;
            audioManager.abandonAudioFocus(afChangeListener);
        }
    }

    /**
     * The reverse of pausePlayback: draws state 1, restarts the media, and requests transient
     * focus again.
     */
    public void resumePlayback() {
        if (currentVoiceMsgItem != null) {
            currentVoiceMsgItem.setPlaySoundState(1);
            currentVoiceMsgItem.updatePlayerView();
        }
        if (player != null && player.mediaPlayer != null) {
            player.mediaPlayer.start();
            AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
            AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioFocusListener(player);
            focusListener = afChangeListener;
            audioManager.requestAudioFocus(afChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {

            // Only treat it as finished when playback reached the last second
            if (player.durationTime > 0 && (player.currentTime + 1000) >= player.durationTime) {

                // Example: a duration of 30000 ms and a currentTime of 29200 give 30200, so the
                // row is reset. At a currentTime of 20000, the event is ignored.
                currentVoiceMsgItem.setPlaySoundState(0);
                currentVoiceMsgItem.updatePlayerView();

                if (player != null) {
                    player.release();
                    player = null;
                }

                // "-1" matches no event id, so the rebind draws every row as not playing.
                currentPlayerId = "-1";
                notifyDataSetChanged();
            }
        }
    };

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteOfficialAccountMainMsgListener = listener;
    }

    /**
     * fromType 1 indexes rows like the main list, with a header at row 0, and 2 like the history
     * list. The value decides which event getMsgType checks for each row.
     */
    public void setFromType(int type) {
        this.fromType = type;
    }

    /**
     * Holder for text rows; it looks up the item view and the time label once, at creation.
     */
    public final class MsgViewHolder extends RecyclerView.ViewHolder {

        public OfficialAccountMsgItemView officialAccountMsgListView;

        public TextView timeTv;

        public MsgViewHolder(View itemView) {
            super(itemView);
            officialAccountMsgListView = (OfficialAccountMsgItemView) itemView
                    .findViewById(R.id.officialAccountMsgListView);
            timeTv = (TextView) itemView.findViewById(R.id.time);
        }
    }

    public final class VoiceMsgViewHolder extends RecyclerView.ViewHolder {

        public OfficialAccountVoiceMsgItemView officialAccountVoiceMsgListView;

        public TextView timeTv;

        public VoiceMsgViewHolder(View itemView) {
            super(itemView);
            officialAccountVoiceMsgListView = (OfficialAccountVoiceMsgItemView) itemView
                    .findViewById(R.id.officialAccountMsgListView);
            timeTv = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
