/*
 * Lists free files in a two-column grid and loads them page by page from the server with RxJava.
 * initi_list checks the network, clears the list and asks for page 1. load sends one request, adds
 * the results to the shared list and decides whether another page may exist. The scroll listener
 * then calls load for the next page only while that flag is true. Spinners, retry and no-network
 * panels are shown or hidden around each request. All subscriptions end in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Free_File;

import CustomView.RtlGridLayoutManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The free files, page by page, in two columns through Adapter_Free_Files, which plays or opens
 * a tapped file.
 */
public class Act_FreeFileList extends AppCompatActivity {
    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Holds every request subscription so that onDestroy can end them together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The same list instance is given to the adapter, so adding to it and then calling
     * notifyDataSetChanged is enough to refresh the grid.
     */
    private final List<Obj_File_Free> listinfo = new ArrayList<>();
    private Adapter_Free_Files adapter;
    /**
     * The page last requested; the next page asked for is this value plus one.
     */
    private int current_paging = 1;
    /**
     * False while a request is in flight and after a short page, so scrolling cannot start a
     * duplicate or useless request.
     */
    private boolean mHaveMoreDataToLoad = false;
    /**
     * Kept in a field so that both button callbacks can dismiss the same dialog.
     */
    private Dialog_Custom Dialog_CustomeInst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((Global) getApplication()).getGitHubComponent().inject_free_files(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Both retry buttons restart from page 1, which clears what was already loaded.
        findViewById(R.id.tvRetry).setOnClickListener(v -> initi_list());
        findViewById(R.id.tvAll_tryconnection).setOnClickListener(v -> initi_list());
        adapter = new Adapter_Free_Files(this, GridLayoutManager.VERTICAL);
        adapter.setData(listinfo);
        // The grid has two columns and scrolls vertically, and the same layout manager drives the
        // endless-scroll listener.
        RtlGridLayoutManager layoutManager = new RtlGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        RecyclerView rvList = findViewById(R.id.rvList);
        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The listener's own page count is ignored; paging follows current_paging instead.
                if (mHaveMoreDataToLoad)
                    load(current_paging + 1);
            }
        });
        initi_list();
    }

    private void initi_list() {
        // The no-network panel is hidden before each new check, so a later successful attempt does
        // not leave it showing.
        findViewById(R.id.rlNoWifi).setVisibility(View.GONE);
        if (Global.NetworkConnection()) {
            // Cleared only when online, so a failed check keeps the old items visible behind the
            // panel.
            listinfo.clear();
            load(1);
        } else {
            findViewById(R.id.rlNoWifi).setVisibility(View.VISIBLE);
        }
    }

    private void load(int page) {
        // Cleared before the request so that scroll events during loading do not call load again.
        mHaveMoreDataToLoad = false;
        current_paging = page;
        findViewById(R.id.rlRetry).setVisibility(View.GONE);
        // Page 1 shows the full-screen loader, while later pages show the small loader at the
        // bottom.
        findViewById(page == 1 ? R.id.rlLoading : R.id.pv_loadingbt).setVisibility(View.VISIBLE);
        // The request runs on the io scheduler and the result is handled on the main thread,
        // because the callbacks touch views.
        disposable.add(retrofitApi.get_free_files(page, BuildConfig.VERSION_CODE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    removeWait();
                    // A reply counts only if it is HTTP 200 with a body; anything else is treated
                    // as a server failure.
                    if (response.code() == 200 && response.body() != null) {
                        listinfo.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        findViewById(R.id.tvNoitem).setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
                        // More pages are assumed only when this page came back full. For example,
                        // with perPage 10, a page of 10 allows another request, but a page of 7
                        // stops paging.
                        mHaveMoreDataToLoad = response.body().getData().size() == response.body().getMeta().getPerPage();
                    } else {
                        onFailure(R.string.error_server_Failure);
                    }
                }, error -> {
                    removeWait();
                    onFailure(R.string.errorserver);
                }));
    }

    private void removeWait() {
        // Both loaders are hidden whichever one was shown, so the code does not need to know the
        // page here.
        findViewById(R.id.rlLoading).setVisibility(View.GONE);
        findViewById(R.id.pv_loadingbt).setVisibility(View.GONE);
    }

    private void onFailure(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // The retry panel calls initi_list, which restarts paging at page 1.
        findViewById(R.id.rlRetry).setVisibility(View.VISIBLE);
    }

    /**
     * Asks to close the voice player before a video plays; confirming stops it.
     */
    public void showdialog_stop() {
        // The first listener is the confirm action: it closes the dialog, then stops the player
        // service. The second listener only closes the dialog.
        Dialog_CustomeInst = new Dialog_Custom(this, v -> {
            Dialog_CustomeInst.dismiss();
            stopService(new Intent(this, PlayerService.class));
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    @Override
    protected void onDestroy() {
        // Ends the open requests before the activity is torn down, so their callbacks do not run
        // on released views.
        disposable.dispose();
        super.onDestroy();
    }
}
