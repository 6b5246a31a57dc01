/*
 * Opens the discussion screen of course c-201 against the test server after running Splash. One
 * test checks that a logged-in user sees the course's two discussions, with the expected text in
 * the first row. The other clears the server's sessions after logging in, so the app still holds a
 * session that the server no longer accepts.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_DiscussTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Splash is run and idled before the discussion screen is built, and the screen is idled again
     * so its list has loaded before it is returned.
     */
    private Act_Discuss open() {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        Act_Discuss screen = Robolectric.buildActivity(Act_Discuss.class,
                new Intent(ServerRule.app(), Act_Discuss.class).putExtra("product_uuid", "c-201")).setup().get();
        ServerRule.idle();
        return screen;
    }

    @Test
    public void listsTheCoursesDiscussions() {
        rule.login();
        RecyclerView rvList = open().findViewById(R.id.rvList);
        assertEquals(2, rvList.getAdapter().getItemCount());
        TextView first = rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("آیا جزوه این دوره چاپی هم دارد؟", first.getText().toString());
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        rule.login();
        // Clearing sessions leaves the app logged in locally while the server rejects the session.
        // The screen must react by starting Splash and finishing itself.
        rule.server.sessions.clear();
        Act_Discuss screen = open();
        assertEquals(Splash.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, screen.isFinishing());
    }
}
