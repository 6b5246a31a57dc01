/*
 * Checks how LinkIntentProvider.link_intent handles each kind of link, given a kind, a value and a
 * boolean, from a bare host activity. Some kinds start an app screen that carries the value as an
 * extra. Some show the account dialog instead of starting anything. Some post an EventModel on the
 * default EventBus, and "linksite" opens an http address with ACTION_VIEW. Robolectric's shadow of
 * the host records started activities, and each getNextStartedActivity call takes the oldest one
 * off that record.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

@RunWith(RobolectricTestRunner.class)
public class LinkIntentProviderTest {

    /**
     * Subscriber that keeps the type of each posted EventModel in arrival order, so the test can
     * check both which events came and in what order.
     */
    public static class Events {
        final List<EventModel.TYPE_MODEL> types = new ArrayList<>();

        @Subscribe
        public void onEvent(EventModel event) {
            types.add(event.getType());
        }
    }

    @Test
    public void eachKindOfLinkOpensItsScreenPostsItsEventOpensOutsideOrAsksToLogIn() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The provider and its preferences share the host activity as their context, so started
        // intents and dialogs are recorded on the host's shadow.
        LinkIntentProvider links = new LinkIntentProvider(host, new ClsSharedPreference(host));

        // With the last argument false the training screen still opens, while an order with false
        // starts nothing and shows the account dialog instead.
        links.link_intent("training", "t-102", false);
        Intent training = shadowOf(host).getNextStartedActivity();
        assertEquals(Act_Training_Single.class.getName(), training.getComponent().getClassName());
        assertEquals("t-102", training.getStringExtra("product_uuid"));

        links.link_intent("order", "o-1", true);
        assertEquals(Act_OrderList.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        links.link_intent("order", "o-1", false);
        // Null here proves the second order call started no activity at all.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals("حساب کاربری", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_dialog)).getText().toString());
        // Resetting clears the remembered dialog, so the next check sees a dialog shown by the
        // video_online call and not the one left by the order call.
        ShadowDialog.reset();
        links.link_intent("video_online", "stream/v.mp4", true);
        assertEquals("حساب کاربری", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_dialog)).getText().toString());

        Events events = new Events();
        // The subscriber is registered only around the two event-posting calls, so no other posts
        // reach the list.
        EventBus.getDefault().register(events);
        links.link_intent("channel_list", "", true);
        links.link_intent("contactus", "", true);
        EventBus.getDefault().unregister(events);
        assertEquals(List.of(EventModel.TYPE_MODEL.go_to_channel, EventModel.TYPE_MODEL.go_to_contact), events.types);

        links.link_intent("linksite", "training.example/about", true);
        Intent site = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://training.example/about", site.getDataString());
        links.link_intent("linksite", "training.example/go?to=http://training.example/about", true);
        assertEquals("http://training.example/go?to=http://training.example/about", shadowOf(host).getNextStartedActivity().getDataString());

        // Under Robolectric the messaging app is not installed, so the call shows the
        // not-installed toast and starts nothing.
        links.link_intent("whatsapp", "989121234567", true);
        assertEquals(host.getString(R.string.whats_app_app_not_installed_in_your_phone), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
