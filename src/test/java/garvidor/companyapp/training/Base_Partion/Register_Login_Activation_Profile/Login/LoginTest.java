/*
 * Robolectric tests of the login screen against the fake server. openWithIran() builds the screen
 * and picks Iran in the country dialog; each test then submits a number. Tests check the toast,
 * the intent that opens activation, the stored expiry and the codes the server issued. A route
 * override shows how a refusal from the server is reported.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer.Reply;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Opens the login screen and picks Iran in the searchable country list. */
    static Act_Login openWithIran() {
        // Idle after setup so requests started during creation, such as loading the country list,
        // have finished before the picker opens.
        Act_Login login = Robolectric.buildActivity(Act_Login.class).setup().get();
        ServerRule.idle();
        login.findViewById(R.id.countrySelector).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's layout has a search EditText at child 0 and the ListView at child 1 of its
        // first content child; these indexes break if that layout changes.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("+98");
        ListView list = (ListView) root.getChildAt(1);
        // Searching "+98" must narrow the list to one row, so row 0 is Iran.
        assertEquals(1, list.getAdapter().getCount());
        // Clicks the row view itself, so its own click listener does the selecting; a ListView
        // item-click listener would not fire this way.
        list.getAdapter().getView(0, null, list).performClick();
        ServerRule.idle();
        assertEquals("+98", ((TextView) login.findViewById(R.id.tvCode)).getText().toString());
        return login;
    }

    @Test
    public void anEmptyOrShortNumberShowsItsToastAndSendsNothing() {
        Act_Login login = openWithIran();
        login.findViewById(R.id.tv_submit).performClick();
        // An empty field is refused before any request is made.
        assertTrue(ShadowToast.showedToast("شماره موبایل را وارد نمایید"));
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText("091212");
        ServerRule.idle();
        login.findViewById(R.id.tv_submit).performClick();
        ServerRule.idle();
        assertEquals("لطفا شماره تماس وارد شده را بررسی نمایید", ShadowToast.getTextOfLatestToast());
        // No code was issued for either attempt, so neither submission reached the server.
        assertTrue(rule.server.smsCodes.isEmpty());
    }

    @Test
    public void requestingTheCodeOpensActivationWithTheNumberAndCountryCode() {
        Act_Login login = openWithIran();
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText("09121234567");
        login.findViewById(R.id.tv_submit).performClick();
        ServerRule.idle();

        assertEquals("کد تایید ارسال گردید", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(Act_Activation.class.getName(), next.getComponent().getClassName());
        assertEquals("09121234567", next.getStringExtra("mobile"));
        assertEquals("+98", next.getStringExtra("code"));
        // The expiry the activation screen counts down from.
        assertEquals(120, new ClsSharedPreference(login).get_expire_time());
        // smsCodes keeps the issued codes per number; the first entry for this number is the one
        // just sent.
        assertEquals(rule.server.lastSmsCode, rule.server.smsCodes.get("09121234567")[0]);
    }

    @Test
    public void aRefusalOfTheServerShowsItsReason() {
        // Every login request now gets status 413, which the screen turns into its retry-later
        // toast instead of moving on.
        rule.server.route("POST", "user/login", call -> Reply.status(413));
        Act_Login login = openWithIran();
        ((EditText) login.findViewById(R.id.edtMobileNum)).setText("09121234567");
        login.findViewById(R.id.tv_submit).performClick();
        ServerRule.idle();
        assertEquals("برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
