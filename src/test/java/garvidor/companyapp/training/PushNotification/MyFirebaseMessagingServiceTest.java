package garvidor.companyapp.training.PushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Hands the service a push with a notification part (and an image, unless null) as Firebase does; the notification it posts. */
    private static Notification post(MyFirebaseMessagingService service, String actionType, String link, int idPush, String image) {
        Bundle push = new Bundle();
        // gcm.n.e set to 1 marks the bundle as carrying a notification part, so
        // RemoteMessage.getNotification() reads the gcm.n.* keys as title, body and image.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "دوره تازه");
        push.putString("gcm.n.body", "یک دوره تازه منتشر شد");
        // A null image is stored as a null value, which reads back the same as no image URL.
        push.putString("gcm.n.image", image);
        push.putString("action_type", actionType);
        push.putString("link", link);
        push.putString("id_push", String.valueOf(idPush));
        service.onMessageReceived(new RemoteMessage(push));
        // The shadow finds a notification only by the id it was posted with, so the service must
        // post under the push's id_push value; otherwise this gives null and the next line fails.
        Notification posted = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(idPush);
        assertEquals("دوره تازه", posted.extras.getString(Notification.EXTRA_TITLE));
        return posted;
    }

    /** A push received by a new service instance; the notification's tap. */
    private static Intent receive(String actionType, String link, int idPush) {
        // getSavedIntent returns the Intent the PendingIntent wraps, which is what a tap starts; a
        // notification without a content intent makes this fail, so receive suits only pushes that
        // get one.
        return shadowOf(post(Robolectric.setupService(MyFirebaseMessagingService.class), actionType, link, idPush, null).contentIntent).getSavedIntent();
    }

    @Test
    public void aReceivedPushPostsANotificationThatOpensTheScreenOfItsActionType() {
        // a push id with PendingIntent flag bits (FLAG_NO_CREATE)
        Intent tap = receive("course", "c-201", 536870912);
        assertEquals(Act_Course_Single_New.class.getName(), tap.getComponent().getClassName());
        // The push's link reaches the course screen as its product_uuid extra.
        assertEquals("c-201", tap.getStringExtra("product_uuid"));
    }

    @Test
    public void aPushWithoutAnActionTypeOpensSplashAndAnInstagramOneWithoutTheAppOpensItsPage() {
        // With no action type the tap falls back to Splash, whatever the link.
        assertEquals(Splash.class.getName(), receive(null, "c-201", 7).getComponent().getClassName());
        Intent tap = receive("instagram", "training.co", 8);
        // No package means the Intent is not pinned to the Instagram app, which Robolectric's
        // package manager does not have; instead the link is appended to the instagram.com page
        // URL.
        assertNull(tap.getPackage());
        assertEquals("http://instagram.com/training.co", tap.getDataString());
    }

    @Test
    public void aBadSiteLinkStillPostsItsPushAndTheNextPushShowsNoEarlierImage() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The site link cannot open as a web page and nothing listens on port 1, yet the
        // notification must still appear, with no tap action and still in the big-picture style
        // that an image asks for.
        Notification bad = post(service, "linksite", "training.example:news/today", 9, "http://127.0.0.1:1/cover.png");
        assertNull(bad.contentIntent);
        assertEquals(Notification.BigPictureStyle.class.getName(), bad.extras.getString(Notification.EXTRA_TEMPLATE));
        // The same service instance gets a second push without an image; no template shows that
        // nothing from the first push's picture carried over.
        assertNull(post(service, "course", "c-201", 10, null).extras.getString(Notification.EXTRA_TEMPLATE));
    }

    @Test
    public void screensThatNeedASessionOpenSplashForSignedOutUsers() {
        // Before login a session-gated action type opens Splash; after login the same push opens
        // the channel with its link as the uuid extra.
        assertEquals(Splash.class.getName(), receive("singlechannel", "ch-1", 5).getComponent().getClassName());
        rule.login();
        Intent tap = receive("singlechannel", "ch-1", 6);
        assertEquals(Act_ChannelSingle.class.getName(), tap.getComponent().getClassName());
        assertEquals("ch-1", tap.getStringExtra("uuid"));
    }

    @Test
    public void aRefreshedTokenIsSentWithTheUsersSession() throws InterruptedException {
        JsonObject user = rule.login();
        BlockingQueue<ApiServer.Call> sent = new LinkedBlockingQueue<>();
        // The token upload runs on the Rx I/O threads, so the route hands each call to a queue the
        // test thread can wait on.
        rule.server.route("POST", "user/push-token", call -> {
            sent.add(call);
            return ApiServer.Reply.json(200, new JsonObject());
        });
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-1");
        // poll gives null if no upload came within 5 s, and the next line then fails with a
        // NullPointerException.
        ApiServer.Call call = sent.poll(5, TimeUnit.SECONDS);
        assertEquals("fcm-token-1", call.param("push_token"));
        // The upload must carry the seeded user's session and also send that user's uuid as a
        // parameter.
        assertEquals(user, call.user());
        assertEquals(user.get("uuid").getAsString(), call.param("uuid"));
    }
}
