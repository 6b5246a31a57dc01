/*
 * Checks that a web link opened from outside reaches the app by way of Splash. follow() builds
 * Act_Callback_Link from a VIEW intent for the link and returns the intent it started, failing
 * unless that intent targets Splash. The first test then runs Splash on that intent and reads the
 * activities Splash starts, in the order it started them. The second test asks the package manager
 * which activity the manifest gives a browsable web link.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActCallbackLinkTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Every caller gets back an intent already checked to target Splash, carrying the link's kind
     * and value as the extras "type_link" and "value_link".
     */
    private Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Act_Callback_Link activity = Robolectric.buildActivity(Act_Callback_Link.class, view).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aWebLinkOpensTheAppThroughSplashAndThenItsTarget() {
        // A path-style link: "training" becomes the kind and the last path segment, t-102, becomes
        // the value.
        Intent splash = follow("https://app.demoapp.example/web-app/training/detail/t-102");
        assertEquals("training", splash.getStringExtra("type_link"));
        assertEquals("t-102", splash.getStringExtra("value_link"));
        Splash started = Robolectric.buildActivity(Splash.class, splash).setup().get();
        // idle() runs the pending work so that the activities Splash starts are recorded before
        // they are read.
        ServerRule.idle();
        Intent target = shadowOf(started).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), target.getComponent().getClassName());
        assertEquals("t-102", target.getStringExtra("product_uuid"));
        // Splash starts two activities, the linked target first and then Act_Main.
        // getNextStartedActivity hands them back in that start order.
        assertEquals(Act_Main.class.getName(), shadowOf(started).getNextStartedActivity().getComponent().getClassName());

        // A query-style link: here the kind and the value come from the type and value query
        // parameters, not from the path.
        splash = follow("https://app.demoapp.example/link?type=singlechannel&value=ch-1");
        assertEquals("singlechannel", splash.getStringExtra("type_link"));
        assertEquals("ch-1", splash.getStringExtra("value_link"));
    }

    @Test
    public void theManifestSendsTheAppsWebLinksHere() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.demoapp.example/web-app/store/list"));
        // BROWSABLE matches the intent a browser sends, so resolveActivity checks the manifest's
        // intent filter for the app's web links.
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(Act_Callback_Link.class.getName(),
                ServerRule.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }
}
