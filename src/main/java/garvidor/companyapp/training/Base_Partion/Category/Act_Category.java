/*
 * Shows a two-column, paged grid of categories and acts as the view that CategoryPresenter reports
 * to. onCreate reads the "action" extra, injects the API client, builds the presenter and adapter,
 * and then calls initi_list. initi_list loads page 1 and registers a scroll listener that asks for
 * further pages. The presenter brackets each request with showWait and removeWait, then calls
 * Response, a failure callback, or SetLogOut on 401. Every logout path clears the stored session
 * and restarts at Splash in a cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import CustomView.RtlGridLayoutManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_Category extends AppCompatActivity implements CategoryView, UnauthorizedView {
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    /**
     * The grid and the endless scroll listener share this manager. create_adapter creates it, so
     * create_adapter must run before initi_list.
     */
    private RtlGridLayoutManager mLayoutManager;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private CategoryPresenter categoryPresenter;
    private Context continst;
    private Adapter_Category adapter;
    private List<Obj_Category> listinfo;
    /**
     * True only when the last response filled a whole page. It controls whether onLoadMore sends a
     * request, and whether Response attaches the adapter or only refreshes it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    /**
     * One-based page number. showWait compares it with 1 to choose between the full-screen loader
     * and the bottom spinner.
     */
    private int current_paging = 1;
    /**
     * Taken from the intent extra, with "" when the extra is absent. The presenter calls equals on
     * it, so it must not be null. The value "shop" makes the presenter use a different endpoint.
     */
    private String action;
    private ClsSharedPreference sharedPreference;

    /**
     * Creates the adapter and an empty backing list, and gives the grid its layout and horizontal
     * padding. Response later fills the list and passes it to the adapter.
     */
    private void create_adapter() {
        adapter = new Adapter_Category(continst, "category", action);
        listinfo = new ArrayList<>();
        // Two columns that scroll vertically, not reversed.
        mLayoutManager = new RtlGridLayoutManager(continst, 2, RecyclerView.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
        rvList.setPadding(
                (int) continst.getResources().getDimension(R.dimen._5mdp),
                0,
                (int) continst.getResources().getDimension(R.dimen._5mdp), 0);

    }

    /**
     * Reloads from page 1. onCreate uses it, and so do both retry buttons. With no network it only
     * shows the no-wifi panel and leaves the state as it is.
     */
    private void initi_list() {
        if (Global.NetworkConnection()) {
            // Removes any earlier listener first. Otherwise each retry would stack another endless
            // listener, and every listener would advance current_paging.
            rvList.clearOnScrollListeners();
            listinfo.clear();
            current_paging = 1;
            // Reset to false so that the first Response attaches the adapter instead of notifying
            // it.
            mHaveMoreDataToLoad = false;
            first_loading = true;

            categoryPresenter.Get_List(current_paging, 0, action);

            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {

                @Override
                public void onLoadMore(int page) {
                    current_paging++;
                    // The next page is requested only when the previous response returned a full
                    // page.
                    if (mHaveMoreDataToLoad) {
                        categoryPresenter.Get_List(current_paging, 0, action);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    /**
     * Both the no-wifi button and the retry button run a full reload from the first page.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

    /**
     * Wraps the base context so that view inflation in this activity passes through ViewPump.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.handle);
        action = getIntent().getStringExtra("action");
        if (action == null) {
            action = "";
        }
        //-------------di----------
        ((Global) getApplication()).getGitHubComponent().inject_category(this);
        categoryPresenter = new CategoryPresenter(retrofitApiInterface, this, this);
        create_adapter();
        initi_list();
    }

    /**
     * On page 1 it hides the list and shows the full-screen loader. On later pages it keeps the
     * list visible and shows the bottom spinner instead. For example, with current_paging 3,
     * rlMain and pv_loadingbt are visible and rlLoading is hidden.
     */
    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        if (current_paging == 1) {
            rlMain.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rlMain.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    /**
     * Called for transport errors. It shows a generic toast and the retry panel, whose button
     * calls initi_list.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The local session is cleared and the app returns to Splash even when the logout request
     * itself fails.
     */
    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends the page to the accumulated list and gives the whole list to the adapter. Example
     * with a page size of 10: the first reply has 10 items, so the adapter is attached and more is
     * set true. The next reply has 4 items, so the adapter is notified, more becomes false, and no
     * further pages are requested.
     */
    @Override
    public void Response(Ser_Category response) {
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);

        // An empty result shows the no-item text and replaces the title.
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tv_title.setText(R.string.no_channel);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // Uses the flag left by the previous response. False means the list was just reset, so the
        // adapter is attached. True means an appended page, so only a refresh is needed.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A full page is taken to mean more may follow. A shorter page ends paging.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }

    }

    @Override
    public void onServerFailure(Ser_Category response) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Called by the presenter on HTTP 401. It starts the logout request without waiting for it,
     * clears the session right away, and opens Splash in a new cleared task before finishing.
     */
    @Override
    public void SetLogOut() {
        categoryPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);

        // after logout redirect user to the splash screen
        sharedPreference.logoutUser();

        Intent i = new Intent(this, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_FROM_BACKGROUND);
        startActivity(i);

        finish();
    }

    /**
     * Called when the logout endpoint answers 201. It clears the session and opens Splash in a
     * cleared task.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent i = new Intent(continst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        continst.startActivity(i);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
}
