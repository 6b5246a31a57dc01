/*
 * Plays voice files in a started, unbound service. play looks up the file's row, decrypts the
 * stored file into the cache and starts ExoPlayer. Global.isplaying mirrors whether playback is
 * on, so statusid can answer without touching the player. Only one player exists at a time: each
 * play releases the previous one. onDestroy releases the player and broadcasts pause_string.
 */
package garvidor.companyapp.training.Service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Data.Par_Music;

/**
 * Plays a downloaded voice file (extra "idfile", the row the download left in DbAdapter) in the
 * background. Actions: startservicep and init play a file, pause_channel pauses, statusid tells
 * the current state again, stopservicep stops the service. It reports through local broadcasts:
 * "player_string" when a file starts, "state_string" as the answer to statusid (both with the
 * file as Par_Music extra "musicpl") and "pause_string" when it pauses or stops.
 */
public class PlayerService extends Service {
    /**
     * Prefix stripped from incoming actions, so both the full action and its bare suffix reach the
     * same case.
     */
    public static final String ACTION = "garvidor.company.training.component.action.";
    private SimpleExoPlayer player;
    /**
     * Starts as "" so broadcasts sent before any play carry an empty id rather than null. It is
     * set only after decryption succeeds, so a failed play keeps the previous id.
     */
    private String idFile = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a null action becomes "", which matches no case and does nothing.
        String action = intent == null || intent.getAction() == null ? "" : intent.getAction().replace(ACTION, "");
        switch (action) {
            case "startservicep":
            case "init":
                play(intent.getStringExtra("idfile"));
                break;
            case "pause_channel":
                if (player != null)
                    player.setPlayWhenReady(false);
                Global.isplaying = false;
                send("pause_string");
                break;
            case "statusid":
                // Answers from the flag alone. After pause_channel, this reports pause_string even
                // though the service is still alive.
                send(Global.isplaying ? "state_string" : "pause_string");
                break;
            case "stopservicep":
                stopSelf();
                break;
        }
        // If the system kills the service, it is not recreated, so playback does not resume on its
        // own.
        return START_NOT_STICKY;
    }

    private void play(String id) {
        // Releases first so two players never overlap. Even when the lookup that follows fails, no
        // old player is left running.
        releasePlayer();
        DbAdapter db = new DbAdapter(this);
        db.open();
        Obj_File row = db.SELECT_File_ById(id);
        db.close();
        // No row and no file on disk end up in the same IOException path below.
        File file = row == null ? null : Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(row.getToken()), 2);
        try {
            if (file == null || !file.exists())
                throw new IOException("no file of " + id);
            // ExoPlayer gets the decrypted copy cached under the name "player_voice", not the
            // stored file.
            File voice = Global.decryptToCache(file, "player_voice");
            idFile = id;
            player = new SimpleExoPlayer.Builder(this).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // Stopping at the end runs onDestroy, which releases the player and broadcasts
                    // pause_string.
                    if (state == Player.STATE_ENDED)
                        stopSelf();
                }
            });
            player.setMediaItem(MediaItem.fromUri(Uri.fromFile(voice)));
            player.prepare();
            player.setPlayWhenReady(true);
            // The flag goes true as soon as play is requested, before preparation finishes and
            // audio starts.
            Global.isplaying = true;
            send("player_string");
        } catch (IOException e) {
            // Catches the IOException thrown above as well as one from decryption. It shows an
            // error toast and stops the service, and onDestroy then broadcasts pause_string.
            Toast.makeText(this, "خطا در محتوای فایل", Toast.LENGTH_SHORT).show();
            stopSelf();
        }
    }

    private void send(String action) {
        Intent intent = new Intent(action);
        // Every broadcast carries the current idFile, even when it is still "".
        intent.putExtra("musicpl", new Par_Music(idFile));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void releasePlayer() {
        if (player != null)
            player.release();
        player = null;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        Global.isplaying = false;
        send("pause_string");
        super.onDestroy();
    }
}
