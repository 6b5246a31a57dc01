/*
 * A video screen. onCreate turns the intent's "file_name" and "type" into an ExoPlayer MediaItem.
 * It then builds a player, attaches it to the PlayerView, prepares it, and lets it start as soon
 * as it is ready. Any IOException while resolving the item shows a file-error toast and closes the
 * screen before any player exists. The player is paused in onStop and released in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.File;
import java.io.IOException;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * Plays a video. Extra "type": "online" streams the URL in "file_name", "hls" streams it as HLS,
 * "channel" plays the channel file of that stored name, and "offline" (also when no type is
 * given) plays the downloaded file of that server path, decrypted with Global.getkf(0).
 */
public class Act_VideoPlayer extends AppCompatActivity {
    /**
     * Stays null when resolving fails, which is why onStop and onDestroy check it.
     */
    public SimpleExoPlayer mPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        String name = getIntent().getStringExtra("name_file");
        ((TextView) findViewById(R.id.tv_title)).setText(name == null ? getTitle() : name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        try {
            // The item is resolved before the player is built, so a missing file ends the screen
            // without creating a player.
            MediaItem item = mediaItem(getIntent().getStringExtra("file_name"), getIntent().getStringExtra("type"));
            mPlayer = new SimpleExoPlayer.Builder(this).build();
            ((PlayerView) findViewById(R.id.player_view)).setPlayer(mPlayer);
            mPlayer.setMediaItem(item);
            mPlayer.prepare();
            mPlayer.setPlayWhenReady(true);
        } catch (IOException e) {
            Toast.makeText(this, R.string.file_error, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Only the last branch decrypts, because channel files are played as they are stored. A null
     * or unknown type also takes that branch, and the file is looked up with type 1.
     */
    private MediaItem mediaItem(String fileName, String type) throws IOException {
        if ("online".equals(type))
            return MediaItem.fromUri(fileName);
        if ("hls".equals(type))
            return new MediaItem.Builder().setUri(fileName).setMimeType(MimeTypes.APPLICATION_M3U8).build();
        File file = "channel".equals(type) ? Global.getProviderFindFile().getFileByType(fileName, -1)
                : Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(fileName), 1);
        // A null lookup and a path that does not exist are both turned into an IOException, which
        // onCreate catches.
        if (file == null || !file.exists())
            throw new IOException("no file " + fileName);
        // The decrypted copy always goes to the same cache name, "player_video", so every offline
        // play reuses that name.
        return MediaItem.fromUri(Uri.fromFile("channel".equals(type) ? file : Global.decryptToCache(file, "player_video")));
    }

    @Override
    protected void onStop() {
        // This only pauses playback; the player stays built until onDestroy.
        if (mPlayer != null)
            mPlayer.setPlayWhenReady(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null)
            mPlayer.release();
        super.onDestroy();
    }
}
