/*
 * Checks the logged-in user's stored reminders against the current weekday and time, and posts a
 * notification for each one that is due. onStartCommand loads the reminders into list_activity,
 * maps today to day_device and walks the list. For each due reminder, notif reads the same list
 * entry by index, builds and posts the notification, and writes back through DbAdapter.
 * list_activity, day_device and dbInst are fields shared by both methods, so notif only works
 * after onStartCommand has filled them.
 */
package garvidor.companyapp.training.Offline_Reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Offline_Reminder.model.Obj_reminder;
import garvidor.companyapp.training.R;

public class ServiceCheckDbForPush_custom extends Service {
    private DbAdapter dbInst;
    public ClsSharedPreference sharedPreference;
    private List<Obj_reminder> list_activity ;
    private boolean active_percent = false;
    public int  reminderDay;
    /**
     * Weekday in the reminders' numbering: Saturday 0, Sunday 1, through Friday 6. It is set once
     * per start and compared with each reminder's day and day_push.
     */
    private int day_device;
    private Intent intent;
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no component can bind; the service does its work only through start
        // requests.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        sharedPreference = new ClsSharedPreference(this);

        // A reminder that fails, for example because its time does not parse, is logged and
        // skipped, and the reminders after it are still checked. The method returns normally.
        try {
            dbInst = new DbAdapter(this);
            list_activity =  new ArrayList<>();

            // When no user is logged in the list stays empty, so the loop below does nothing and
            // no notification is posted.
            if (sharedPreference.isLoggedIn()){
                dbInst.open();

                list_activity =dbInst.SELECT_Reminder_By_UserUuid(sharedPreference.get_uuid());

                dbInst.close();
            }

            Calendar calendar = Calendar.getInstance();

            // Calendar numbers Sunday as 1; this switch shifts to a week starting on Saturday,
            // e.g. Wednesday (Calendar 4) becomes 4 and Saturday (Calendar 7) becomes 0.
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    day_device=2;
                    break;
                case Calendar.TUESDAY:
                    day_device=3;
                    break;
                case Calendar.WEDNESDAY:
                    day_device=4;
                    break;
                case Calendar.THURSDAY:
                    day_device=5;
                    break;
                case Calendar.FRIDAY:
                    day_device=6;
                    break;
                case Calendar.SATURDAY:
                    day_device=0;
                    break;
                case Calendar.SUNDAY:
                    day_device=1;
                    break;
                default:
                    break;
            }
            for (int i = 0; i < list_activity.size(); i++) {
                try {

                String time =  list_activity.get(i).getTime();
                reminderDay = list_activity.get(i).getDay();
                int voice =  list_activity.get(i).getSound();

                Calendar calFordNow = Calendar.getInstance();
                int dayNowmin = calFordNow.get(Calendar.MINUTE);
                int dayNowhour = calFordNow.get(Calendar.HOUR_OF_DAY);
                // The current time is built without zero padding, e.g. "9:5" at 09:05; parsing
                // with HH:mm still reads it as 09:05, because the digit count is not fixed when
                // the fields are separated by a colon.
                String dayNow = dayNowhour+":"+dayNowmin;

                // Weekly reminders are checked only on their own day, with a 15-minute window; all
                // others are checked with a 30-minute window.
                if (list_activity.get(i).getRepeat().equals("week")) {

                    // On any other day the reminder's status is written as 0 through
                    // UPDATE_status_PUSH_LIST; the check below skips a reminder on its own day
                    // only when its status is 1.
                    if (day_device != reminderDay) {
                        dbInst.open();
                        dbInst.UPDATE_status_PUSH_LIST(0,  list_activity.get(i).getId_reminder());
                        dbInst.close();

                        continue;

                    } else {
                        // A weekly reminder whose status is 1 is not shown again.
                        if (list_activity.get(i).getStatus()==1){
                            continue;
                        }else{

                            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

                            // Both times parse onto the same base date, so only hours and minutes
                            // are compared.
                            Date d1 = sdf.parse(time);
                            Date d2 = sdf.parse(dayNow);


                            //add 15 minit
                            Calendar calendar_asr = Calendar.getInstance();
                            calendar_asr.setTime(d1);
                            calendar_asr.add(Calendar.MINUTE, 15);

                            Date date_ret_asr = calendar_asr.getTime();

                            // The window runs from the reminder time up to, but not including, 15
                            // minutes later; since both values are whole minutes, a reminder at
                            // 08:00 fires on any run from 08:00 to 08:14.
                            if(d2.equals(d1)){

                                notif(list_activity.get(i).getId_reminder(), this,voice  ,i);
                            }else if (d2.after(d1) && d2.before(date_ret_asr)){


                                notif(list_activity.get(i).getId_reminder(), this,voice ,i);
                            }
                        }
                    }


                } else if (list_activity.get(i).getStatus()==0){
                    // Non-weekly reminders with status 0 use a 30-minute window, e.g. one at 08:00
                    // fires on any run from 08:00 to 08:29.
                    DateFormat dateFormat_ret = new SimpleDateFormat("HH:mm");

                    Date d1 = dateFormat_ret.parse(time);
                    Date d2 = dateFormat_ret.parse(dayNow);


                    //add 30 minit
                    Calendar calendar_asr = Calendar.getInstance();
                    calendar_asr.setTime(d1);
                    calendar_asr.add(Calendar.MINUTE, 30);

                    Date date_ret_asr = calendar_asr.getTime();

                    if(d2.equals(d1)){

                        notif(list_activity.get(i).getId_reminder(), this,voice  ,i);
                    }else if (d2.after(d1) && d2.before(date_ret_asr)){

                        notif(list_activity.get(i).getId_reminder(), this,voice ,i);
                    }

                }else{
                    // A non-weekly reminder with a non-zero status is skipped when its day_push
                    // equals today; on any other day it gets the same 30-minute check.
                    if (list_activity.get(i).getDay_push()==day_device){

                        continue;
                    }else{
                        DateFormat dateFormat_ret = new SimpleDateFormat("HH:mm");

                        Date d1 = dateFormat_ret.parse(time);
                        Date d2 = dateFormat_ret.parse(dayNow);


                        //add 30 minit
                        Calendar calendar_asr = Calendar.getInstance();
                        calendar_asr.setTime(d1);
                        calendar_asr.add(Calendar.MINUTE, 30);

                        Date date_ret_asr = calendar_asr.getTime();

                        if(d2.equals(d1)){

                            notif(     list_activity.get(i).getId_reminder(), this,voice  ,i);
                        }else if (d2.after(d1) && d2.before(date_ret_asr)){

                            notif(     list_activity.get(i).getId_reminder(), this,voice ,i);
                        }
                    }
                }

                } catch (Exception e) {
                    Log.e("ServiceCheckDbForPush", "reminder " + list_activity.get(i).getId_reminder() + " skipped", e);
                }
            }


        }catch (Exception e){
            Log.e("ServiceCheckDbForPush", "reminder check failed", e);
        }





        // With START_NOT_STICKY, if the process is killed the system does not restart the service
        // until a new start request arrives.
        return START_NOT_STICKY;
    }

    /**
     * Posts the notification for list_activity entry i, so the caller must have loaded the list
     * first. id_notif is the reminder id and keys both the PendingIntent and the notification.
     */
    public void notif(int id_notif, Context context,int  voice ,int i) {

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        String channelId = "اعلان تمرین";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel id is one fixed string, shared by every reminder. The builder below
            // must use the same id.
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Notification", importance);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setVibrate(new long[]{0, 100})
                .setPriority(Notification.PRIORITY_MAX)
                .setLights(context.getResources().getColor(R.color.colorPrimary), 3000, 3000)
                .setAutoCancel(true)
                .setContentTitle( list_activity.get(i).getTitle())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setStyle(inboxStyle)
                .setLargeIcon( BitmapFactory.decodeResource(getResources(), R.drawable.ic_placholder))
                .setContentText( list_activity.get(i).getContent());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId);
        }

        // Sound 1 turns on all default sound, vibration and lights; any other value turns all
        // defaults off.
        if (voice==1){
            builder.setDefaults(Notification.DEFAULT_ALL);
        }else{
            builder.setDefaults(0);
        }

        // Any open Act_Training_Single is finished first, so a tap opens a new screen for this
        // reminder's training id.
        intent = new Intent(context, Act_Training_Single.class);
        if (Act_Training_Single.getInstance()!=null){
            Act_Training_Single.getInstance().finish();
        }
        intent.putExtra("product_uuid", list_activity.get(i).getId_train());

        // Using the reminder id as the request code keeps each reminder's PendingIntent separate;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing one with the same code.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, id_notif, this.intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(resultPendingIntent);

        // Passes today's day_device and 1 for this reminder before posting; the loop above skips
        // reminders with status 1, or with day_push equal to today.
        dbInst.open();
        dbInst.UPDATE_dayupdate_PUSH_LIST( day_device,1,  list_activity.get(i).getId_reminder());
        dbInst.close();

        // The id is the reminder's own, so reminders due in the same run each keep their notification.
        notificationManager.notify("اعلان تمرین", id_notif, builder.build());
    }


}
