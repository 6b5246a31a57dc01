/*
 * Robolectric tests of the course search list. open() starts the screen with a search text, idles
 * until the results arrive and returns the list. The tests check the first row's title and
 * training and that a second page is loaded.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_SearchTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private static RecyclerView open() {
        // The search text travels in the "text_search" extra.
        Intent intent = new Intent(ServerRule.app(), Act_Search.class).putExtra("text_search", "مدیریت زمان");
        Act_Search activity = Robolectric.buildActivity(Act_Search.class, intent).setup().get();
        ServerRule.idle();
        return activity.findViewById(R.id.rvList);
    }

    @Test
    public void showsTheCoursesMatchingTheTextWithTheirTraining() {
        RecyclerView list = open();
        // The fake server's seed data has two courses matching this text.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle);
        TextView training = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCountFile);
        assertEquals("برنامه ریزی", title.getText().toString());
        assertEquals("مدیریت زمان", training.getText().toString());
    }

    @Test
    public void loadsTheNextPageWhenTheListIsScrolledToItsEnd() {
        // With one result per page, the first page's only row already sits at the end of the list.
        // The screen therefore requests the next page by itself, and after idle() both matches are
        // listed.
        rule.server.seed.addProperty("per_page", 1);
        assertEquals(2, open().getAdapter().getItemCount());
    }
}
