/*
 * Builds the home page from many independent server calls. onCreateView injects the API, binds
 * views, creates a HomePresenter over that API, wires the buttons and list layouts, then calls
 * loadPage. loadPage first reads saved sort configs and app configs to decide which sections to
 * request; it hides the others at once. Each answer comes back through a HomeMainView callback.
 * That callback fills and shows its section through show(), or hides it on failure. Only a failed
 * first-page call brings up the retry panel. The presenter is created per view and handed its
 * teardown in onDestroyView.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import CustomView.BtnView;
import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.BaseModel.ObjLink;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Contact.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Last_Viewed_Files.Act_LastViewedFiles;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Last_Viewed_Files;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.Training.Adapter.Adapter_TrainsProduct_All;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter;

import webinar.category.WebinarCategoryActivity;

/**
 * The home page (page 2 of Act_Main): every section loads on its own through HomePresenter and
 * shows only when the server sends it items; a section the server turns off is not asked for.
 * Its first-page answer is posted to Act_Main as update_info_firstPage.
 */
public class Frg_Home extends Fragment implements HomeMainView {

    /**
     * Filled by the injector in onCreateView; it has to be set before the presenter is built from
     * it.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    @BindView(R.id.layout_main)
    public RelativeLayout layout_main;
    @BindView(R.id.sv_Main)
    public NestedScrollView sv_Main;
    @BindView(R.id.ll_base)
    public LinearLayout ll_base;
    @BindView(R.id.ll_blog)
    public LinearLayout ll_blog;
    @BindView(R.id.ll_last_viewed_files)
    public LinearLayout ll_last_viewed_files;
    @BindView(R.id.viewpagerTop)
    public ViewPager viewPager_Slider;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.llChannelFroume)
    public LinearLayout llChannelFroume;
    @BindView(R.id.rl_train)
    public RelativeLayout rl_train;
    @BindView(R.id.h_line_stories)
    public View h_line_stories;
    @BindView(R.id.rl_blog)
    public RelativeLayout rl_blog;
    @BindView(R.id.rv_train)
    public RecyclerView rv_train;
    @BindView(R.id.rv_free_train)
    public RecyclerView rv_free_train;
    @BindView(R.id.rv_story)
    public RecyclerView rv_story;
    @BindView(R.id.rv_Ads)
    public RecyclerView rv_Ads;
    @BindView(R.id.iv_banner_top)
    public ImageView iv_banner_top;
    @BindView(R.id.rl_best_offers)
    public RelativeLayout rl_best_offers;
    @BindView(R.id.viewpagerOffer)
    public ViewPager viewpagerOffer;
    @BindView(R.id.fl_slider)
    public View fl_slider;
    @BindView(R.id.rl_category)
    public RelativeLayout rl_category;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.rl_shop_category)
    public RelativeLayout rl_shop_category;
    @BindView(R.id.rv_shop_category)
    public RecyclerView rv_shop_category;
    @BindView(R.id.iv_banner_footer)
    public ImageView iv_banner_footer;
    @BindView(R.id.rl_teachers)
    public RelativeLayout rl_teachers;
    @BindView(R.id.rv_teachers)
    public RecyclerView rv_teachers;
    @BindView(R.id.rl_shop)
    public RelativeLayout rl_shop;
    @BindView(R.id.rv_shop)
    public RecyclerView rv_shop;
    @BindView(R.id.rv_tags)
    public RecyclerView rv_tags;
    @BindView(R.id.rv_Blog)
    public RecyclerView rv_Blog;
    @BindView(R.id.rv_last_viewed_files)
    public RecyclerView rv_last_viewed_files;
    @BindView(R.id.rvBtn)
    public RecyclerView rvBtn;
    @BindView(R.id.rvBtn2)
    public RecyclerView rvBtn2;
    @BindView(R.id.ll_shop)
    public LinearLayout ll_shop;
    @BindView(R.id.ll_teachers)
    public LinearLayout ll_teachers;
    @BindView(R.id.ll_category)
    public LinearLayout ll_category;
    @BindView(R.id.ll_shop_category)
    public LinearLayout ll_shop_category;
    @BindView(R.id.ll_special_offer)
    public LinearLayout ll_special_offer;
    @BindView(R.id.ll_training)
    public LinearLayout ll_training;
    @BindView(R.id.ll_free_training)
    public LinearLayout ll_free_training;
    @BindView(R.id.ll_story)
    public LinearLayout ll_story;
    @BindView(R.id.rvFreeFile)
    public RecyclerView rvFreeFile;
    @BindView(R.id.ll_free_files)
    public LinearLayout ll_free_files;
    @BindView(R.id.bvTrain)
    public BtnView bvTrain;
    @BindView(R.id.bvMyDonwload)
    public BtnView bvMyDonwload;
    @BindView(R.id.bvMyTrain)
    public BtnView bvMyTrain;
    @BindView(R.id.bvChannel)
    public BtnView bvChannel;
    @BindView(R.id.bvForum)
    public BtnView bvForum;
    @BindView(R.id.bvQuiz)
    public BtnView bvQuiz;
    @BindView(R.id.bvWebinar)
    public BtnView bvWebinar;
    @BindView(R.id.rlRetrySplash)
    public View rlRetrySplash;
    @BindView(R.id.tvRetrySplash)
    public View tvRetrySplash;
    @BindView(R.id.rl_reyChat)
    public View rl_reyChat;
    @BindView(R.id.tvTitleFreeTrain)
    public TextView tvTitleFreeTrain;
    @BindView(R.id.swipeToRefresh)
    public SwipeRefreshLayout swipeToRefresh;

    private static final String ARG_PARAM1 = "param1";
    /**
     * The host activity, captured once per view. It is the context for adapters, intents, Glide
     * and toasts.
     */
    private FragmentActivity contInst;
    /**
     * The source of the login state, tokens, file base URL and saved sort configs used in
     * loadPage.
     */
    private ClsSharedPreference sharedPreference;
    private HomePresenter homePresenter;

    public Frg_Home() {
        // Required empty public constructor
    }

    /**
     * The argument goes in the fragment's Bundle, which survives when the system recreates the
     * fragment.
     */
    public static Frg_Home newInstance(String param1) {
        Frg_Home fragment = new Frg_Home();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        ((Global) getActivity().getApplication()).getGitHubComponent().inject_frg_home(this);
        // Binding has to follow inflation and precede any use of the @BindView fields below.
        ButterKnife.bind(this, view);
        // Built after injection, so it gets a non-null retrofitApi.
        homePresenter = new HomePresenter(retrofitApi, this);
        // requireActivity throws if the fragment is not attached, which cannot happen during
        // onCreateView.
        contInst = requireActivity();
        sharedPreference = new ClsSharedPreference(contInst);

        swipeToRefresh.setOnRefreshListener(new HomeFileListener(this));
        // Each dashboard button gets its own listener instance, told apart by the index passed in.
        bvTrain.setOnClickListener(new HomeClickListener(this, 0));
        bvMyDonwload.setOnClickListener(new HomeClickListener(this, 1));
        bvMyTrain.setOnClickListener(new HomeClickListener(this, 2));
        bvChannel.setOnClickListener(new HomeClickListener(this, 3));
        bvQuiz.setOnClickListener(new HomeClickListener(this, 4));
        bvWebinar.setOnClickListener(new HomeClickListener(this, 5));
        bvForum.setOnClickListener(new HomeClickListener(this, 6));
        // the first two dashboard buttons are wide (horizontal layout, two cells each)
        GridLayoutManager grid = new GridLayoutManager(contInst, 4);
        // The grid has four spans per row. For example, six buttons fill the rows as [0, 1] and
        // then [2, 3, 4, 5]; from the third button on, each one takes a single span.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return isHorizentalView(position) ? 2 : 1;
            }
        });
        rvBtn.setLayoutManager(grid);
        // These lists all scroll sideways; rvBtn alone uses the grid.
        for (RecyclerView row : new RecyclerView[]{rvBtn2, rv_category, rv_shop_category, rv_tags, rvFreeFile, rv_train, rv_free_train, rv_shop, rv_last_viewed_files})
            row.setLayoutManager(new LinearLayoutManager(contInst, RecyclerView.HORIZONTAL, false));

        // The page loads on every view creation, so coming back to this page after its view was
        // destroyed reloads every section.
        loadPage();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Teardown is handed to the presenter while the views still exist. A new presenter is made
        // with the next view.
        homePresenter.onDestroy();
        super.onDestroyView();
    }

    /**
     * Only positions 0 and 1 are true, which the span lookup turns into two spans each.
     */
    public static boolean isHorizentalView(int position) {
        return position < 2;
    }

    /**
     * These static helpers take the fragment as an explicit argument and act on its state.
     */
    public static void runDeferredSetup(Frg_Home home) {
        home.loadPage();
    }

    public static void onFreeFileClick(Frg_Home home, int position, Obj_File_Free item) {
        home.tv_more_free_file();
    }

    public static void onBannerTopClick(Frg_Home home, Ser_Sliders slider, View v) {
        // Uses slider item 0, the same index that showBanner uses for the top banner.
        home.openLink(slider.getData().get(0));
    }

    public static void onBannerFooterClick(Frg_Home home, Ser_Sliders slider, View v) {
        // Uses slider item 1, the same index that showBanner uses for the footer banner.
        home.openLink(slider.getData().get(1));
    }

    public static void onTrainButtonClick(Frg_Home home, View v) {
        home.tv_more_train();
    }

    public static void onOfflineTrainClick(Frg_Home home, View v) {
        // Offline training opens only for a signed-in user; otherwise the login dialog shows.
        if (home.sharedPreference.isLoggedIn()) {
            home.startActivity(new Intent(home.contInst, Act_Offline_Train.class));
        } else {
            Global.showdialogin(home.contInst);
        }
    }

    public static void onMyTrainClick(Frg_Home home, View v) {
        // Posts an event and does nothing else; the screen change is left to whoever subscribes to
        // EventModel.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_my_train, null));
    }

    public static void onChannelClick(Frg_Home home, View v) {
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.go_to_channel, null));
    }

    /**
     * The app names no quiz screen; the button says so, as the dashboard's SOON buttons do.
     */
    public static void onQuizClick(Frg_Home home, View v) {
        Toast.makeText(home.contInst, "بزودی", Toast.LENGTH_SHORT).show();
    }

    public static void onWebinarClick(Frg_Home home, View v) {
        home.startActivity(new Intent(home.contInst, WebinarCategoryActivity.class));
    }

    public static void onForumButtonClick(Frg_Home home, View v) {
        home.startActivity(new Intent(home.contInst, Act_Forum.class));
    }

    /**
     * Asks for every section that is on; one that is off is hidden and not asked for. Last viewed
     * files belong to a signed-in user.
     */
    private void loadPage() {
        // The retry panel is hidden before each attempt, so it reappears only if this attempt
        // fails.
        rlRetrySplash.setVisibility(View.GONE);
        // The first page, sort configs, sliders, banners, tags, free files and trainings are
        // always requested; every later call depends on a condition.
        homePresenter.Get_FirstPage(sharedPreference.get_api_token(), sharedPreference.get_uuid());
        homePresenter.Get_SortConfigs();
        homePresenter.Get_Slider();
        homePresenter.Get_Banner();
        homePresenter.Get_Tags();
        homePresenter.Get_FreeFiles();
        homePresenter.Get_Trainings();
        // The special-offer section loads only when sort type 5 has status 1. A missing config
        // gives -1, so the section is hidden and never requested.
        if (isOn(sortStatus(5) == 1, ll_special_offer))
            homePresenter.Get_SpecialOffer();
        // Same rule with sort type 6 for categories.
        if (isOn(sortStatus(6) == 1, ll_category))
            homePresenter.Get_Category();
        List<Obj_Configs> configs = Splash.GetConfigs(contInst);
        int shop = Global.getPositionTypeConfig(configs, 11);
        // The check for -1 comes first, so configs.get never receives -1. The shop category and
        // the shop products both depend on the status of config type 11.
        if (isOn(shop != -1 && configs.get(shop).getStatus() == 1, ll_shop_category)) {
            homePresenter.Get_ShopCategory();
            homePresenter.Get_ShopProducts();
        } else {
            // isOn has already hidden the shop category section; the product row is hidden here as
            // well.
            ll_shop.setVisibility(View.GONE);
        }
        // The last viewed files request sends both the user uuid and the API token, so it runs
        // only for a signed-in user.
        if (isOn(sharedPreference.isLoggedIn(), ll_last_viewed_files))
            homePresenter.Get_LastViewedFiles(sharedPreference.get_uuid(), sharedPreference.get_api_token());
        // freeTrainsUuid is read twice, once for the check and once for the request; both reads
        // come from the same saved configs.
        if (isOn(freeTrainsUuid() != null, ll_free_training))
            homePresenter.Get_FreeTraining(freeTrainsUuid());
    }

    /**
     * This only ever hides. A section becomes visible later, when its answer has items and show()
     * reveals it.
     */
    private boolean isOn(boolean on, View section) {
        if (!on)
            section.setVisibility(View.GONE);
        return on;
    }

    /** Status of the sort config of that type, -1 when there is none. */
    private int sortStatus(int type) {
        // Any exception, such as configs that were never saved, gives -1, just as an absent type
        // does. If the same type appears more than once, the first entry wins.
        try {
            for (Obj_SortConfigs config : sharedPreference.getSortConfigs().getSort_config())
                if (config.getType() == type)
                    return config.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    private String freeTrainsUuid() {
        try {
            // Any null link in this chain of calls ends in the catch and gives null, which keeps
            // the free training section hidden.
            return sharedPreference.getSortConfigs().getStaticUuids().getFree_trains_uuid().getUuid();
        } catch (Exception e) {
            return null;
        }
    }

    /** Shows the section when there are items, else hides it; true when shown. */
    private boolean show(View section, List<?> items) {
        // Both null and empty count as no items. Returning false lets the caller skip building an
        // adapter.
        boolean any = items != null && !items.isEmpty();
        section.setVisibility(any ? View.VISIBLE : View.GONE);
        return any;
    }

    private void showBanner(ImageView banner, Ser_Sliders sliders, int action) {
        // action is the index in the slider list. With a single slider, the top banner (index 0)
        // shows and the footer (index 1) is hidden.
        boolean any = sliders.getData() != null && sliders.getData().size() > action;
        banner.setVisibility(any ? View.VISIBLE : View.GONE);
        if (any) {
            // The image URL is the file base URL with the slider's image path appended.
            Glide.with(contInst).load(sharedPreference.get_file_url() + sliders.getData().get(action).getImage())
                    .placeholder(R.drawable.placeholder_image).into(banner);
            // The listener is attached only for a banner that is shown, so a hidden banner has no
            // click handler.
            banner.setOnClickListener(new SliderClickListener(this, sliders, action));
        }
    }

    private void openLink(Obj_Slider slider) {
        ObjLink link = slider.getLink();
        // A slider without a link does nothing when tapped.
        if (link != null)
            new LinkIntentProvider(contInst, sharedPreference).link_intent(link.getActionType(), link.getActionValue(), sharedPreference.isLoggedIn());
    }

    private void showTrains(View section, RecyclerView list, String type, List<Obj_Data> items) {
        if (show(section, items)) {
            Adapter_TrainsProduct_All adapter = new Adapter_TrainsProduct_All(contInst, type, 2);
            // Every training row on this page scrolls sideways, matching the horizontal layout
            // managers set in onCreateView.
            adapter.setHorizental(true);
            adapter.setData(items);
            list.setAdapter(adapter);
        }
    }

    private void showButtons(RecyclerView list, List<Obj_Dashboard> buttons, int orientation) {
        if (show(list, buttons)) {
            Adapter_Btn_Main_Daynamic adapter = new Adapter_Btn_Main_Daynamic(contInst, 4, orientation);
            // Only the grid list is marked as the first list; rvBtn2 is not.
            adapter.setList1(list == rvBtn);
            adapter.setData(buttons);
            list.setAdapter(adapter);
        }
    }

    private void showCategories(View section, RecyclerView list, String action, Ser_Category body) {
        // Takes the whole body and reads its data list, so the same helper serves both the
        // category and the shop category sections.
        if (show(section, body.getData())) {
            Adapter_Category adapter = new Adapter_Category(contInst, "home", action);
            adapter.setData(body.getData());
            list.setAdapter(adapter);
        }
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(contInst, screen));
    }

    @OnClick(R.id.tvRetrySplash)
    public void tvRetrySplash() {
        loadPage();
    }

    @OnClick(R.id.rl_reyChat)
    public void Rey_Chat() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, WebActivitySelectFile.class);
            // The chat URL is the saved chat base with "/" and the user uuid appended.
            intent.putExtra("url_chat", sharedPreference.get_Rey_Chat_Url() + "/" + sharedPreference.get_uuid());
            startActivity(intent);
        } else {
            // A guest gets the login dialog instead of the chat.
            Global.showdialogin(contInst);
        }
    }

    @OnClick(R.id.tv_more_free_file)
    public void tv_more_free_file() {
        open(Act_FreeFileList.class);
    }

    @OnClick(R.id.tv_more_category)
    public void tv_more_category() {
        open(Act_Category.class);
    }

    @OnClick(R.id.tv_more_shop_category)
    public void tv_more_shop_category() {
        // The "shop" extra makes Act_Category open with the same action the shop category row
        // passes to its adapter.
        startActivity(new Intent(contInst, Act_Category.class).putExtra("action", "shop"));
    }

    @OnClick(R.id.tv_more_blog)
    public void tv_more_blog() {
        open(Act_List_All_blog.class);
    }

    @OnClick(R.id.tv_more_last_viewed_files)
    public void tv_more_last_viewed_files() {
        open(Act_LastViewedFiles.class);
    }

    @OnClick(R.id.tv_more_train)
    public void tv_more_train() {
        open(Act_List_All_Train.class);
    }

    @OnClick(R.id.tv_more_free_train)
    public void tv_more_free_train() {
        // The extra is read fresh from the saved configs and can be null if those configs lack the
        // uuid.
        startActivity(new Intent(contInst, Act_Training_Single.class).putExtra("product_uuid", freeTrainsUuid()));
    }

    @OnClick(R.id.tv_more_shop)
    public void tv_more_shop() {
        open(Act_List_All_Shop.class);
    }

    @OnClick(R.id.tv_more_teachers)
    public void tv_more_teachers() {
        open(Act_MoreTeacher.class);
    }

    // The page's spinner shows while the first page loads; the other sections appear as their
    // answers come, so their own waits change nothing.

    @Override
    public void showWait() {
        // The swipe layout's spinner doubles as the page loader, so a pull to refresh and the
        // first load look the same.
        swipeToRefresh.setRefreshing(true);
    }

    @Override
    public void removeWait() {
        swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The error text ignores appErrorMessage and is always the generic server error.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        // The retry panel runs loadPage again, which requests every enabled section again.
        rlRetrySplash.setVisibility(View.VISIBLE);
    }

    /** The wallet is kept for the drawer, which Act_Main refreshes on this event. */
    @Override
    public void Responce(Ser_First_Page mylist) {
        // The wallet is saved before the event is posted, so subscribers that read preferences see
        // the new value.
        sharedPreference.setWallet(mylist.getWallet());
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.update_info_firstPage, mylist));
    }

    @Override
    public void onServerFailure(Ser_First_Page body) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetrySplash.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_category() {
    }

    @Override
    public void showWait_category() {
    }

    @Override
    public void Responce_category(Ser_Category ser_category) {
        // The "category" action here and "shop" in Responce_shop_category let one adapter class
        // serve both rows.
        showCategories(ll_category, rv_category, "category", ser_category);
    }

    @Override
    public void onFailure_category(String t) {
        // Any failure only hides this section; unlike the first page, it shows no toast and no
        // retry.
        ll_category.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_category(Ser_Category body) {
        ll_category.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_banner() {
    }

    @Override
    public void showWait_banner() {
    }

    @Override
    public void onFailure_ad(String t) {
        rv_Ads.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_ad() {
    }

    @Override
    public void showWait_ad() {
    }

    @Override
    public void Responce_ad(Ser_Sliders body) {
        rv_Ads.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders body) {
        rv_Ads.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_banner(String t) {
        iv_banner_top.setVisibility(View.GONE);
        iv_banner_footer.setVisibility(View.GONE);
    }

    @Override
    public void Responce_banner(Ser_Sliders body) {
        showBanner(iv_banner_top, body, 0);
        // Both banners come from one answer, at index 0 for the top and index 1 for the footer.
        showBanner(iv_banner_footer, body, 1);
    }

    @Override
    public void onServerFailure_banner(Ser_Sliders body) {
        // The argument is not read, so null is passed.
        onFailure_banner(null);
    }

    @Override
    public void removeWait_blog() {
    }

    @Override
    public void showWait_blog() {
    }

    @Override
    public void Responce_blog(Ser_Blogs mylist) {
        ll_blog.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_blog(String t) {
        ll_blog.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs body) {
        ll_blog.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_tag() {
    }

    @Override
    public void showWait_tag() {
    }

    @Override
    public void Responce_tag(Ser_Carets mylist) {
        if (show(rv_tags, mylist.getData())) {
            // The "all" mode is passed to Adapter_Carets for every tag on this page.
            Adapter_Carets adapter = new Adapter_Carets(contInst, "all");
            adapter.setData(mylist.getData());
            rv_tags.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure_tag(String t) {
        rv_tags.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_tag(Ser_Carets body) {
        rv_tags.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_slider() {
    }

    @Override
    public void showWait_slider() {
    }

    @Override
    public void Responce_slider(Ser_Sliders mylist) {
        if (show(fl_slider, mylist.getData())) {
            // The adapter is set before the indicator is attached, so the indicator can count the
            // pages.
            viewPager_Slider.setAdapter(new ImageSlideAdapter(contInst, mylist.getData()));
            indicator.setViewPager(viewPager_Slider);
        }
    }

    @Override
    public void onFailure_slider(String t) {
        fl_slider.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_slider(Ser_Sliders body) {
        fl_slider.setVisibility(View.GONE);
    }

    @Override
    public void Responce_special_offer(Ser_Sliders mylist) {
        // The offer pager has no indicator; only the pager's adapter is set.
        if (show(ll_special_offer, mylist.getData()))
            viewpagerOffer.setAdapter(new ImageSlideAdapter(contInst, mylist.getData()));
    }

    @Override
    public void onFailure_special_offer(String t) {
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders body) {
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_special_offer() {
    }

    @Override
    public void showWait_special_offer() {
    }

    @Override
    public void removeWait_free_files() {
    }

    @Override
    public void showWait_free_files() {
    }

    @Override
    public void Responce_free_files(Ser_Trainings_Free mylist) {
        if (show(ll_free_files, mylist.getData())) {
            // The free files row is laid out horizontally, while the full list screen uses a
            // vertical grid.
            Adapter_Free_Files adapter = new Adapter_Free_Files(contInst, GridLayoutManager.HORIZONTAL);
            adapter.setMoreListener(new HomeFileListener(this));
            adapter.setData(mylist.getData());
            rvFreeFile.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure_free_files(String t) {
        ll_free_files.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free body) {
        ll_free_files.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_free_training() {
    }

    @Override
    public void showWait_free_training() {
    }

    @Override
    public void Responce_free_training(Ser_Products_Single mylist) {
        // The title is set before the list is checked, so it is filled in even when an empty list
        // then hides the section.
        tvTitleFreeTrain.setText(mylist.getData().getInformation().getTitle());
        // Only the list inside the single product is shown; its information part supplies just the
        // title.
        showTrains(ll_free_training, rv_free_train, "train", mylist.getData().getList());
    }

    @Override
    public void onFailure_free_training(String t) {
        ll_free_training.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_free_training(Ser_Products_Single body) {
        ll_free_training.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_training() {
    }

    @Override
    public void showWait_training() {
    }

    @Override
    public void Responce_training(Ser_Trainings mylist) {
        showTrains(ll_training, rv_train, "train", mylist.getData());
    }

    @Override
    public void onFailure_training(String t) {
        ll_training.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_training(Ser_Trainings body) {
        ll_training.setVisibility(View.GONE);
    }

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs body) {
        // The two button lists get different orientations, 1 for the grid and 0 for the second
        // row. An empty list hides each one separately.
        showButtons(rvBtn, body.getDashboard_buttons(), 1);
        showButtons(rvBtn2, body.getDashboard_buttons2(), 0);
    }

    @Override
    public void onFailure_SortConfigs(String t) {
        rvBtn.setVisibility(View.GONE);
        rvBtn2.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs body) {
        // Reuses the network failure path, which hides both button lists.
        onFailure_SortConfigs(null);
    }

    @Override
    public void removeWait_last_viewed_files() {
    }

    @Override
    public void showWait_last_viewed_files() {
    }

    @Override
    public void Responce_last_viewed_files(Ser_Products mylist) {
        if (show(ll_last_viewed_files, mylist.getData())) {
            // The adapter is given a landscape orientation constant for this sideways row.
            Adapter_Last_Viewed_Files adapter = new Adapter_Last_Viewed_Files(contInst, Configuration.ORIENTATION_LANDSCAPE);
            adapter.setData(mylist.getData());
            rv_last_viewed_files.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure_last_viewed_files(String t) {
        ll_last_viewed_files.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_last_viewed_files(Ser_Products body) {
        ll_last_viewed_files.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_Stories() {
    }

    @Override
    public void showWait_Stories() {
    }

    @Override
    public void Responce_Stories(Ser_Stories mylist) {
        ll_story.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_Stories(String t) {
        ll_story.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_Stories(Ser_Stories body) {
        ll_story.setVisibility(View.GONE);
    }

    /** The session ended on the server: sign out and start again. */
    @Override
    public void blockUser() {
        // The user is signed out before Splash starts, so Splash sees a signed-out state.
        sharedPreference.logoutUser();
        Intent intent = new Intent(contInst, Splash.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back cannot return to
        // signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /** The device may no longer use the account: the same sign-out. */
    @Override
    public void blockDevice() {
        // A blocked device gets exactly the same sign-out and restart as a blocked user.
        blockUser();
    }

    @Override
    public void removeWait_shop_product() {
    }

    @Override
    public void showWait_shop_product() {
    }

    @Override
    public void Responce_shop_product(Ser_Trainings mylist) {
        // The "product" type separates shop items from the "train" rows that use the same helper.
        showTrains(ll_shop, rv_shop, "product", mylist.getData());
    }

    @Override
    public void onFailure_shop_product(String t) {
        ll_shop.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings body) {
        ll_shop.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_shop_category() {
    }

    @Override
    public void showWait_shop_category() {
    }

    @Override
    public void Responce_shop_category(Ser_Category mylist) {
        // The shop category row uses the same helper as the categories, with the "shop" action.
        showCategories(ll_shop_category, rv_shop_category, "shop", mylist);
    }

    @Override
    public void onFailure_shop_category(String t) {
        ll_shop_category.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_shop_category(Ser_Category body) {
        // A server failure, like a network failure, only hides the shop category section.
        ll_shop_category.setVisibility(View.GONE);
    }

    @Override
    public void removeWait_teacher() {
    }

    @Override
    public void showWait_teacher() {
    }

    @Override
    public void Responce_teacher(Ser_Teacher mylist) {
        ll_teachers.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_teacher(String t) {
        ll_teachers.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher body) {
        ll_teachers.setVisibility(View.GONE);
    }
}
