/*
 * A channel's post screen. onCreate reads the channel uuid, sets up a vertical list with an
 * endless-scroll listener, and asks for page 1. Each page's posts are appended to listinfo, which
 * the adapter draws together with the post detail. Every server call goes through request, which
 * shows a wait view, works on the io scheduler and answers on the main thread, and handles 200,
 * 401 and other codes in one place. All subscriptions share one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Channel.Adapter.Adapter_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Obj_Message;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.EndlessRecyclerOnScrollListener;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * A channel's posts (extra "uuid"), page by page, in Adapter_Single_Channel. A vote goes to the
 * server and its row shows the new counts; the inline voice player's events move the playing
 * row; rows are redrawn on return, since a download may have ended meanwhile.
 */
public class Act_ChannelSingle extends BaseActivity implements Adapter_Single_Channel.onClick {
    /**
     * Set by the Dagger component in onCreate, and null until that line runs.
     */
    @Inject
    public RetrofitApiInterface retrofitApiInterface;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Every post loaded so far, in page order. Both the adapter and the player-event loop read
     * this list.
     */
    private final List<Obj_Message> listinfo = new ArrayList<>();
    private ClsSharedPreference sharedPreference;
    private Adapter_Single_Channel adapter;
    private String uuid;
    /**
     * The last page number requested; onLoadMore increments it before each call.
     */
    private int page = 1;
    /**
     * Stays false until a full page arrives, so scrolling loads nothing before the first answer.
     */
    private boolean haveMore;
    private TextView tv_title, tvNotItem;
    private View pv_loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_title);
        ((Global) getApplication()).getGitHubComponent().inject_channel_single(this);
        sharedPreference = new ClsSharedPreference(this);
        uuid = getIntent().getStringExtra("uuid");
        tv_title = findViewById(R.id.tv_title);
        tvNotItem = findViewById(R.id.tvNotItem);
        pv_loading = findViewById(R.id.pv_loading);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tv_title.setText(R.string.title_channel);

        adapter = new Adapter_Single_Channel(this);
        // The title starts empty, and the first answer supplies the real post title.
        adapter.setData(listinfo, Global.getSizeScreen(this), "");
        adapter.setListener(this);
        RecyclerView rv_list = findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);
        // The next page is requested only when the last page came back full.
        rv_list.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int current_page) {
                if (haveMore)
                    getPosts(++page);
            }
        });
        getPosts(1);
    }

    /**
     * This parameter shadows the field of the same name; the caller passes the page number to
     * fetch.
     */
    private void getPosts(int page) {
        request(retrofitApiInterface.get_channel_posts(sharedPreference.get_api_token(), sharedPreference.get_uuid(), uuid, page, BuildConfig.VERSION_CODE), pv_loading, response -> {
            listinfo.addAll(response.getData());
            // For example, with per_page 10, an answer of 10 posts means more may follow. An
            // answer of 7 marks the last page.
            haveMore = response.getData().size() == response.getMeta().getPerPage();
            tv_title.setText(response.getPost_detail().getPost_title());
            // setData is called again on every page with the same list, so that the adapter also
            // receives the title. setPostDetail and a full refresh follow.
            adapter.setData(listinfo, Global.getSizeScreen(this), response.getPost_detail().getPost_title());
            adapter.setPostDetail(response.getPost_detail());
            adapter.notifyDataSetChanged();
            // The empty-list text is shown only after a successful answer that leaves no posts at
            // all.
            tvNotItem.setText(R.string.no_post);
            tvNotItem.setVisibility(listinfo.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void OnclickLikeDislike(int pos, List<Obj_Message> listinfo, RelativeLayout container, AVLoadingIndicatorView progress, int type) {
        // A user who is not logged in gets the login dialog, and no vote is sent.
        if (!sharedPreference.isLoggedIn()) {
            Global.showdialogin(this);
            return;
        }
        Obj_Message message = listinfo.get(pos);
        // The row's own indicator serves as the wait view, so only that row shows loading.
        request(retrofitApiInterface.vote_channel_post(sharedPreference.get_api_token(), sharedPreference.get_uuid(), message.getUuid(), type, BuildConfig.VERSION_CODE), progress, response -> {
            message.setVote_status(response.getVote());
            message.setLikes_count(response.getLikes_count());
            message.setDisLikes_count(response.getDislikes_count());
            // Only the voted row redraws, with the vote status and counts the server returned.
            adapter.notifyItemChanged(pos);
        });
    }

    /** Shows wait during the call; 200 hands the body on, 401 ends the session. */
    private <T> void request(Observable<Response<T>> call, View wait, Consumer<T> onSuccess) {
        // The wait view is shown before subscribing and hidden on both the success path and the
        // error path.
        wait.setVisibility(View.VISIBLE);
        disposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    wait.setVisibility(View.GONE);
                    // A 200 passes the body to onSuccess. A 401 clears the session and restarts at
                    // Splash. Any other code shows a server-error toast. Failures of the call
                    // itself show a connection toast instead.
                    if (response.code() == 200) {
                        onSuccess.accept(response.body());
                    } else if (response.code() == 401) {
                        sharedPreference.logoutUser();
                        // NEW_TASK combined with CLEAR_TASK removes every activity of the task, so
                        // pressing back cannot return to this screen.
                        startActivity(new Intent(this, Splash.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                    } else {
                        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
                    }
                }, e -> {
                    wait.setVisibility(View.GONE);
                    Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
                }));
    }

    /** The playing voice row (its path is the player's link) follows the player. */
    @Override
    public void onMessageEvent(Object event) {
        // Anything that is not a PlayerEvent is ignored.
        if (!(event instanceof PlayerEvent))
            return;
        PlayerEvent playerEvent = (PlayerEvent) event;
        for (Obj_Message message : listinfo) {
            Obj_File file = message.getFile();
            // A row counts as playing when its file path equals the voice link stored in
            // preferences. The file is read for every message in the list.
            boolean playing = sharedPreference.getLinkVoiceComment().equals(file.getPath());
            if (playing && playerEvent.getType().equals("player_prepare")) {
                file.setLoadingPlayer(playerEvent.isPrepareLoading());
            } else if (playing && playerEvent.getType().equals("player_info")) {
                file.setCurrentTime((int) playerEvent.getCurrentTime());
            } else if (playing && playerEvent.getType().equals("player_status_icon")) {
                file.setShowIconPause(!playerEvent.getIcon().equals("icon_play"));
            } else if (!playing || playerEvent.getType().equals("player_stoped")) {
                file.setShowIconPause(false);
                file.setLoadingPlayer(false);
                file.setCurrentTime(0);
            }
        }
        // Position and icon updates arrive often, so they redraw only the last player row. Every
        // other event redraws the whole list.
        if (playerEvent.getType().equals("player_info") || playerEvent.getType().equals("player_status_icon"))
            adapter.setDataToLastPlayer();
        else
            adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first start, right after onCreate, while the list is still empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Pending answers are dropped first, so no callback touches the destroyed screen. After
        // that, Global.playerProviderRemove is called.
        disposable.dispose();
        Global.playerProviderRemove();
        super.onDestroy();
    }
}
