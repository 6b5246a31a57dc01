/*
 * Loads a course's discussions in pages and appends each page to the adapter's own list. getList
 * records the page it asks for, turns paging off while the request runs and shows the loading
 * view; a full page turns paging back on, so the next scroll to the end asks for the following
 * page. A failed request shows a message and the retry text, which asks for the same page again.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Discuss;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The discussions of a course (extra "product_uuid"), listed with Adapter_Discuss a page at a
 * time as the list is scrolled. A 401 ends the session and goes back to Splash.
 */
public class Act_Discuss extends AppCompatActivity {
    @Inject
    public RetrofitApiInterface retrofitApi;
    private ClsSharedPreference sharedPreference;
    private Adapter_Discuss adapter;
    private String product_uuid;
    /**
     * pbLoading shows while a request runs, tvRetry after a failure, and tvNoitem when the list is
     * still empty after a successful page.
     */
    private View pbLoading, tvRetry, tvNoitem;
    /**
     * The page last asked for, which is what the retry text requests again.
     */
    private int page;
    /**
     * Set to true only when a page came back full, so the scroll listener asks for more only after
     * such a page has arrived.
     */
    private boolean haveMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        ((Global) getApplication()).getGitHubComponent().inject_discuss(this);
        sharedPreference = new ClsSharedPreference(this);
        product_uuid = getIntent().getStringExtra("product_uuid");
        pbLoading = findViewById(R.id.pb_loading);
        tvRetry = findViewById(R.id.tvRetry);
        tvNoitem = findViewById(R.id.tvNoitem);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        // Retry repeats the last requested page, not page 1, so rows that were already loaded are
        // kept.
        tvRetry.setOnClickListener(v -> getList(page));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(layoutManager);
        // The adapter starts on a fresh empty list; every page is appended to the list that
        // getData returns.
        adapter = new Adapter_Discuss(this, new ArrayList<>(), 0, 0);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // haveMore is false while a request is running and after a short page, which keeps
                // scrolling from sending a second request or asking past the last page.
                if (haveMore)
                    getList(current_page);
            }
        });
        // The first load always asks for page 1.
        getList(1);
    }

    private void getList(int page) {
        this.page = page;
        // Cleared before the request so scroll events arriving in the meantime do not start
        // another load.
        haveMore = false;
        pbLoading.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.GONE);
        retrofitApi.get_discuss_list(sharedPreference.get_api_token(), sharedPreference.get_uuid(), product_uuid, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    pbLoading.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // Rows are appended and never replaced, so each page grows the list;
                        // body() is read as non-null on a 200 reply.
                        adapter.getData().addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        // With 10 per page, a reply of 10 rows allows another page and a reply of
                        // 7 rows ends paging.
                        haveMore = response.body().getData().size() == response.body().getMeta().getPerPage();
                        tvNoitem.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    } else if (response.code() == 401) {
                        // A 401 clears the stored session before returning to Splash.
                        sharedPreference.logoutUser();
                        Intent intent = new Intent(this, Splash.class);
                        // NEW_TASK with CLEAR_TASK removes every screen of the task, so back does
                        // not return to the discussion list after logout.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        onFailure(R.string.error_server_Failure);
                    }
                }, error -> {
                    pbLoading.setVisibility(View.GONE);
                    // A network error and a non-200, non-401 reply both show a message and the
                    // retry text; they differ only in the message shown.
                    onFailure(R.string.errorserver);
                });
    }

    private void onFailure(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        tvRetry.setVisibility(View.VISIBLE);
    }
}
