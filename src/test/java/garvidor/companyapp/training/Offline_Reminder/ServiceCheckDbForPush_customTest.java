/*
 * Tests the reminder service that Splash starts. A weekly reminder due now is posted as a
 * notification that opens its training and is not posted again on a second start. All reminders
 * due in one run are posted, while one with an unreadable time is not. Each case writes rows
 * straight into the reminder table of the mobiledb database, then calls startApp, which checks the
 * started service and runs it once.
 */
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
import java.util.SimpleTimeZone;
import java.util.TimeZone;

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
        // Creates the service and delivers a single start command with flags 0 and start id 1.
        Robolectric.buildService(ServiceCheckDbForPush_custom.class, check).create().startCommand(0, 1);
        return (NotificationManager) ServerRule.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aDueWeeklyReminderIsPostedOnceAndItsTapOpensTheTraining() {
        rule.login();
        // Opening and closing DbAdapter is done first so that the reminder table exists for the
        // raw insert below.
        DbAdapter tables = new DbAdapter(ServerRule.app());
        tables.open();
        tables.close();
        Calendar now = Calendar.getInstance();
        ContentValues reminder = new ContentValues();
        reminder.put("id_user", "u-1001");
        reminder.put("id_train", "t-102");
        reminder.put("title", "تمرین مدیریت زمان");
        reminder.put("content", "وقت تمرین است");
        // The time is hour:minute without zero padding, for example 9:5 at 09:05. The day is
        // DAY_OF_WEEK mod 7, which maps Sunday (1) to 1 and Saturday (7) to 0.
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
        // The notification is looked up by its tag and id 1. Its content intent must open
        // Act_Training_Single for t-102.
        Notification posted = shadowOf(notifications).getNotification("اعلان تمرین", 1);
        assertEquals("تمرین مدیریت زمان", posted.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(Act_Training_Single.class.getName(), tap.getComponent().getClassName());
        assertEquals("t-102", tap.getStringExtra("product_uuid"));

        // After the notifications are cleared, a second run must post nothing, so the reminder is
        // shown only once.
        notifications.cancelAll();
        startApp();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void remindersDueInOneRunAreAllShownPastTheHourAndPastAnUnreadableOne() {
        TimeZone zone = TimeZone.getDefault();
        // the clock reads 10:05 here, so a window opened at 9:55 runs into the hour
        int offset = (int) ((10 * 60 + 5) * 60000L - System.currentTimeMillis() % 86400000L);
        TimeZone.setDefault(new SimpleTimeZone(offset < -43200000 ? offset + 86400000 : offset, "test"));
        try {
            rule.login();
            DbAdapter tables = new DbAdapter(ServerRule.app());
            tables.open();
            tables.close();
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(ServerRule.app().getDatabasePath("mobiledb").getPath(), null, 0)) {
                // Writes three reminders for today: one with an empty time, one ten minutes back
                // and one at the current minute.
                for (String time : new String[]{"", "9:55", "10:05"}) {
                    ContentValues reminder = new ContentValues();
                    reminder.put("id_user", "u-1001");
                    reminder.put("title", "تمرین " + time);
                    reminder.put("time", time);
                    reminder.put("day", Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7);
                    reminder.put("repeat", "week");
                    reminder.put("status", 0);
                    db.insert("reminder", null, reminder);
                }
            }
            NotificationManager notifications = startApp();
            // Two notifications are expected, so the empty-time row is not shown. Ids 2 and 3
            // follow the insertion order of the two rows written after the empty-time one.
            assertEquals(2, shadowOf(notifications).size());
            assertEquals("تمرین 9:55", shadowOf(notifications).getNotification("اعلان تمرین", 2).extras.getString(Notification.EXTRA_TITLE));
            assertEquals("تمرین 10:05", shadowOf(notifications).getNotification("اعلان تمرین", 3).extras.getString(Notification.EXTRA_TITLE));
        } finally {
            // Restores the default zone so that later tests keep the real clock.
            TimeZone.setDefault(zone);
        }
    }
}
