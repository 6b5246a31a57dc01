/*
 * Checks the logged-in user's trainings screen: its row count, the first row's title and progress
 * label, and that a row's card opens that training.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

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

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActMyTrainsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void listsTheUsersTrainingsWithTheirProgressAndATrainingOpensItsPage() {
        // Logs in before the screen is built, since the list it loads is the user's own.
        rule.login();
        Act_MyTrains screen = Robolectric.buildActivity(Act_MyTrains.class).setup().get();
        ServerRule.idle();

        RecyclerView list = screen.findViewById(R.id.rvList);
        // Measuring with spec 0, which is UNSPECIFIED at size 0, and then laying out at 1080 by
        // 1920 makes the rows real children, so getChildAt can reach them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("آموزش رایگان فروش", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // The first row, t-101, is expected to show 40% progress.
        assertEquals("40%", ((TextView) list.getChildAt(0).findViewById(R.id.tvPresent)).getText().toString());
        list.getChildAt(0).findViewById(R.id.cvClick).performClick();
        Intent training = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), training.getComponent().getClassName());
        assertEquals("t-101", training.getStringExtra("product_uuid"));
    }
}
