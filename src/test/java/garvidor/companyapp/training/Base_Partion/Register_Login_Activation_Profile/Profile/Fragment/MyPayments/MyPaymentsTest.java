/*
 * Robolectric tests of the purchase history screen, paging through the fake server's payments.
 * open() starts the screen with the extra the profile page passes. scrollToEnd() scrolls to the
 * last row, which makes the screen request the next page, then idles until it arrives. Other tests
 * cover the retry panel after server errors and the logout when the session has ended.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.AccountRoutes;
import apiserver.ApiServer.Reply;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The history as the profile page opens it. */
    private static Act_MyPayment open() {
        // Same "type" extra the profile page sends (ProfileTest checks it).
        Intent intent = new Intent(ServerRule.app(), Act_MyPayment.class).putExtra("type", "activity");
        Act_MyPayment payments = Robolectric.buildActivity(Act_MyPayment.class, intent).setup().get();
        ServerRule.idle();
        return payments;
    }

    private static RecyclerView list(Act_MyPayment payments) {
        return payments.findViewById(R.id.rv_mypayment);
    }

    private static void scrollToEnd(Act_MyPayment payments) {
        // Reaching the last position triggers the next page request; idle() lets the page arrive
        // and be added.
        list(payments).scrollToPosition(list(payments).getAdapter().getItemCount() - 1);
        ServerRule.idle();
    }

    @Test
    public void pagesThroughThePaymentsHistory() {
        rule.login();
        Act_MyPayment payments = open();
        assertEquals("سوابق خرید", ((TextView) payments.findViewById(R.id.tv_title)).getText().toString());
        // The first page holds 10 items, the second adds the remaining 2, and a third scroll finds
        // nothing more, so the total stays at 12.
        assertEquals(10, list(payments).getAdapter().getItemCount());
        scrollToEnd(payments);
        assertEquals(12, list(payments).getAdapter().getItemCount());
        scrollToEnd(payments);
        assertEquals(12, list(payments).getAdapter().getItemCount());
        View last = list(payments).findViewHolderForAdapterPosition(11).itemView;
        // The twelfth payment's price is shown with a thousands separator.
        assertEquals("120,000", ((TextView) last.findViewById(R.id.tv_price_item)).getText().toString());
    }

    @Test
    public void retriesAfterFailuresPageOnce() {
        rule.login();
        // Copies the first ten payments so the server holds enough for a full second page: 10 on
        // the first page plus 10 more gives the 20 checked below.
        for (int i = 0; i < 10; i++)
            rule.server.array("payments").add(rule.server.array("payments").get(i).deepCopy());
        // Every page request fails with 500, so the screen shows its retry panel and the first
        // retry fails as well.
        rule.server.route("GET", "user/payments", call -> Reply.status(500));
        Act_MyPayment payments = open();
        assertEquals(View.VISIBLE, payments.findViewById(R.id.rlRetry).getVisibility());
        payments.findViewById(R.id.tvRetry).performClick();
        ServerRule.idle();

        // Puts the normal payment routes back, so the next retry succeeds and hides the panel.
        new AccountRoutes(rule.server);
        payments.findViewById(R.id.tvRetry).performClick();
        ServerRule.idle();
        assertEquals(View.GONE, payments.findViewById(R.id.rlRetry).getVisibility());
        scrollToEnd(payments);
        assertEquals(20, list(payments).getAdapter().getItemCount());
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        rule.login();
        // With no sessions the stored token is unknown, so the first request is refused and the
        // screen logs the user out to Splash.
        rule.server.sessions.clear();
        Act_MyPayment payments = open();
        assertEquals(Splash.class.getName(), shadowOf(payments).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new ClsSharedPreference(payments).isLoggedIn());
    }
}
