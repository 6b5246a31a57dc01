/*
 * Checks that Splash, once set up and idled, leaves the server's configs and settings where
 * GetConfigs and ClsSharedPreference read them. It also checks that an unreachable server shows
 * the retry control and leaves no configs.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void loadsTheConfigsAndSettingsThatGetConfigsAndThePreferencesGive() {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();

        List<Obj_Configs> configs = Splash.GetConfigs(ServerRule.app());
        // Twenty-four configs are expected, with the last one having type 24. The stored file and
        // API URLs must match the test server's.
        assertEquals(24, configs.size());
        assertEquals(24, configs.get(23).getType());
        ClsSharedPreference pref = new ClsSharedPreference(ServerRule.app());
        assertEquals(rule.server.fileUrl(), pref.get_file_url());
        assertEquals(rule.server.url(), pref.getApiUrl());
        assertEquals(1, pref.getRulesUrl());
        assertEquals("c-podcast", pref.getSortConfigs().getStaticUuids().getProductPodcastsUuid().getUuid());
    }

    @Test
    public void offersARetryWhenTheServerCannotBeReached() {
        // Stopping the server before Splash is built makes its first request fail.
        rule.server.stop();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        ServerRule.idle();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_retry).getVisibility());
        assertEquals(0, Splash.GetConfigs(ServerRule.app()).size());
    }
}
