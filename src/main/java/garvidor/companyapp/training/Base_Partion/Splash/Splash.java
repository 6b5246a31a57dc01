/*
 * Starts the reminder service and, through loadConfigs, requests the app configs and sort configs
 * together. Observable.zip waits for both answers and passes them to saveConfigs, whose boolean
 * decides between openMain and the retry view. Saved values go into ClsSharedPreference, and
 * GetConfigs parses the stored config list back for any caller. The one CompositeDisposable is
 * disposed in onDestroy, so an answer arriving after this screen is gone starts nothing.
 */
package garvidor.companyapp.training.Base_Partion.Splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Settings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Offline_Reminder.ServiceCheckDbForPush_custom;
import garvidor.companyapp.training.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The start screen: loads the app's settings and sort configs from the server into the stored
 * settings, which the other screens read, then opens the main screen; offers a retry when the
 * load fails.
 */
public class Splash extends AppCompatActivity {
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private View pbLoading;
    private View tvRetry;

    /**
     * The feature switches last loaded, ordered by type.
     */
    public static List<Obj_Configs> GetConfigs(Context context) {
        // Parses the JSON that saveConfigs stored; the anonymous TypeToken keeps the element type
        // so each item becomes an Obj_Configs.
        return new Gson().fromJson(new ClsSharedPreference(context).getConfigs(), new TypeToken<List<Obj_Configs>>() {
        }.getType());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((Global) getApplication()).getGitHubComponent().inject_splash(this);
        sharedPreference = new ClsSharedPreference(this);
        // Started on every launch of this screen, before and regardless of the config load.
        startService(new Intent(this, ServiceCheckDbForPush_custom.class));
        pbLoading = findViewById(R.id.pb_loading);
        tvRetry = findViewById(R.id.tv_retry);
        // A retry sends both requests again, not just the one that failed.
        tvRetry.setOnClickListener(v -> loadConfigs());
        loadConfigs();
    }

    private void loadConfigs() {
        pbLoading.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.GONE);
        // zip emits once, after both requests have answered, and the value it emits is
        // saveConfigs' result; an error in either request skips saveConfigs and goes to the error
        // branch.
        disposable.add(Observable.zip(retrofitApi.get_configs(BuildConfig.APP_UUID, BuildConfig.VERSION_CODE), retrofitApi.get_sort_configs(BuildConfig.VERSION_CODE), this::saveConfigs)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    pbLoading.setVisibility(View.GONE);
                    // Example: a 500 from either request makes saveConfigs return false, so the
                    // retry view shows and the screen stays open.
                    tvRetry.setVisibility(saved ? View.GONE : View.VISIBLE);
                    if (saved)
                        openMain();
                }, e -> {
                    pbLoading.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * Opens the main screen, then the link the app was started with (a web link or a push).
     */
    private void openMain() {
        // The main screen is started first, so a linked screen started next opens on top of it,
        // and finish removes the splash from the back stack.
        startActivity(new Intent(this, Act_Main.class));
        String type = getIntent().getStringExtra("type_link");
        // Without a link type no link is opened; the value and the login state are passed through
        // as they are.
        if (type != null)
            new LinkIntentProvider(this, sharedPreference).link_intent(type, getIntent().getStringExtra("value_link"), sharedPreference.isLoggedIn());
        finish();
    }

    /**
     * Stores the answers; the URLs of the API, the files and the chat, and whether the rules are
     * shown, come with the sort configs' general settings.
     */
    private boolean saveConfigs(Response<List<Obj_Configs>> configs, Response<Ser_SortConfigs> sortConfigs) {
        // Both answers must be 200 before anything is stored; example: configs 200 with sort
        // configs 500 leaves every stored value as it was.
        if (configs.code() != 200 || sortConfigs.code() != 200)
            return false;
        Obj_Settings.Obj_general general = sortConfigs.body().getSettings().getGeneral();
        sharedPreference.setApiUrl(general.getServer_url());
        sharedPreference.set_file_url(general.getFile_url());
        sharedPreference.set_Rey_Chat_Url(general.getRaychat_link());
        sharedPreference.setRulesUrl(general.getPrivacy_status());
        // The config list is kept as a JSON string, which GetConfigs parses back, while the sort
        // configs are handed to the preference as an object.
        sharedPreference.setConfigs(new Gson().toJson(configs.body()));
        sharedPreference.setSortConfigs(sortConfigs.body());
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending requests so neither openMain nor the views are touched after
        // destruction.
        disposable.dispose();
        super.onDestroy();
    }
}
