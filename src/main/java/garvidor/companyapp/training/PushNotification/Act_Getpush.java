/*
 * Handles a tapped push by reading app_name, action_type and link from the launching intent's
 * extras and opening the matching destination. onCreate filters on app_name and hands the other
 * two values to show_push, which starts at most one activity by action type and then finishes this
 * screen.
 */
package garvidor.companyapp.training.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {
    private ClsSharedPreference sharedPreference;
    private Context contInst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super .onCreate(savedInstanceState);

        setContentView(R.layout.activity_getpush);

        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        // With no extras nothing is dispatched, and this screen is not finished here.
        if (getIntent().getExtras()!=null) {
            Bundle bundle = getIntent().getExtras();

            String app_name = bundle.getString("app_name");

            // Only pushes whose app_name is "sampleapp" are dispatched. For any other value, or
            // none, the screen closes without opening anything.
            if ("sampleapp".equals(app_name)) {

                String value = bundle.getString("action_type");
                String link = bundle.getString("link");

                show_push(value, link);

            } else {
                finish();
            }
        }





    }


    private void show_push(String action_name, String link) {

        // A null action_type is treated as an empty string and falls to the default case.
        switch (action_name != null ? action_name : "") {
            case "openapp":
                startActivity(new Intent(contInst, Splash.class));
                break;

            // The Telegram app is tried first; if no activity handles that,
            // ActivityNotFoundException leads to opening the same link in any viewer.
            case "telegram":
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://telegram.me/" + link));
                intent.setPackage("org.telegram.messenger");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + link)));
                }
                break;

            // The _u path is tried in the Instagram app; if that fails, the plain profile URL is
            // opened in any viewer.
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + link);
                Intent instagram = new Intent(Intent.ACTION_VIEW, uri);
                instagram.setPackage("com.instagram.android");

                try {
                    startActivity(instagram);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + link)));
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
                    break;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url_link.toString()));

                startActivity(i);
                break;
            // close opens nothing; the screen just finishes below.
            case "close":
                break;
            default:
                // Any other type goes to Splash with the link and type passed as extras.
                Intent intent_splash = new Intent(contInst, Splash.class);
                intent_splash.putExtra("value_link", link);
                intent_splash.putExtra("type_link", action_name);
                startActivity(intent_splash);
                break;

        }

        // Runs for every action, including a rejected link.
        this.finish();
    }


}
