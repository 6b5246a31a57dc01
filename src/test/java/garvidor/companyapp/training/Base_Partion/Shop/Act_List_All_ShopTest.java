/*
 * Drives the shop list screen against the test server: opening it with or without a category,
 * paging products and categories by scrolling, switching category, retrying, and opening a
 * product. Each case builds the activity through the private open helper. Every action is followed
 * by ServerRule.idle() before the asserts on adapter item counts or on the next started intent
 * that depend on it.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_List_All_ShopTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Starts the screen with the given category_uuid extra and idles once so the first page is in
     * place before the caller asserts. The tests pass either a uuid or an empty string, and with a
     * uuid the category section is expected hidden.
     */
    private Act_List_All_Shop open(String category) {
        Intent intent = new Intent(ServerRule.app(), Act_List_All_Shop.class).putExtra("category_uuid", category);
        Act_List_All_Shop activity = Robolectric.buildActivity(Act_List_All_Shop.class, intent).setup().get();
        ServerRule.idle();
        return activity;
    }

    @Test
    public void showsTheCategoriesAndTheirProductsPageByPageAndOpensAProduct() {
        Act_List_All_Shop activity = open("");
        assertEquals(3, activity.recyclerCategories.getAdapter().getItemCount());
        // The first page holds ten products. Scrolling to the last of them, index 9, is what
        // brings in the next page and takes the count to 11.
        assertEquals(10, activity.recyclerProduct.getAdapter().getItemCount());
        activity.recyclerProduct.scrollToPosition(9);
        ServerRule.idle();
        assertEquals(11, activity.recyclerProduct.getAdapter().getItemCount());
        // the next page keeps the list where it was scrolled to
        assertTrue(((LinearLayoutManager) activity.recyclerProduct.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // Clicking the second category's image replaces the product list with that category's two
        // products. Scrolling to the end of those two must not fetch another page, so the count
        // stays 2.
        activity.recyclerCategories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_background).performClick();
        ServerRule.idle();
        assertEquals(2, activity.recyclerProduct.getAdapter().getItemCount());
        activity.recyclerProduct.scrollToPosition(1);
        ServerRule.idle();
        assertEquals(2, activity.recyclerProduct.getAdapter().getItemCount());

        // The list is scrolled back to the top so that a view holder exists at position 0 before
        // its card is clicked. The product it opens is expected to be p-312 in
        // Act_ShopProductSingle.
        activity.recyclerProduct.scrollToPosition(0);
        ServerRule.idle();
        activity.recyclerProduct.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cvClick).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_ShopProductSingle.class.getName(), next.getComponent().getClassName());
        assertEquals("p-312", next.getStringExtra("product_uuid"));
    }

    @Test
    public void aGivenCategoryShowsOnlyItsProductsAndRetryReloadsThem() {
        // With a category given, the category section is gone and only that category's two
        // products show. Tapping retry reloads the same two rather than appending them, so the
        // count is still 2.
        Act_List_All_Shop activity = open("shop-cat-2");
        assertEquals(View.GONE, activity.llCategorySection.getVisibility());
        assertEquals(2, activity.recyclerProduct.getAdapter().getItemCount());
        activity.findViewById(R.id.rlRetry).performClick();
        ServerRule.idle();
        assertEquals(2, activity.recyclerProduct.getAdapter().getItemCount());
    }

    @Test
    public void aFurtherPageOfCategoriesLeavesTheClickedCategorysProducts() {
        // Clones the third seeded category eight times as shop-cat-4 to shop-cat-11, giving eleven
        // categories, one more than the ten that the first page shows.
        for (int i = 4; i <= 11; i++) {
            JsonObject category = rule.server.array("shop_categories").get(2).getAsJsonObject().deepCopy();
            category.addProperty("uuid", "shop-cat-" + i);
            rule.server.array("shop_categories").add(category);
        }
        Act_List_All_Shop activity = open("");
        assertEquals(10, activity.recyclerCategories.getAdapter().getItemCount());
        activity.recyclerCategories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image_background).performClick();
        ServerRule.idle();
        // Scrolling the categories to index 9 loads the eleventh. The product list must still hold
        // the clicked category's two products, so loading a category page does not reset it.
        activity.recyclerCategories.scrollToPosition(9);
        ServerRule.idle();
        assertEquals(11, activity.recyclerCategories.getAdapter().getItemCount());
        assertEquals(2, activity.recyclerProduct.getAdapter().getItemCount());
    }
}
