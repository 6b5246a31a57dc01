/*
 * Shows a paged list of course search results for the text in the intent extra, acting as the
 * SearchListView of a SearchListPresenter. onCreate wires the list, its endless-scroll listener
 * and the back and retry views, injects retrofitApi, builds the presenter and asks for page 1.
 * Each Response either creates the adapter with the first page or appends the new page to it, then
 * sets haveMore. The scroll listener reads and changes haveMore and page, so at most one
 * scroll-driven request is pending at a time.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * The courses matching the text of extra "text_search", each with its training's title; the next
 * page loads when the list is scrolled to its end.
 */
public class Act_Search extends AppCompatActivity implements SearchListView {
    /**
     * Set by the application's component in onCreate; it has to be set before the presenter is
     * built, because the presenter keeps the value it is handed.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private SearchListPresenter searchListPresenter;
    private String text_search;
    private RecyclerView rvList;
    private TextView tvNoitem;
    private Adapter_Courses adapter;
    /**
     * Number of the page to request; starts at 1 and grows by one only when scrolling asks for
     * more.
     */
    private int page = 1;
    /**
     * False until a full page has arrived, so scrolling loads nothing before the first answer or
     * after a short page.
     */
    private boolean haveMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        text_search = getIntent().getStringExtra("text_search");
        // A missing extra becomes an empty text, so the title reads the search label followed by
        // ": " and the request is sent with an empty text.
        if (text_search == null)
            text_search = "";
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.search) + ": " + text_search);
        rvList = findViewById(R.id.rvList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        // The page number the listener passes in is ignored; the activity's own page counter
        // decides which page is fetched.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                if (haveMore) {
                    // Cleared before the request so further scroll events during loading start no
                    // second request; Response sets it again.
                    haveMore = false;
                    page++;
                    search();
                }
            }
        });
        tvNoitem = findViewById(R.id.tvNoitem);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both retry views repeat the request for the current page, which a failure leaves
        // unchanged.
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> search());
        findViewById(R.id.tvRetry).setOnClickListener(v -> search());
        ((Global) getApplication()).getGitHubComponent().inject_search(this);
        searchListPresenter = new SearchListPresenter(retrofitApi, this);
        search();
    }

    private void search() {
        // Offline, no request is made and the no-wifi panel stays until a retry succeeds in
        // reaching the server.
        if (Global.NetworkConnection()) {
            searchListPresenter.Search(text_search, page);
        } else {
            findViewById(R.id.rlNoWifi).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        findViewById(R.id.rlNoWifi).setVisibility(View.GONE);
        findViewById(R.id.rlRetry).setVisibility(View.GONE);
        findViewById(R.id.rlLoading).setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        findViewById(R.id.rlLoading).setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        findViewById(R.id.rlRetry).setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        findViewById(R.id.rlRetry).setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products response) {
        if (adapter == null) {
            adapter = new Adapter_Courses(this);
            adapter.isSearch();
            adapter.hidePresent();
            adapter.setData(response.getData(), 0);
            rvList.setAdapter(adapter);
        } else {
            // Later pages are appended in place to the adapter's own list, then the whole list is
            // redrawn.
            adapter.getData().addAll(response.getData());
            adapter.notifyDataSetChanged();
        }
        // Example: with a per-page of 10, a page of 10 items allows the next scroll to fetch page
        // + 1, while a page of 7 (or 0) stops further loading.
        haveMore = response.getData().size() == response.getMeta().getPerPage();
        tvNoitem.setText(R.string.no_course);
        // The empty message appears only when the adapter holds no items at all, that is when the
        // first page came back empty.
        tvNoitem.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to the views this screen
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
