/*
 * Receives push messages and refreshed push tokens. onMessageReceived copies a message's title,
 * body, image URL, action type, link and id into fields, then calls notif. notif builds the
 * notification, chooses what a tap opens from actionType and link, and posts it under the push id.
 * onNewToken stores the token in Global and, when an API URL is saved, sends it to the server
 * through Send_PushToken. notif reads the per-message fields, so they must be set for the current
 * message before it runs.
 */
package garvidor.companyapp.training.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.BlogSingle.Act_BlogSingle;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle.Act_DiscussSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.SingleProduct.Activity.Act_ShopProductSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Per-message state written by onMessageReceived and read by notif; each message overwrites
     * the previous values.
     */
    public Context context;
    public String title;
    public String actionType;
    public String imageUrl;
    private DbAdapter dbAdapter;
    private ClsSharedPreference sharedPreference;
    private List<Obj_Configs> configs;
    public String link = "";
    public String body;
    public int pushId;
    @Inject
    public RetrofitApiInterface retrofitApi;

    /**
     * Downloads and decodes an image on the calling thread. Any IOException, including a malformed
     * URL, returns null, and a response that does not decode as an image also gives null.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            return null;
        }
    }




    /**
     * Sends the token and device details together with the app's version code, building the client
     * from the saved API URL on each call. The request runs asynchronously and its outcome is only
     * logged, so a failed send is not retried here.
     */
    public void Send_PushToken(String api_token, String uuid, String push_token, String id_device, String mac_address, int status) {
        Log.i( "Send_PushToken: ","sending push token");
        RetrofitApiInterface apiService =
                ApiClient.getClient(sharedPreference.getApiUrl()).create(RetrofitApiInterface.class);

        Call<Ser_User_Update> call = apiService.Send_PushTokenService(api_token, uuid, push_token,
                id_device, mac_address, status, BuildConfig.VERSION_CODE);
        call.enqueue(new Callback<Ser_User_Update>() {
            @Override
            public void onResponse(@NonNull Call<Ser_User_Update> call, @NonNull Response<Ser_User_Update> response) {
                if(response!=null && response.body()!=null) {
                    Log.e("faaaal", "push token sent");
                }
            }

            @Override
            public void onFailure(@NonNull Call<Ser_User_Update> call, Throwable t) {
                Log.e("faaaal", t.toString());
            }
        });

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only messages that carry a notification payload are handled; data-only messages post
        // nothing from this method.
        if (remoteMessage.getNotification() != null) {
            sharedPreference=new ClsSharedPreference(this);

        context = this;

            // Action type, link and id come from the data map; title, body and image come from the
            // notification part.
            Map<String, String> notif_Data = remoteMessage.getData();
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();

            // imageUrl is cleared, then assigned only when the payload carries one.
            imageUrl = null;
            if (remoteMessage.getNotification().getImageUrl() != null) {
                imageUrl = remoteMessage.getNotification().getImageUrl().toString();
            }
            actionType = notif_Data.get("action_type");
            link = notif_Data.get("link");
            final String id_push = notif_Data.get("id_push");
            // id_push must be a decimal integer string; a missing or non-numeric value makes
            // parseInt throw, and no notification is posted.
            pushId = Integer.parseInt(id_push);

            sharedPreference = new ClsSharedPreference(context);
            dbAdapter = new DbAdapter(context);
            configs =  new ArrayList<>();
            configs = Splash.GetConfigs(context);




      // The push id becomes the notification id, so a later push with the same id replaces the one
      // shown.
      notif(pushId);


        }
    }

    public void notif(int id_notif) {
        // The channel id is derived from the app name, so every push uses the same channel.
        String channelId = "اعلان " + context.getResources().getString(R.string.app_name);

        NotificationCompat.Builder builder;
        // With an image, the URL is downloaded twice: once for the large icon and once for the
        // expanded picture.
        if(imageUrl==null){

        builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setChannelId(channelId);
        }else {
            builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setChannelId(channelId)
                    .setLargeIcon(getBitmapFromURL(imageUrl))
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(getBitmapFromURL(imageUrl)));

        }
        // Priority, sound and vibration set on the builder apply before Android O; from O onward
        // the channel's importance governs.
        builder.setPriority(Notification.PRIORITY_MAX);
        builder.setAutoCancel(true);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(soundUri);


        // Read as a 1000 ms delay, then alternating on and off: vibrate 1 s, pause 1 s, vibrate 1
        // s, pause 1 s.
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        builder.setVibrate(pattern);

        // Cases that set their own content intent leave intent_new null
        Intent intent_new = null;
        // A push without action_type takes the default case.
        switch (actionType != null ? actionType : "") {
            case "blog_single":
                intent_new = new Intent(context, Act_BlogSingle.class);
                intent_new.putExtra("product_uuid",  link);
                break;

            case "openapp":
                intent_new = new Intent(context, Splash.class);
                break;

            case "telegram":
                String url_telegram =  link;
                if (!url_telegram.contains("https://")) {
                    url_telegram =  "http://telegram.me/" + link;
                }

                Intent intent_telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(url_telegram));

                PendingIntent resultPendingIntent_telegram = PendingIntent.getActivity(this, id_notif, intent_telegram, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(resultPendingIntent_telegram);

                break;

            case "instagram":
                Uri uri = Uri.parse( "http://instagram.com/_u/" + link);
                Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
                instagram.setPackage("com.instagram.android");

                try {
                    // getPackageInfo throws NameNotFoundException when the Instagram app is not
                    // found, and the catch then switches to the web profile URL.
                    getPackageManager().getPackageInfo("com.instagram.android", 0);
                    PendingIntent resultPendingIntent_instagram = PendingIntent.getActivity(this, id_notif, instagram, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(resultPendingIntent_instagram);
                } catch (PackageManager.NameNotFoundException e) {
                    Intent intent_instagram = new Intent(Intent.ACTION_VIEW,
                            Uri.parse( "http://instagram.com/" + link));

                    PendingIntent resultPendingIntent_instagram = PendingIntent.getActivity(this, id_notif, intent_instagram, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.setContentIntent(resultPendingIntent_instagram);
                }

                break;

            case "linksite":
                String url = link;
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                URL url_link = null;
                try {
                    url_link = new URL(url);
                } catch (MalformedURLException e) {
                    Log.v("myApp", "bad url entered");
                    break;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url_link.toString()));
                PendingIntent resultPendingIntent_site = PendingIntent.getActivity(this, id_notif, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(resultPendingIntent_site);
                break;

            case "close":
                intent_new = new Intent(Intent.ACTION_VIEW, Uri.parse(""));
                break;

            // Without a login, message, singlechannel, commentshopproduct and commentchannelpost
            // all open Splash instead.
            case "message":
                if (sharedPreference.isLoggedIn())
                    intent_new = new Intent(context, Act_Message.class);
                else
                    intent_new = new Intent(context, Splash.class);
                break;

            case "comment":
                // comment, singlechannel and training set a content intent here and also leave
                // intent_new set, so the block after the switch builds it again with the same
                // request code and intent.
                intent_new = new Intent(context, Act_Training_Single.class);
                intent_new.putExtra("product_uuid", link );
                PendingIntent resultPendingIntent_com = PendingIntent.getActivity(this, id_notif, intent_new, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(resultPendingIntent_com);
                break;

            case "singlechannel":
                if (sharedPreference.isLoggedIn()) {
                    intent_new = new Intent(context, Act_ChannelSingle.class);
                    intent_new.putExtra("uuid",  link);
                } else {
                    intent_new = new Intent(context, Splash.class);
                }

                PendingIntent resultPendingIntent_channel = PendingIntent.getActivity(this, id_notif, intent_new, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(resultPendingIntent_channel);
                break;

            case "forum":
                intent_new = new Intent(context, Act_ForumSingle.class);
                intent_new.putExtra("message_uuid",  link);
                break;

            case "shopproduct":
                intent_new = new Intent(context, Act_ShopProductSingle.class);
                intent_new.putExtra("product_uuid",  link);
                break;

            case "blog_list":
                intent_new = new Intent(context, Act_List_All_blog.class);
                break;

            case "category":
                intent_new = new Intent(context, Act_Category_Single.class);
                intent_new.putExtra("product_uuid",  link);

                break;

            case "course":
                intent_new = new Intent(context, Act_Course_Single_New.class);
                intent_new.putExtra("product_uuid",  link);

                break;

            case "training":
                intent_new = new Intent(context, Act_Training_Single.class);
                intent_new.putExtra("product_uuid",  link);

                PendingIntent resultPendingIntent_train = PendingIntent.getActivity(this, id_notif, intent_new, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.setContentIntent(resultPendingIntent_train);
                break;

            case "discuss":
                intent_new = new Intent(context, Act_DiscussSingle.class);
                intent_new.putExtra("message_uuid",  link);

                break;

            case "commentshopproduct":
                if (sharedPreference.isLoggedIn()) {
                    intent_new = new Intent(context, Act_CommentProduct.class);
                    intent_new.putExtra("product_uuid",  link);
                } else
                    intent_new = new Intent(context, Splash.class);

                break;

            case "commentchannelpost":
                if (sharedPreference.isLoggedIn()) {
                    intent_new = new Intent(context, Act_ChannelComment.class);
                    intent_new.putExtra("messageTitle_uuid",  link);
                } else {
                    intent_new = new Intent(context, Splash.class);
                }
                break;

            default:
                // Unknown or missing action types open Splash.
                intent_new = new Intent(context, Splash.class);
                break;


        }
        // Cases that set their own content intent leave intent_new null and skip this block. The
        // push id as request code keeps each push's PendingIntent separate, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same code.
        if (intent_new != null) {
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, id_notif, intent_new, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(resultPendingIntent);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O the channel must exist before notify can show anything. It is created on
        // every push, named with the message title; re-creating an existing channel can rename it
        // but keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, title, importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(id_notif, builder.build());
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // The token is stored in Global before any upload, whether or not it is sent.
        Global.refreshedToken = token;
        sharedPreference = new ClsSharedPreference(this);

        // With an empty saved API URL the upload is skipped; otherwise the token is sent with
        // status 0.
        if (!sharedPreference.getApiUrl().equals("")) {
            Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), token, Global.getDeviceId_2(), Global.getMacAddr(), 0);

        }
    }


}
