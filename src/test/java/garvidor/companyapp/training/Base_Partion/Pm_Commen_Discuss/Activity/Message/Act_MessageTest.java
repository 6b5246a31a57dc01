/*
 * Checks the user's messages screen. After Splash runs, Act_Message is built and its list is
 * filled from the test server. The first test reads the status text and nested attachment lists of
 * laid-out rows, then taps a voice and a video and checks how each file's stream URL reaches its
 * player. The second clears the server's sessions and checks that the screen logs the user out and
 * returns to Splash.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_MessageTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Act_Message open() {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        // Activities started by Splash are cleared here, so later getNextStartedActivity calls see
        // only what the message screen starts.
        shadowOf(ServerRule.app()).clearNextStartedActivities();
        Act_Message act = Robolectric.buildActivity(Act_Message.class).setup().get();
        ServerRule.idle();
        return act;
    }

    /**
     * Lays out the list at 1080 by 20000 pixels before looking up the holder, so rows further down
     * also have holders to read.
     */
    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheMessagesWithTheirStatusAndPlaysTheirFiles() {
        rule.login();
        Act_Message act = open();
        RecyclerView rv = act.findViewById(R.id.rv_list);
        assertEquals(4, rv.getAdapter().getItemCount());
        View accepted = row(rv, 0);
        assertEquals("تایید شده", ((TextView) accepted.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(1, ((RecyclerView) accepted.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        // Row 0 is accepted and has one attachment in its nested list, while row 2 is unread.
        assertEquals("خوانده نشده", ((TextView) row(rv, 2).findViewById(R.id.tv_status)).getText().toString());

        // Expected links are built from the test server's file URL plus stream/ and the message
        // file's name.
        String fileUrl = rule.server.fileUrl();
        row(rv, 1).findViewById(R.id.tv_Play_voice).performClick();
        assertEquals(Dialog_Play_Voice.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // The voice link is checked in ClsSharedPreference, where the tap stores it, not in an
        // extra of the started intent.
        assertEquals(fileUrl + "stream/m-402.wav", new ClsSharedPreference(act).getLinkVoiceComment());

        row(rv, 2).findViewById(R.id.tv_play_video).performClick();
        Intent video = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(fileUrl + "stream/m-403.mp4", video.getStringExtra("file_name"));
        // The video goes to Act_VideoPlayer as extras instead: file_name carries the full stream
        // URL and type is online.
        assertEquals("online", video.getStringExtra("type"));
    }

    @Test
    public void anEndedSessionReturnsToSplashLoggedOut() {
        rule.login();
        rule.server.sessions.clear();
        Act_Message act = open();
        assertEquals(Splash.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        // Besides returning to Splash, the ended session must clear the local login flag.
        assertFalse(new ClsSharedPreference(act).isLoggedIn());
    }
}
