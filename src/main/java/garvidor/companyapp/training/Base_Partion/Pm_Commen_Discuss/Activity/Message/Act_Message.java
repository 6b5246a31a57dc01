/*
 * Lists the user's messages in pages, appending each page to a list that the adapter shares.
 * getMessages shows the loading view, asks for a page and, on a 200 reply, appends the rows,
 * decides whether more pages exist and shows the empty text when the list is empty. The scroll
 * listener asks for the next page while more exist, and onDestroy disposes the pending requests.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Discuss;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The inbox: the user's messages, page by page, in Adapter_Discuss with their status badges,
 * answers and attached voice or video. A 401 ends the session.
 */
public class Act_Message extends AppCompatActivity {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    /**
     * Collects every request so onDestroy can dispose them and no reply is handled after the
     * screen is gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged shows the new rows.
     */
    private final List<Obj_Message> listinfo = new ArrayList<>();
    private ClsSharedPreference sharedPreference;
    private Adapter_Discuss adapter;
    /**
     * The next page is counted here by the scroll listener rather than taken from its current_page
     * argument; getMessages' own page parameter hides this field.
     */
    private int page = 1;
    private boolean haveMore;
    private TextView tvNotItem;
    private View pv_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_title);
        ((Global) getApplication()).getGitHubComponent().inject_message(this);
        sharedPreference = new ClsSharedPreference(this);
        tvNotItem = findViewById(R.id.tvNotItem);
        pv_loading = findViewById(R.id.pv_loading);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_message);

        // Adapter_Discuss gets listinfo itself, not a copy made here, so the two stay in step.
        adapter = new Adapter_Discuss(this, listinfo, 1, 0);
        RecyclerView rv_list = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                // The field is raised before the call, so after page 1 the first scroll to the end
                // asks for page 2.
                if (haveMore)
                    getMessages(++page);
            }
        });
        getMessages(1);
    }

    private void getMessages(int page) {
        pv_loading.setVisibility(View.VISIBLE);
        // Each page's request goes into the disposable so it is cancelled together with the
        // screen.
        disposable.add(retrofitApiInterface.get_messages(sharedPreference.get_api_token(), sharedPreference.get_uuid(), page, BuildConfig.VERSION_CODE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pv_loading.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        listinfo.addAll(response.body().getData());
                        // With 15 per page, 15 rows mean another page may follow and fewer mean
                        // the last page was reached.
                        haveMore = response.body().getData().size() == response.body().getMeta().getPerPage();
                        adapter.notifyDataSetChanged();
                        // The empty text is given its wording on each successful reply and shown
                        // only when no message has been loaded at all.
                        tvNotItem.setText(R.string.no_message);
                        tvNotItem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.code() == 401) {
                        // A 401 ends the session; Splash then starts in a cleared task so back
                        // cannot return to the inbox.
                        sharedPreference.logoutUser();
                        startActivity(new Intent(this, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    // A connection error hides the loading view and shows only a short message;
                    // the page is not asked for again here.
                    pv_loading.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels any reply still on its way, so its callback
        // never touches the destroyed views.
        disposable.dispose();
        super.onDestroy();
    }
}
