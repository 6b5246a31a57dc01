/*
 * Plays one voice clip in a dialog-sized activity: a local file for the "chat" type, or a streamed
 * link for any other type, both read from saved preferences. onCreate sizes the window and builds
 * the data source factory, then calls the play/pause handler, which first checks permissions. On
 * the first tap it builds a player and runs an empty background task. That task's main-thread
 * completion prepares the real player, attaches the ready and end listener and starts playback;
 * later taps toggle play and pause. While playing, a 200 ms ticker reads the position, updates the
 * wave, the time labels and the speed, and reports seconds watched. Closing, reaching the end or
 * destruction stops the ticker and releases the player, and the duration is saved in whole seconds
 * when a product id was passed.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WAKE_LOCK;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_Play_Voice extends AppCompatActivity implements Player.EventListener {
    /**
     * Playback position in milliseconds, refreshed by the ticker and by onPostExecute.
     */
    private long timeElapsed = 0;
    /**
     * Clip length in milliseconds. It keeps its last value after the player is released, so
     * onBackPressed and onDestroy can still save it.
     */
    private long finalTime = 0;
    /**
     * Runs the updateSeekBarTime ticker on the main thread; every start and stop of the ticker
     * goes through this handler.
     */
    private Handler durationHandler = new Handler();
    public SimpleExoPlayer mPlayer;
    public Asynccreate loadTask;
    public MediaSource mediaSource;
    public DefaultDataSourceFactory dataSourceFactory;
    private DefaultTrackSelector trackSelector;
    private HttpProxyCacheServer proxy;
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    public int permissionRequestCode = 1;
    public String typeVoice;
    /**
     * Checked and requested together by rl_paly. WAKE_LOCK backs the wake mode set in
     * initPlayFile.
     */
    public String[] requiredPermissions = {
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE,
            WAKE_LOCK
    };
    /**
     * Playback rate cycled by rl_speed and pushed to the player by the ticker, not by the click
     * itself.
     */
    private float speed = 1.0f;
    /**
     * Created only when the intent carries a product_uuid; every report and save is skipped while
     * it is null.
     */
    public ProviderWatchPercent watchPercent;
    public Handler eventHandler = new Handler();
    @BindView(R.id.wave)
    public AudioWaveView waveView;
    @BindView(R.id.tvSpeed)
    public TextView tvSpeed;
    @BindView(R.id.tv_play)
    public TextView tv_play;
    @BindView(R.id.rl_paly)
    public RelativeLayout rl_paly;
    @BindView(R.id.tvPlayeFile_firstTime)
    public TextView tvPlayeFile_firstTime;
    @BindView(R.id.tvPlayeFile_finalTime)
    public TextView tvPlayeFile_finalTime;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;
    @BindView(R.id.rl_bg_speed)
    public View rl_bg_speed;
    @BindView(R.id.rl_speed)
    public View rl_speed;

    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            if (mPlayer != null) {
                timeElapsed = mPlayer.getCurrentPosition();
                if (watchPercent != null) {
                    // The cast applies before the division, so 83500 ms reports 83 seconds.
                    watchPercent.addWatchPercent((int) timeElapsed / 1000);
                }
                finalTime = mPlayer.getDuration();
            } else {
                timeElapsed = 0;
                finalTime = 0;
            }

            // Re-applied on every tick, so a speed change takes effect within about 200 ms while
            // playing. While paused the ticker is stopped, and the new rate waits for the next
            // start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParameters params = new PlaybackParameters(speed);
                mPlayer.setPlaybackParameters(params);
            }

            try {
                // Percent of the clip played, e.g. 30000 of 120000 ms gives 25. Before the
                // duration is known the result falls outside 0 to 100, and the range check leaves
                // the wave unchanged.
                float diff = (float) (mPlayer.getCurrentPosition() * 100) / mPlayer.getDuration();
                if (diff > 0 && diff <= 100)
                    waveView.setProgress(diff);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Minutes and leftover seconds without zero padding: 75000 ms shows as 1 : 15 and
            // 65000 ms as 1 : 5.
            tvPlayeFile_firstTime.setText(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(timeElapsed), TimeUnit.MILLISECONDS.toSeconds(timeElapsed) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));
            // The end label is only written once a positive duration is known.
            if (finalTime > 0)
                tvPlayeFile_finalTime.setText(String.format("%d : %d", TimeUnit.MILLISECONDS.toMinutes(finalTime), TimeUnit.MILLISECONDS.toSeconds(finalTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime))));

            // Reschedules itself. It stops only when removeCallbacks runs in startPlayStopFile,
            // the end listener, close or onDestroy.
            durationHandler.postDelayed(this, 200);

        }
    };

    /**
     * Returns true below Android M, or when context or permissions is null. Otherwise it returns
     * false at the first permission not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Routes view inflation for this activity through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full width, content height, centred, so the activity is laid out like a dialog; touches
        // outside it don't close it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);

        setContentView(R.layout.dialog_play_voice);
        // Must follow setContentView so the bound views exist.
        ButterKnife.bind(Dialog_Play_Voice.this);


        contInst = this;

        sharedPreference = new ClsSharedPreference(this);
        if (getIntent().getStringExtra("product_uuid") != null) {
            watchPercent = new ProviderWatchPercent(contInst, getIntent().getStringExtra("product_uuid"));
        }
        typeVoice = getIntent().getStringExtra("type_voice");

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


        byte[] mediaBytes = {96, 0, 15, 91, 49, 77, 1, 1, 122, 96, 10, 38, 121, 14, 37, 29, 92, 18, 24, 21, 64, 6, 61, 25, 10, 95, 25, 21, 19, 19, 89, 113, 14, 34, 92, 105, 65, 49, 22, 120, 3, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67, 12, 20, 15, 15, 105, 51, 91, 8, 54, 78, 105, 62, 63, 50, 16, 78, 9, 56, 66, 25, 51, 95, 55, 5, 67, 65, 99, 57, 126, 113, 71, 37, 28, 71, 101, 37, 20, 67, 9, 11, 117, 15, 108, 33, 10, 5, 99, 60, 102, 68, 49, 117, 25, 24, 34, 60, 112, 126, 93, 7, 30, 65, 18, 124, 2, 45, 23, 90, 32, 0, 122, 1, 14, 13, 99, 36, 21, 123, 18, 32, 60, 87, 98, 78, 31, 13, 72, 38, 5, 76, 18, 65, 67};
        // The wave shape comes from this fixed array, not from the audio being played; only its
        // progress tracks playback.
        waveView.setScaledData(mediaBytes);

        // Create a default TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();

        trackSelector = new DefaultTrackSelector(trackSelectionFactory);

        // Shared by both media paths. It opens local file URIs directly and remote ones through
        // the HTTP factory, which carries a user agent built from the app name.
        dataSourceFactory = new DefaultDataSourceFactory(this, bandwidthMeter, new DefaultHttpDataSourceFactory(
                Util.getUserAgent(this, getResources().getString(R.string.app_name)), bandwidthMeter));


        // Acts as the first tap, so playback starts, or permissions are requested, as soon as the
        // dialog opens.
        rl_paly();

    }

    /**
     * Shows the pause label and icon when isPlaying is true, and the play label and icon
     * otherwise.
     */
    private void ChangeiconPlayPause(boolean isPlaying) {
        if (isPlaying) {
            tv_play.setText("توقف فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_18dp, 0);
        } else {
            tv_play.setText("پخش فایل");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_white_18dp, 0);
        }
        tv_play.setCompoundDrawablePadding(4);
    }

    /**
     * Used for local chat files. The streaming path builds its own source with an explicit
     * extractors factory.
     */
    private MediaSource buildMediaSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }


    /**
     * Its background step is empty, so running it only moves initPlayFile to a later main-thread
     * call after rl_paly returns.
     */
    public class Asynccreate extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... params) {
            return null;
        }


        @Override
        public void onPostExecute(Void param) {

            // onPostExecute runs on the main thread, and doInBackground does nothing, so the
            // player is built here. initPlayFile releases the one made in rl_paly and assigns a
            // new player to mPlayer in its place.
            initPlayFile();

            // The state listener (ready and end of playback) is attached as soon as the player is
            // prepared.
            addPlayerListener();

            // Right after prepare the duration is not known yet, so the ticker refreshes both
            // values later.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();

            // The fresh player is not playing, so this takes the start branch: it sets
            // play-when-ready, starts the ticker and shows the pause label.
            startPlayStopFile();
        }

        private void addPlayerListener() {
            mPlayer.addListener(new Player.EventListener() {

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Re-enables the button and swaps the loader for the label that rl_paly hid.
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        // Media player ready to play / playing
                        rl_paly.setClickable(true);
                        AVLoading.setVisibility(View.GONE);
                        tv_play.setVisibility(View.VISIBLE);
                        mPlayer.setPlayWhenReady(true);
                    } else if (playbackState == Player.STATE_ENDED) {
                        // The player is released and nulled here, so the onDestroy that follows
                        // skips it.
                        if (mPlayer != null) {
                            mPlayer.stop();
                            mPlayer.release();
                            mPlayer = null;
                            tv_play.setText("پخش فایل");
                            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_white_18dp, 0);
                            tv_play.setCompoundDrawablePadding(4);
                        }
                        durationHandler.removeCallbacks(updateSeekBarTime);
                        // Closes the dialog and saves the watched duration through onBackPressed.
                        onBackPressed();
                    }
                }
            });
        }


    }

    /**
     * Empty Player.EventListener callbacks. The activity is added as a listener only on the
     * streaming path and does nothing with these events.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * A "chat" voice plays a local file found by the saved link name. Any other type streams the
     * saved comment link. If the chat file is not found, nothing is prepared: the error is
     * shown and the dialog closes.
     */
    private void initPlayFile() {
        // Releases the placeholder built in rl_paly before building the player that is actually
        // prepared.
        mPlayer.release();
        mPlayer = new SimpleExoPlayer.Builder(this).build();

        if (typeVoice != null && typeVoice.equals("chat")) {
            if (sharedPreference.getLinkName() != null) {
                // The file must also exist on disk to be played.
                File file = Global.getProviderFindFile().getFileByType(sharedPreference.getLinkName(), -1);
                if (file != null && file.exists()) {
                    mediaSource = buildMediaSource(Uri.fromFile(file));
                    mPlayer.prepare(mediaSource);
                    mPlayer.setPlayWhenReady(true);
                } else {
                    this.onBackPressed();
                    Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
                // Returns before the wake mode and the wave seek listener are set, and without
                // closing the dialog.
                return;
            }
        } else {

            if (sharedPreference.getLinkVoiceComment() != null) {
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                        .createMediaSource(Uri.parse(sharedPreference.getLinkVoiceComment()));
                mPlayer.addListener(this);
                // Prepares without resetting position or state. Playback is started afterwards by
                // startPlayStopFile, not here.
                mPlayer.prepare(mediaSource, false, false);
            } else {
                this.onBackPressed();
                Toast.makeText(contInst, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            }
        }

        // Keeps the CPU awake during playback, which relies on the WAKE_LOCK permission requested
        // in rl_paly.
        mPlayer.setWakeMode(C.WAKE_MODE_LOCAL);


        waveView.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgressChanged(float progress, boolean fromUser) {
                if (fromUser) {
                    // Maps the wave's percent back to milliseconds, e.g. 40 of a 150000 ms file
                    // seeks to 60000. Only moves that the listener flags with fromUser trigger a
                    // seek, so setProgress calls from the ticker do not seek.
                    int position = (int) ((progress * mPlayer.getDuration()) / 100F);
                    mPlayer.seekTo(position);
                }
            }

            @Override
            public void onStartTracking(float progress) {

            }

            @Override
            public void onStopTracking(float progress) {

            }
        });

    }

    @OnClick(R.id.rl_paly)
    public void rl_paly() {
        // Until every listed permission is granted, a tap only requests them and builds nothing.
        if (!hasPermissions(Dialog_Play_Voice.this, requiredPermissions)) {
            ActivityCompat.requestPermissions(Dialog_Play_Voice.this, requiredPermissions, permissionRequestCode);

        } else {
            if (mPlayer == null) {
                // Only a placeholder: initPlayFile releases it and builds the player that plays. A
                // non-null mPlayer also sends any later tap to the toggle branch.
                mPlayer = new SimpleExoPlayer.Builder(Dialog_Play_Voice.this).build();
                AVLoading.setVisibility(View.VISIBLE);
                tv_play.setVisibility(View.INVISIBLE);
                // The button stays disabled until the listener added in onPostExecute sees the
                // player ready.
                rl_paly.setClickable(false);
                loadTask = new Asynccreate();
                loadTask.execute();
            } else {
                startPlayStopFile();
            }
        }

    }

    /**
     * Creates the cache proxy on the first call and returns the same one afterwards.
     */
    public HttpProxyCacheServer getProxy(Context context) {
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(6144L)
                .build();
    }

    private void startPlayStopFile() {
        boolean playing = false;
        // isPlaying is false while buffering even if play-when-ready is set, so a tap during
        // buffering takes the start branch.
        if (mPlayer.isPlaying()) {
            mPlayer.setPlayWhenReady(false);

            durationHandler.removeCallbacks(updateSeekBarTime);
        } else {
            mPlayer.setPlayWhenReady(true); //method to start is playing
            // A zero delay runs the first tick on the next pass of the main loop.
            durationHandler.postDelayed(updateSeekBarTime, 0);
            playing = true;
        }

        ChangeiconPlayPause(playing);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cast binds before the division, so 95400 ms saves 95 seconds. Nothing is saved under
        // one second or without a product id.
        if ((int) finalTime / 1000 > 0 && watchPercent != null)
            watchPercent.save((int) finalTime / 1000, "online", "voice");
    }

    @Override
    public void onDestroy() {

        // Uses the same one-second rule when the activity is finished other than through
        // onBackPressed.
        if ((int) finalTime / 1000 > 0 && watchPercent != null)
            watchPercent.save((int) finalTime / 1000, "online", "voice");

        // Cancelling keeps onPostExecute from building a player after the activity is gone.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.isCancelled();
        }
        if (durationHandler != null && updateSeekBarTime != null)
            durationHandler.removeCallbacks(updateSeekBarTime);

        // mPlayer is already null if playback ended or close ran, since those paths release it
        // themselves.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
        }

        super.onDestroy();

    }

    @OnClick(R.id.rl_speed)
    public void rl_speed() {
        // Any non-default speed uses the highlighted background; only the wrap back to 1.0
        // restores the grey one.
        rl_bg_speed.setBackground(getResources().getDrawable(R.drawable.bg_btn_primary6));
        // Cycles 1.0, 1.2, 1.5, 1.8, 2.0 and back to 1.0. Exact float comparison holds because
        // speed only ever holds these same literals.
        if (speed == 1.0f) {
            speed = 1.2f;
        } else if (speed == 1.2f) {
            speed = 1.5f;
        } else if (speed == 1.5f) {
            speed = 1.8f;
        } else if (speed == 1.8f) {
            speed = 2.0f;
        } else {
            speed = 1.0f;
            rl_bg_speed.setBackground(getResources().getDrawable(R.drawable.bg_gray_dark));
        }
        // Shows e.g. 1.5X.
        tvSpeed.setText(speed + "X");
    }

    @OnClick(R.id.rl_close_play)
    public void close(View view) {
        // Same teardown as onDestroy, but it also nulls mPlayer, then leaves through onBackPressed
        // so the duration is saved.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask.isCancelled();
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }

        durationHandler.removeCallbacks(updateSeekBarTime);

        this.onBackPressed();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }
}
