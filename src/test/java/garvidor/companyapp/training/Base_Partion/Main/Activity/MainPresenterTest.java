/*
 * Runs MainPresenter.Logout twice against the ServerRule server and records the view's callbacks
 * with RecordingView. The first call, with the token of the session opened by rule.login, ends in
 * Responce_logout. The second call reuses that token and ends in SetLogOut, because the session is
 * already gone. The test then checks that ClsSharedPreference.logoutUser clears the login flag and
 * the token but keeps the API address.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.RecordingView;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void logoutEndsTheSessionSoALaterCallWithItsTokenGoesToSetLogOut() {
        rule.login();
        // The uuid and token read from these preferences are the ones rule.login stored.
        ClsSharedPreference pref = new ClsSharedPreference(ServerRule.app());
        RecordingView view = new RecordingView();
        MainPresenter presenter = new MainPresenter(rule.api(), view);

        presenter.Logout(pref.get_uuid(), pref.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        // Idling runs the pending request and its callbacks, so the recorded calls are complete
        // before the assertion.
        ServerRule.idle();
        assertEquals(Arrays.asList("showWait_logout", "removeWait_logout", "Responce_logout"), view.calls);

        // Cleared so the second assertion sees only the callbacks of the repeated logout.
        view.calls.clear();
        presenter.Logout(pref.get_uuid(), pref.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        ServerRule.idle();
        assertEquals(Arrays.asList("showWait_logout", "removeWait_logout", "SetLogOut"), view.calls);

        // Read before logoutUser so the test can show the address survives the logout.
        String apiUrl = pref.getApiUrl();
        pref.logoutUser();
        assertEquals(false, pref.isLoggedIn());
        assertEquals("", pref.get_api_token());
        assertEquals(apiUrl, pref.getApiUrl());
    }
}
