/*
 * Shows a paged list of comments for one product and lets the user like a comment, open a screen
 * to add one, retry after a failure, or be logged out. onCreateView binds the views, injects the
 * API interface, and builds a CommentsPresenter that reports back to this fragment through
 * CommentsView and UnauthorizedView. It then prepares the list and requests the first page if
 * firstLoadData was set. initi_list resets paging to page 1, and an endless scroll listener asks
 * for the next page only while the last response was a full page. Get_List_Comments merges each
 * page into listinfo, and the wait callbacks show a full-screen loader for page 1 and a bottom
 * spinner for later pages.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Comments extends Fragment implements CommentsView, Adapter_Comment.OnclickListener,UnauthorizedView {

    @BindView(R.id.rvList)
    public RecyclerView rv_comments;
    @BindView(R.id.rlMain)
    public RelativeLayout rlMain;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private ClsSharedPreference clsSharedPreference;
    private LinearLayoutManager mLayoutManager;
    private FragmentActivity contInst;
    private String product_uuid;
    @BindView(R.id.pv_loadingbt)
    public ProgressView pv_loadingbt;
    @BindView(R.id.tvNoitem)
    public TextView tvNotItem;
    /**
     * The like text and spinner of the row clicked last. OnclickLike sets them, and the like wait
     * callbacks use them.
     */
    private TextView iv_like;
    private AVLoadingIndicatorView pb_like;
    private CommentsPresenter commentsPresenter;
    private Adapter_Comment adapter;
    /**
     * Page requested last. The value 1 means a full reload, which makes showWait use the
     * full-screen loader and makes Get_List_Comments replace the list instead of appending.
     */
    private int current_paging = 1;
    /**
     * True only while the last response filled a whole page. It allows the next page request and
     * tells Get_List_Comments whether to set the adapter or just notify it.
     */
    private boolean mHaveMoreDataToLoad = false;
    private List<Obj_Message> listinfo;
    private boolean first_loading = true;
    /**
     * Index of the comment whose vote request is pending; submit_vote reads it.
     */
    private int position;
    /**
     * Must be set before the view is created, because onCreateView and create_adapter read it.
     */
    private boolean firstLoadData;
    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation(){
        Intent intent=new Intent(contInst, Act_SelectType.class);
        intent.putExtra("product_uuid",product_uuid);
        intent.putExtra("type_product",1);
        contInst.startActivity(intent);
    }
    @BindView(R.id.cl_add_conversation)
    public View cl_add_conversation;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        clsSharedPreference = new ClsSharedPreference(contInst);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_list_comments(this);
        commentsPresenter = new CommentsPresenter(retrofitApiInterface, this, getActivity(),this);
        // This overwrites any value given through set_product_uuid with the hosting activity's
        // extra, which is null if the extra is absent.
        product_uuid = getActivity().getIntent().getStringExtra("product_uuid");



        rlMain.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        rlLoading.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        rlNoWifi.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        rlRetry.setBackgroundColor(contInst.getResources().getColor(R.color.white));
        // create_adapter must run before initi_list, because it creates the layout manager the
        // scroll listener needs and the listinfo list that responses fill.
        create_adapter();
        if (firstLoadData) {
            // The add button is shown at once; Get_List_Comments hides it later if the response
            // says commenting is not allowed.
            cl_add_conversation.setVisibility(View.VISIBLE);
            initi_list();
        }
        return view;
    }


    public void create_adapter() {
        adapter = new Adapter_Comment(contInst, Adapter_Comment.Type.list);
        listinfo=new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false);
        rv_comments.setHasFixedSize(true);
        rv_comments.setNestedScrollingEnabled(true);
        rv_comments.setLayoutManager(mLayoutManager);
        // Without a first load, the list gets a 56dp bottom margin.
        if (!firstLoadData) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_comments.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, dpToPx(56));
            rv_comments.setLayoutParams(layoutParams);

        }
    }

    @OnClick({R.id.rlRetry, R.id.tvAgain})
    public void clicktvAll_tryconnection() {
        initi_list();
    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // density is the screen's dpi over DENSITY_DEFAULT (160), so on a 320 dpi screen 56dp
        // gives 112 px.
        return Math.round(dp * displayMetrics.density);
    }


    public void initi_list() {
        // When offline, only the no-network panel is shown, and no request is made or paging state
        // reset.
        if (Global.NetworkConnection()) {
            current_paging = 1;
            mHaveMoreDataToLoad = false;
            first_loading = true;
            commentsPresenter.Get_comments_list(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), product_uuid, "",  "", 1, 0, "",  1, 0);
            // Old listeners are removed first, so repeated retries do not stack listeners that
            // would each request their own page.
            rv_comments.clearOnScrollListeners();
            rv_comments.addOnScrollListener(new EndlessRecyclerOnScrollListener(mLayoutManager) {
                @Override
                public void onLoadMore(int current_page) {
                    // For example, if page 1 returned a full page, the first scroll to the end
                    // requests page 2. A short page sets the flag to false and stops further
                    // requests. The page counter advances on its own, without the scroll
                    // listener's current_page.
                    if (mHaveMoreDataToLoad) {
                        current_paging += 1;
                        commentsPresenter.Get_comments_list(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), product_uuid, "", "", 1, 0, "", current_paging, 0);
                    }
                }
            });

        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWait() {
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        // Page 1 hides the list behind the full-screen loader, while later pages keep the list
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
    public void showWaitLike() {

        // INVISIBLE keeps the like text's layout space, so the spinner replaces it without the row
        // changing size.
        iv_like.setVisibility(View.INVISIBLE);
        pb_like.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_logout() {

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
    public void removeWaitLike() {
        iv_like.setVisibility(View.VISIBLE);
        pb_like.setVisibility(View.INVISIBLE);

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel's click calls initi_list, which starts again from page 1.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailureLike(String appErrorMessage) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String appErrorMessage) {
        // Clears the local session and restarts at Splash in a cleared task, so Back cannot return
        // to this screen.
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Get_List_Comments(Ser_Message response) {
        // The upload size limit is stored from every page's response, not only the first.
        clsSharedPreference.set_max_size_upload(response.getMax_upload_size());
        // Page 1 replaces what was shown, while later pages append. For example, 10 shown plus a
        // page of 10 gives 20.
        if (current_paging == 1 && listinfo.size()>0)
            listinfo.clear();
        listinfo.addAll(response.getData());
        adapter.setData(listinfo);
        adapter.setListener(this);
        if (listinfo.size()==0){
            tvNotItem.setVisibility(View.VISIBLE);
            tvNotItem.setText(R.string.no_comment);
        } else {
            tvNotItem.setVisibility(View.GONE);
        }
        if (response.isCommentable()){
            cl_add_conversation.setVisibility(View.VISIBLE);
        } else {
            cl_add_conversation.setVisibility(View.GONE);
        }
        // At this point the flag still holds the previous page's result, so it is false for page
        // 1, which sets the adapter. It is true for later pages, which are only requested when it
        // was true and so just notify.
        if (!mHaveMoreDataToLoad)
            rv_comments.setAdapter(adapter);
        else
            adapter.notifyDataSetChanged();
        // For example, with perPage 10, a page of 10 keeps paging on and a page of 7 stops it. A
        // last page that is exactly full leads to one more request that returns fewer items.
        if (response.getData().size() == response.getMeta().getPerPage()) {
            mHaveMoreDataToLoad = true;
        } else {
            mHaveMoreDataToLoad = false;
        }
    }

    @Override
    public void onServerFailure(Ser_Message serviceModel) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        // Like onFailure, this offers the retry panel, which reloads from page 1.
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onServerFailureLike(Ser_Vote serviceModel) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change serviceModel) {
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * onCreateView later overwrites this value with the hosting activity's product_uuid extra.
     */
    public void set_product_uuid(String product_id) {
        this.product_uuid = product_id;
    }

    @Override
    public void OnclickLike(int position, List<Obj_Message> listinfo, TextView iv_like, AVLoadingIndicatorView pb_like) {
        // The row views, position and list come from the adapter, so submit_vote later changes the
        // entry the adapter was showing when it was clicked.
        this.iv_like = iv_like;
        this.pb_like = pb_like;
        this.position = position;
        this.listinfo = listinfo;
        // When offline, only a toast is shown and no vote is sent.
        if (Global.NetworkConnection()) {
            commentsPresenter.submit_vote(clsSharedPreference.get_api_token(), clsSharedPreference.get_uuid(), 2, listinfo.get(position).getUuid(), 1, 0);
        } else
            Toast.makeText(getActivity(), R.string.check_net, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Responce_logout(Ser_Status_Change responsemodel) {
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        contInst.startActivity(intent);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void submit_vote(Ser_Vote response) {
        // Updates only the stored position, then redraws every row because notifyDataSetChanged is
        // used.
        listinfo.get(position).setVote_status(response.getVote());
        listinfo.get(position).setLikes_count(response.getLikes_count());
        adapter.notifyDataSetChanged();
    }

    /**
     * Must be called before the fragment's view is created, as Act_Comment does.
     */
    public void setFirstLoadData(boolean firstLoadData) {
        this.firstLoadData = firstLoadData;
    }

    @Override
    public void SetLogOut() {
        // The logout request is sent, but the local session is cleared right away without waiting
        // for its reply. The app then restarts at Splash in a cleared task and this activity
        // finishes.
        commentsPresenter.Logout(clsSharedPreference.get_uuid(), clsSharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(),0);
        clsSharedPreference.logoutUser();
        Intent intent = new Intent(getActivity(), Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        getActivity().finish();
    }
}
