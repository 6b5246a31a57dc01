/*
 * Robolectric tests of the activation screen, run against the fake server held by ServerRule. Each
 * test starts with open(), which has the server issue a code, stores the returned expiry and
 * starts the screen with the extras the login screen passes. The test then supplies a code, by
 * typing it or through an SMS Retriever broadcast, and calls ServerRule.idle() so pending replies
 * are handled. It checks the toast, the stored preferences, the server's session map and which
 * activity was started next. The timer tests move the main looper's clock forward instead of
 * waiting.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.poovam.pinedittextfield.SquarePinField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The activation screen as the login screen opens it after the code was sent to mobile. */
    private Act_Activation open(String mobile) {
        // The login screen stores this expiry before it opens activation (LoginTest reads back
        // 120). The countdown and the resend-after-121-seconds case both depend on it being set
        // before the activity is built.
        new ClsSharedPreference(ServerRule.app()).set_expire_time(rule.server.sendCode(mobile));
        // The screen shows the code followed by the mobile, so "+98" and "09121234567" appear as
        // "+9809121234567".
        Intent intent = new Intent(ServerRule.app(), Act_Activation.class).putExtra("mobile", mobile).putExtra("code", "+98");
        Act_Activation activation = Robolectric.buildActivity(Act_Activation.class, intent).setup().get();
        // Lets any work started during setup finish before the test looks at views or preferences.
        ServerRule.idle();
        return activation;
    }

    /**
     * Filling the pin field is what starts verification in these tests, and idle() lets the
     * server's reply reach the screen.
     */
    private static void type(Act_Activation activation, String code) {
        ((SquarePinField) activation.findViewById(R.id.squarePinField)).setText(code);
        ServerRule.idle();
    }

    /**
     * Gives the class of the last activity started. It throws NullPointerException when nothing
     * was started, so the wrong-code test checks for null directly.
     */
    private static String next(Act_Activation activation) {
        return shadowOf(activation).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheNumberAndCountsDown() {
        Act_Activation activation = open("09121234567");
        assertEquals("+9809121234567", ((TextView) activation.findViewById(R.id.tv_user_mobile_activation)).getText().toString());
        // Ten seconds into a 120-second countdown; the pattern accepts 100–119 to allow for
        // rounding, and the two spaces are part of the label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(((TextView) activation.findViewById(R.id.tv_timer)).getText().toString().matches("ارسال مجدد کد تا  1[01][0-9]"));
    }

    @Test
    public void theIssuedCodeSignsARegisteredUserInAndOpensSplash() {
        Act_Activation activation = open("09121234567");
        // lastSmsCode is the code the fake server issued for this number in open().
        type(activation, rule.server.lastSmsCode);

        assertEquals("سارا عزیز خوش آمدید.", ShadowToast.getTextOfLatestToast());
        ClsSharedPreference pref = new ClsSharedPreference(activation);
        assertTrue(pref.isLoggedIn());
        assertEquals("u-1001", pref.get_uuid());
        // The server maps each token it issued to a user id, so this proves the stored token
        // belongs to the stored user.
        assertEquals("u-1001", rule.server.sessions.get(pref.get_api_token()));
        assertEquals("احمدی", pref.getFamily());
        assertEquals("250000", pref.getwallet());
        assertEquals(Splash.class.getName(), next(activation));
        assertTrue(activation.isFinishing());
    }

    @Test
    public void aWrongCodeShowsItsToast() {
        Act_Activation activation = open("09121234567");
        // Picks whichever of two codes differs from the issued one, so the typed code can never
        // match.
        type(activation, rule.server.lastSmsCode.equals("11111") ? "22222" : "11111");
        // The expected toast text starts with a non-breaking space.
        assertEquals("\u00a0کد تایید وارد شده اشتباه است", ShadowToast.getTextOfLatestToast());
        // A wrong code must leave the user on this screen.
        assertEquals(null, shadowOf(activation).getNextStartedActivity());
    }

    @Test
    public void anUnknownNumberGoesToRegistration() {
        // This number has no account on the fake server, yet it still gets a token whose session
        // matches the stored uuid.
        Act_Activation activation = open("09350000000");
        type(activation, rule.server.lastSmsCode);
        assertEquals(Act_Register.class.getName(), next(activation));
        assertEquals(rule.server.sessions.get(new ClsSharedPreference(activation).get_api_token()), new ClsSharedPreference(activation).get_uuid());
    }

    @Test
    public void theRetrieversSmsBroadcastFillsTheCodeIn() {
        Act_Activation activation = open("09121234567");
        // Mimics a successful SMS Retriever delivery; the screen has to pull the code out of the
        // message body, then verify it as if typed.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> کد ورود شما: " + rule.server.lastSmsCode + "\nFA+9zKq1a2b");
        activation.sendBroadcast(sms);
        ServerRule.idle();
        assertEquals(rule.server.lastSmsCode, ((SquarePinField) activation.findViewById(R.id.squarePinField)).getText().toString());
        assertEquals(Splash.class.getName(), next(activation));
    }

    @Test
    public void resendAfterExpiryAndChangeNumberGoBackToLogin() {
        Act_Activation activation = open("09121234567");
        // Changing the number returns to login.
        activation.findViewById(R.id.tvChangePhone).performClick();
        assertEquals(Act_Login.class.getName(), next(activation));

        // A fresh screen, since the first one already navigated away.
        activation = open("09121234567");
        // 121 seconds is one past the 120-second expiry, so the timer has switched to its resend
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        TextView timer = activation.findViewById(R.id.tv_timer);
        assertEquals("ارسال مجدد", timer.getText().toString());
        // After expiry the timer label acts as resend: it goes back to login and closes this
        // screen.
        timer.performClick();
        assertEquals(Act_Login.class.getName(), next(activation));
        assertTrue(activation.isFinishing());
    }
}
