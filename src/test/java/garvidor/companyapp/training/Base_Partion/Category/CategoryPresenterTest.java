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

    @Test
    public void pagesThroughTheCategoriesAFullPageThenTheLast() {
        RecordingView view = new RecordingView();
        CategoryPresenter presenter = new CategoryPresenter(rule.api(), view, view);

        presenter.Get_List(1, 0, "");
        ServerRule.idle();
        Ser_Category first = (Ser_Category) view.last;
        assertEquals(10, first.getMeta().getPerPage());
        assertEquals(10, first.getData().size());
        assertEquals("فروش", first.getData().get(0).getTitle());

        presenter.Get_List(2, 0, "");
        ServerRule.idle();
        Ser_Category second = (Ser_Category) view.last;
        assertEquals(4, second.getData().size());
        assertEquals("cat-11", second.getData().get(0).getUuid());

        presenter.Get_List(1, 0, "shop");
        ServerRule.idle();
        assertEquals("shop-cat-1", ((Ser_Category) view.last).getData().get(0).getUuid());
    }
}
