/*
 * Follows one free file from its course page to the offline screens. The test logs in, runs
 * Splash, opens course c-201 and taps its row at position 2, which must start Act_ListDownload.
 * Building that download screen from the captured intent and idling stores the file. The test then
 * opens the offline trains list, the course list and the files tabs in turn. Each screen is built
 * from the intent that the tap on the screen before it started.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_Offline_TrainTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Taps the view of that id in the row at position and returns the screen it started. */
    private static Intent tap(Activity screen, int position, int id) {
        RecyclerView rv = MediaFiles.layout(screen.findViewById(R.id.rvList));
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        ServerRule.idle();
        // The intent is taken from the screen's shadow, so each tap's result is handed straight to
        // the next Robolectric.buildActivity call.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aFreeFileDownloadedFromItsCourseIsListedUnderMyDownloads() {
        rule.login();
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        Activity course = Robolectric.buildActivity(Act_Course_Single_New.class,
                new Intent(ServerRule.app(), Act_Course_Single_New.class).putExtra("product_uuid", "c-201")).setup().get();
        ServerRule.idle();
        Intent download = tap(course, 2, R.id.rl_item);
        assertEquals(Act_ListDownload.class.getName(), download.getComponent().getClassName());
        // No other step in the test stores the file before the offline screens open, so the
        // offline lists below depend on this download.
        Robolectric.buildActivity(Act_ListDownload.class, download).setup();
        ServerRule.idle();

        Act_Offline_Train trains = Robolectric.buildActivity(Act_Offline_Train.class).setup().get();
        // The count is read right after the screen is built, with no idle, and must be 1 for this
        // single downloaded course.
        assertEquals(1, trains.rvList.getAdapter().getItemCount());
        Intent courses = tap(trains, 0, R.id.cvClick);
        Act_Offline_Course courseList = Robolectric.buildActivity(Act_Offline_Course.class, courses).setup().get();
        // The course list's title must be the course name, آموزش رایگان فروش, carried through the
        // intent from the tap on the trains list.
        assertEquals("آموزش رایگان فروش", courseList.tv_title.getText().toString());
        Intent files = tap(courseList, 0, R.id.llClick);
        Act_Offline_File tabs = Robolectric.buildActivity(Act_Offline_File.class, files).setup().get();
        // Page 1 is the pdf tab. Its first row must be f-2003, and the files screen's title must
        // be the course name مقدمه فروش that reached it through the chain of intents.
        tabs.viewpager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView pdfs = tabs.pdfFragment.getView().findViewById(R.id.rvList);
        assertEquals("f-2003", ((Adapter_Offline_Files) pdfs.getAdapter()).getData().get(0).getId());
        assertEquals("مقدمه فروش", ((TextView) tabs.findViewById(R.id.tv_title)).getText().toString());
    }
}
