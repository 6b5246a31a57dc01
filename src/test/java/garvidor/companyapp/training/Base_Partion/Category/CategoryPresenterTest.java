/*
 * Calls CategoryPresenter directly, with one RecordingView passed as both view arguments, and
 * checks the last object that view received.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.RecordingView;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class CategoryPresenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The shop's categories come from their own list (the paged grid is tested through Act_Category). */
    @Test
    public void theShopActionListsTheShopCategories() {
        RecordingView view = new RecordingView();
        // With the "shop" action the presenter asks for the shop's own category list, whose first
        // uuid is shop-cat-1.
        new CategoryPresenter(rule.api(), view, view).Get_List(1, 0, "shop");
        // The reply reaches the view only after the pending work has run.
        ServerRule.idle();
        assertEquals("shop-cat-1", ((Ser_Category) view.last).getData().get(0).getUuid());
    }
}
