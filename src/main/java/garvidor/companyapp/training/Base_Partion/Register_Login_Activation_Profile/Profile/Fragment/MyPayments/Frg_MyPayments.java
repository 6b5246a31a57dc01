/*
 * Fragment that shows the user's payment history as a paged list. onCreateView binds the views,
 * injects retrofitApi and builds MyPaymentsPresenter with itself as both view callbacks. It
 * prepares the list and loads configs, and it starts loading only when the host intent's "type"
 * extra equals "activity". InitList resets paging and requests page 1, and an endless-scroll
 * listener asks for later pages while the previous page came back full. The presenter answers
 * through showWait/removeWait, GetPayments and the failure callbacks, which switch between the
 * loading, list, retry and no-network panels. Logout paths clear stored login data and restart at
 * Splash in a cleared task.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.Adapter_History_Payment;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Obj_History_Wallet;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_MyPayments extends Fragment implements MyPaymentsView, UnauthorizedView {

    /**
     * Static, so all instances share it and it outlives the fragment; it is reassigned on each
     * onCreateView and keeps its old value if Splash.GetConfigs throws.
     */
    public static List<Obj_Configs> configs;
    /**
     * Page number of the latest request: 1 after InitList, and raised on every onLoadMore even
     * when no request follows; showWait reads it to choose between the full-screen loader and the
     * bottom spinner.
     */
    private int current_paging;
    /**
     * True only when the last received page was exactly perPage long; GetPayments also uses it to
     * choose between attaching the adapter and just notifying it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private boolean first_loading = true;
    private ClsSharedPreference sharedPreference;
    private MyPaymentsPresenter myPaymentsPresenter;
    private Context context;
    /**
     * Holds every page received so far, in arrival order; only InitList clears it.
     */
    private List<Obj_History_Wallet> listInfo;
    /**
     * Read from the host intent; the intent must carry a "type" extra, because equals is called on
     * it directly.
     */
    private String type;
    private Adapter_History_Payment adapter_history_payment;
    @Inject
    public RetrofitApiInterface retrofitApi;

    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.rl_list)
    public View rl_list;
    @BindView(R.id.rv_mypayment)
    public RecyclerView rv_mypayment;
    @BindView(R.id.tvNotItem)
    public TextView tvNotItem;
    private LinearLayoutManager linearLayoutManager;

    @Override
    public void removeWait() {
        rl_list.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        pv_loadingbt.setVisibility(View.GONE);
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

        if (current_paging == 1) {
            rl_list.setVisibility(View.GONE);
            rlLoading.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.GONE);
        } else {
            rl_list.setVisibility(View.VISIBLE);
            pv_loadingbt.setVisibility(View.VISIBLE);
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The message argument is not shown; a fixed server-error text is toasted and the retry panel
     * is shown, whose tvRetry button calls InitList again.
     */
    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        // NEW_TASK together with CLEAR_TASK finishes the existing activities, so Back cannot
        // return to this screen after sign-out.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure(Ser_History_Wallet body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frg_mypayments, container, false);
        // Must run before CreateAdapter, which configures the bound rv_mypayment.
        ButterKnife.bind(this, v);

        context = getActivity();

        sharedPreference = new ClsSharedPreference(context);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_myPayments(this);

        // Depends on the injection above having filled retrofitApi.
        myPaymentsPresenter = new MyPaymentsPresenter(retrofitApi, this, this);

        type = getActivity().getIntent().getStringExtra("type");

        // Must precede InitList, which relies on listInfo and on the layout manager created here.
        CreateAdapter();
        setConfigs();

        if (type.equals("activity")) {
            InitList();
        }

        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void CreateAdapter() {
        adapter_history_payment = new Adapter_History_Payment(context);
        listInfo = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(context);
        rv_mypayment.setLayoutManager(linearLayoutManager);
        rv_mypayment.setHasFixedSize(true);
    }


    @Override
    public void GetPayments(Ser_History_Wallet body) {
        sharedPreference.set_frg_mypayment(true);

        listInfo.addAll(body.getData());

        adapter_history_payment.setData(listInfo);

        // An empty list here means the first page itself returned nothing, so the empty-state text
        // is shown.
        if (listInfo.size() == 0) {
            tvNotItem.setVisibility(View.VISIBLE);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }

        // InitList resets the flag to false, so the first page attaches the adapter; later pages
        // are only requested while it is true, so they take the notify branch.
        if (!mHaveMoreDataToLoad) {
            rv_mypayment.setAdapter(adapter_history_payment);
        } else {
            adapter_history_payment.notifyDataSetChanged();
        }

        // A short page (fewer than perPage items) marks the end of the history and stops further
        // scroll requests.
        if (body.getData().size() == body.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }


    /**
     * Without a network connection, only the no-network panel is shown and no state is reset.
     */
    public void InitList() {


        if (Global.NetworkConnection()) {

            if (!listInfo.isEmpty()) {
                listInfo.clear();
            }

            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;

            myPaymentsPresenter.GetMyPayments(sharedPreference.get_api_token(),sharedPreference.get_uuid(), 1, 0);

            // Clearing first stops repeated retries from stacking listeners, each of which would
            // raise current_paging and request pages.
            rv_mypayment.clearOnScrollListeners();
            rv_mypayment.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {

                    // The counter rises before the check, so scrolling past the end still
                    // increments it even though no request is sent.
                    current_paging++;

                    if (mHaveMoreDataToLoad) {
                        myPaymentsPresenter.GetMyPayments(sharedPreference.get_api_token(),sharedPreference.get_uuid(), current_paging, 0);
                    }
                }
            });
        } else {

            rlNoWifi.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Both the no-network and the retry buttons restart loading from page 1.
     */
    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void tvAll_tryconnection(View view) {
        InitList();
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void SetLogOut() {
        // The logout request is only started here; prefs are cleared and Splash is opened at once,
        // without waiting for the server's reply.
        myPaymentsPresenter.Logout(sharedPreference.get_uuid(),sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
    }

}
