/*
 * Tests a logged-in user's favourites screen and its three ViewPager tabs of bookmarked trainings,
 * courses and files. It covers reloading the trainings tab after a bookmark changes, paging on
 * scroll, and a reply that arrives after the screen is gone. The list helper switches tabs and
 * returns the tab's RecyclerView.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import apiserver.ApiServer.Reply;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;
import io.reactivex.plugins.RxJavaPlugins;

@RunWith(RobolectricTestRunner.class)
public class Act_User_FavoriteTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Selects the page, idles so that it loads, and takes the child view at the same index. This
     * relies on the pager's child order matching the page index at that moment.
     */
    private static RecyclerView list(ViewPager pager, int page) {
        pager.setCurrentItem(page);
        ServerRule.idle();
        return pager.getChildAt(page).findViewById(R.id.rvList);
    }

    @Test
    public void theTabsListTheBookmarkedTrainingsCoursesAndFilesAndATabReloadsWhenABookmarkChanged() {
        rule.login();
        ActivityController<Act_User_Favorite> controller = Robolectric.buildActivity(Act_User_Favorite.class).setup();
        ServerRule.idle();
        ViewPager pager = controller.get().findViewById(R.id.viewpager);
        assertEquals(2, list(pager, 0).getAdapter().getItemCount());
        assertEquals(1, list(pager, 1).getAdapter().getItemCount());
        RecyclerView files = list(pager, 2);
        assertEquals(1, files.getAdapter().getItemCount());
        // In the files tab, tapping tv_online on the only row opens Act_Course_Single_New for
        // course c-201.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_online).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Act_Course_Single_New.class.getName(), next.getComponent().getClassName());
        assertEquals("c-201", next.getStringExtra("product_uuid"));

        // Returns to the trainings tab before the change, so that tab is current when the activity
        // resumes.
        list(pager, 0);
        rule.server.find("users", "u-1001").getAsJsonArray("bookmarks").add("t-103");
        new ClsSharedPreference(controller.get()).setfav_train(true);
        new ClsSharedPreference(controller.get()).setfav_course(true); // another tab's: not loaded into this one
        // Pausing and resuming with fav_train set is expected to reload the trainings tab, which
        // now shows the added t-103 as a third row. The adapter class check confirms the tab still
        // holds trainings even though fav_course was also set.
        controller.pause().resume();
        ServerRule.idle();
        RecyclerView trainings = list(pager, 0);
        assertEquals(Adapter_TrainsProduct_All.class, trainings.getAdapter().getClass());
        assertEquals(3, trainings.getAdapter().getItemCount());
    }

    @Test
    public void aLongListLoadsItsNextPageOnScroll() {
        rule.login();
        // Ten extra t-103 bookmarks make twelve rows. MediaFiles.layout gives the list a 480 by
        // 800 screen, so a 10000-pixel scroll reaches its end and loads the rows past the first
        // ten.
        for (int i = 0; i < 10; i++)
            rule.server.find("users", "u-1001").getAsJsonArray("bookmarks").add("t-103");
        Act_User_Favorite activity = Robolectric.buildActivity(Act_User_Favorite.class).setup().get();
        ServerRule.idle();
        RecyclerView trainings = list(activity.findViewById(R.id.viewpager), 0);
        MediaFiles.layout(trainings).scrollBy(0, 10000);
        ServerRule.idle();
        assertEquals(12, trainings.getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileTheListLoadsDropsItsLateReply() throws Exception {
        rule.login();
        CountDownLatch left = new CountDownLatch(1);
        // The favourites request blocks on the latch until the activity has been destroyed, then
        // fails with status 500. Any error that RxJava cannot deliver goes to crashes, and that
        // list must stay empty.
        rule.server.route("GET", "user/favorites", call -> {
            left.await();
            return Reply.status(500);
        });
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        Robolectric.buildActivity(Act_User_Favorite.class).setup().pause().stop().destroy();
        left.countDown();
        ServerRule.idle();
        assertEquals(Collections.emptyList(), crashes);
    }
}
