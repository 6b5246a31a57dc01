/*
 * Tests the screen that a tapped push notification opens. In every case tested it must finish, and
 * it either starts Splash with the link's type and value, opens a web link, or starts nothing. The
 * tap helpers build the push intent, resolve its component through the package manager, set up
 * Act_Getpush and return the next started intent, which is null when none was started.
 */
package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_GetpushTest {

    private static Intent tap(String actionType, String link) {
        // Uses the app name sampleapp, which the cases below expect to be accepted.
        return tap("sampleapp", actionType, link);
    }

    /** Opens the push's click action with its data as extras (null: no such value), as a tapped notification does; the screen it starts. */
    private static Intent tap(String appName, String actionType, String link) {
        Intent push = new Intent("garvidor.companyapp.training.Act_Getpush")
                .putExtra("app_name", appName).putExtra("action_type", actionType).putExtra("link", link);
        push.setComponent(ServerRule.app().getPackageManager().resolveActivity(push, 0).getComponentInfo().getComponentName());
        Activity screen = Robolectric.buildActivity(Act_Getpush.class, push).setup().get();
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aTappedPushGoesWhereItsExtrasSay() {
        Intent next = tap("course", "c-201");
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        assertEquals("course", next.getStringExtra("type_link"));
        assertEquals("c-201", next.getStringExtra("value_link"));

        next = tap("linksite", "training.example/news");
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://training.example/news", next.getDataString());
        assertNull(tap("linksite", "training.example:news/today"));
    }

    @Test
    public void aPushWithoutItsKeysOrForAnotherAppStillClosesItsScreen() {
        // A missing or different app name starts nothing. The call tap(null, "c-201") is the
        // two-argument form, so only action_type is missing, and Splash still starts.
        assertNull(tap(null, "course", "c-201"));
        assertNull(tap("otherapp", "course", "c-201"));
        assertEquals(Splash.class.getName(), tap(null, "c-201").getComponent().getClassName());
    }
}
