/*
 * Tests the voice dialog and the listening record it keeps. Before each test the user is logged in
 * and storage and wake-lock permissions are granted. A stream URL for f-2002 on the test server is
 * saved as the voice link, and the dialog plays that link with its ExoPlayer. The first test
 * advances the main looper in small time steps while the player works on its own thread. The
 * second drives ProviderWatchPercent directly and reads the saved row back through DbAdapter.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Dialog_Play_VoiceTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Stream URL of f-2002 on the test server. It is saved as the voice link before each test and
     * later compared with the player's media item.
     */
    private String url;

    @Before
    public void linkAVoice() {
        rule.login();
        shadowOf(ServerRule.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        url = rule.server.fileUrl() + "stream/f-2002.wav";
        new ClsSharedPreference(ServerRule.app()).setLinkVoiceComment(url);
    }

    private static ActivityController<Dialog_Play_Voice> open() {
        return Robolectric.buildActivity(Dialog_Play_Voice.class,
                new Intent(ServerRule.app(), Dialog_Play_Voice.class).putExtra("product_uuid", "f-2002")).setup();
    }

    /** Lets the player's clock run in steps of 1 ms, with time for its thread, until done says so. */
    private static void run(BooleanSupplier done) throws InterruptedException {
        // The loop runs at most 3000 rounds of a 10 ms sleep plus 1 ms of looper time, about 30
        // seconds of real time. If done never holds, the loop simply ends and the following
        // asserts report the failure.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    /**
     * Opens the database, reads the view-file row for user u-1001 and file f-2002, and closes it
     * again, so each call sees the latest saved values.
     */
    private static Obj_ViewFile viewFile() {
        DbAdapter db = new DbAdapter(ServerRule.app());
        db.open();
        Obj_ViewFile viewFile = db.SELECT_ViewFile("u-1001", "f-2002");
        db.close();
        return viewFile;
    }

    @Test
    public void streamsTheLinkPausesChangesSpeedAndCloses() throws Exception {
        ActivityController<Dialog_Play_Voice> controller = open();
        Dialog_Play_Voice dialog = controller.get();
        // The wait lasts until the player has left STATE_IDLE, meaning it has been given a media
        // item, before its URI is compared with the saved link.
        run(() -> dialog.mPlayer.getPlaybackState() != Player.STATE_IDLE);
        assertEquals(url, dialog.mPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        // the tap comes as soon as the dialog has shown the ready player: Robolectric's audio
        // output plays a file through as fast as it is written
        List<Object> seen = new ArrayList<>();
        dialog.mPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // The seen.isEmpty() check limits the capture to the first time the player becomes
                // ready, so READY events after the pause leave seen alone.
                if (playbackState == Player.STATE_READY && seen.isEmpty()) {
                    seen.addAll(Arrays.asList(dialog.mPlayer.isPlaying(), dialog.tv_play.getVisibility(), dialog.rl_paly.isClickable()));
                    // State is recorded before and after tapping rl_paly. Before the tap the
                    // player is playing, tv_play is visible and the button is clickable. After it,
                    // playWhenReady is false and the text reads پخش فایل.
                    dialog.rl_paly.performClick();
                    seen.addAll(Arrays.asList(dialog.mPlayer.getPlayWhenReady(), dialog.tv_play.getText().toString()));
                }
            }
        });
        run(() -> !seen.isEmpty());
        assertEquals(Arrays.asList(true, View.VISIBLE, true, false, "پخش فایل"), seen);
        ServerRule.idle();
        // One tap on rl_speed must move the speed label to 1.2X.
        dialog.findViewById(R.id.rl_speed).performClick();
        assertEquals("1.2X", dialog.tvSpeed.getText().toString());
        ServerRule.idle();
        // The wave view is set to 50 before ivClose is tapped, and that tap must leave the dialog
        // finishing.
        dialog.waveView.setProgress(50);
        dialog.findViewById(R.id.ivClose).performClick();
        assertTrue(dialog.isFinishing());
        ServerRule.idle();
        // Destroying the controller after the finish lets the dialog's teardown run inside the
        // test.
        controller.destroy();
    }

    @Test
    public void aListenToTheEndSavedOnBackAndAgainOnDestroyCountsOneCompletion() {
        ProviderWatchPercent watchPercent = new ProviderWatchPercent(ServerRule.app(), "f-2002");
        // Marks seconds 0 through 9 as listened, ten seconds in all for a 10 second file.
        for (int second = 0; second < 10; second++)
            watchPercent.addWatchPercent(second);
        // Saving twice with the same 10 second length stands for the save on back followed by the
        // save on destroy. The row must then count one completion, not two, with the percent left
        // at 0.
        watchPercent.save(10, "online", "voice");
        watchPercent.save(10, "online", "voice");
        assertEquals("1", viewFile().getCount_complete());
        assertEquals("0", viewFile().getPercent_watch());
    }
}
