/*
 * Covers the single-training screen: its title, its course list and comments tab, a course's price
 * and link markers, and opening straight on the comments when type_load is 1. Every case goes
 * through open, which runs Splash first and then builds the screen with the product_uuid and
 * type_load extras. It idles after each step so server replies are applied.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_Training_SingleTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Splash runs first so that the settings it stores, which SplashTest checks, are in place when
     * the training screen makes its requests.
     */
    private Act_Training_Single open(String uuid, int typeLoad) {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        Intent intent = new Intent(ServerRule.app(), Act_Training_Single.class).putExtra("product_uuid", uuid).putExtra("type_load", typeLoad);
        Act_Training_Single activity = Robolectric.buildActivity(Act_Training_Single.class, intent).setup().get();
        ServerRule.idle();
        return activity;
    }

    @Test
    public void showsTheTrainingAndItsCoursesACourseOpensItsPageAndTheCommentsTabListsItsComments() {
        Act_Training_Single activity = open("t-102", 0);
        assertEquals("مدیریت زمان", activity.toolbar_layout.getTitle().toString());
        assertEquals(View.VISIBLE, activity.view_train.getVisibility());
        RecyclerView courses = activity.findViewById(R.id.rv_courses);
        assertEquals(2, courses.getAdapter().getItemCount());

        // Clicking the second course's llClick opens Act_Course_Single_New for c-203. The comments
        // tab then shows view_comment and a single comment in the pager's list.
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llClick).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Course_Single_New.class.getName(), next.getComponent().getClassName());
        assertEquals("c-203", next.getStringExtra("product_uuid"));

        activity.tv_comment.performClick();
        ServerRule.idle();
        assertEquals(View.VISIBLE, activity.view_comment.getVisibility());
        RecyclerView comments = activity.pager.findViewById(R.id.rvList);
        assertEquals(1, comments.getAdapter().getItemCount());
    }

    @Test
    public void showsAllTheTrainingsCoursesWhateverThePageSize() {
        // A per_page of 1 would split the two courses over two pages. Both are still expected, so
        // the course list is not limited to one page.
        rule.server.seed.addProperty("per_page", 1);
        assertEquals(2, ((RecyclerView) open("t-102", 0).findViewById(R.id.rv_courses)).getAdapter().getItemCount());
    }

    @Test
    public void aCourseWithAnOldPriceButNoPriceShowsItsOldPrice() {
        // With an empty price and an ex_price of 70000, the second row's tvDisplayPrice is
        // expected to read 70,000 followed by the currency word.
        rule.server.find("courses", "c-203").addProperty("price", "");
        rule.server.find("courses", "c-203").addProperty("ex_price", "70000");
        RecyclerView courses = open("t-102", 0).findViewById(R.id.rv_courses);
        assertEquals("70,000 تومان", ((TextView) courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDisplayPrice)).getText().toString());
    }

    @Test
    public void linkedCourseCardsKeepTheirLinksWhenTheListScrolls() {
        // six courses: the first row's card comes back as the last row's while scrolling down
        rule.server.find("trainings", "t-102").addProperty("continuous", 1);
        // Four clones of c-203 join the two courses of t-102, six in all. The training is marked
        // continuous so that its rows show link markers.
        for (int i = 0; i < 4; i++) {
            JsonObject course = rule.server.find("courses", "c-203").deepCopy();
            course.addProperty("uuid", "c-90" + i);
            rule.server.array("courses").add(course);
        }
        RecyclerView courses = open("t-102", 0).findViewById(R.id.rv_courses);
        // Scrolls down in forty steps of 40 pixels, 1600 in all, then back up, checking every
        // attached row after each step. Only position 0 hides its upper link (GONE) and only
        // position 5 hides its lower one (INVISIBLE), whichever recycled view holds the row.
        for (int step : new int[]{40, -40})
            for (int i = 0; i < 40; i++) {
                courses.scrollBy(0, step);
                for (int c = 0; c < courses.getChildCount(); c++) {
                    RecyclerView.ViewHolder row = courses.getChildViewHolder(courses.getChildAt(c));
                    int position = row.getAdapterPosition();
                    assertEquals("up " + position, position == 0 ? View.GONE : View.VISIBLE, row.itemView.findViewById(R.id.llAttachUp).getVisibility());
                    assertEquals("down " + position, position == 5 ? View.INVISIBLE : View.VISIBLE, row.itemView.findViewById(R.id.llAttachDown).getVisibility());
                }
            }
    }

    @Test
    public void typeLoadOneOpensOnTheComments() {
        // With type_load 1, the comments view opens directly, the training section is gone, and
        // ten comments are loaded.
        Act_Training_Single activity = open("t-101", 1);
        assertEquals(View.VISIBLE, activity.view_comment.getVisibility());
        assertEquals(View.GONE, activity.rl_train_all.getVisibility());
        assertEquals(10, ((RecyclerView) activity.pager.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }
}
