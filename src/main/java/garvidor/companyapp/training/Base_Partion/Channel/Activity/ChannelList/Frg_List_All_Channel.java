/*
 * Fills ListPageFragment's generic paged list with channels. This class supplies the adapter, the
 * request for a given page number, and how to read the items and the page size from a Ser_Channels
 * answer. The paging itself, the items list and retrofitApi come from the base class.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channels;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Channel_Main;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ListPageFragment;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * The channels page of the main screen: the channels, a page at a time as the list scrolls.
 */
public class Frg_List_All_Channel extends ListPageFragment<Obj_Channel, Ser_Channels> {

    /**
     * The parameter is kept in the fragment's arguments, which Android restores when it recreates
     * the fragment.
     */
    public static Frg_List_All_Channel newInstance(String param1) {
        Frg_List_All_Channel fragment = new Frg_List_All_Channel();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_list_all_channel(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        Adapter_Channel_Main adapter = new Adapter_Channel_Main(requireActivity());
        // The adapter is handed the base class's items list.
        adapter.setData(items);
        return adapter;
    }

    @Override
    protected Observable<Response<Ser_Channels>> request(int page) {
        // The base class chooses the page number, and the app's version code is sent with every
        // request.
        return retrofitApi.get_channels(page, BuildConfig.VERSION_CODE);
    }

    @Override
    protected List<Obj_Channel> data(Ser_Channels answer) {
        return answer.getData();
    }

    @Override
    protected int perPage(Ser_Channels answer) {
        // The page size from the answer's meta, against which the base class measures each page.
        return answer.getMeta().getPerPage();
    }
}
