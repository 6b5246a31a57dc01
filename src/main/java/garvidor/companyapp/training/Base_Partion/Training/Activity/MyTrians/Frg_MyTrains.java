package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * My courses: the user's trainings with their progress, a page at a time as the list scrolls;
 * a training opens its page.
 */
public class Frg_MyTrains extends Fragment {
    @Inject
    public RetrofitApiInterface retrofitApi;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final List<Obj_Data> trainings = new ArrayList<>();
    private Adapter_TrainsProduct_All adapter;
    private View pbLoading, tvRetry;
    private TextView tvNoItem;
    private ClsSharedPreference sharedPreference;
    private boolean hasMore = true;
    private int page = 1;

    public static Frg_MyTrains newInstance(String param1) {
        Frg_MyTrains fragment = new Frg_MyTrains();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_list, container, false);
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_mytrains(this);
        sharedPreference = new ClsSharedPreference(requireActivity());
        pbLoading = v.findViewById(R.id.pbLoading);
        tvRetry = v.findViewById(R.id.tvRetry);
        tvNoItem = v.findViewById(R.id.tvNoItem);
        RecyclerView rvList = v.findViewById(R.id.rvList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new Adapter_TrainsProduct_All(requireActivity(), "train", 1);
        adapter.setMyTrain();
        adapter.setData(trainings);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (hasMore)
                    load();
            }
        });
        tvRetry.setOnClickListener(view -> load());
        load();
        return v;
    }

    private void load() {
        pbLoading.setVisibility(View.VISIBLE);
        tvRetry.setVisibility(View.GONE);
        disposable.add(retrofitApi.get_my_trainings(sharedPreference.get_api_token(), sharedPreference.get_uuid(), page, 11)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pbLoading.setVisibility(View.GONE);
                    if (response.code() != 200) {
                        tvRetry.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<Obj_Data> data = response.body().getData();
                    hasMore = data.size() == response.body().getMeta().getPerPage();
                    page++;
                    trainings.addAll(data);
                    adapter.notifyDataSetChanged();
                    tvNoItem.setVisibility(trainings.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    pbLoading.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    public void onDestroyView() {
        disposable.clear();
        super.onDestroyView();
    }
}
