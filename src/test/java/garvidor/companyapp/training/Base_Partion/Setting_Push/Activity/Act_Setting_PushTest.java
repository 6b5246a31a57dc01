/*
 * One Robolectric scenario of the push settings screen. It uses a counting wrapper around the
 * server's setting handler, so the test can tell how many updates were sent. It checks the listed
 * rows, a single update after one switch click, and that no request is sent once the network is
 * gone.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import apiserver.PushRoutes;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_Setting_PushTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void listsTheSettingsAndSendsTheClickedRowsNewStateOnceAndNothingOffline() {
        rule.login();
        AtomicInteger sent = new AtomicInteger();
        // Counts each update, then passes it to the normal handler so the server's record still
        // changes.
        rule.server.route("POST", "user/push-settings", call -> {
            sent.incrementAndGet();
            return PushRoutes.setSetting(rule.server, call);
        });
        Act_Setting_Push screen = Robolectric.buildActivity(Act_Setting_Push.class).setup().get();
        ServerRule.idle();
        RecyclerView list = screen.findViewById(R.id.rv_push);
        // Measures and lays out the list by hand so its rows exist as children; the 1080×1920 area
        // is enough for all three.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getChildCount());
        assertEquals("پیام های کانال", ((TextView) list.getChildAt(2).findViewById(R.id.tv_titlepush)).getText().toString());
        Switch first = list.getChildAt(0).findViewById(R.id.s_switch);
        assertEquals(true, first.isChecked());

        first.performClick();
        ServerRule.idle();
        // The server's settings for the signed-in user; read after the click, so it shows the
        // stored states.
        JsonArray settings = rule.server.find("users", "u-1001").getAsJsonArray("push_settings");
        assertEquals(1, sent.get());
        assertEquals(0, settings.get(0).getAsJsonObject().get("status").getAsInt());
        // Only the clicked row changed: the third setting was already 0 and is unaffected.
        assertEquals(0, settings.get(2).getAsJsonObject().get("status").getAsInt());

        // With no active network the screen reports it is offline.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((Switch) list.getChildAt(1).findViewById(R.id.s_switch)).performClick();
        ServerRule.idle();
        assertEquals(screen.getString(R.string.check_net), ShadowToast.getTextOfLatestToast());
        assertEquals(1, sent.get());
        // The offline click sent nothing: the count is still 1 and the second setting keeps status
        // 1.
        assertEquals(1, settings.get(1).getAsJsonObject().get("status").getAsInt());
    }
}
