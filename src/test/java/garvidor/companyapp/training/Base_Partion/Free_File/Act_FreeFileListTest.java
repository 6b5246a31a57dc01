/*
 * Exercises the free-file list screen. open() saves the file URL and builds the screen, and tap()
 * finds a file's row by uuid, clicks it and returns the activity the click started. Logged in, a
 * voice tap opens Dialog_Play_Voice with the stream link saved in preferences. A PDF tap queues a
 * download row holding the file's media path and opens Act_ListDownload with its id. Logged out, a
 * tap shows the login dialog; with the voice player already running, the voice opens only after
 * the confirm dialog is accepted.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_FreeFileListTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The file URL must be saved before the screen is built, because the asserted links start with
     * it.
     */
    private Act_FreeFileList open() {
        new ClsSharedPreference(ServerRule.app()).set_file_url(rule.server.fileUrl());
        Act_FreeFileList screen = Robolectric.buildActivity(Act_FreeFileList.class).setup().get();
        ServerRule.idle();
        return screen;
    }

    /** Taps the free file of that uuid and returns the screen it opened, if any. */
    private static Intent tap(Act_FreeFileList screen, String uuid) {
        RecyclerView rv = MediaFiles.layout(screen.findViewById(R.id.rvList));
        Adapter_Free_Files adapter = (Adapter_Free_Files) rv.getAdapter();
        int position = 0;
        // A linear scan over the adapter's data; a uuid that is not listed runs past the end and
        // throws IndexOutOfBoundsException instead of returning a position.
        while (!adapter.getData().get(position).getUuid().equals(uuid))
            position++;
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clItem).performClick();
        // The main looper is idled so work posted by the click, such as starting a screen or
        // showing a dialog, has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsTheFreeFilesAndPlaysAVoiceAndQueuesAPdfForDownload() {
        rule.login();
        Act_FreeFileList screen = open();
        // The seeded data is expected to yield four free files.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.rvList)).getAdapter().getItemCount());

        assertEquals(Dialog_Play_Voice.class.getName(), tap(screen, "f-2002").getComponent().getClassName());
        // The saved voice link is the file URL plus stream/ and the voice's file name.
        assertEquals(rule.server.fileUrl() + "stream/f-2002.wav", new ClsSharedPreference(ServerRule.app()).getLinkVoiceComment());

        Intent download = tap(screen, "f-2003");
        assertEquals(Act_ListDownload.class.getName(), download.getComponent().getClassName());
        assertEquals("f-2003", download.getStringExtra("id_file"));
        // The queued row's token is the file's plain media path, the same path the download screen
        // later fetches.
        assertEquals("media/f-2003.pdf", MediaFiles.row("f-2003").getToken());
    }

    @Test
    public void aLoggedOutTapAsksToLogIn() {
        Act_FreeFileList screen = open();
        tap(screen, "f-2002");
        assertEquals("حساب کاربری", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_dialog)).getText().toString());
    }

    @Test
    public void whileTheVoicePlayerRunsAVoiceStreamsItsPathOnceItIsStopped() {
        rule.login();
        Act_FreeFileList screen = open();
        MediaFiles.playerRunning();
        tap(screen, "f-2002");
        // With the player running, the tap shows a confirm dialog first; pressing OK is what lets
        // the voice open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().endsWith("Dialog_Play_Voice"));
        assertEquals(rule.server.fileUrl() + "stream/f-2002.wav", new ClsSharedPreference(ServerRule.app()).getLinkVoiceComment());
    }
}
