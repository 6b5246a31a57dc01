/*
 * Covers paging and playback on Act_LastViewedFiles. open() logs in, writes the given uuids into
 * the user's last_viewed list on the server, builds the screen and lays out its list. tap() clicks
 * a row and returns the activity it started. The tests check that pages of ten load as the list
 * scrolls, and that a failed page shows a retry bar whose retry reloads from page one. They also
 * check that a downloaded voice starts PlayerService, and that with the player running a stream
 * stops the service and opens the video player.
 */
package garvidor.companyapp.training.Base_Partion.Last_Viewed_Files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer.Reply;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;
import garvidor.companyapp.training.Service.PlayerService;

@RunWith(RobolectricTestRunner.class)
public class Act_LastViewedFilesTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Act_LastViewedFiles open(String... viewed) {
        // Login must come first because the viewed list is stored under the logged-in user u-1001
        // just below.
        rule.login();
        new ClsSharedPreference(ServerRule.app()).set_file_url(rule.server.fileUrl());
        JsonArray lastViewed = new JsonArray();
        for (String uuid : viewed)
            lastViewed.add(uuid);
        rule.server.find("users", "u-1001").add("last_viewed", lastViewed);
        Act_LastViewedFiles screen = Robolectric.buildActivity(Act_LastViewedFiles.class).setup().get();
        ServerRule.idle();
        // Laying out the list here lets tap() find view holders right after open() returns.
        MediaFiles.layout(screen.rvList);
        return screen;
    }

    private static Intent tap(Act_LastViewedFiles screen, int position) {
        screen.rvList.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void listsTheViewedFilesPageByPageAndStreamsOne() {
        // Twelve views: eleven of f-2002 and, last, f-2001.
        String[] viewed = new String[12];
        for (int i = 0; i < 12; i++)
            viewed[i] = i == 11 ? "f-2001" : "f-2002";
        Act_LastViewedFiles screen = open(viewed);
        // Only the first page of ten is loaded at start, and the video f-2001 is at position 0, so
        // the last viewed file comes first.
        assertEquals(10, screen.rvList.getAdapter().getItemCount());
        Intent video = tap(screen, 0);
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        // A file that is not downloaded streams online: the player gets the file URL plus stream/
        // and the file name.
        assertEquals(rule.server.fileUrl() + "stream/f-2001.mp4", video.getStringExtra("file_name"));
        assertEquals("online", video.getStringExtra("type"));

        // Scrolling far past the end asks for the next page, which adds the remaining 2 items for
        // 12.
        screen.rvList.scrollBy(0, 10000);
        ServerRule.idle();
        assertEquals(12, screen.rvList.getAdapter().getItemCount());
    }

    @Test
    public void aRetryAfterAFailedPageStartsAgainFromPageOne() {
        List<Integer> pages = new CopyOnWriteArrayList<>();
        JsonElement file = rule.server.item(rule.server.find("files", "f-2002"));
        // This route replaces the server's list handler. It records each requested page (default
        // 1) and fails only when the record is exactly [1, 2], that is, the first page-2 request.
        // Every other page is cut from 25 copies of f-2002.
        rule.server.route("GET", "user/last-viewed", call -> {
            pages.add(call.intParam("page", 1));
            // 25 files; the first ask for page 2 fails
            return pages.equals(Arrays.asList(1, 2)) ? Reply.status(500)
                    : Reply.json(200, rule.server.page(Collections.nCopies(25, file), call.intParam("page", 1)));
        });
        Act_LastViewedFiles screen = open();
        screen.rvList.scrollBy(0, 10000);
        ServerRule.idle();
        // A failed page must bring up the retry bar.
        assertEquals(View.VISIBLE, screen.rlRetry.getVisibility());

        screen.findViewById(R.id.tvRetry).performClick();
        ServerRule.idle();
        // Retry reloads page 1 into a cleared list, giving 10 items rather than 20.
        assertEquals(10, screen.rvList.getAdapter().getItemCount());
        // Two more scrolls fetch pages 2 and 3: 10 + 10 + 5 = 25. The page record is then 1, 2
        // (failed), 1, 2, 3. The list is laid out again each time so the new rows exist to scroll
        // past.
        for (int i = 0; i < 2; i++) {
            MediaFiles.layout(screen.rvList).scrollBy(0, 10000);
            ServerRule.idle();
        }
        assertEquals(25, screen.rvList.getAdapter().getItemCount());
        assertEquals(Arrays.asList(1, 2, 1, 2, 3), pages);
    }

    @Test
    public void aDownloadedVoicePlaysInThePlayerService() throws Exception {
        MediaFiles.downloaded(rule.server, "f-2002", "media/f-2002.wav", 2);
        Act_LastViewedFiles screen = open("f-2002");
        // A downloaded voice opens Act_PlayFilePro and sends the startservicep action with the
        // file id under idfile.
        assertEquals(Act_PlayFilePro.class.getName(), tap(screen, 0).getComponent().getClassName());
        Intent service = shadowOf(ServerRule.app()).getNextStartedService();
        assertEquals(PlayerService.ACTION + "startservicep", service.getAction());
        assertEquals("f-2002", service.getStringExtra("idfile"));
    }

    @Test
    public void whileTheVoicePlayerRunsAStreamPlaysOnceItIsStopped() {
        Act_LastViewedFiles screen = open("f-2001");
        MediaFiles.playerRunning();
        tap(screen, 0);
        // Accepting the dialog both sends stopservicep to the player service and opens the video
        // player for the stream.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PlayerService.ACTION + "stopservicep", shadowOf(ServerRule.app()).getNextStartedService().getAction());
        assertEquals(Act_VideoPlayer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
