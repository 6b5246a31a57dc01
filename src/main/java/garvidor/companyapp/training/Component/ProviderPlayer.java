package garvidor.companyapp.training.Component;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;

/**
 * The voice player of the file rows (the course's podcast rows and the channel's voice posts),
 * reached through Global.getPlayerProvider. Online it streams the path under the file URL; else it
 * plays the channel file of that path kept on the device. It reports on EventBus as PlayerEvent.
 */
public class ProviderPlayer {
    private static final int INFO_INTERVAL_MS = 500;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SimpleExoPlayer player;
    private String currentPath;
    private String messageId;
    private boolean onlinePlayer;
    private boolean prepared;

    private final Runnable infoTick = new Runnable() {
        @Override
        public void run() {
            if (player == null)
                return;
            EventBus.getDefault().post(PlayerEvent.info(player.getCurrentPosition(), Math.max(0, player.getDuration())));
            handler.postDelayed(this, INFO_INTERVAL_MS);
        }
    };

    public ProviderPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnlinePlayer(boolean onlinePlayer) {
        this.onlinePlayer = onlinePlayer;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Plays that path, or pauses and resumes it when it is the one playing.
     */
    public void startPlaying(String path) {
        if (player != null && path.equals(currentPath)) {
            player.setPlayWhenReady(!player.getPlayWhenReady());
            return;
        }
        release();
        currentPath = path;
        prepared = false;
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY && !prepared) {
                    prepared = true;
                    EventBus.getDefault().post(PlayerEvent.prepare(false));
                } else if (state == Player.STATE_ENDED) {
                    release();
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                EventBus.getDefault().post(PlayerEvent.statusIcon(isPlaying));
                handler.removeCallbacks(infoTick);
                if (isPlaying)
                    handler.post(infoTick);
            }
        });
        player.setMediaItem(MediaItem.fromUri(source(path)));
        player.prepare();
        player.setPlayWhenReady(true);
        EventBus.getDefault().post(PlayerEvent.prepare(true));
    }

    /**
     * Seeks the playing file to that percent of its length; other paths are ignored.
     */
    public void seekToPlayer(float percent, String path) {
        if (player != null && path.equals(currentPath) && player.getDuration() > 0)
            player.seekTo((long) (percent * player.getDuration() / 100));
    }

    /**
     * Stops the player when it plays that path (before the file is deleted).
     */
    public void checkStop(String path) {
        if (path.equals(currentPath))
            release();
    }

    /**
     * Stops and frees the player; the rows are told that it stopped.
     */
    public void release() {
        handler.removeCallbacks(infoTick);
        if (player == null)
            return;
        player.release();
        player = null;
        currentPath = null;
        EventBus.getDefault().post(new PlayerEvent("player_stoped"));
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    private Uri source(String path) {
        if (onlinePlayer)
            return Uri.parse(new ClsSharedPreference(context).get_file_url() + path);
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(path), -1);
        return Uri.fromFile(file);
    }
}
