/*
 * Tests the paged category grid. The grid loads page 1, goes on to the next page when the list's
 * end is in view, and replaces its items when the retry button is tapped. Tapping a tile's image
 * opens Act_Category_Single with that category's uuid as "product_uuid". The second test swaps in
 * its own category route that fails one request and records every page asked for. It then checks
 * that, after a retry, each later page is fetched exactly once.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import apiserver.ApiServer.Reply;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_CategoryTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void loadsAndPagesTheGridRetriesWithoutDoublingAndOpensACategory() {
        Act_Category activity = Robolectric.buildActivity(Act_Category.class).setup().get();
        ServerRule.idle();
        // the ten tiles of page 1 all show, so page 2 (the last four) follows at once
        assertEquals(14, activity.rvList.getAdapter().getItemCount());

        // Retry reloads from page 1. The count staying at 14 shows the reloaded items replace the
        // old ones rather than being appended.
        activity.findViewById(R.id.tvRetry).performClick();
        ServerRule.idle();
        assertEquals(14, activity.rvList.getAdapter().getItemCount());

        // The list is scrolled back and idled so that a holder exists for position 0 before its
        // image is clicked.
        activity.rvList.scrollToPosition(0);
        ServerRule.idle();
        activity.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image_background).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Category_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("cat-1", next.getStringExtra("product_uuid"));
    }

    @Test
    public void aRetryAfterAFailedPageLeavesOneLoadMoreListener() {
        List<Integer> pages = new CopyOnWriteArrayList<>();
        JsonElement category = rule.server.array("categories").get(0);
        rule.server.route("GET", "category", call -> {
            // Each request's page number is recorded, with 1 when the parameter is absent.
            pages.add(call.intParam("page", 1));
            // 25 categories; the first ask for page 2 fails
            return pages.equals(Arrays.asList(1, 2)) ? Reply.status(500)
                    : Reply.json(200, rule.server.page(Collections.nCopies(25, category), call.intParam("page", 1)));
        });
        // 25 items at ten per page make three pages: 10, 10 and 5. Loading asks for 1 and then 2,
        // and page 2 fails.
        Act_Category activity = Robolectric.buildActivity(Act_Category.class).setup().get();
        ServerRule.idle();
        // Retry starts again from page 1. Each of the two large scrolls below then reaches the
        // list's end and asks for one more page, 2 and then 3.
        activity.findViewById(R.id.tvRetry).performClick();
        ServerRule.idle();
        for (int i = 0; i < 2; i++) {
            MediaFiles.layout(activity.rvList).scrollBy(0, 10000);
            ServerRule.idle();
        }
        assertEquals(25, activity.rvList.getAdapter().getItemCount());
        // The sequence 1, 2, 1, 2, 3 shows that only one load-more listener answered each scroll.
        // A second listener left over from the failed load would have requested some page twice.
        assertEquals(Arrays.asList(1, 2, 1, 2, 3), pages);
    }
}
