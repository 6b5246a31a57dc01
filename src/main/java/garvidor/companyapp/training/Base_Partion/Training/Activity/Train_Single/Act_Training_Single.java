/*
 * Shows one training. onCreate binds the views, builds the comments pager and asks
 * TrainSinglePresenter for the training. The presenter answers on the main thread through this
 * class's TrainSingleView and UnauthorizedView methods. Response fills the title, slider,
 * description, progress and course list, then picks the starting tab; the two tab handlers swap
 * which underline and which section is visible. A 401 answer leads to SetLogOut, which sends a
 * server logout, clears the stored user and restarts the app at Splash in a new task.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.ViewPager_Forum;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment.Frg_Comments;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_Courses;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.NonSwipeableViewPager;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * A training's page (extra "product_uuid"): its slider, description and progress, and two tabs,
 * its courses and its comments (Frg_Comments, loaded when first shown). Extra "type_load" 1 opens
 * on the comments.
 */
public class Act_Training_Single extends AppCompatActivity implements TrainSingleView, UnauthorizedView {
    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.view_train)
    public View view_train;
    @BindView(R.id.tv_train)
    public TextView tv_train;
    @BindView(R.id.tv_train_all)
    public TextView tv_train_all;
    @BindView(R.id.view_comment)
    public View view_comment;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;
    @BindView(R.id.rlLp_slider)
    public RelativeLayout rlLp_slider;
    @BindView(R.id.view_pager_slider)
    public ViewPager mViewPager;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_train)
    public RelativeLayout rl_train;
    @BindView(R.id.rl_descreption)
    public RelativeLayout rl_descreption;
    @BindView(R.id.rl_comments)
    public RelativeLayout rl_comments;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.viewpager)
    public NonSwipeableViewPager pager;
    @BindView(R.id.cl_add_conversation)
    public ConstraintLayout cl_add_conversation;
    @BindView(R.id.rl_comment_c)
    public RelativeLayout rl_comment;
    @BindView(R.id.rl_train_all)
    public RelativeLayout rl_train_all;
    @BindView(R.id.llPresent)
    public View llPresent;
    @BindView(R.id.tvPresent)
    public TextView tvPresent;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @Inject
    public RetrofitApiInterface retrofitApi;

    /**
     * onCreate sets this to the latest created instance, and nothing in this class resets it, so
     * getInstance returns whichever page was created last.
     */
    private static Act_Training_Single instance;
    private ClsSharedPreference sharedPreference;
    private TrainSinglePresenter trainSinglePresenter;
    private Frg_Comments frg_comments;
    private String product_uuid;
    /**
     * This records whether frg_comments has been told to load, so that only the first switch to
     * the comments tab triggers initi_list.
     */
    private boolean commentsLoaded;

    public static Act_Training_Single getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_single);
        ButterKnife.bind(this);
        instance = this;
        sharedPreference = new ClsSharedPreference(this);
        // product_uuid has to be read before the request and before frg_comments is given it; a
        // missing extra leaves it null for both.
        product_uuid = getIntent().getStringExtra("product_uuid");
        ((Global) getApplication()).getGitHubComponent().inject_training_single(this);
        trainSinglePresenter = new TrainSinglePresenter(retrofitApi, this, this);

        // the comments page, loaded by tv_comment when first shown, above this screen's add bar
        frg_comments = new Frg_Comments();
        frg_comments.set_product_uuid(product_uuid);
        frg_comments.setFirstLoadData(false);
        ViewPager_Forum adapter = new ViewPager_Forum(getSupportFragmentManager());
        adapter.addFragment(frg_comments, getString(R.string.user_comment));
        pager.setAdapter(adapter);
        // made now rather than at the pager's first layout, so that its list is there for a quick answer
        adapter.startUpdate(pager);
        adapter.instantiateItem(pager, 0);
        adapter.finishUpdate(pager);
        ((RecyclerView) findViewById(R.id.rv_courses)).setLayoutManager(new LinearLayoutManager(this));
        // The first load goes through the same method as the retry buttons. With no connection,
        // the no-Wi-Fi panel is shown and no request is made.
        clicktvAll_tryconnection();
    }

    @OnClick({R.id.tvAll_tryconnection, R.id.tvRetry})
    public void clicktvAll_tryconnection() {
        // Without a network only rlNoWifi is made visible. It is hidden again only by showWait,
        // which runs once a later attempt actually starts a request.
        if (Global.NetworkConnection()) {
            trainSinglePresenter.Get_Training(sharedPreference.get_uuid(), sharedPreference.get_api_token(), product_uuid);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_train)
    public void tv_train(View view) {
        // This selects the trainings tab. The comments underline becomes INVISIBLE rather than
        // GONE, so it keeps its space in the tab row, and the course section replaces the comment
        // section.
        view_train.setVisibility(View.VISIBLE);
        view_comment.setVisibility(View.INVISIBLE);
        rl_train_all.setVisibility(View.VISIBLE);
        rl_comment.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_comment)
    public void tv_comment(View view) {
        view_comment.setVisibility(View.VISIBLE);
        view_train.setVisibility(View.INVISIBLE);
        rl_train_all.setVisibility(View.GONE);
        rl_comment.setVisibility(View.VISIBLE);
        // The flag is set before initi_list, so a second tap or a later switch to comments never
        // loads the list twice.
        if (!commentsLoaded) {
            commentsLoaded = true;
            frg_comments.initi_list();
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_add_conversation)
    public void tv_add_conversation() {
        Intent intent = new Intent(this, Act_SelectType.class);
        // Act_SelectType receives this training's product_uuid, so the conversation started there
        // is tied to it.
        intent.putExtra("product_uuid", product_uuid);
        intent.putExtra("type_product", 1);
        startActivity(intent);
    }

    @Override
    public void showWait() {
        // A new request hides both error panels, leaving only the loading panel visible.
        rlNoWifi.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait() {
        rlLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        Toast.makeText(this, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel holds tvRetry, which reruns clicktvAll_tryconnection and so repeats the
        // whole request.
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure(Ser_Products_Single response) {
        Toast.makeText(this, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_Products_Single response) {
        // getData() and its information are used without null checks, so a 200 answer must carry
        // both.
        Ser_Products_Single.Obj_Information information = response.getData().getInformation();
        toolbar_layout.setTitle(information.getTitle());
        // A missing or empty slider list hides the whole slider block instead of showing an empty
        // pager.
        if (information.getSlider() != null && information.getSlider().size() > 0) {
            mViewPager.setAdapter(new ImageSlideAdapter(this, information.getSlider()));
            indicator.setViewPager(mViewPager);
        } else {
            rlLp_slider.setVisibility(View.GONE);
        }
        ((RichText) findViewById(R.id.tv_descreption)).setRichText(information.getDescription(), this);
        int percent = information.getPercent();
        // A percent of -1 or below means there is no progress to show, and llPresent keeps its
        // layout visibility. For example, 40 shows "40%", sets both bars to 40 and builds a thumb
        // for 40.
        if (percent > -1) {
            llPresent.setVisibility(View.VISIBLE);
            tvPresent.setText(percent + "%");
            progressbar.setProgress(percent);
            seekbar.setProgress(percent);
            seekbar.setThumb(Global.getThumb(this, percent));
            // Returning true consumes every touch, so the seek bar only displays the progress and
            // cannot be dragged.
            seekbar.setOnTouchListener((v, event) -> true);
        }
        Adapter_Courses adapter = new Adapter_Courses(this);
        adapter.setData(response.getData().getList(), information.getContinuous());
        ((RecyclerView) findViewById(R.id.rv_courses)).setAdapter(adapter);
        // The label is the list size, a space and the courses string; for example, 12 courses
        // gives "12 " followed by that string.
        tv_train_all.setText(response.getData().getList().size() + " " + getString(R.string.courses));
        // Only comment_able equal to 1 shows the comments tab. Any other value hides it and sends
        // the page to the trainings tab, even when type_load is 1.
        boolean commentable = response.getData().getConfig().getComment_able() == 1;
        rl_comments.setVisibility(commentable ? View.VISIBLE : View.GONE);
        if (commentable && getIntent().getIntExtra("type_load", 0) == 1)
            tv_comment(tv_comment);
        else
            tv_train(tv_train);
    }

    @Override
    public void SetLogOut() {
        trainSinglePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(this, Splash.class);
        // NEW_TASK together with CLEAR_TASK removes this page and the rest of the back stack, so
        // pressing back on Splash cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        finish();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void Responce_logout(Ser_Status_Change response) {
        // A successful logout answer is handled the same way as a failed one: the stored user is
        // cleared and a toast is shown.
        onServerFailure_logout(response);
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change response) {
        sharedPreference.logoutUser();
        Toast.makeText(this, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_logout(String message) {
        // A network failure of the logout passes null, which onServerFailure_logout never reads.
        onServerFailure_logout(null);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
