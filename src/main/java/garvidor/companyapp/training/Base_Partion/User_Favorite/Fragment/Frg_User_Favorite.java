/*
 * Shows one tab of a user's favourites (courses, trainings or files) in a RecyclerView, loading
 * them page by page through User_Favorite_Presenter, which gets this fragment as both of its view
 * arguments and whose results arrive in the callbacks below. getList must first store the static
 * tab descriptions. initi_list(position) then picks the type and uuid, installs the matching
 * adapter and requests page 1. An endless-scroll listener asks for further pages while the last
 * reply was a full page. Response fills one shared list and clears the per-type reload flag in
 * ClsSharedPreference that onResume checks; SetLogOut and the logout callbacks clear stored
 * credentials and restart at Splash.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import CustomView.RtlGridLayoutManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter.Adapter_File_Fav;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Model.UserFavoriteViewPagerModel;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_User_Favorite extends Fragment implements User_FavoriteView, UnauthorizedView {

    private View view;
    private LinearLayoutManager mLayoutManager;
    /**
     * Gate for the endless-scroll listener: it is true only after a reply whose item count equals
     * the page size, and it is cleared as soon as a next page is requested, so a second scroll
     * event cannot send a duplicate request while one is in flight.
     */
    private boolean mHaveMoreDataToLoad = false;
    private Context contInst;
    /**
     * Static, so one list is shared by every instance of this fragment; getList must set it before
     * initi_list reads it by position.
     */
    public static List<UserFavoriteViewPagerModel> viewPagerModels;
    /**
     * Single backing list handed to whichever adapter is current; page 1 replaces its contents and
     * later pages append to it.
     */
    private List<Obj_Data> list_course;
    private String type;
    /**
     * current_paging is the page last requested and is 1 on a fresh load; it also picks the
     * full-screen or bottom loader in showWait. posViewPager is the position last passed to
     * initi_list, and retry and onResume reuse it.
     */
    private int current_paging = 1 ,typefile,posViewPager;
    private Unbinder unbinder;
    /**
     * Static uuid of the favourite group being listed, overwritten by every initi_list call on any
     * instance; the scroll listener reads it again for each later page.
     */
    public static String describe_uuid;
    private Adapter_File_Fav adapter_file_fav;
    private Adapter_TrainsProduct_All adapter_train_fav;
    private Adapter_Courses adapter_courses_fav;
    public User_Favorite_Presenter user_favorite_presenter;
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
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.tvNoitem)
    public TextView tvNoitem;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    private boolean first_loading=true;
    public ClsSharedPreference sharedPreference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycler, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_user_favorite_course(this);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // retrofitApi is only set by the injection just above, so the presenter must be built
        // after it.
        user_favorite_presenter = new User_Favorite_Presenter(retrofitApi, this, contInst, this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        create_adapter();
    }

    /**
     * Sets up the vertical layout manager and an empty list_course; this must run before
     * initi_list, which hands list_course to the adapters and mLayoutManager to the scroll
     * listener.
     */
    private void  create_adapter(){
        mLayoutManager = new LinearLayoutManager(contInst, RecyclerView.VERTICAL, false);
        list_course = new ArrayList<>();
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(true);
        rvList.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests in flight are cancelled first: unbind nulls every bound view, which a late
        // presenter callback would hit.
        user_favorite_presenter.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader, while later pages keep the rows
        // visible and show only the bottom spinner.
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
    public void onFailure(String appErrorMessage) {
        // mHaveMoreDataToLoad is already false here, so scrolling fetches nothing more until
        // retry, which reloads from page 1.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void SetLogOut() {
        // The uuid and token are evaluated as arguments before logoutUser clears them, so the
        // logout request still carries them.
        user_favorite_presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(),0);
        /*=== Clear All Value  ===*/
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(getActivity(), Splash.class);
        // Clearing the task removes this activity stack, so back cannot return to the signed-out
        // screens.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(mIntent);
        getActivity().finish();
    }

    /**
     * Success and both failure callbacks do the same thing: clear the preferences and restart at
     * Splash, unless SetLogOut already has.
     */
    @Override
    public void Responce_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!((FragmentActivity) contInst).isFinishing()) contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!((FragmentActivity) contInst).isFinishing()) contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Intent mIntent = new Intent(contInst, Splash.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (!((FragmentActivity) contInst).isFinishing()) contInst.startActivity(mIntent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void showWait_logout() {
    }


    @Override
    public void Response(Ser_Products response) {
        // Page 1 replaces the list, so a reload after a favourite change does not duplicate rows.
        if (current_paging == 1) {
            if (list_course.size() > 0) {
                list_course.clear();
            }
        }
        list_course.addAll(response.getData());
        if (type.equals("course")) {
            adapter_courses_fav.setData(list_course,0);
            // Resetting the flag stops onResume from reloading this type again until the flag is
            // set once more.
            sharedPreference.setfav_course(false);
        } else if (type.equals("training")) {
            adapter_train_fav.setData(list_course);
            sharedPreference.setfav_train(false);
        } else if (type.equals("file")) {
            adapter_file_fav.setData(list_course);
            sharedPreference.setfav_file(false);
        }


        // The check runs on the accumulated list, so the empty message appears only when page 1
        // came back empty, not when a later page does.
        if (list_course.size() == 0) {
            tvNoitem.setVisibility(View.VISIBLE);
            tvNoitem.setText("علاقه مندی یافت نشد");
        } else tvNoitem.setVisibility(View.GONE);
        if (type.equals("course")) {
            adapter_courses_fav.notifyDataSetChanged();
        } else if (type.equals("training")) {
            adapter_train_fav.notifyDataSetChanged();
        } else if (type.equals("file")) {
            adapter_file_fav.notifyDataSetChanged();
        }
        // A full page means more may follow: with perPage 10, a reply of 10 items re-arms loading
        // and a reply of 7 stops it. When the total is an exact multiple, such as 20, one extra
        // request returns 0 items and ends paging.
        if (!(response.getData().size() == response.getMeta().getPerPage())) {
            mHaveMoreDataToLoad = false;
        } else {
            mHaveMoreDataToLoad = true;
        }
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Rebuilds the adapter for the last position and restarts from page 1.
        initi_list(posViewPager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each set flag reloads its own position, in the page that shows it.
        if(sharedPreference.getfav_train() && posViewPager == 0){
          initi_list(0);

        }
        if(sharedPreference.getfav_course() && posViewPager == 1){
            initi_list(1);
        }
        if(sharedPreference.getfav_file() && posViewPager == 2){
            initi_list(2);
        }
    }

    /**
     * Must be called before initi_list; the list is stored statically and so applies to every
     * instance.
     */
    public void getList(List<UserFavoriteViewPagerModel> viewPagerModels) {
        Frg_User_Favorite.viewPagerModels = viewPagerModels;
    }

    public void initi_list(int possition) {
        // Throws if getList has not supplied a list long enough for this position.
        describe_uuid = viewPagerModels.get(possition).getF_uuid();
        type = viewPagerModels.get(possition).getType();
        if (type.equals("course")) {
            adapter_courses_fav = new Adapter_Courses(contInst);
            adapter_courses_fav.setData(list_course,0);
            rvList.setAdapter(adapter_courses_fav);
        } else if (type.equals("training")) {
            // Trainings use a two-column right-to-left grid; mLayoutManager is replaced before the
            // scroll listener below is built from it.
            mLayoutManager = new RtlGridLayoutManager(contInst,2,RecyclerView.VERTICAL,false);
            rvList.setLayoutManager(mLayoutManager);
            adapter_train_fav = new Adapter_TrainsProduct_All(contInst, "train",2);
            adapter_train_fav.setData(list_course);
            rvList.setAdapter(adapter_train_fav);
        } else if (type.equals("file")) {
            adapter_file_fav = new Adapter_File_Fav(contInst,0);
            adapter_file_fav.setData(list_course);
            rvList.setAdapter(adapter_file_fav);
        }
        // Stored before the network check so retry knows the position even when offline.
        posViewPager=possition;
        if(Global.NetworkConnection()){
            // Fresh paging state for the new list, so showWait shows the full-screen loader and
            // Response clears old rows.
            current_paging=1;
            mHaveMoreDataToLoad=false;
            first_loading=true;
            user_favorite_presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), describe_uuid,current_paging);
            // Removing earlier listeners keeps one pager per list; otherwise each call would stack
            // another listener and request pages more than once.
            rvList.clearOnScrollListeners();
            rvList.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    if (mHaveMoreDataToLoad) {
                        // Cleared before the request so further scroll events wait for Response to
                        // decide whether another page exists.
                        mHaveMoreDataToLoad = false;
                        current_paging++;
                        user_favorite_presenter.Get_List(sharedPreference.get_api_token(), sharedPreference.get_uuid(), describe_uuid,current_paging);
                    }
                }
            });
        }else {
            // Offline, no request is sent and the scroll listener is left unchanged.
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

}
