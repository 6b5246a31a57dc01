package garvidor.companyapp.training.Offline_Reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ServiceCheckDbForPush_customTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Starts the app and runs the reminder check that its start asks for. */
    private static NotificationManager startApp() {
        Robolectric.buildActivity(Splash.class).setup();
        Intent check = shadowOf(ServerRule.app()).getNextStartedService();
        assertEquals(ServiceCheckDbForPush_custom.class.getName(), check.getComponent().getClassName());
        Robolectric.buildService(ServiceCheckDbForPush_custom.class, check).create().startCommand(0, 1);
        return (NotificationManager) ServerRule.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aDueWeeklyReminderIsPostedOnceAndItsTapOpensTheTraining() {
        rule.login();
        DbAdapter tables = new DbAdapter(ServerRule.app());
        tables.open();
        tables.close();
        Calendar now = Calendar.getInstance();
        ContentValues reminder = new ContentValues();
        reminder.put("id_user", "u-1001");
        reminder.put("id_train", "t-102");
        reminder.put("title", "تمرین مدیریت زمان");
        reminder.put("content", "وقت تمرین است");
        reminder.put("time", now.get(Calendar.HOUR_OF_DAY) + ":" + now.get(Calendar.MINUTE));
        reminder.put("day", now.get(Calendar.DAY_OF_WEEK) % 7);
        reminder.put("sound", 0);
        reminder.put("repeat", "week");
        reminder.put("status", 0);
        reminder.put("day_push", 0);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(ServerRule.app().getDatabasePath("mobiledb").getPath(), null, 0)) {
            db.insert("reminder", null, reminder);
        }

        NotificationManager notifications = startApp();
        Notification posted = shadowOf(notifications).getNotification("اعلان تمرین", 1);
        assertEquals("تمرین مدیریت زمان", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Act_Training_Single.class.getName(), tap.getComponent().getClassName());
        assertEquals("t-102", tap.getStringExtra("product_uuid"));

        notifications.cancelAll();
        startApp();
        assertEquals(0, shadowOf(notifications).size());
    }
}
