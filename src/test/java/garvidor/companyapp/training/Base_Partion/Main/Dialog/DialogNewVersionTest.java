/*
 * Opens Dialog_NewVersion with a message in HTML, an app link and a type, then checks the shown
 * text and its three buttons. The message is displayed with its markup parsed out. "Get app" opens
 * the link with ACTION_VIEW, and the explorer button opens it through a browser selector. The
 * not-download button finishes the activity.
 */
package garvidor.companyapp.training.Base_Partion.Main.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class DialogNewVersionTest {

    /**
     * Builds the launch intent from the three extras the dialog reads, and runs the activity
     * through setup so its views exist before the test.
     */
    private Dialog_NewVersion open(String type) {
        Intent intent = new Intent(ServerRule.app(), Dialog_NewVersion.class)
                .putExtra("update_msg", "<b>نسخه ۱۲</b>").putExtra("link_app", "https://app.example/new.apk").putExtra("type", type);
        return Robolectric.buildActivity(Dialog_NewVersion.class, intent).setup().get();
    }

    @Test
    public void showsTheMessageAndItsButtonsOpenTheLinkOrClose() {
        Dialog_NewVersion dialog = open("optional");
        // The bold tags are parsed and not shown, so only the inner text remains.
        assertEquals("نسخه ۱۲", dialog.tvUpdate.getText().toString());

        dialog.findViewById(R.id.tvGetApp).performClick();
        Intent view = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.example/new.apk", view.getDataString());
        // Idling the main looper between clicks lets work posted by each click settle before the
        // next one.
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.tvGetApp_explorer).performClick();
        Intent browser = shadowOf(dialog).getNextStartedActivity();
        // The selector carries CATEGORY_APP_BROWSER, so the link goes to a browser app rather than
        // to any handler of the address.
        assertTrue(browser.getSelector().hasCategory(Intent.CATEGORY_APP_BROWSER));
        assertEquals("https://app.example/new.apk", browser.getDataString());
        ShadowLooper.idleMainLooper();
        dialog.findViewById(R.id.tvNotdl).performClick();
        ShadowLooper.idleMainLooper();
        // isFinishing is true once the not-download click has closed the dialog activity.
        assertTrue(dialog.isFinishing());
    }
}
