package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Training.Model.Obj_ViewFile;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Dialog_Play_VoiceTest {
    @Rule
    public ServerRule rule = new ServerRule();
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

    /** Lets the player's clock run in steps of 1 ms, with time for its thread, until it plays. */
    private static void play(Dialog_Play_Voice dialog) throws InterruptedException {
        for (int i = 0; i < 3000 && dialog.mPlayer != null && !dialog.mPlayer.isPlaying(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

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
        play(dialog);
        assertEquals(url, dialog.mPlayer.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(dialog.mPlayer.isPlaying());

        dialog.findViewById(R.id.rl_paly).performClick();
        assertFalse(dialog.mPlayer.getPlayWhenReady());
        assertEquals("پخش فایل", dialog.tv_play.getText().toString());
        ServerRule.idle();
        dialog.findViewById(R.id.rl_speed).performClick();
        assertEquals("1.2X", dialog.tvSpeed.getText().toString());
        ServerRule.idle();
        dialog.waveView.setProgress(50);
        dialog.findViewById(R.id.ivClose).performClick();
        assertTrue(dialog.isFinishing());
        ServerRule.idle();
        controller.destroy();
    }

    @Test
    public void aListenToTheEndSavedOnBackAndAgainOnDestroyCountsOneCompletion() {
        ProviderWatchPercent watchPercent = new ProviderWatchPercent(ServerRule.app(), "f-2002");
        for (int second = 0; second < 10; second++)
            watchPercent.addWatchPercent(second);
        watchPercent.save(10, "online", "voice");
        watchPercent.save(10, "online", "voice");
        assertEquals("1", viewFile().getCount_complete());
        assertEquals("0", viewFile().getPercent_watch());
    }
}
