/*
 * Drives the player service through Robolectric's ServiceController with start, status and stop
 * commands, and records what it broadcasts over LocalBroadcastManager. start registers the
 * recorder before the service is created, so the first broadcast is not missed. It then sends the
 * start action for file f-2002 of course c-201. The tests check that a downloaded voice plays a
 * file whose bytes equal the server's content, and that a file never downloaded leaves the service
 * with no player and no broadcasts.
 */
package garvidor.companyapp.training.Service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.Par_Music;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Holds each broadcast as "action file-id", in arrival order; JUnit builds a new instance per
     * test, so the list starts empty each time.
     */
    private final List<String> broadcasts = new ArrayList<>();

    private ServiceController<PlayerService> start(String action) {
        LocalBroadcastManager.getInstance(ServerRule.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every recorded broadcast must carry a Par_Music under musicpl, or this throws.
                Par_Music music = intent.getParcelableExtra("musicpl");
                broadcasts.add(intent.getAction() + " " + music.getId_current_file());
            }
        }, filter("player_string", "pause_string", "state_string"));
        Intent intent = new Intent(ServerRule.app(), PlayerService.class).setAction(PlayerService.ACTION + action)
                .putExtra("idfile", "f-2002").putExtra("course_id", "c-201");
        // create runs onCreate, then startCommand delivers the intent with flags 0 and start id 1.
        return Robolectric.buildService(PlayerService.class, intent).create().startCommand(0, 1);
    }

    private static IntentFilter filter(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions)
            filter.addAction(action);
        return filter;
    }

    @Test
    public void playsTheDownloadedVoiceDecryptedAndTellsTheListsWhichFilePlays() throws Exception {
        MediaFiles.downloaded(rule.server, "f-2002", "media/f-2002.wav", 2);
        ServiceController<PlayerService> service = start("startservicep");

        // Takes the path of the media item the player holds; the comparison below needs it to be a
        // local file.
        File played = new File(service.get().getPlayer().getCurrentMediaItem().playbackProperties.uri.getPath());
        assertArrayEquals(rule.server.content("media/f-2002.wav"), Files.readAllBytes(played.toPath()));
        // Global.isplaying is static, shared state; this test checks that it turns true on start
        // and false after stop.
        assertTrue(Global.isplaying);

        // Later commands reuse the same service with new start ids; statusid adds the state_string
        // broadcast.
        service.withIntent(new Intent(PlayerService.ACTION + "statusid")).startCommand(0, 2);
        service.withIntent(new Intent(PlayerService.ACTION + "stopservicep")).startCommand(0, 3).destroy();
        // Order matters: the start's player_string, then statusid's state_string, then the
        // pause_string from stopping.
        assertEquals(List.of("player_string f-2002", "state_string f-2002", "pause_string f-2002"), broadcasts);
        assertEquals(false, Global.isplaying);
    }

    @Test
    public void aVoiceThatWasNotDownloadedIsNotPlayed() {
        ServiceController<PlayerService> service = start("startservicep");
        // Without the downloaded file the service builds no player and broadcasts nothing.
        assertNull(service.get().getPlayer());
        assertEquals(List.of(), broadcasts);
    }
}
