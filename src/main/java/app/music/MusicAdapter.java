/*
 * Drives the song list and a single MediaPlayer for MainActivity. The constructor binds the
 * activity's control views, plays the song at currentIndex and requests audio focus. playNext
 * picks the next index by repeatMode, releases the player, calls playSong and redraws the old and
 * new rows. playSong runs a ProgressTicker that refreshes the seek bar and timer every 10 ms, and
 * starts MyService once. setPlayState swaps the play icon and effect views, and each stop after
 * the first either posts a loading dialog for the loaded interstitial or requests a new one.
 */
package app.music;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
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

import app.player.ForwardClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.hjieejsongs.bestmusic.AppOpenManager;
import com.hjieejsongs.bestmusic.MainActivity;
import com.hjieejsongs.bestmusic.MyService;
import com.hjieejsongs.bestmusic.R;

import pl.droidsonroids.gif.GifImageView;

public final class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.SongViewHolder> implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener {
    /**
     * Applied as volume 0 or 1 to every player that playSong creates, so mute carries over across
     * song changes.
     */
    public boolean muted = false;

    public SeekBar seekBar;
    public MainActivity activity;
    public Context context;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    public Handler handler;
    public TextView timerText;
    public ImageView playButton;
    public ImageButton muteButton;
    public GifImageView effectOnView;
    public ImageView effectOffView;
    /**
     * playNext knows "off", "repeat_one" and "repeat_random"; any other value leaves currentIndex
     * unchanged and replays the same song.
     */
    public String repeatMode = "off";
    public MusicDatabase database;
    /**
     * Set by the first playSong call, so MyService is started and the extra delayed tick is posted
     * only once per adapter.
     */
    public boolean serviceStarted = false;

    public int songCount;

    /**
     * currentIndex is the 0-based list position of the playing song; its raw resource is
     * song(currentIndex + 1) and its database id is currentIndex + 1. previousIndex holds the
     * index that the last setCurrentIndex replaced, so playNext can redraw that row without its
     * highlight.
     */
    public int previousIndex = 1;
    public int currentIndex = 0;

    public ProgressTicker progressRunnable;

    /**
     * Counts calls to setPlayState(0); the first stop shows no ad, and each later stop uses or
     * requests the interstitial.
     */
    public int stopCount = 0;

    public InterstitialAd interstitialAd;
    public AppOpenManager appOpenManager;

    public ImageButton backwardButton;
    public ImageButton forwardButton;
    public ImageButton randomButton;
    public ImageButton repeatButton;

    public MusicAdapter(Context context) {
        this.context = context;
        activity = (MainActivity) context;
        appOpenManager = AppOpenManager.getInstance(activity.getApplication());

        database = MusicDatabase.getInstance(context);
        songCount = database.songCount;

        if (mediaPlayer == null)
            Log.d("MusicAdapter", "mediaplayer is null");

        // The ad load starts at once, since setPlayState only needs the ad from the second stop
        // on.
        loadInterstitialAd();
        // This idle player lets playSong pass its !isPlaying check, release it, and create the
        // real player for currentIndex 0, which is song1.
        mediaPlayer = new MediaPlayer();

        // initialize buttons
        seekBar = activity.findViewById(R.id.seekbar);
        ImageButton stopButton = activity.findViewById(R.id.btn_stop);
        backwardButton = activity.findViewById(R.id.btn_backward);
        forwardButton = activity.findViewById(R.id.btn_forward);
        muteButton = activity.findViewById(R.id.btn_mute);
        randomButton = activity.findViewById(R.id.btn_random);
        repeatButton = activity.findViewById(R.id.btn_repeat);
        playButton = activity.findViewById(R.id.btn_play);
        timerText = activity.findViewById(R.id.textTimer);
        effectOffView = activity.findViewById(R.id.effect_off);
        effectOnView = activity.findViewById(R.id.effect_on);

        // set default state
        setPlayState(1);

        playSong();

        backwardButton.setOnClickListener(new PlayPauseClickListener(this, 1));
        forwardButton.setOnClickListener(new ForwardClickListener(2, this));
        randomButton.setOnClickListener(new ModeClickListener(this, 1));
        repeatButton.setOnClickListener(new MenuClickListener(1, this));
        muteButton.setOnClickListener(new FavMuteClickListener(1, this));
        playButton.setOnClickListener(new MoreAppsClickListener(1, this));

        audioManager = (AudioManager) this.context.getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);

        // Focus is requested once, for music playback; onAudioFocusChange is empty, so later focus
        // changes are ignored here.
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(SongViewHolder songViewHolder, int pos) {

        // Table rows are inserted in array order with ids starting at 1, so list position 0 reads
        // id 1 and position 4 reads id 5.
        int dbpos = pos + 1;
        // set song name text from database
        songViewHolder.titleText.setText(database.getSong(dbpos));

        // check if the song at current position marked favorite or not
        if (database.isFavorite(dbpos)) songViewHolder.favoriteButton.setImageResource(R.drawable.ic_fav);
        else songViewHolder.favoriteButton.setImageResource(R.drawable.ic_unfav);

        // The else branch is needed because holders are recycled; without it, a reused row would
        // keep an old highlight.
        if (pos == currentIndex) {
            songViewHolder.cardView.setBackground(context.getDrawable(R.drawable.bg_list_focused));
        } else {
            songViewHolder.cardView.setBackgroundResource(R.drawable.bg_list);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mediaPlayer = mp;
        playNext();
    }

    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    public void playSong() {
        // A player that is already playing is kept, and only the UI and ticker are refreshed.
        // Otherwise the idle player is released and replaced with the raw resource for the current
        // song; for currentIndex 2 the URI ends in /raw/song3.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            // The idle player is released before it is replaced.
            mediaPlayer.release();
            // create the player for the current song from the raw resources

            mediaPlayer = MediaPlayer.create(
                    context.getApplicationContext(),
                    Uri.parse(
                            ContentResolver.SCHEME_ANDROID_RESOURCE +
                                    "://" + context.getPackageName() +
                                    "/raw/song" + (currentIndex + 1))
            );

            // MediaPlayer.create returns null when the resource cannot be prepared; the empty
            // player keeps mediaPlayer non-null for the ticker and releasePlayer.
            if (mediaPlayer == null)
                mediaPlayer = new MediaPlayer();

            if (muted)
                mediaPlayer.setVolume(0, 0);
            else
                mediaPlayer.setVolume(1, 1);

            mediaPlayer.start();
        }
        setPlayState(1);

        // A new Handler and ticker are made on each call; the direct run() draws the progress at
        // once and then reposts itself every 10 ms.
        handler = new Handler();
        progressRunnable = new ProgressTicker();
        progressRunnable.run();

        if (!serviceStarted) {
            serviceStarted = true;
            handler.postDelayed(progressRunnable, 10);
            Intent intent = new Intent(activity, MyService.class);
            // From Android O on, the service is started through startForegroundService; older
            // versions use a plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent);
            } else {
                context.startService(intent);
            }
        }
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.music_item, viewGroup, false);
        return new SongViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return songCount;
    }

    public void setPlayState(int playState) {
        switch (playState) {
            case 0://stop

                stopCount++;
                // The first stop skips the ad, since stopCount 1 gives false. On the second stop,
                // stopCount 2 gives true: a loaded interstitial is used, or a new load starts if
                // none is ready.
                boolean state = stopCount != 1;

                if (state) {
                    if (interstitialAd != null) {
                        // The flag is raised before the dialog appears; MusicAdCallback clears it
                        // after a dismissal or a failure to show.
                        appOpenManager.interstitialShowing = true;
                        AdLoadingDialog adDialog = new AdLoadingDialog(activity);
                        new Handler().post(new ShowMusicDialogRunnable(this, adDialog));
                        new Handler().postDelayed(new DismissAdRunnable(adDialog), 1000);
                    } else {
                        loadInterstitialAd();
                    }
                }

                playButton.setImageResource(R.drawable.ic_play);
                effectOffView.setVisibility(View.VISIBLE);
                effectOnView.setVisibility(View.INVISIBLE);
                break;
            case 1://play
                playButton.setImageResource(R.drawable.ic_pause);
                effectOffView.setVisibility(View.INVISIBLE);
                effectOnView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void playNext() {
        int nextIndex = 0;

        if (repeatMode.equals("off")) {
            setCurrentIndex(currentIndex + 1);
        } else if (repeatMode.equals("repeat_one")) {
            // plays same song which was playing before
        } else if (repeatMode.equals("repeat_random")) {
            boolean loop = true;

            // pick a random song index
            // that is not equal to the current index

            while (loop) {
                // This yields 0..songCount - 1.
                nextIndex = (int) (Math.random() * songCount);
                // Draws again until the index differs from the current one. For example, with
                // songCount 5 and currentIndex 2, a draw of 2 repeats the loop and a draw of 4
                // ends it.
                if (nextIndex != currentIndex) {
                    loop = false;
                }
            }
            setCurrentIndex(nextIndex);
        }

        // releasePlayer stops the ticker and leaves an idle player, so playSong's !isPlaying check
        // passes and the song at the new currentIndex is loaded.
        releasePlayer();
        playSong();

        notifyItemChanged(previousIndex);
        notifyItemChanged(currentIndex);
    }

    /**
     * Each call sends a fresh request. A loaded ad replaces interstitialAd and gets a
     * MusicAdCallback, which calls this method again after a click, a dismissal or a failed show.
     * A failed load sets interstitialAd to null.
     */
    public void loadInterstitialAd() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        InterstitialAd.load(context, context.getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        interstitialAd.setFullScreenContentCallback(
                                new MusicAdCallback(MusicAdapter.this));
                        Log.i("MusicAdapter", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("MusicAdapter", loadAdError.toString());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Needs handler, which playSong sets, so it must run after the first playSong. The new
     * MediaPlayer leaves mediaPlayer non-null and idle for the next playSong.
     */
    public void releasePlayer() {
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
    }

    public long getItemId(int pos) {
        return RecyclerView.NO_ID;
    }

    /**
     * Wraps around the list: with songCount 10, an index of 10 gives 0, -1 gives 9 and 4 gives 4.
     * In every case, previousIndex takes the old currentIndex.
     */
    public void setCurrentIndex(int nextIndex) {
        if (nextIndex >= songCount) {
            previousIndex = currentIndex;
            currentIndex = 0;
        } else {
            if (nextIndex < 0) {
                previousIndex = currentIndex;
                currentIndex = songCount - 1;
            } else {
                previousIndex = currentIndex;
                currentIndex = nextIndex;
            }
        }
    }

    public void onAudioFocusChange(int focus) {
    }

    /**
     * Holds one row's title, favorite button and card; the favorite and card click listeners
     * receive this holder, whose adapter field points to the enclosing adapter.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultValue = 0;

        // enclosing adapter, used by the click listeners
        public final MusicAdapter adapter = MusicAdapter.this;

        public TextView titleText;
        public ImageButton favoriteButton;
        public CardView cardView;

        public SongViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.songName);
            favoriteButton = view.findViewById(R.id.fav);
            ImageButton playButton = view.findViewById(R.id.play);
            cardView = view.findViewById(R.id.cardView);

            favoriteButton.setOnClickListener(new RateClickListener(1, this));
            cardView.setOnClickListener(new ActionClickListener(1, this));
        }
    }

    /**
     * Each run sets the seek bar's max to the duration and its progress to the position, rewrites
     * the timer text, and reinstalls a completion listener that calls playNext plus a seek
     * listener. It then reposts itself 10 ms later, even when mediaPlayer is null; releasePlayer
     * removes it from the current handler.
     */
    public final class ProgressTicker implements Runnable {
        public final void run() {
            if (mediaPlayer != null) {
                int duration = mediaPlayer.getDuration();

                seekBar.setMax(duration);
                int progress = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(progress);

                timerText.setText(formatTime(MusicAdapter.this, progress) + " / " + formatTime(
                        MusicAdapter.this, duration));
                mediaPlayer.setOnCompletionListener(
                        new MediaPlayer.OnCompletionListener() {
                            public final void onCompletion(MediaPlayer mediaPlayer) {
                                playNext();
                            }
                        });
                seekBar.setOnSeekBarChangeListener(
                        new SeekBar.OnSeekBarChangeListener() {
                            public final void onStartTrackingTouch(SeekBar seekBar) {
                            }

                            public final void onStopTrackingTouch(SeekBar seekBar) {
                            }

                            public final void onProgressChanged(SeekBar seekBar, int progress,
                                                                boolean fromUser) {
                                // The fromUser check keeps the ticker's own setProgress calls from
                                // seeking the player back to where it already is.
                                if (mediaPlayer != null && fromUser) {
                                    // seek to the milliseconds that the user selected
                                    mediaPlayer.seekTo(progress);
                                }
                            }
                        });
            }
            handler.postDelayed(this, 10);
        }
    }

    /**
     * Builds mm:ss with hours dropped. For 3725000 ms (1 h 2 min 5 s), timeMin is 125000 / 60000 =
     * 2 and timeSec is 5000 / 1000 = 5, giving "02:05".
     */
    public static String formatTime(MusicAdapter adapter, long timeMs) {
        StringBuffer stringBuilder = new StringBuffer();
        long timeMin = timeMs % 3600000 / 60000;
        long timeSec = timeMs % 60000 / 1000;
        stringBuilder.append(String.format("%02d", timeMin)).append(":").append(
                String.format("%02d", timeSec));
        return stringBuilder.toString();
    }
}
