/*
 * Loads the user's push settings with the stored token and uuid and shows them through
 * Adapter_PushChildern, whose switch changes come back to Onclick. Onclick sends the chosen state;
 * on a non-200 status or an error, undo puts the row's old status back and the row is redrawn, so
 * the switch shows what the server holds. The initial load and every change request share one
 * CompositeDisposable that onDestroy disposes. loadSettings runs from onCreate and again from the
 * retry view.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter.Adapter_PushChildern;
import garvidor.companyapp.training.Base_Partion.Setting_Push.model.Obj_Push;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The signed-in user's push settings, one switch per kind of push; a switch sends its new state
 * to the server, and a refused change is turned back.
 */
public class Act_Setting_Push extends AppCompatActivity implements Adapter_PushChildern.OnclickListener {
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    /**
     * Created with the activity so that requests started at any time are added to the same
     * container that onDestroy disposes.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private Adapter_PushChildern adapter;
    private RecyclerView rvPush;
    private View pbLoading;
    private View tvRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push);
        ((Global) getApplication()).getGitHubComponent().inject_setting_push(this);
        sharedPreference = new ClsSharedPreference(this);
        rvPush = findViewById(R.id.rv_push);
        pbLoading = findViewById(R.id.pb_loading);
        tvRetry = findViewById(R.id.tv_retry);
        rvPush.setLayoutManager(new LinearLayoutManager(this));
        // Built once; it is attached to the list only after the first successful load, so the list
        // stays blank until then.
        adapter = new Adapter_PushChildern(this);
        adapter.setListener(this);
        tvRetry.setOnClickListener(v -> loadSettings());
        loadSettings();
    }

    private void loadSettings() {
        // Hidden first so the retry view is not visible while a new load is running.
        tvRetry.setVisibility(View.GONE);
        // Offline, no request is made and the retry view is shown again.
        if (!Global.NetworkConnection()) {
            Toast.makeText(this, R.string.check_net, Toast.LENGTH_SHORT).show();
            tvRetry.setVisibility(View.VISIBLE);
            return;
        }
        pbLoading.setVisibility(View.VISIBLE);
        disposable.add(retrofitApi.get_push_settings(sharedPreference.get_api_token(), sharedPreference.get_uuid(), BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pbLoading.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // A later successful load replaces the adapter's data before the adapter
                        // is set on the list again.
                        adapter.setData(response.body().getData());
                        rvPush.setAdapter(adapter);
                    } else {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                        tvRetry.setVisibility(View.VISIBLE);
                    }
                }, e -> {
                    pbLoading.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
                    tvRetry.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * switch_status is the state the user switched to and position indexes listinfo; both are used
     * to turn the row back if the change fails.
     */
    @Override
    public void Onclick(int position, List<Obj_Push.obj_data> listinfo, Switch s_switch, int pushType, int switch_status) {
        disposable.add(retrofitApi.set_push_setting(sharedPreference.get_api_token(), sharedPreference.get_uuid(), pushType, switch_status, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Any status other than 200 counts as a refusal, so the row's status is
                    // reverted.
                    if (response.code() != 200)
                        undo(position, listinfo, switch_status);
                    // The row is redrawn in every case, so the switch follows the status stored in
                    // the list.
                    adapter.notifyItemChanged(position);
                }, e -> {
                    undo(position, listinfo, switch_status);
                    adapter.notifyItemChanged(position);
                }));
    }

    private void undo(int position, List<Obj_Push.obj_data> listinfo, int switch_status) {
        // Flips a 0/1 status: a refused switch to 1 stores 0 again, and a refused switch to 0
        // stores 1.
        listinfo.get(position).setStatus(1 - switch_status);
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels requests still running, so no callback touches this screen's views
        // after it is destroyed.
        disposable.dispose();
        super.onDestroy();
    }
}
