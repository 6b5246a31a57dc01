/*
 * Runs the app's main screen: a five-page ViewPager2 driven by a bottom tab bar, a right-side
 * drawer menu, a search box and update prompts. onCreate injects dependencies, builds the pages,
 * may open the forced update screen, builds the drawer from login state and sort configs, and then
 * prunes it with the server feature configs. onPause saves the current page index in preferences
 * and onResume restores it, then refreshes the drawer's wallet and inbox text and the toolbar
 * badge. EventBus events update the update banner and counts or switch pages. Drawer clicks are
 * dispatched by comparing the clicked title with string literals, so drawer titles and those case
 * labels must stay identical.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.RtlGridLayoutManager;
import CustomView.TextImageView;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.Contact.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Frg_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Fragment.home.Frg_Home;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Acts as the presenter's logout view through UnauthorizedView and as the drawer adapter's click
 * listener. The platform menu callback only closes the drawer, because the drawer content comes
 * from the RecyclerView adapter rather than from a menu.
 */
public class Act_Main extends BaseActivity implements UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {
    /**
     * Set to the most recently created instance in onCreate and cleared when that instance is
     * destroyed. getInstance returns it.
     */
    public static Act_Main main;
    /**
     * Holds login state, profile data, wallet, message count and the saved page index. It is
     * created in onCreate before initiPager and setUpNavigationDrawer, which both read it, so no
     * method that uses it may run earlier.
     */
    private ClsSharedPreference sharedPreferences;
    @BindView(R.id.tvNavChannel)
    public TextImageView tvNavChannel;
    /**
     * Bound to the tvNavPodcast view under this field name; its click selects page 1 through
     * setFragContact.
     */
    @BindView(R.id.tvNavPodcast)
    public TextImageView tvNavContact;
    @BindView(R.id.tvNavHome)
    public TextImageView tvNavHome;
    @BindView(R.id.tvNavTrain)
    public TextImageView tvNavTrain;
    @BindView(R.id.tvNavProfile)
    public TextImageView tvNavProfile;
    /**
     * User swiping is disabled in initiPager, so pages change only through the tab bar, back
     * handling, drawer actions, events and onResume.
     */
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    private ViewPagerFragmentAdapter myAdapter;
    /**
     * Its order is the page-index contract used by every setFrag method, onBackPressed and
     * onResume: 0 channel list, 1 single course page, 2 home, 3 my trains or login, 4 profile or
     * login.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Index of the home page, used only for the first page selection; onCreate, onBackPressed and
     * setFragHome use the literal 2, so both must change together.
     */
    private final int currentFragment = 2;
    @BindView(R.id.drawer_layout)
    public AdvanceDrawerLayout drawer;

    @BindView(R.id.etSearch)
    public EditText etSearch;
    @BindView(R.id.iv_user)
    public ImageView iv_user;

    @BindView(R.id.rv_navigation_drawer)
    public RecyclerView rv_navigation_drawer;

    /**
     * Built by setUpNavigationDrawer and handed to the adapter with setData. setConfig then
     * removes entries from this same list and sends remove notifications to the adapter.
     */
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    /**
     * True for 2000 ms after the first back press on the home page; a second press inside that
     * window lets the activity finish.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @BindView(R.id.tv_name_user)
    public TextView tv_name_user;

    private Dialog_Custom dialog_CustomeInst;
    /**
     * Filled by checkUpdateDialog from the saved sort configs; update_msg is also overwritten by
     * each update_info_firstPage event. new_version sends all three to the optional update screen,
     * so they are null there if checkUpdateDialog threw before assigning them.
     */
    private String link_app, version_android, update_msg;

    @BindView(R.id.rl_new_verion)
    public RelativeLayout rl_new_verion;

    /**
     * Built in onCreate only after injection, because it receives apiInterface and would otherwise
     * get null.
     */
    private MainPresenter mainPresenter;
    @BindView(R.id.tvCountMessageToolbar)
    public TextView tvCountMessageToolbar;
    /**
     * Filled by inject_first_page in onCreate; it stays null until that call.
     */
    @Inject
    public RetrofitApiInterface apiInterface;
    /**
     * Same object as this; it serves as the Context for intents, dialogs, Glide and preferences
     * throughout the class.
     */
    private Activity contInst;
    @BindView(R.id.rl_reyChat)
    public View rl_reyChat;
    /**
     * Server feature configs loaded in onCreate. Each use finds an entry by type through
     * Global.getPositionTypeConfig and reads its status, where this file treats 1 as on and 0 as
     * off.
     */
    private List<Obj_Configs> configs;

    public Act_Main() {
    }

    /**
     * Returns null before any instance is created and after the current instance is destroyed, so
     * callers must check for null.
     */
    public static Act_Main getInstance() {
        return main;
    }

    /**
     * Linear scan returning the status of the first entry whose type matches, or -1 when none
     * does. Example: for entries (type 6, status 1) and (type 5, status 0), type 5 gives 0 and
     * type 8 gives -1. Callers compare against 1, so a missing type hides the item just like
     * status 0. An empty list gives -1, and a null list throws.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> array, int type) {
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getType() == type) {
                return array.get(i).getStatus();
            }
        }
        return -1;
    }

    /**
     * Wires each bottom tab to the setFrag method that selects its page and highlights it.
     */
    private void initiClick() {
        tvNavChannel.setOnClickListener(view -> setFragChannel());
        tvNavHome.setOnClickListener(view -> setFragHome());
        tvNavTrain.setOnClickListener(view -> setFragTrain());
        tvNavProfile.setOnClickListener(view -> setFragProfile());
        tvNavContact.setOnClickListener(view -> setFragContact());
    }

    /**
     * Builds the page list once for the life of this activity. Login state is read only here, so a
     * guest who logs in keeps the login pages until the activity is created again; logoutAction
     * restarts the task from Splash for the opposite case.
     */
    private void initiPager() {
        fragmentList.add(Frg_List_All_Channel.newInstance(""));
        String uuid_podcast = "";
        // A null anywhere in this chain is caught, and page 1 is then created with an empty uuid
        // instead of failing.
        try {
            uuid_podcast = sharedPreferences.getSortConfigs().getStaticUuids().getProductPodcastsUuid().getUuid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        fragmentList.add(Frg_Course_Single_New.newInstance(uuid_podcast, "main"));
        fragmentList.add(Frg_Home.newInstance(""));
        // Guests get two separate login fragment instances, one at index 3 and one at index 4, so
        // the page indices stay the same for every user.
        if (sharedPreferences.isLoggedIn()) {
            fragmentList.add(Frg_MyTrains.newInstance(""));
        } else {
            fragmentList.add(Frg_Login.newInstance());
        }
        if (sharedPreferences.isLoggedIn()) {
            fragmentList.add(Frg_Profile.newInstance());
        } else {
            fragmentList.add(Frg_Login.newInstance());
        }
        // Each fragment is added in list order, so adapter positions equal fragmentList indices.
        myAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        for (int i = 0; i < fragmentList.size(); i++) {
            myAdapter.addFrag(fragmentList.get(i));
        }
        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager2.setAdapter(myAdapter);
        // The limit equals the page count, so all five pages are kept alive and tab switches do
        // not recreate their fragments.
        viewPager2.setOffscreenPageLimit(fragmentList.size());
        // Jumps without animation so the screen opens directly on home.
        viewPager2.setCurrentItem(currentFragment, false);
        viewPager2.setUserInputEnabled(false);
        setActiveView(tvNavHome);
    }

    /**
     * Highlights one tab in colorPrimary with the _10font_mdp size. getDimension returns pixels,
     * which is why the unit passed is COMPLEX_UNIT_PX.
     */
    private void setActiveOnceView(TextImageView textImageView) {
        textImageView.setDrawableColor(getResources().getColor(R.color.colorPrimary));
        textImageView.setTextColor(getResources().getColor(R.color.colorPrimary));
        textImageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10font_mdp));
    }

    /**
     * Resets all five tabs first, so exactly one tab ends up highlighted. Any view other than the
     * first four listed falls through to the profile tab.
     */
    private void setActiveView(TextImageView textImageView) {
        setDefultOnceView(tvNavHome);
        setDefultOnceView(tvNavContact);
        setDefultOnceView(tvNavTrain);
        setDefultOnceView(tvNavProfile);
        setDefultOnceView(tvNavChannel);
        if (textImageView == tvNavHome)
            setActiveOnceView(tvNavHome);
        else if (textImageView == tvNavTrain)
            setActiveOnceView(tvNavTrain);
        else if (textImageView == tvNavContact)
            setActiveOnceView(tvNavContact);
        else if (textImageView == tvNavChannel)
            setActiveOnceView(tvNavChannel);
        else
            setActiveOnceView(tvNavProfile);


    }

    /**
     * A text size of 0 makes the inactive tab's label invisible, so only the active tab shows its
     * text.
     */
    private void setDefultOnceView(TextImageView textImageView) {
        textImageView.setDrawableColor(getResources().getColor(R.color.black));
        textImageView.setTextColor(getResources().getColor(R.color.black));
        textImageView.setTextSize(0);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Checks run in a fixed order: close an open drawer, else go back to home, else apply the
     * two-press exit. Example: on page 4, back goes to page 2 with animation; the next back shows
     * the exit snackbar; a third back within 2 s finishes. After 2 s the flag resets, so two
     * presses are needed again.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else if (viewPager2.getCurrentItem() != 2) {
            viewPager2.setCurrentItem(2, true);
            setActiveView(tvNavHome);
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            // The exit text resource is parsed as HTML, so it may contain markup.
            Snackbar.make(findViewById(R.id.root), Html.fromHtml(contInst.getResources().getString(R.string.textExit)), Snackbar.LENGTH_SHORT).show();

            // Clears the flag after 2 s, which bounds the double-press window.
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }

    }

    /**
     * Guests get the login dialog instead of the message screen.
     */
    @OnClick(R.id.ivMessage)
    public void ivMessage() {
        if (sharedPreferences.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Message.class);
            contInst.startActivity(intent);
        } else {
            showdialogin();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Binding must happen before any @BindView field is used, including in the setup calls
        // below.
        ButterKnife.bind(this);

        ((Global) getApplication()).getGitHubComponent().inject_first_page(this);
        main = Act_Main.this;
        contInst = Act_Main.this;
        sharedPreferences = new ClsSharedPreference(contInst);
        // Forces the saved page to home, so the onResume right after this onCreate shows home
        // instead of a page saved by an earlier instance.
        sharedPreferences.setLastFragmentMain(2);
        mainPresenter = new MainPresenter(apiInterface, this);
        // Configs must be loaded before setUpNavigationDrawer and setConfig, which both index into
        // them.
        configs = Splash.GetConfigs(contInst);
        initiClick();
        initiPager();
        // May launch the forced update screen on top of this activity before the drawer is built.
        checkUpdateDialog(sharedPreferences.getSortConfigs());
        // setUpNavigationDrawer must run before setConfig, because setConfig edits
        // navigation_drawer_items and notifies adapter_navigation_drawer, both created here.
        setUpNavigationDrawer();
        setConfig();
        setSize();

        // The new-version banner follows the finger; released far enough to the right it slides out and hides
        rl_new_verion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Centers the banner under the finger: x equals the raw x minus half the
                        // banner width. The move is applied only while that x is positive, so the
                        // banner cannot pass the left edge. Example: width 400, finger at 150
                        // gives -50, so it stays put; finger at 500 moves it to 300.
                        int x_cord = (int) event.getRawX();
                        if (x_cord - (rl_new_verion.getWidth() / 2) > 0) {
                            rl_new_verion.setX(x_cord - (rl_new_verion.getWidth() / 2));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        int x_cord_button_up = (int) event.getRawX();
                        // The banner is dismissed only when the centered position on release
                        // exceeds 250 px. Example: width 400, released at raw x 500 gives 300, so
                        // it slides out; released at 400 gives 200, so it snaps back.
                        if (x_cord_button_up - (rl_new_verion.getWidth() / 2) > 250) {

                            // Animating translationX to twice the width moves the banner off the
                            // right side. The hide is posted at 300 ms, after the 200 ms animation
                            // has ended.
                            ObjectAnimator animation = ObjectAnimator.ofFloat(rl_new_verion, "translationX", rl_new_verion.getWidth() * 2);
                            animation.setDuration(200);
                            animation.start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rl_new_verion.setVisibility(View.GONE);
                                }
                            }, 300);


                        } else {
                            // Returning translationX to 0 puts the banner back at its layout
                            // position.
                            ObjectAnimator animation = ObjectAnimator.ofFloat(rl_new_verion, "translationX", 0);
                            animation.setDuration(200);
                            animation.start();
                        }
                        break;
                }
                // Consuming every event, ACTION_DOWN included, keeps the following MOVE and UP
                // events coming to this listener.
                return true;
            }
        });

        // The extra is read now but acted on one second later, after this onCreate returns. If
        // onResume has restored home by then, the profile page replaces it.
        String type = getIntent().getStringExtra("type");
        new Handler().postDelayed(() -> {
            if (type != null && type.equals("intent_to_profile")) {
                setFragProfile();
            }
        }, 1000);
        // The keyboard's search action runs the same path as the search icon. Other actions return
        // false and keep their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ivSearch();
                return true;
            }
            return false;
        });
    }

    /**
     * Makes the drawer avatar a square one quarter of the value from Global.getSizeScreen.
     * Example: 1080 gives 270 by 270; integer division drops any remainder.
     */
    private void setSize() {
        ViewGroup.LayoutParams params = iv_user.getLayoutParams();
        params.height = Global.getSizeScreen(contInst) / 4;
        params.width = Global.getSizeScreen(contInst) / 4;
        iv_user.setLayoutParams(params);
    }

    // Removes drawer entries whose feature is switched off in the server configs
    private void setConfig() {
        // A status of 0 for config type 2 removes one sub-item with a fixed title literal. The
        // labeled break stops after the first match.
        if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 0) {
            teachers:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int j = 0; j < navigation_drawer_items.get(i).getSubItems().size(); j++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("لیست اساتید")) {
                        navigation_drawer_items.get(i).getSubItems().remove(j);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break teachers;
                    }
                }
            }
        }
        if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 0) {
            favorites:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int j = 0; j < navigation_drawer_items.get(i).getSubItems().size(); j++) {
                    // Removes all three titled sub-items from every group. j-- re-checks the index
                    // that the removal shifted: with [A, X, Y, B] and X removed at 1, the list
                    // becomes [A, Y, B] and j returns to 1 to test Y.
                    if (navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("علاقه مندی ها") ||
                            navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("محصولات مورد علاقه") ||
                            navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("مقالات برگزیده")) {
                        navigation_drawer_items.get(i).getSubItems().remove(j);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        j--;
                    }
                }
            }
        }
        // Removes a whole top-level group by its title literal. The break stops at the first
        // match, so the index shift after removal does not matter.
        if (configs.get(Global.getPositionTypeConfig(configs, 11)).getStatus() == 0) {
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                if (navigation_drawer_items.get(i).getTitle().equals("محصولات فروشگاهی")) {
                    navigation_drawer_items.remove(i);
                    adapter_navigation_drawer.notifyItemRemoved(i);
                    break;
                }
            }
        }
        // Removes one sub-item, matching a single title literal, when config type 15 has status 0.
        if (configs.get(Global.getPositionTypeConfig(configs, 15)).getStatus() == 0) {
            pushSetting:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int j = 0; j < navigation_drawer_items.get(i).getSubItems().size(); j++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                        navigation_drawer_items.get(i).getSubItems().remove(j);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break pushSetting;
                    }
                }
            }
        }
        // Removes one sub-item, matching a single title literal, when config type 16 has status 0.
        if (configs.get(Global.getPositionTypeConfig(configs, 16)).getStatus() == 0) {
            learningApp:
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int j = 0; j < navigation_drawer_items.get(i).getSubItems().size(); j++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("آموزش اپلیکیشن")) {
                        navigation_drawer_items.get(i).getSubItems().remove(j);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        break learningApp;
                    }
                }
            }
        }
        // The return ends setConfig at the first match, which is safe only because this is the
        // last block; any block added after it would be skipped.
        if (configs.get(Global.getPositionTypeConfig(configs, 20)).getStatus() == 0) {
            for (int i = 0; i < navigation_drawer_items.size(); i++) {
                for (int j = 0; j < navigation_drawer_items.get(i).getSubItems().size(); j++) {
                    if (navigation_drawer_items.get(i).getSubItems().get(j).getTitle().equals("فایل های نشان شده")) {
                        navigation_drawer_items.get(i).getSubItems().remove(j);
                        adapter_navigation_drawer.notifyItemRemoved(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Builds at most six groups, by index 0 to 5, in a fixed order. Guests skip index 5.
     * Everything runs inside one try, so an exception stops the rest of the build, including the
     * adapter setup at the end.
     */
    private void setUpNavigationDrawer() {
        try {
            if (sharedPreferences.isLoggedIn()) {
                tv_name_user.setText(sharedPreferences.getName() + " " + sharedPreferences.getFamily());
                // The avatar loads only when a photo path is stored; its URL is the file base URL
                // followed by that path.
                if (sharedPreferences.getPhotoProfile() != null && !sharedPreferences.getPhotoProfile().equals("")) {
                    Glide.with(contInst).load(sharedPreferences.get_file_url() + sharedPreferences.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
                }
            } else {
                tv_name_user.setText("کاربر مهمان");
            }
            navigation_drawer_items = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                // Index 5 is the sign-out group, which only logged-in users get; guests end up
                // with five groups.
                if (!sharedPreferences.isLoggedIn() && (i == 5)) {
                    continue;
                }
                Obj_Navigation_Drawer_Item navigation_drawer_item = new Obj_Navigation_Drawer_Item();
                if (i == 0) {
                    navigation_drawer_item.setTitle(getResources().getString(R.string.personal_information));
                    navigation_drawer_item.setIcone(R.drawable.ic_navbar_profile);
                    navigation_drawer_item.setExpand(true);
                    ArrayList<Obj_SubItem_NavigationDrawer> sub_items = new ArrayList<>();
                    // Group 0 has two sub-items: login for guests or profile for users, then
                    // wallet charge. Only logged-in users see the wallet amount.
                    for (int j = 0; j < 2; j++) {
                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            if (!sharedPreferences.isLoggedIn())
                                sub_item.setTitle(getResources().getString(R.string.login));
                            else
                                sub_item.setTitle(getResources().getString(R.string.user_profie));

                        } else {
                            sub_item.setTitle(getResources().getString(R.string.wallet_charge));
                            if (sharedPreferences.isLoggedIn()) {
                                Number_Formater_Aln f = new Number_Formater_Aln();
                                // Formats the stored wallet with Number_Formater_Aln inside
                                // parentheses, followed by a currency word. The same format is
                                // rebuilt in onMessageEvent and onResume.
                                sub_item.setContent("(" + f.GetMoneyFormat(sharedPreferences.getwallet()) + " تومان )");
                            }
                        }

                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);
                    }
                    navigation_drawer_item.setSubItems(sub_items);
                } else if (i == 1) {
                    navigation_drawer_item.setTitle(getResources().getString(R.string.trains));
                    navigation_drawer_item.setIcone(R.drawable.ic_navbar_train);
                    navigation_drawer_item.setExpand(true);
                    ArrayList<Obj_SubItem_NavigationDrawer> sub_items = new ArrayList<>();
                    // Group 1 adds its items in this order: items gated by sort types 6 and 5,
                    // teachers gated by config type 2 and sort type 8, my trains always, favorites
                    // gated by config type 4, and two blog items gated by config type 23 and sort
                    // type 12.
                    if (checkTypeSortStatus(sharedPreferences.getSortConfigs().getSort_config(), 6) == 1) {
                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        sub_item.setTitle("دسته\u200cبندی ها");
                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);
                    }
                    if (checkTypeSortStatus(sharedPreferences.getSortConfigs().getSort_config(), 5) == 1) {
                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        sub_item.setTitle("پیشنهاد ویژه");
                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);
                    }

                    if ((configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1) && checkTypeSortStatus(sharedPreferences.getSortConfigs().getSort_config(), 8) == 1) {
                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        sub_item.setTitle("اساتید");
                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);
                    }

                    // My trains is added unconditionally; OnclickListener still gates it behind
                    // login.
                    Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                    sub_item.setTitle(getResources().getString(R.string.my_train));
                    sub_item.setParent_position(i);
                    sub_items.add(sub_item);


                    if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                        Obj_SubItem_NavigationDrawer subnav = new Obj_SubItem_NavigationDrawer();
                        subnav.setTitle(getResources().getString(R.string.Favorite));
                        subnav.setParent_position(i);
                        sub_items.add(subnav);
                    }

                    // Both blog items appear or neither does, since one condition covers them.
                    if (configs.get(Global.getPositionTypeConfig(configs, 23)).getStatus() == 1 && checkTypeSortStatus(sharedPreferences.getSortConfigs().getSort_config(), 12) == 1) {
                        Obj_SubItem_NavigationDrawer subnav = new Obj_SubItem_NavigationDrawer();
                        subnav.setTitle("مقالات");
                        subnav.setParent_position(i);
                        sub_items.add(subnav);
                        Obj_SubItem_NavigationDrawer subnav2 = new Obj_SubItem_NavigationDrawer();
                        subnav2.setTitle(getResources().getString(R.string.favorites_blogs));
                        subnav2.setParent_position(i);
                        sub_items.add(subnav2);
                    }
                    navigation_drawer_item.setSubItems(sub_items);
                } else if (i == 2) {
                    navigation_drawer_item.setTitle(getResources().getString(R.string.shop_product));
                    navigation_drawer_item.setIcone(R.drawable.ic_navbar_shop);
                    navigation_drawer_item.setExpand(true);
                    ArrayList<Obj_SubItem_NavigationDrawer> sub_items = new ArrayList<>();
                    // Group 2 always has the same three sub-items, from favorite products, order
                    // list and order list consist strings.
                    for (int j = 0; j < 3; j++) {
                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            sub_item.setTitle(getResources().getString(R.string.Favoriteproduct));

                        } else if (j == 1) {
                            sub_item.setTitle(getResources().getString(R.string.orderlists));
                        } else {
                            sub_item.setTitle(getResources().getString(R.string.orderlistconsist));
                        }
                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);
                    }
                    navigation_drawer_item.setSubItems(sub_items);
                } else if (i == 3) {
                    navigation_drawer_item.setTitle(getResources().getString(R.string.setting_and_files));
                    navigation_drawer_item.setIcone(R.drawable.ic_navbar_setting);
                    navigation_drawer_item.setExpand(true);
                    ArrayList<Obj_SubItem_NavigationDrawer> sub_items = new ArrayList<>();
                    // Group 3 always has four sub-items: favorite files, downloads, push settings
                    // and settings.
                    for (int j = 0; j < 4; j++) {
                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            sub_item.setTitle(getResources().getString(R.string.list_fav_file));
                        } else if (j == 1) {
                            sub_item.setTitle(getResources().getString(R.string.my_download));
                        } else if (j == 2) {
                            sub_item.setTitle(getResources().getString(R.string.push_notification_setting));
                        } else {
                            sub_item.setTitle(getResources().getString(R.string.setting));

                        }
                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);
                    }
                    navigation_drawer_item.setSubItems(sub_items);
                } else if (i == 4) {
                    navigation_drawer_item.setTitle(getResources().getString(R.string.conecting_ways));
                    navigation_drawer_item.setIcone(R.drawable.ic_navbar_phone);
                    navigation_drawer_item.setExpand(true);
                    ArrayList<Obj_SubItem_NavigationDrawer> sub_items = new ArrayList<>();
                    // Group 4 has three sub-items, or four when getRulesUrl is non-zero; the
                    // fourth is rules. Example: 0 gives inbox, app tutorial and about us; any
                    // other value adds rules.
                    int count = 3;
                    if (sharedPreferences.getRulesUrl() != 0) {
                        count = 4;
                    }
                    for (int j = 0; j < count; j++) {

                        Obj_SubItem_NavigationDrawer sub_item = new Obj_SubItem_NavigationDrawer();
                        if (j == 0) {
                            sub_item.setTitle(getResources().getString(R.string.pm_inbox));
                        } else if (j == 1) {
                            sub_item.setTitle(getResources().getString(R.string.education_app));
                        } else if (j == 2) {
                            sub_item.setTitle(getResources().getString(R.string.about_us));
                        } else {
                            sub_item.setTitle(getResources().getString(R.string.rules));
                        }
                        sub_item.setParent_position(i);
                        sub_items.add(sub_item);

                    }
                    navigation_drawer_item.setSubItems(sub_items);
                } else if (i == 5 && sharedPreferences.isLoggedIn()) {
                    navigation_drawer_item.setTitle(getResources().getString(R.string.sign_out));
                    navigation_drawer_item.setIcone(R.drawable.ic_navbar_logout);
                    navigation_drawer_item.setExpand(true);
                    ArrayList<Obj_SubItem_NavigationDrawer> sub_items = new ArrayList<>();
                    navigation_drawer_item.setSubItems(sub_items);
                }
                // Each loop pass that isn't skipped appends exactly one group.
                navigation_drawer_items.add(navigation_drawer_item);
            }
            // Single-span vertical grid, so the drawer shows one column of groups.
            GridLayoutManager layoutManaged = new RtlGridLayoutManager(contInst, 1, GridLayoutManager.VERTICAL, false);
            rv_navigation_drawer.setLayoutManager(layoutManaged);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(contInst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            // Sub-item clicks come back to OnclickListener in this class.
            adapter_navigation_drawer.setListener(this);
            rv_navigation_drawer.setAdapter(adapter_navigation_drawer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tapping the avatar selects the profile page and closes the drawer.
     */
    @OnClick(R.id.iv_user)
    public void clickImg() {
        setFragProfile();
        drawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(Gravity.RIGHT);
        return true;
    }

    /**
     * Each logout outcome (success, server failure, network failure or an unauthorized signal)
     * runs logoutAction, so the local session is cleared whatever the server returns.
     */
    @Override
    public void Responce_logout(Ser_Status_Change obj) {
        logoutAction();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change obj) {
        logoutAction();
    }

    @Override
    public void onFailure_logout(String message) {
        logoutAction();
    }

    @Override
    public void showWait_logout() {
    }

    @Override
    public void removeWait_logout() {
    }

    @Override
    public void SetLogOut() {
        logoutAction();
    }

    /**
     * Dispatches on the exact clicked title. Case labels that are literals must equal the drawer
     * titles, including titles built from string resources. Each break path sets a non-null
     * intent; gated cases show the login dialog to guests and return; the profile case switches
     * the pager instead of starting an activity; unknown titles do nothing.
     */
    @Override
    public void OnclickListener(String title) {
        try {
            Intent intent = null;
            switch (title) {
                case "ثبت نام/ ورود":
                    intent = new Intent(contInst, Act_Login.class);
                    break;
                case "پروفایل کاربری":
                    setFragProfile();
                    drawer.closeDrawer(Gravity.RIGHT);
                    return;
                case "شارژ کیف پول":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_WalletCharge.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "دوره های من":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_MyTrains.class);
                    } else {
                        showdialogin();
                        return;

                    }
                    break;
                case "مقالات برگزیده":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_FavBlog.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "علاقه مندی ها":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_User_Favorite.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "دسته\u200cبندی ها":
                    intent = new Intent(contInst, Act_Category.class);
                    break;
                case "اساتید":
                    intent = new Intent(contInst, Act_MoreTeacher.class);
                    break;
                case "مقالات":
                    intent = new Intent(contInst, Act_List_All_blog.class);
                    break;
                case "پیشنهاد ویژه":
                    intent = new Intent(contInst, Special_offerAct.class);
                    break;
                case "محصولات مورد علاقه":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_FavProduct.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "سبد خرید":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_List_Buy_Packet.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "پیگیری سفارشات":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_OrderList.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "دانلودهای من":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Offline_Train.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "فایل های نشان شده":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_FavFile_Train.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "تنظیمات پوش نوتیفیکیشن":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Setting_Push.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "تنظیمات":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Setting.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "قوانین":
                    intent = new Intent(contInst, Act_WebView.class);
                    // The web view receives the key rules rather than a URL.
                    intent.putExtra("link", "rules");
                    break;
                case "صندوق پیام":
                    if (sharedPreferences.isLoggedIn()) {
                        intent = new Intent(contInst, Act_Message.class);
                    } else {
                        showdialogin();
                        return;
                    }
                    break;
                case "آموزش اپلیکیشن":
                    intent = new Intent(contInst, Act_Learning_App.class);
                    break;
                case "تماس با ما":
                    intent = new Intent(contInst, Act_contact.class);
                    break;
                case "خروج از حساب کاربری":
                    showdialogLogout();
                    return;
                default:
                    return;
            }
            // Only reached from cases that set an intent; returns skip it.
            startActivity(intent);
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears stored user data, then starts Splash with NEW_TASK and CLEAR_TASK, which removes this
     * activity and the whole back stack. The toast uses the application flow's context afterward.
     */
    private void logoutAction() {
        try {
            sharedPreferences.logoutUser();
            Intent in = new Intent(contInst, Splash.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            contInst.startActivity(in);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showdialogLogout() {
        // Confirm dismisses first, then asks the presenter to log out with uuid, token, two device
        // identifiers and 0. The result arrives through the logout callbacks above. Both lambdas
        // read dialog_CustomeInst at click time, not at creation.
        dialog_CustomeInst = new Dialog_Custom(contInst, view -> {
            dialog_CustomeInst.dismiss();
            mainPresenter.Logout(sharedPreferences.get_uuid(), sharedPreferences.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        }, view -> dialog_CustomeInst.dismiss());
        dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        dialog_CustomeInst.setOkText("بلی");
        dialog_CustomeInst.setCancelText("خیر");
        dialog_CustomeInst.show();
    }

    private void showdialogin() {
        // Confirm opens the login screen; cancel only closes the dialog. Every guest-only action
        // in this class routes through here.
        dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_CustomeInst.dismiss();
                Intent intent = new Intent(contInst, Act_Login.class);
                startActivity(intent);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_CustomeInst.dismiss();
            }
        });
        dialog_CustomeInst.setTitle("حساب کاربری");
        dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        dialog_CustomeInst.setCancelText("بیخیال");
        dialog_CustomeInst.show();

    }

    /**
     * Page 3 holds my trains for users and login for guests; the setCurrentItem call without a
     * flag animates the change.
     */
    public void setFragTrain() {
        viewPager2.setCurrentItem(3);
        setActiveView(tvNavTrain);
    }

    /**
     * Only logged-in users get the confirmation, so a logout_main event from a guest does nothing.
     */
    public void tvLogout() {
        if (sharedPreferences.isLoggedIn()) {
            showdialogLogout();
        }
    }

    /**
     * Page 4 holds the profile for users and login for guests.
     */
    public void setFragProfile() {
        viewPager2.setCurrentItem(4);
        setActiveView(tvNavProfile);
    }

    /**
     * Page 2 is home; onBackPressed returns here.
     */
    public void setFragHome() {
        viewPager2.setCurrentItem(2);
        setActiveView(tvNavHome);
    }

    /**
     * Page 0 holds the channel list.
     */
    public void setFragChannel() {
        viewPager2.setCurrentItem(0);
        setActiveView(tvNavChannel);
    }

    /**
     * Page 1 is the single course page, created with the uuid read in initiPager.
     */
    public void setFragContact() {
        viewPager2.setCurrentItem(1);
        setActiveView(tvNavContact);
    }

    @OnClick(R.id.ivSearch)
    public void ivSearch() {
        // Passes the current search text, possibly empty, to the search screen.
        Intent in = new Intent(contInst, Act_Search.class);
        in.putExtra("text_search", etSearch.getText().toString());
        contInst.startActivity(in);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            EventModel getEvent = (EventModel) event;
            if (getEvent.getType() == EventModel.TYPE_MODEL.update_info_firstPage) {
                // The cast assumes update_info_firstPage events always carry a Ser_First_Page.
                Ser_First_Page ser_first_page = (Ser_First_Page) getEvent.getObject();
                update_msg = ser_first_page.getSettings().getGeneral().getUpdate_msg();
                try {
                    // The banner shows only when the update status is 1 and the optional version
                    // parses above the app's version code. A parse failure leaves its visibility
                    // unchanged.
                    if (ser_first_page.getSettings().getGeneral().getUpdate_status_android() == 1) {
                        if (Integer.parseInt(ser_first_page.getSettings().getGeneral().getOptional_version_android()) > BuildConfig.VERSION_CODE) {
                            rl_new_verion.setVisibility(View.VISIBLE);
                        } else {
                            rl_new_verion.setVisibility(View.GONE);
                        }
                    } else {
                        rl_new_verion.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The wallet amount comes from preferences, not from the event, so it reflects
                // whatever was last stored; only the first match is updated.
                wallet:
                for (int j = 0; j < adapter_navigation_drawer.getData().size(); j++) {
                    for (int i = 0; i < adapter_navigation_drawer.getData().get(j).getSubItems().size(); i++) {
                        if (adapter_navigation_drawer.getData().get(j).getSubItems().get(i).getTitle().equals("شارژ کیف پول")) {
                            adapter_navigation_drawer.getData().get(j).getSubItems().get(i).setContent("(" + new Number_Formater_Aln().GetMoneyFormat(sharedPreferences.getwallet()) + " تومان )");
                            adapter_navigation_drawer.notifyItemChanged(j);
                            break wallet;
                        }
                    }
                }
                // Writes the event's message count as the inbox sub-item's content, first match
                // only.
                inbox:
                for (int j = 0; j < adapter_navigation_drawer.getData().size(); j++) {
                    for (int i = 0; i < adapter_navigation_drawer.getData().get(j).getSubItems().size(); i++) {
                        if (adapter_navigation_drawer.getData().get(j).getSubItems().get(i).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(j).getSubItems().get(i).setContent("" + ser_first_page.getMessage_count());
                            adapter_navigation_drawer.notifyItemChanged(j);
                            break inbox;
                        }
                    }
                }
                // Stored so onResume can reapply the count; this handler updates the badge text
                // but not its visibility.
                sharedPreferences.setMessageCount(ser_first_page.getMessage_count());
                tvCountMessageToolbar.setText("" + sharedPreferences.getMessageCount());
            } else if (getEvent.getType() == EventModel.TYPE_MODEL.logout_main) {
                tvLogout();
            } else if (getEvent.getType() == EventModel.TYPE_MODEL.go_to_profile) {
                setFragProfile();
            } else if (getEvent.getType() == EventModel.TYPE_MODEL.go_to_contact) {
                setFragContact();
            } else if (getEvent.getType() == EventModel.TYPE_MODEL.go_to_my_train) {
                setFragTrain();
            } else if (getEvent.getType() == EventModel.TYPE_MODEL.go_to_channel) {
                setFragChannel();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every activity result through EventBus, so any subscriber receives the
        // request code, result code and data.
        EventBus.getDefault().post(new EventModel(EventModel.TYPE_MODEL.on_activity_result, new OnActivityResultModel(requestCode, resultCode, data)));
    }

    @OnClick(R.id.tvHamberger)
    public void onClickNavigationIcon(View view) {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the visible page so onResume restores it. Example: on page 3, opening settings and
        // returning brings back page 3.
        sharedPreferences.setLastFragmentMain(viewPager2.getCurrentItem());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (main == this)
            main = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Values outside 0 to 4 match no case and leave the current page unchanged.
        switch (sharedPreferences.getLastFragmentMain()) {
            case 0:
                setFragChannel();
                break;
            case 1:
                setFragContact();
                break;
            case 2:
                setFragHome();
                break;
            case 3:
                setFragTrain();
                break;
            case 4:
                setFragProfile();
                break;
        }
        // Reloads the avatar on every resume so a photo changed elsewhere appears.
        if (sharedPreferences.getPhotoProfile() != null && !sharedPreferences.getPhotoProfile().equals("")) {
            Glide.with(contInst).load(sharedPreferences.get_file_url() + sharedPreferences.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
        }
        try {
            drawer.closeDrawers();
            adapter_navigation_drawer.notifyDataSetChanged();
            // Hides the badge first, so guests never see it; the logged-in branch shows it again
            // when the count is non-zero.
            tvCountMessageToolbar.setVisibility(View.GONE);
            if (sharedPreferences.isLoggedIn()) {
                tv_name_user.setText(sharedPreferences.getName() + " " + sharedPreferences.getFamily());
                // Rewrites the amount on every wallet sub-item found, since this loop has no
                // break.
                for (int j = 0; j < adapter_navigation_drawer.getData().size(); j++) {
                    for (int i = 0; i < adapter_navigation_drawer.getData().get(j).getSubItems().size(); i++) {
                        if (adapter_navigation_drawer.getData().get(j).getSubItems().get(i).getTitle().equals("شارژ کیف پول")) {
                            adapter_navigation_drawer.getData().get(j).getSubItems().get(i).setContent("(" + new Number_Formater_Aln().GetMoneyFormat(sharedPreferences.getwallet()) + " تومان )");
                            adapter_navigation_drawer.notifyItemChanged(j);
                        }
                    }
                }
                int unread_message_count = sharedPreferences.getMessageCount();
                tvCountMessageToolbar.setText("" + unread_message_count);
                // A zero count hides the badge; any other value shows it with that number.
                if (unread_message_count == 0) {
                    tvCountMessageToolbar.setVisibility(View.GONE);
                } else {
                    tvCountMessageToolbar.setVisibility(View.VISIBLE);
                }
                inbox:
                for (int j = 0; j < adapter_navigation_drawer.getData().size(); j++) {
                    for (int i = 0; i < adapter_navigation_drawer.getData().get(j).getSubItems().size(); i++) {
                        if (adapter_navigation_drawer.getData().get(j).getSubItems().get(i).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(j).getSubItems().get(i).setContent("" + unread_message_count);
                            adapter_navigation_drawer.notifyItemChanged(j);
                            break inbox;
                        }
                    }
                }
                if (sharedPreferences.getPhotoProfile() != null && !sharedPreferences.getPhotoProfile().equals("")) {
                    Glide.with(contInst).load(sharedPreferences.get_file_url() + sharedPreferences.getPhotoProfile()).circleCrop().dontAnimate().placeholder(R.drawable.ic_user_placeholder).into(iv_user);
                }
            } else {
                tv_name_user.setText("کاربر مهمان");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.new_verion)
    public void new_version() {
        // Opens the update screen in optional mode using the values last set by checkUpdateDialog
        // or an update event.
        Intent intent = new Intent(contInst, Dialog_NewVersion.class);
        intent.putExtra("update_msg", update_msg);
        intent.putExtra("link_app", link_app);
        intent.putExtra("version_app", version_android);
        intent.putExtra("type", "optional");
        contInst.startActivity(intent);
    }

    /**
     * Reads the update fields from the saved sort configs. When the version parses above the app's
     * version code, the forced update screen opens. A null or non-numeric version throws inside the
     * try, so no screen opens.
     */
    public void checkUpdateDialog(Ser_SortConfigs ser_sortConfigs) {
        try {
            link_app = ser_sortConfigs.getSettings().getGeneral().getNew_app_url();
            version_android = ser_sortConfigs.getSettings().getGeneral().getVersion_android();
            update_msg = ser_sortConfigs.getSettings().getGeneral().getUpdate_msg();
            // Example: a stored version of 45 against version code 44 opens the force screen; 44
            // opens nothing.
            if (Integer.parseInt(version_android) > BuildConfig.VERSION_CODE) {
                Intent intent = new Intent(contInst, Dialog_NewVersion.class);
                intent.putExtra("link_app", link_app);
                intent.putExtra("version_app", version_android);
                intent.putExtra("update_msg", update_msg);
                intent.putExtra("type", "force");
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_reyChat)
    public void Rey_Chat() {
        if (!sharedPreferences.isLoggedIn()) {
            showdialogin();
        } else {
            // The chat URL is the stored chat base, a slash and the user's uuid; guests get the
            // login dialog instead.
            String chat_url = sharedPreferences.get_Rey_Chat_Url() + "/" + sharedPreferences.get_uuid();
            Intent intent = new Intent(contInst, WebActivitySelectFile.class);
            intent.putExtra("url_chat", chat_url);
            startActivity(intent);
        }
    }

}
