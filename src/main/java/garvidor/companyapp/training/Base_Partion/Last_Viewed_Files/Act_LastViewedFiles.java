/*
 * Shows a paged list of the user's last viewed files and handles forced logout when the session is
 * rejected. onCreate binds the views, receives the injected API interface, and builds a
 * LastViewedFilesPresenter that reports back through the LastViewedFilesView and UnauthorizedView
 * callbacks. initi_list asks for page 1 and adds an endless-scroll listener that asks for later
 * pages. Each Response appends its page to listinfo. current_paging and mHaveMoreDataToLoad are
 * shared by the scroll listener, showWait and Response, so they decide which loader is shown and
 * whether another page is requested. The logout callbacks clear the stored session and restart the
 * task at Splash.
 */
package garvidor.companyapp.training.Base_Partion.Last_Viewed_Files;

import CustomView.RtlGridLayoutManager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Last_Viewed_Files;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Act_LastViewedFiles extends AppCompatActivity implements LastViewedFilesView, UnauthorizedView {
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rvList)
    public RecyclerView rvList;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;

    private Adapter_Last_Viewed_Files adapter;

    private ClsSharedPreference sharedPreference;
    private Context continst;

    private Dialog_Custom Dialog_CustomeInst;
    private List<Obj_Data> listinfo;

    private LinearLayoutManager mLayoutManager;

    /**
     * Page number of the latest request. A value of 1 makes showWait hide the list behind the
     * full-screen loader; higher values show only the footer progress view.
     */
    private int current_paging = 1;
    /**
     * True only when the last page came back full. Response also uses it to tell the first page
     * (attach the adapter) from later pages (notify only).
     */
    private boolean mHaveMoreDataToLoad = false;

    @SuppressWarnings("unused")
    private boolean first_loading = true;
    private LastViewedFilesPresenter lastViewedFilesPresenter;

    /**
     * Uses a one-column RTL grid manager. The adapter is not attached here; Response attaches it
     * when the first page arrives. This must run before initi_list, which needs listinfo and
     * mLayoutManager.
     */
    private void create_adapter() {
        adapter = new Adapter_Last_Viewed_Files(continst, 1);
        listinfo = new ArrayList<>();
        mLayoutManager = new RtlGridLayoutManager(continst, 1, GridLayoutManager.VERTICAL, false);
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    private void initi_list() {
        if (Global.NetworkConnection()) {
            // Retry runs this method again, so old scroll listeners are removed first to keep a
            // single listener.
            rvList.clearOnScrollListeners();
            listinfo.clear();
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            lastViewedFilesPresenter.Get_List(sharedPreference.get_uuid(), sharedPreference.get_api_token(), 1, 0);
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // The counter advances on every load-more trigger, but a request is sent only
                    // if the previous page was full.
                    current_paging++;
                    if (mHaveMoreDataToLoad)
                        lastViewedFilesPresenter.Get_List(sharedPreference.get_uuid(), sharedPreference.get_api_token(), current_paging, 0);
                }
            });
        } else {
            // No request is sent offline; the retry views call initi_list again.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scans the running services the system reports and matches on fully qualified class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void Back() {
        finish();
    }

    @Override
    public void Responce_logout(Ser_Status_Change logout) {
        sharedPreference.logoutUser();
        Intent intent_login = new Intent(continst, Splash.class);
        intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!isFinishing()) continst.startActivity(intent_login);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_Products model) {
        // Pages accumulate in listinfo and are reset only in initi_list. An empty first page shows
        // the no-file state.
        listinfo.addAll(model.getData());
        adapter.setData(listinfo);
        if (listinfo.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tv_title.setText(R.string.no_file);
        } else {
            tvNoitem.setVisibility(View.GONE);
        }
        // On the first page the flag is still false from initi_list, so the adapter is attached.
        // Once a full page has set it true, later pages only notify.
        if (!mHaveMoreDataToLoad) {
            rvList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // With perPage 10, a page of 10 items sets the flag so scrolling fetches the next page; a
        // page of 7 clears it and stops paging.
        if (model.getData().size() == model.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void SetLogOut() {
        lastViewedFilesPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        continst = this;
        ButterKnife.bind(this);
        sharedPreference = new ClsSharedPreference(continst);
        tv_title.setText(R.string.last_viewed_files);
        ((Global) getApplication()).getGitHubComponent().inject_lastViewedFiles(this);
        lastViewedFilesPresenter = new LastViewedFilesPresenter(retrofitApiInterface, this, this);
        create_adapter();
        initi_list();
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(continst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent_login = new Intent(continst, Splash.class);
        intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!isFinishing()) continst.startActivity(intent_login);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_Products jsonResponse) {
        Toast.makeText(continst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change logout) {
        sharedPreference.logoutUser();
        Intent intent_login = new Intent(continst, Splash.class);
        intent_login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!isFinishing()) continst.startActivity(intent_login);
        Toast.makeText(continst, "خارج شدید", Toast.LENGTH_SHORT).show();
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
    public void removeWait_logout() {
    }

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
    public void showWait_logout() {
    }

    /**
     * OK stops PlayerService by sending it a stop action, but only if it is running. Both buttons
     * dismiss the dialog.
     */
    public void showdialog_stop() {
        Dialog_CustomeInst = new Dialog_Custom(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent stopIntent = new Intent(Act_LastViewedFiles.this, PlayerService.class);
                    stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
                    startService(stopIntent);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setMessag("برای پخش ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        initi_list();
    }

}
