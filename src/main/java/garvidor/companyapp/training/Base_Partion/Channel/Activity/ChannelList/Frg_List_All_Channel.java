package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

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

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Channel_Main;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The channels page of the main screen: the channels, a page at a time as the list scrolls.
 */
public class Frg_List_All_Channel extends Fragment {
    @Inject
    public RetrofitApiInterface retrofitApi;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final List<Obj_Channel> channels = new ArrayList<>();
    private Adapter_Channel_Main adapter;
    private View pbLoading, tvRetry;
    private TextView tvNoItem;
    private boolean hasMore = true;
    private int page = 1;

    public static Frg_List_All_Channel newInstance(String param1) {
        Frg_List_All_Channel fragment = new Frg_List_All_Channel();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_page_list, container, false);
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_list_all_channel(this);
        pbLoading = v.findViewById(R.id.pbLoading);
        tvRetry = v.findViewById(R.id.tvRetry);
        tvNoItem = v.findViewById(R.id.tvNoItem);
        RecyclerView rvList = v.findViewById(R.id.rvList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        rvList.setLayoutManager(layoutManager);
        adapter = new Adapter_Channel_Main(requireActivity());
        adapter.setData(channels);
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
        disposable.add(retrofitApi.get_channels(page, 11)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    pbLoading.setVisibility(View.GONE);
                    if (response.code() != 200) {
                        tvRetry.setVisibility(View.VISIBLE);
                        return;
                    }
                    List<Obj_Channel> data = response.body().getData();
                    hasMore = data.size() == response.body().getMeta().getPerPage();
                    page++;
                    channels.addAll(data);
                    adapter.notifyDataSetChanged();
                    tvNoItem.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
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
