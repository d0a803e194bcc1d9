/*
 * Shows a saved voice favorite: the sender's name, the saved time and the clip length, and plays
 * or stops the clip when its layout is tapped. onActivityCreated reads the favorite from the
 * hosting activity's intent and prefers a stored local path. It then either downloads the file or
 * reports the existing path through the presenter's view via setVoiceUrl. playVoice toggles
 * playback through the shared RecordingManager and swaps the static icon for the animated view,
 * and onPause stops playback and drops the manager reference.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.view.FavoriteVoicePlayView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class FavoriteVoiceDetailFragment extends ReceiverFragment  implements VoiceDetailView{

    private CCPTextView nameTv;
    private TextView timeTv;

    private FavoriteVoicePlayView voicePlayView;
    private ImageView voiceView;
    private TextView voiceLengthTv;

    /**
     * Set only by playVoice and cleared in onPause, so a non-null value means playback was started
     * or stopped since the last pause.
     */
    private RecordingManager instance;

    /**
     * Taken from the intent extra; its local path is what playVoice plays, so playback does
     * nothing until that path is filled.
     */
    private Favorite favorite;

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.favorite.R.layout.fragment_voice_favorite_detail;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new FavoritePresenter(getActivity());
    }


    @Override
    public final void setVoiceUrl(String voiceUrl) {
        // Called once the voice file is on disk, either from the download callback or directly in
        // onActivityCreated; until then playVoice returns early.
        this.favorite.setLocalPath(voiceUrl);
    }

    @Override
    public final void onVoiceStopped() {

    }

    @Override
    public final void onMessageReceived(ECMessage message) {

    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.favorite = (Favorite) getActivity().getIntent().getSerializableExtra("extra_favorite");
        // A stored copy with the same id may already know where the file was downloaded, which
        // avoids a second download.
        Favorite favoriteById = FavoriteManager.getInstance().getFavoriteById(this.favorite.getFavoriteId());
        if(null != favoriteById && !StringUtils2.isEmpty(favoriteById.getLocalPath())) {
            this.favorite.setLocalPath(favoriteById.getLocalPath());
        }
        nameTv = (CCPTextView) findViewById(com.yuntongxun.plugin.favorite.R.id.name);
        timeTv = (TextView) findViewById(com.yuntongxun.plugin.favorite.R.id.timeTv);
        nameTv.setText(getString(com.yuntongxun.plugin.common.R.string.comm_come_from) + (TextUtils.isEmpty
                (favorite.getFromAccountName()) ? favorite.getFromAccount() :
                favorite
                        .getFromAccountName()));
        try {
            getActivity();
            // getTime() is parsed as epoch milliseconds; a non-numeric value throws here and
            // leaves the time label unchanged.
            timeTv.setText(TimeFormat.formatTime(Long.parseLong(favorite.getTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        voiceView = (ImageView) findViewById(com.yuntongxun.plugin.favorite.R.id.voice_view);
        voicePlayView = (FavoriteVoicePlayView) findViewById(com.yuntongxun.plugin.favorite.R.id.voice_play_view);
        voiceLengthTv = (TextView) findViewById(com.yuntongxun.plugin.favorite.R.id.voiceLengthTv);
        // getLength() is in seconds and becomes milliseconds here, e.g. 75 s gives 75001 ms.
        long time = favorite.getLength() * 1000 + 1;
        Calendar cd = Calendar.getInstance();
        cd.setTimeInMillis(time);
        SimpleDateFormat dateFormat;

        // For 75001 ms this is 1, so the "mm:ss" pattern is chosen; only clips of 60 minutes or
        // longer get the hour field.
        long minutes = (time / (1000 * 60));
        if(minutes >= 60) {
            dateFormat = new SimpleDateFormat("HH:mm:ss");
        } else {
            dateFormat = new SimpleDateFormat("mm:ss");
        }

        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String length = dateFormat.format(cd.getTime());
        voiceLengthTv.setText(length);

        findViewById(com.yuntongxun.plugin.favorite.R.id.voiceLayout).setOnClickListener(new ViewClickListener(this));
        FavoritePresenter presenter = (FavoritePresenter) mPresenter;
        FragmentActivity activity = getActivity();
        Favorite current = this.favorite;
        String localPath = current.getLocalPath();
        if (StringUtils2.isEmpty(localPath)) {
            // With no known path, a target location is derived from the remote URL and the file
            // name.
            localPath = FavoriteActions.getSavePath(current.getUrl(), current.getType(), current.getFileName());
        }
        // Download the voice file when it is not available locally yet
        if (!CompositeHelper.fileExists(localPath)) {
            DownloadUtils.downloadFile(current.getUrl(), localPath, new VoiceDownloadCallback(presenter, current));
        } else {
            // Saving the resolved path lets a later visit find it through getFavoriteById and skip
            // the download.
            current.setLocalPath(localPath);
            FavoriteManager.getInstance().updateFavorite(current, true);
            // The favorite already holds the path from the line above, so a null view only skips
            // the callback.
            Object view = presenter.mView;
            if (view != null) {
                ((VoiceDetailView) view).setVoiceUrl(localPath);
            }
        }
    }

    public static void playVoice(FavoriteVoiceDetailFragment fragment) {
        // Nothing plays until setVoiceUrl or onActivityCreated has set a local path.
        if (StringUtils2.isEmpty(fragment.favorite.getLocalPath())) {
            return;
        }
        fragment.instance = RecordingManager.getInstance();
        // The listener is registered again on every call, so the manager reports to this
        // fragment's VoicePlayCallback.
        fragment
                .instance.setOnPlayCompleteListener(new VoicePlayCallback(fragment));

        // A tap while the clip is playing stops it and restores the static icon.
        if (fragment.instance.isPlaying()) {
            fragment.instance.stop();

            getVoiceView(fragment).setVisibility(View.VISIBLE);
            getVoicePlayView(fragment).setVisibility(View.GONE);

            getVoicePlayView(fragment).stopVoiceAnimation();
        } else {

            // The last argument is the saved headset setting, falling back to the preference's
            // default value when unset.
            fragment.instance.play(0, fragment.favorite
                            .getLocalPath(),
                    AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getId(), (Boolean)
                            ECPreferenceSettings.SETTINGS_USE_HEAD_SET.getDefaultValue()));
            getVoiceView(fragment).setVisibility(View.GONE);
            getVoicePlayView(fragment).setVisibility(View.VISIBLE);

            getVoicePlayView(fragment).startVoiceAnimation();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stopping here keeps audio from running after the screen is left; clearing the field
        // makes the next playVoice fetch the manager again.
        if (null != instance) {
            instance.stop();
            this.instance = null;
        }
    }


    public static ImageView getVoiceView(FavoriteVoiceDetailFragment fragment) {
        return fragment.voiceView;
    }

    public static FavoriteVoicePlayView getVoicePlayView(FavoriteVoiceDetailFragment fragment) {
        return fragment.voicePlayView;
    }
}
