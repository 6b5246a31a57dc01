package garvidor.companyapp.training.Base_Partion.Category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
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

        activity.findViewById(R.id.tvRetry).performClick();
        ServerRule.idle();
        assertEquals(14, activity.rvList.getAdapter().getItemCount());

        activity.rvList.scrollToPosition(0);
        ServerRule.idle();
        activity.rvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image_background).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Category_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("cat-1", next.getStringExtra("product_uuid"));
    }
}
