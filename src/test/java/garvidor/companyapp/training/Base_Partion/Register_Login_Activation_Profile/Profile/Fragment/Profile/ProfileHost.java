package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Activity.OnActivityResultModel;

/**
 * Test host of the profile page, standing for Act_Main: it shows Frg_Profile and hands its
 * activity results on as on_activity_result events, as Act_Main does.
 */
public class ProfileHost extends AppCompatActivity {
    public Frg_Profile profile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profile = Frg_Profile.newInstance();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.on_activity_result, new OnActivityResultModel(requestCode, resultCode, data)));
    }
}
