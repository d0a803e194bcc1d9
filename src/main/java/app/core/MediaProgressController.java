/*
 * Owns a MediaPlayer that starts itself once prepared, and shows its playback position on a
 * SeekBar and an mm:ss TextView. A Timer ticks every second on its own thread; while the player is
 * playing and the seek bar is not pressed, it posts to a Handler, whose handleMessage reads
 * position and duration, stores them in currentTime and durationTime, and updates the views when
 * isShowWeiget is true. updateProgress does the same work directly. release stops and frees the
 * player and nulls the field, which makes later ticks return early.
 */
package app.core;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.util.Timer;
import java.util.TimerTask;

	public  final class MediaProgressController implements MediaPlayer.OnBufferingUpdateListener,
			MediaPlayer.OnCompletionListener,
			MediaPlayer.OnPreparedListener {

		private TextView mCurrentTimeTV;
		private Timer mTimer = new Timer();
		public MediaPlayer mediaPlayer;
		private SeekBar seekBar;
		public int currentTime;
		public int durationTime;
		private boolean isShowWeiget = true;

		public static boolean isShowWeiget(MediaProgressController instance) {
			return instance.isShowWeiget;
		}

		public static TextView getCurrentTimeTV(MediaProgressController instance) {
			return instance.mCurrentTimeTV;
		}

		public static SeekBar getSeekBar(MediaProgressController instance) {
			return instance.seekBar;
		}

		// Formats as mm:ss; hours and days are dropped.
		public static String formatTime(long time) {

			// Whole days and hours are removed first, so only the part below one hour is left for
			// minutes and seconds; 3,725,000 ms leaves 1 hour, then 2 minutes and 5 seconds.
			final long day = time / (24 * 3600 * 1000);
			time = time - day * (24 * 3600 * 1000);
			final long hour = time / (3600 * 1000);
			time = time - hour * (3600 * 1000);
			final long min = time / (60 * 1000);
			time = time - min * (60 * 1000);
			final long sec = time / 1000;
			final String minStr = min < 10 ? EntityUtils.concatLong(min, "0") : EntityUtils
					.concatLong(min, "");
			final String secStr = sec < 10 ? EntityUtils.concatLong(sec, "0") : EntityUtils.concatLong(sec, "");
			return DelimitedStrings.concatThree(minStr, ":", secStr);
		}

		public MediaProgressController(SeekBar seekBar, TextView mCurrentTimeTV) {
			this.seekBar = seekBar;
			this.mCurrentTimeTV = mCurrentTimeTV;
			try {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mediaPlayer.setOnBufferingUpdateListener(this);
				mediaPlayer.setOnPreparedListener(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The task starts at once and repeats every 1000 ms; it runs on the Timer's thread, so
			// it only posts to the handler and never touches the views itself.
			mTimer.schedule(timerTask, 0, 1000);
		}

		public void reset() {
			if (seekBar != null) {
				seekBar.setProgress(0);
			}
			if (mCurrentTimeTV != null) {
				mCurrentTimeTV.setText("00:00");
			}
		}

		public void setViews(SeekBar seekBar, TextView mCurrentTimeTV) {
			this.seekBar = seekBar;
			this.mCurrentTimeTV = mCurrentTimeTV;
		}

		public void setShowWeiget(boolean isShowWeiget) {
			this.isShowWeiget = isShowWeiget;
		}

		public void setSeekBar(SeekBar seekBar) {
			this.seekBar = seekBar;
		}

		public void updateProgress() {
			MediaPlayer mediaPlayer = this.mediaPlayer;
			if (mediaPlayer != null && mCurrentTimeTV != null && seekBar != null) {
				int currentTime = mediaPlayer.getCurrentPosition();
				int duration = this.mediaPlayer.getDuration();
				this.currentTime = currentTime;
				this.durationTime = duration;
				if (duration > 0) {
					// Scales the position to the seek bar range: max 100, position 30,000 ms and
					// duration 120,000 ms give 25.
					long pos = seekBar.getMax() * currentTime / duration;
					ProgressBar progressBar = this.seekBar;
					if (progressBar != null && isShowWeiget) {
						progressBar.setProgress((int) pos);
					}

					if (this.mCurrentTimeTV != null && isShowWeiget) {
						// One second is added before formatting, so the label runs one second
						// ahead of the reported position.
						currentTime += 1000;
						String time = formatTime((long) currentTime);
						this.mCurrentTimeTV.setText(time);
					}
				}
			}

		}

		public void release() {
			mTimer.cancel();
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				// With the field null, updateProgress does nothing and a timer task or tick already
				// under way returns early.
				mediaPlayer = null;
				((AudioManager) AppContextHolder.getContext().getSystemService("audio"))
						.abandonAudioFocus(new AudioFocusListener2(this));
			}
		}

		/**
		 * Built without a Looper argument, the Handler is bound to the thread that creates the
		 * controller, so view updates run there.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				MediaPlayer mediaPlayer = MediaProgressController.this.mediaPlayer;
				if (mediaPlayer == null)
					return;
				int position = mediaPlayer.getCurrentPosition();
				int duration = mediaPlayer.getDuration();
				currentTime = position;
				durationTime = duration;
				if (duration > 0) {
					long pos = seekBar.getMax() * position / duration;
					if (seekBar != null && isShowWeiget(MediaProgressController.this)) {
						getSeekBar(MediaProgressController.this).setProgress((int) pos);
					}
					if (getCurrentTimeTV(MediaProgressController.this) != null && isShowWeiget(MediaProgressController.this)) {
						position += 1000;
						String time = formatTime(position);
						getCurrentTimeTV(MediaProgressController.this).setText(time);
					}
				}

			}
		};


		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			try {
				// The percentage is computed only for the log line; a zero duration throws on the
				// division, and the catch absorbs it.
				int currentProgress = seekBar.getMax()
						* mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration();

				Log.e(currentProgress + "% play", percent + " buffer");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			Log.e("mediaPlayer", "onCompletion");
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			// Playback starts as soon as preparation finishes, with no further call needed.
			mp.start();
			Log.e("mediaPlayer", "onPrepared");
		}

		TimerTask timerTask = new TimerTask() {

			@Override
			public void run() {
				MediaPlayer mediaPlayer = MediaProgressController.this.mediaPlayer;
				if (mediaPlayer == null)
					return;
				try {
					// No tick is posted while the seek bar is pressed, so the timer does not move
					// the thumb under the user's finger; exceptions from the player are swallowed.
					if (mediaPlayer.isPlaying()
							&& !getSeekBar(MediaProgressController.this).isPressed()) {
						handler.sendEmptyMessage(0);
					}

				} catch (Exception e) {
				}
			}
		};

	}
