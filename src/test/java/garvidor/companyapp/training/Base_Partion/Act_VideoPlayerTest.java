/*
 * Tests which source the video player hands to its ExoPlayer for each "type" extra. open() always
 * sets "file_name" and sets "type" only when it is non-null. played() reads the uri of the
 * player's current media item. When no type is given, a downloaded file plays from a decrypted
 * local copy. "online" and "hls" stream the given URL, and "hls" also marks the item as M3U8.
 * "channel" plays the kept channel file as it is. "offline" finishes the activity when the file
 * was never downloaded.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.google.android.exoplayer2.util.MimeTypes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_VideoPlayerTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private static Act_VideoPlayer open(String fileName, String type) {
        Intent intent = new Intent(ServerRule.app(), Act_VideoPlayer.class).putExtra("file_name", fileName);
        // A null type leaves the extra off the intent, so the player takes its default branch.
        return Robolectric.buildActivity(Act_VideoPlayer.class, type == null ? intent : intent.putExtra("type", type)).setup().get();
    }

    private static Uri played(Act_VideoPlayer player) {
        return player.mPlayer.getCurrentMediaItem().playbackProperties.uri;
    }

    @Test
    public void playsADownloadedVideoDecrypted() throws Exception {
        MediaFiles.downloaded(rule.server, "f-2001", "media/f-2001.mp4", 1);
        Act_VideoPlayer player = open("media/f-2001.mp4", null);
        // The played uri points at a local file. Its bytes matching the server's content shows
        // that the player decrypted the stored download before playing it.
        byte[] decrypted = Files.readAllBytes(new File(played(player).getPath()).toPath());
        assertArrayEquals(rule.server.content("media/f-2001.mp4"), decrypted);
    }

    @Test
    public void streamsOnlineAndHlsLinksAndPlaysChannelFilesAsKept() throws Exception {
        String url = rule.server.fileUrl() + "stream/f-2002.wav";
        assertEquals(url, played(open(url, "online")).toString());
        Act_VideoPlayer hls = open(url, "hls");
        assertEquals(MimeTypes.APPLICATION_M3U8, hls.mPlayer.getCurrentMediaItem().playbackProperties.mimeType);

        // This is the path where a channel file named "channel-video" is kept. Writing three bytes
        // there makes it exist, and the player must play that exact file.
        File channelFile = Global.getProviderFindFile().getFileByType("channel-video", -1);
        Files.write(channelFile.toPath(), new byte[]{1, 2, 3});
        assertEquals(Uri.fromFile(channelFile), played(open("channel-video", "channel")));
    }

    @Test
    public void aMissingDownloadClosesThePlayer() {
        // isFinishing right after setup means the player closed itself during creation.
        assertTrue(open("media/f-2001.mp4", "offline").isFinishing());
    }
}
