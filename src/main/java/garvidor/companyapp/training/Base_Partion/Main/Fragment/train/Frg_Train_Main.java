/*
 * Shows the training list as a two-column grid that loads page by page as the user scrolls.
 * onCreateView injects retrofitApi, binds the views, creates the presenter and requests page 1.
 * The presenter then calls back through TrainMainView: the wait callbacks switch between the
 * full-screen loader, the bottom spinner, the list and the retry panel, and Responce_training
 * appends each page. Scrolling near the end advances current_paging and requests again while more
 * pages are expected. The retry views re-request the current page.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.train;

import CustomView.RtlGridLayoutManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_Train_Main extends Fragment implements TrainMainView {


    @Inject
    public RetrofitApiInterface retrofitApi;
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
    private static final String ARG_PARAM1 = "param1";
    private ClsSharedPreference sharedPreference;
    /**
     * Set to the most recently created view's fragment in onCreateView and returned by
     * getInstance. It is null until a view has been created.
     */
    public static Frg_Train_Main instance;
    private FragmentActivity contInst;
    private Adapter_TrainsProduct_All adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The 1-based page number sent on the next request. Only the scroll listener increments it,
     * and showWait_training reads it to choose between the full-screen loader and the bottom
     * spinner.
     */
    private int current_paging = 1;
    /**
     * True only when the last page received was full. It gates further paging, and
     * Responce_training also reads it to decide between attaching the adapter and notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;

    private List<Obj_Data> list_info;

    private TrainMainPresenter trainMainPresenter;


    public Frg_Train_Main() {
        // Required empty public constructor
    }

    public static Frg_Train_Main newInstance(String param1) {
        Frg_Train_Main fragment = new Frg_Train_Main();
        Bundle args = new Bundle();
        // The argument is stored under ARG_PARAM1.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    public static Frg_Train_Main getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_train_main(this);
        ButterKnife.bind(this, view);
        trainMainPresenter = new TrainMainPresenter(retrofitApi, this);
        instance = this;


        contInst = requireActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        list_info = new ArrayList<>();
        adapter = new Adapter_TrainsProduct_All(contInst, "train", 2);
        mLayoutManager = new RtlGridLayoutManager(contInst, 2, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(mLayoutManager);
        // The page number passed by the scroll listener is ignored; paging is driven by
        // current_paging. Nothing is fetched once mHaveMoreDataToLoad is false.
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (mHaveMoreDataToLoad) {
                    current_paging++;
                    tvAll_tryconnection();
                }
            }
        });
        // Requests the first page; current_paging is still 1 here.
        tvAll_tryconnection();

        return view;
    }

    @Override
    public void Responce_training(Ser_AllTrainsProducts_Model mylist) {
        try {

            // Pages accumulate, so after two pages of 10 items each, list_info holds 20 entries.
            list_info.addAll(mylist.getData());
            adapter.setData(list_info);

            tvNoitem.setText("دوره ای یافت نشد");

            if (list_info.size() == 0) {
                tvNoitem.setVisibility(View.VISIBLE);
            } else {
                tvNoitem.setVisibility(View.GONE);
            }
            // On the first page the flag is still false, so the adapter is attached. When the flag
            // is true, the previous page was full and the adapter is already attached, so a
            // refresh is enough.
            if (!mHaveMoreDataToLoad) {
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // With perPage 10, a page of 10 items keeps paging on, and a page of 7 stops it. If
            // the last page holds exactly perPage items, one more request follows, returns fewer
            // items and ends paging.
            if (mylist.getData().size() == mylist.getMeta().getPerPage()) {
                mHaveMoreDataToLoad = true;
            } else {
                mHaveMoreDataToLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onServerFailure_training(mylist);
        }
    }

    @Override
    public void onFailure_training(String appErrorMessage) {
        // The presenter calls removeWait_training before this method, so the retry panel shown
        // here is not hidden again.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailure_training(Ser_AllTrainsProducts_Model body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_training() {
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlMain.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait_training() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader. Later pages keep the list visible
        // and show the bottom spinner instead.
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

    /**
     * Both retry views and the scroll listener call this method. It re-requests current_paging, so
     * retrying after a failed later page asks for that same page again.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection() {
        trainMainPresenter.getTrains("", "", current_paging);
    }

}
