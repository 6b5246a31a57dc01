/*
 * Checks the course page's voice path end to end. A voice file f-2002 is recorded as downloaded,
 * the app passes through Splash, and the course screen for product c-201 is opened so its second
 * row can be clicked. The click must start Act_PlayFilePro and send a PlayerService intent. That
 * intent is then run in a service built by hand, after which the global playing flag and the page
 * fragment's current file id must both point at f-2002.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;
import garvidor.companyapp.training.Service.PlayerService;

/** The media side of the course page: a downloaded voice played from its row. */
@RunWith(RobolectricTestRunner.class)
public class CoursePageVoiceTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void aDownloadedVoicePlaysFromItsRowAndThePageKnowsWhichFilePlays() throws Exception {
        rule.login();
        MediaFiles.downloaded(rule.server, "f-2002", "media/f-2002.wav", 2);
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        // Services started while Splash ran are cleared here, so getNextStartedService below
        // returns the one sent by the row click.
        shadowOf(ServerRule.app()).clearStartedServices();
        AppCompatActivity course = Robolectric.buildActivity(Act_Course_Single_New.class,
                new Intent(ServerRule.app(), Act_Course_Single_New.class).putExtra("product_uuid", "c-201")).setup().get();
        ServerRule.idle();
        // Rows are laid out first because findViewHolderForAdapterPosition finds only holders that
        // have been laid out.
        RecyclerView rows = MediaFiles.layout(course.findViewById(R.id.rvList));
        // The voice row for f-2002 is expected at adapter position 1.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        ServerRule.idle();

        assertEquals(Act_PlayFilePro.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
        Intent play = shadowOf(ServerRule.app()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        // Robolectric only records service starts, so the captured intent is run through a service
        // built here (flags 0, startId 1).
        Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        ServerRule.idle();
        assertTrue(Global.isplaying);
        Frg_Course_Single_New page = (Frg_Course_Single_New) course.getSupportFragmentManager().getFragments().get(0);
        assertEquals("f-2002", page.currentPlayFileId);
    }
}
