/*
 * Lists the signed-in user's trainings by filling in ListPageFragment's hooks: the adapter, the
 * request for one page, and how to read a page's items and page size from the answer. Injection
 * runs before super.onCreateView so that retrofitApi, which request uses, is set before the base
 * class builds its view. items belongs to the base class and is handed to the adapter, so the same
 * list backs both the paging and the rows.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.ListPageFragment;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * My courses: the user's trainings with their progress, a page at a time as the list scrolls;
 * a training opens its page.
 */
public class Frg_MyTrains extends ListPageFragment<Obj_Data, Ser_AllTrainsProducts_Model> {

    /**
     * The argument goes into a Bundle set with setArguments, so it survives the system recreating
     * the fragment, which a constructor argument would not.
     */
    public static Frg_MyTrains newInstance(String param1) {
        Frg_MyTrains fragment = new Frg_MyTrains();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((Global) requireActivity().getApplication()).getGitHubComponent().inject_frg_mytrains(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // The adapter is given the base class's items list itself through setData, so pages that
        // data() returns and the base class adds to that list are the rows this adapter shows.
        Adapter_TrainsProduct_All adapter = new Adapter_TrainsProduct_All(requireActivity(), "train", 1);
        adapter.setMyTrain();
        adapter.setData(items);
        return adapter;
    }

    @Override
    protected Observable<Response<Ser_AllTrainsProducts_Model>> request(int page) {
        ClsSharedPreference pref = new ClsSharedPreference(requireActivity());
        // The page number comes from the base class and goes straight into the request, together
        // with the stored token, the user uuid and the app's version code.
        return retrofitApi.get_my_trainings(pref.get_api_token(), pref.get_uuid(), page, BuildConfig.VERSION_CODE);
    }

    @Override
    protected List<Obj_Data> data(Ser_AllTrainsProducts_Model answer) {
        return answer.getData();
    }

    @Override
    protected int perPage(Ser_AllTrainsProducts_Model answer) {
        // The page size is read from the answer's meta rather than being fixed here, so whatever
        // size the server reports is what the base class receives.
        return answer.getMeta().getPerPage();
    }
}
