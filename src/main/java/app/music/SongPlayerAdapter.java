/*
 * Plays the favorite songs from MusicDatabase, lists them, and drives the player controls of the
 * hosting FavActivity. The constructor loads the favorites, finds the activity's controls, starts
 * the first song, and wires click listeners and audio focus. A song change runs setCurrentIndex,
 * releasePlayer, playCurrent and refreshItems in that order. A Handler loop refreshes the seek bar
 * and timer every 10 ms. Pausing shows a loaded interstitial, or requests one for the next pause.
 */
package app.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.hjieejsongs.bestmusic.FavActivity;
import com.hjieejsongs.bestmusic.MyService;
import com.hjieejsongs.bestmusic.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import app.listeners.FavClickListener;
import app.listeners.BackwardClickListener;
import app.listeners.RepeatClickListener;
import app.views.CardClickListener;

public final class SongPlayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, AudioManager.OnAudioFocusChangeListener {
	public GifImageView effectOnView;
	public ImageView effectOffView,playButton;
	public TextView timerText;
	public ImageButton backButton,forwardButton,repeatButton,randomButton,muteButton;
	public MusicDatabase songStore;
	public Context context;
	public FavActivity activity;
	public AudioManager audioManager;
	/**
	 * currentIndex selects the playing song and the highlighted row; previousIndex keeps the row
	 * that must lose its highlight after a change.
	 */
	public int previousIndex = 1,currentIndex = 0, songCount;
	public MediaPlayer mediaPlayer;
	public Handler handler = new Handler();
	public Runnable progressUpdater;
	/**
	 * muted survives player replacement; started guards the one-time service start in playCurrent.
	 */
	public boolean muted = false, started = false;
	public InterstitialAd interstitialAd;
	/**
	 * One of "off", "repeat_one" or "repeat_random"; playNext reads it to choose the next index.
	 */
	public String repeatMode = "off";
	public SeekBar seekBar;
	public ArrayList<Song> songs = new ArrayList<>();
	public SongPlayerAdapter(Context ctx) {
		context = ctx;
		// The context must be a FavActivity or this cast fails; every control below is looked up
		// in that activity's layout.
		activity = (FavActivity) context;
		songStore = MusicDatabase.getInstance(ctx);
		songs = songStore.getFavoriteSongs();
		// Fixed here; it bounds getItemCount, the random draw in playNext and the wrapping in
		// setCurrentIndex.
		songCount = songs.size();
		Log.d("MusicAdapter", "FavAdapter: size " + songCount);

		effectOffView = activity.findViewById(R.id.effect_off);
		effectOnView = activity.findViewById(R.id.effect_on);
		mediaPlayer = new MediaPlayer();
		seekBar = activity.findViewById(R.id.seekbar);
		ImageButton stopButton = activity.findViewById(R.id.btn_stop);
		backButton = activity.findViewById(R.id.btn_backward);
		forwardButton = activity.findViewById(R.id.btn_forward);
		muteButton = activity.findViewById(R.id.btn_mute);
		randomButton = activity.findViewById(R.id.btn_random);
		repeatButton = activity.findViewById(R.id.btn_repeat);
		playButton = activity.findViewById(R.id.btn_play);
		timerText = activity.findViewById(R.id.textTimer);

		updatePlayIcon(1);
		playCurrent();

		backButton.setOnClickListener(new BackwardClickListener(1, this));
		forwardButton.setOnClickListener(new NextClickListener(this));
		randomButton.setOnClickListener(new ModeClickListener(this, 0));
		repeatButton.setOnClickListener(new RepeatClickListener(1, this));
		muteButton.setOnClickListener(new MuteClickListener(this));
		// Mode 0 selects the SongPlayerAdapter branch in ModeClickListener and
		// PlayPauseClickListener.
		playButton.setOnClickListener(new PlayPauseClickListener(this, 0));

		audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		// Focus is requested with this adapter as listener, and onAudioFocusChange takes no action
		// on changes.
		audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
	}
	public final class SongViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Gives row listeners a reference back to the adapter.
		 */
		public final SongPlayerAdapter adapter = SongPlayerAdapter.this;
		public TextView titleText;
		public ImageButton favButton;
		public CardView card;
		public SongViewHolder(View itemView) {
			super(itemView);
			titleText = itemView.findViewById(R.id.songName);
			favButton = itemView.findViewById(R.id.fav);
			ImageButton imageButton = itemView.findViewById(R.id.play);
			card = itemView.findViewById(R.id.cardView);

			favButton.setOnClickListener(new FavClickListener(1, this));
			card.setOnClickListener(new CardClickListener(1, this));
		}
	}
	@Override
	public final int getItemCount() {
		Log.d("MusicAdapter", "getItemCount: " + songCount);
		return songCount;
	}
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_item, parent, false);
		return new SongViewHolder(view);
	}
	@Override
	@SuppressLint("UseCompatLoadingForDrawables")
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Get the data model based on position
		SongViewHolder songViewHolder = (SongViewHolder) holder;
		Song song = songs.get(position);
		// Set item views based on your views and data model
		songViewHolder.titleText.setText(song.title);
		// Every row shows the favorite icon, since the list holds only favorites.
		songViewHolder.favButton.setImageResource(R.drawable.ic_fav);
		// Only the row at currentIndex gets the focused background; refreshItems redraws the old
		// and new rows when it changes.
		if(currentIndex == position) {
			songViewHolder.card.setBackground(context.getDrawable(R.drawable.bg_list_focused));
		} else {
			songViewHolder.card.setBackgroundResource(R.drawable.bg_list);
		}
	}
	/**
	 * Builds a player for songs[currentIndex] only when the current one is not playing, then
	 * restarts the progress loop. After releasePlayer the player is idle, so a new one is built.
	 */
	public final void playCurrent() {
		if (mediaPlayer != null) {
			if (!mediaPlayer.isPlaying()) {
				// With no favorites nothing plays, and the method returns before the icon and
				// progress loop are set.
				if(songs.size() == 0) {
					return;
				}
				int songId = songs.get(currentIndex).id;
				// The idle player is released before it is replaced.
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(context.getApplicationContext(),Uri.parse("android.resource://" + context.getPackageName() + "/raw/song" + songId));
				// MediaPlayer.create returns null when the resource cannot be prepared; a blank
				// player keeps the field non-null.
				if(mediaPlayer == null) {
					mediaPlayer = new MediaPlayer();
				}
				// Volume belongs to each player instance, so the mute state is applied again to
				// the new one.
				if (muted) {
					mediaPlayer.setVolume(0F, 0F);
				} else {
					mediaPlayer.setVolume(1F, 1F);
				}
				mediaPlayer.start();
			}
		}
		updatePlayIcon(1);
		// Each call creates a fresh Handler and Runnable; releasePlayer clears callbacks on
		// whichever handler is current then.
		handler = new Handler();
		progressUpdater = new Runnable() {
			@Override
			public void run() {
				if (mediaPlayer != null) {
					int totalDuration = mediaPlayer.getDuration();
					seekBar.setMax(totalDuration);
					int currentDuration = mediaPlayer.getCurrentPosition();
					seekBar.setProgress(currentDuration);
					String timerMsg = formatTime(SongPlayerAdapter.this, currentDuration) + " / " + formatTime(SongPlayerAdapter.this, totalDuration);
					timerText.setText(timerMsg);

					// Reattached on every tick, so whichever player is current calls playNext when
					// it ends.
					mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							playNext();
						}
					});
					seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
							// Only user drags seek; setProgress calls from this loop arrive with
							// fromUser false.
							if (mediaPlayer != null && fromUser) {
								mediaPlayer.seekTo(progress);
							}
						}
						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}
					});
				}
				// Reposts itself every 10 ms until the handler's callbacks are removed.
				handler.postDelayed(this, 10);
			}
		};
		// Runs once at once, so the seek bar and timer are filled before the first delay.
		progressUpdater.run();
		// started limits the service start to once per adapter; Android O and later use
		// startForegroundService, older versions startService.
		if(!started) {
			started = true;
			handler.postDelayed(progressUpdater, 10);
			// Start the foreground service
			Intent i = new Intent(activity, MyService.class);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				ContextCompat.startForegroundService(context, i);
			} else {
				context.startService(i);
			}
		}
	}
	/**
	 * State 1 shows the pause icon and the animated effect; state 0 shows the play icon and the
	 * static image and handles the interstitial. Other values change nothing.
	 */
	public final void updatePlayIcon(int state) {
		switch (state) {
			case 1:
				playButton.setImageResource(R.drawable.ic_pause);
				effectOffView.setVisibility(View.INVISIBLE);
				effectOnView.setVisibility(View.VISIBLE);
				break;
			case 0:
				// With a loaded ad, ShowAdRunnable is posted with a loading dialog and
				// DismissAdRunnable gets the same dialog one second later; with no ad, one is
				// requested for a later pause.
				if (interstitialAd != null) {
					AdLoadingDialog dialog = new AdLoadingDialog(activity);

					new Handler().post(new ShowAdRunnable(this, dialog));

					new Handler().postDelayed(new DismissAdRunnable(dialog), 1000);

				} else {
					loadInterstitialAd();
				}
				playButton.setImageResource(R.drawable.ic_play);
				effectOffView.setVisibility(View.VISIBLE);
				effectOnView.setVisibility(View.INVISIBLE);
				break;
		}
	}
	/**
	 * Redraws the rows at previousIndex and currentIndex so the focused background moves.
	 */
	public final void refreshItems() {
		notifyItemChanged(previousIndex);
		notifyItemChanged(currentIndex);
	}
	public final void playNext() {
		// Draws indices in [0, songCount) until one differs from the current index; with fewer
		// than two songs the first draw is kept, e.g. one song gives 0.
		if(repeatMode.equals("repeat_random")) {
			boolean flag = true;
			int index = 1, len = songCount, temp = currentIndex;
			while (flag) {
				index = (int) (Math.random() * len);
				if (index != temp || len < 2) {
					flag = false;
				}
			}
			setCurrentIndex(index);
		} else if(repeatMode.equals("off")) {
			// Off advances by one, and setCurrentIndex wraps past the end to 0; repeat_one keeps
			// the index so the same song is rebuilt.
			setCurrentIndex(currentIndex + 1);
		} else if(repeatMode.equals("repeat_one")) {
			//正常播放中 单曲循环模式
		}
		// Must come before playCurrent, which builds a new player only when the current one is not
		// playing.
		releasePlayer();
		playCurrent();
		refreshItems();
	}
	public final void loadInterstitialAd() {
		AdRequest.Builder builder = new AdRequest.Builder();
		AdRequest adRequest = new AdRequest(builder);
		InterstitialAd.load(context, context.getString(R.string.interstitial_id), adRequest, new InterstitialAdLoadCallback() {
			@Override
			public final void onAdFailedToLoad(LoadAdError loadAdError) {
				Log.d("MusicAdapter", loadAdError.toString());
				// Clearing the field makes the next pause request a new ad.
				interstitialAd = null;
			}
			@Override
			public final void onAdLoaded(InterstitialAd ad) {
				interstitialAd = ad;
				// The full-screen callback is attached here, before updatePlayIcon can show the
				// ad.
				interstitialAd.setFullScreenContentCallback(new AdContentCallback(SongPlayerAdapter.this));
				Log.i("MusicAdapter", "onAdLoaded");
			}
		});
	}
	/**
	 * Formats milliseconds as mm:ss and drops whole hours: 3,725,000 ms is 1 h 2 min 5 s and
	 * yields "02:05".
	 */
	public static String formatTime(SongPlayerAdapter adapter, long duration) {
		StringBuffer ret_val = new StringBuffer();
		long total_minutes = (duration % (1000 * 60 * 60)) / (1000 * 60);
		long total_seconds = ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
		ret_val.append(String.format("%02d", total_minutes)).append(":").append(String.format("%02d", total_seconds));
		return ret_val.toString();
	}
	@Override
	public final long getItemId(int position) {
  		return RecyclerView.NO_ID;
  	}
	public final void releasePlayer() {
		// Stops the progress loop so it no longer reads the released player.
		handler.removeCallbacksAndMessages(null);
		mediaPlayer.stop();
		mediaPlayer.reset();
		mediaPlayer.release();
		// A fresh idle player keeps the field non-null for later isPlaying and stop calls.
		mediaPlayer = new MediaPlayer();
	}
	/**
	 * Records the old index in previousIndex and wraps out-of-range values: with songCount 5,
	 * index 5 becomes 0 and -1 becomes 4.
	 */
	public final void setCurrentIndex(int index) {
		if(index >= songCount ) {
			previousIndex = currentIndex;
			currentIndex = 0;
		}else if(index < 0) {
			previousIndex = currentIndex;
			currentIndex = songCount - 1;
		}else {
			previousIndex = currentIndex;
			currentIndex = index;
		}
	}
	@Override
	public final void onCompletion(MediaPlayer mp) {
		// Adopts the finished player and advances as playNext decides.
		mediaPlayer = mp;
		playNext();
	}
	@Override
	public final void onAudioFocusChange(int focusChange) {}
	@Override
	public final void onBufferingUpdate(MediaPlayer mp, int percent) {}
}
