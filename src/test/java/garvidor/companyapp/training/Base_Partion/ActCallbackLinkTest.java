package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class ActCallbackLinkTest {

    private Intent follow(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Act_Callback_Link activity = Robolectric.buildActivity(Act_Callback_Link.class, view).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Splash.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void handsTheLinksTypeAndValueOnToSplash() {
        Intent splash = follow("https://app.demoapp.example/web-app/training/detail/t-102");
        assertEquals("training", splash.getStringExtra("type_link"));
        assertEquals("t-102", splash.getStringExtra("value_link"));

        splash = follow("https://app.demoapp.example/link?type=singlechannel&value=ch-1");
        assertEquals("singlechannel", splash.getStringExtra("type_link"));
        assertEquals("ch-1", splash.getStringExtra("value_link"));
    }

    @Test
    public void theManifestSendsTheAppsWebLinksHere() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.demoapp.example/web-app/store/list"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(Act_Callback_Link.class.getName(),
                garvidor.companyapp.training.ServerRule.app().getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }
}
