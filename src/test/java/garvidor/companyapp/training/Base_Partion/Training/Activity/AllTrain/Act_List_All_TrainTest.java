/*
 * Exercises the all-trainings list: paging through trainings by scrolling, the first row's
 * category label and click target, and how a row shows its price when the price field is empty or
 * missing. Extra trainings are cloned from t-103 with deepCopy, so edits to the copies leave the
 * seeded record alone. The price cases edit t-101, the record shown in the first row, before the
 * screen loads.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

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

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_List_All_TrainTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void listsTheTrainingsPageByPageAndOpensOne() {
        // Nine clones, t-900 to t-908, make the list twelve long: ten on the first page, and the
        // remaining two loaded once index 9 is reached.
        for (int i = 0; i < 9; i++) {
            JsonObject training = rule.server.find("trainings", "t-103").deepCopy();
            training.addProperty("uuid", "t-90" + i);
            rule.server.array("trainings").add(training);
        }
        Act_List_All_Train activity = Robolectric.buildActivity(Act_List_All_Train.class).setup().get();
        ServerRule.idle();
        RecyclerView list = activity.findViewById(R.id.rvList);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        ServerRule.idle();
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        ServerRule.idle();
        // The first row is t-101. Clicking its card starts Act_Training_Single with that uuid as
        // product_uuid.
        assertEquals("فروش", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvCategory)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvClick).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), next.getComponent().getClassName());
        assertEquals("t-101", next.getStringExtra("product_uuid"));
    }

    /**
     * Removes t-101's price, puts back the given one unless it is null, and sets the named
     * old-price field to 100000. It then opens the list and returns the view with the given id in
     * the first row. The expected text groups thousands with commas, so 100000 is shown as 100,000
     * followed by the currency word.
     */
    private TextView shown(String price, String oldPriceKey, int id) {
        JsonObject training = rule.server.find("trainings", "t-101");
        training.remove("price");
        if (price != null)
            training.addProperty("price", price);
        training.addProperty(oldPriceKey, "100000");
        RecyclerView list = Robolectric.buildActivity(Act_List_All_Train.class).setup().get().findViewById(R.id.rvList);
        ServerRule.idle();
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void aTrainingWithAnOldPriceButAnEmptyPriceShowsTheOldPrice() {
        TextView oldPrice = shown("", "ex_price", R.id.tvDisplayPrice);
        assertEquals(View.VISIBLE, oldPrice.getVisibility());
        assertEquals("100,000 تومان", oldPrice.getText().toString());
    }

    @Test
    public void aTrainingWithADiscountButNoPriceShowsTheDiscount() {
        assertEquals("100,000 تومان", shown(null, "discount_price", R.id.tvPrice).getText().toString());
    }
}
