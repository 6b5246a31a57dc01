/*
 * Tests the home page fragment Frg_Home inside Act_Main against the ServerRule server and its seed
 * data. It covers item counts per section, sections hidden by server settings or empty data, retry
 * and pull-to-refresh reloading, and where each button, dashboard action, "more" link, banner and
 * row opens. open() replays app start and clears the activities started during startup. click()
 * and next() idle after each step so network callbacks land before assertions. rule.login decides
 * the signed-in state, and asksToLogIn() follows the login dialog through to Act_Login.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Dashboard;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main_Daynamic;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Frg_HomeTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Kept so tests can read state that home-page actions change on the main screen, such as its
     * pager page and toolbar count.
     */
    private Act_Main main;

    /** Splash's settings, then the main screen on its home page, as the app starts. */
    private Frg_Home open() {
        Robolectric.buildActivity(Splash.class).setup();
        // Idling lets Splash's requests finish before the main screen is built.
        ServerRule.idle();
        main = Robolectric.buildActivity(Act_Main.class).setup().get();
        ServerRule.idle();
        while (shadowOf(ServerRule.app()).getNextStartedActivity() != null) ;
        // The home page is found by type among the main screen's fragments; if none is found, the
        // helper fails with an AssertionError.
        for (Fragment page : main.getSupportFragmentManager().getFragments())
            if (page instanceof Frg_Home)
                return (Frg_Home) page;
        throw new AssertionError("no home page");
    }

    private static int items(RecyclerView list) {
        // A list without an adapter counts as zero items.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String next() {
        ServerRule.idle();
        Intent intent = shadowOf(ServerRule.app()).getNextStartedActivity();
        // For an app screen this returns the short class name with everything up to the last dot
        // removed, so ".Base_Partion.Main.Activity.Act_Main" becomes "Act_Main". For an outside
        // link it returns the data string. If nothing was started, intent is null and the call
        // throws.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static void click(View view) {
        view.performClick();
        ServerRule.idle();
    }

    @Test
    public void loadsEverySectionAndTellsTheMainScreen() {
        rule.login();
        Frg_Home home = open();

        // Each expected count matches the items in the server's seed data for that section.
        assertEquals(6, items(home.rvBtn));
        assertEquals(4, items(home.rvBtn2));
        assertEquals(2, home.viewPager_Slider.getAdapter().getCount());
        assertEquals(2, home.viewpagerOffer.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.iv_banner_top.getVisibility());
        assertEquals(View.VISIBLE, home.iv_banner_footer.getVisibility());
        assertEquals(10, items(home.rv_category));
        assertEquals(3, items(home.rv_shop_category));
        assertEquals(3, items(home.rv_tags));
        assertEquals(4, items(home.rvFreeFile));
        assertEquals(3, items(home.rv_train));
        assertEquals(1, items(home.rv_free_train));
        assertEquals("آموزش رایگان فروش", home.tvTitleFreeTrain.getText().toString());
        assertEquals(10, items(home.rv_shop));
        assertEquals(3, items(home.rv_last_viewed_files));
        // Sections with no seeded content stay hidden, and so does the retry panel after a
        // successful load.
        for (View section : new View[]{home.ll_blog, home.ll_story, home.ll_teachers, home.rv_Ads, home.rlRetrySplash})
            assertEquals(View.GONE, section.getVisibility());
        // the first page's unread count reaches the main screen's toolbar
        assertEquals("1", main.tvCountMessageToolbar.getText().toString());
    }

    @Test
    public void hidesWhatTheServerTurnsOffOrSendsEmpty() {
        // Sets status 0 on the sixth sort_config entry and empties home_tags. Without rule.login,
        // the category, tags and last-viewed sections are expected to be hidden while training
        // stays shown.
        rule.server.seed.getAsJsonObject("sort_configs").getAsJsonArray("sort_config").get(5).getAsJsonObject().addProperty("status", 0);
        rule.server.seed.add("home_tags", new JsonArray());
        Frg_Home home = open();

        assertEquals(View.GONE, home.ll_category.getVisibility());
        assertEquals(View.GONE, home.rv_tags.getVisibility());
        assertEquals(View.GONE, home.ll_last_viewed_files.getVisibility());
        assertEquals(View.VISIBLE, home.ll_training.getVisibility());
    }

    @Test
    public void retryAfterAFailureAndPullToRefreshReload() throws Exception {
        // A 500 reply on the first-page request makes open() end on the retry panel.
        rule.server.route("GET", "home/first-page", call -> apiserver.ApiServer.Reply.status(500));
        Frg_Home home = open();
        assertEquals(View.VISIBLE, home.rlRetrySplash.getVisibility());

        // Removing the first tag makes the reloaded list differ from the original, so its new
        // first name proves a reload happened.
        rule.server.seed.getAsJsonArray("home_tags").remove(0);
        // Registering the home routes again replaces the failing route, so the retry request
        // succeeds.
        new apiserver.HomeRoutes(rule.server);
        click(home.tvRetrySplash);
        assertEquals(View.GONE, home.rlRetrySplash.getVisibility());
        assertEquals("مذاکره", ((Adapter_Carets) home.rv_tags.getAdapter()).getData().get(0).getName());

        rule.server.seed.getAsJsonArray("home_tags").remove(0);
        // SwipeRefreshLayout keeps its listener in the private field mListener, read by reflection
        // to call onRefresh as a swipe gesture would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeToRefresh)).onRefresh();
        ServerRule.idle();
        assertEquals("مدیریت زمان", ((Adapter_Carets) home.rv_tags.getAdapter()).getData().get(0).getName());
        // The refresh indicator must be off once the reload's response has arrived.
        assertTrue(!home.swipeToRefresh.isRefreshing());
    }

    @Test
    public void fixedButtonsGoWhereTheySay() {
        // No login here, so My Downloads must first ask to sign in and open the offline screen
        // only after rule.login.
        Frg_Home home = open();
        click(home.bvTrain);
        assertEquals("Act_List_All_Train", next());
        click(home.bvWebinar);
        assertEquals("WebinarCategoryActivity", next());
        click(home.bvForum);
        assertEquals("Act_Forum", next());
        click(home.bvMyTrain);
        // My Trainings switches the main pager to page 3, and Channel switches it back to page 0.
        assertEquals(3, main.viewPager2.getCurrentItem());
        click(home.bvChannel);
        assertEquals(0, main.viewPager2.getCurrentItem());
        click(home.bvQuiz);
        assertEquals("بزودی", ShadowToast.getTextOfLatestToast());
        click(home.bvMyDonwload);
        asksToLogIn();
        rule.login();
        click(home.bvMyDonwload);
        assertEquals("Act_Offline_Train", next());
    }

    @Test
    public void eachDashboardActionGoesWhereItSays() {
        rule.login();
        Frg_Home home = open();
        // action, value, then the screen (or address) it opens and the extra that carries the value
        String[][] actions = {
                {"ARTICLE_LIST", "", "Act_List_All_blog", ""}, {"WEB_URL", "training.example", "http://www.training.example", ""},
                {"PRODUCT_TRAINING_SINGLE", "t-102", "Act_Training_Single", "product_uuid"}, {"SHOP_SINGLE", "p-301", "Act_ShopProductSingle", "product_uuid"},
                {"PRODUCT_TRAINING_CATEGORY", "cat-1", "Act_List_All_Train", "category_uuid"}, {"TELEGRAM", "team", "http://telegram.me/team", ""},
                {"INSTAGRAM", "team", "http://instagram.com/_u/team", ""}, {"ONLINE_CHAT", "", "WebActivitySelectFile", ""},
                {"ALL_TRAINING_LIST", "", "Act_List_All_Train", ""}, {"CATEGORY_LIST", "", "Act_Category", ""},
                {"FREE_FILE_LIST", "", "Act_FreeFileList", ""}, {"APP_GUIDE_LIST", "", "Act_Learning_App", ""},
                {"FORUM_LIST", "", "Act_Forum", ""}, {"WEBINAR_CATEGORY", "", "WebinarCategoryActivity", ""},
                {"IMAGE", "images/p.png", "Act_ShowPic_adpter", ""}, {"VIDEO", "media/v.mp4", "Act_VideoPlayer", ""},
                {"LANDING", "sale", "Act_Landing", "type"}, {"ARTICLE_SINGLE", "b-1", "Act_BlogSingle", "product_uuid"},
                {"PRODUCT_CATEGORY_SINGLE", "cat-2", "Act_Category_Single", "product_uuid"}, {"PRODUCT_COURSE_SINGLE", "c-201", "Act_Course_Single_New", "product_uuid"},
                {"SHOP_LIST", "shop-cat-1", "Act_List_All_Shop", "category_uuid"}, {"FAVOURITE_PRODUCT_LIST", "", "Act_User_Favorite", ""},
                {"CHANNEL_SINGLE", "ch-1", "Act_ChannelSingle", "uuid"}, {"FORUM_SINGLE", "f-1", "Act_ForumSingle", "message_uuid"}};
        // Each row holds the action, its value, the expected screen name or address, and the extra
        // key that carries the value; the action name is the failure message.
        for (String[] action : actions) {
            Intent intent = dashboardClick(home, action[0], action[1]);
            assertEquals(action[0], action[2], intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // An empty extra key means the row checks only the destination.
            if (!action[3].isEmpty())
                assertEquals(action[0], action[1], intent.getStringExtra(action[3]));
        }
        // The chat address is the stored chat URL plus "/u-1001", which is the uuid of the user
        // signed in by rule.login.
        assertEquals(new ClsSharedPreference(ServerRule.app()).get_Rey_Chat_Url() + "/u-1001", dashboardClick(home, "ONLINE_CHAT", "").getStringExtra("url_chat"));
        assertEquals("online", dashboardClick(home, "VIDEO", "media/v.mp4").getStringExtra("type"));
        // Actions that switch the main pager start no activity, so their returned null is ignored
        // and the pager page is checked instead.
        dashboardClick(home, "USER_PRODUCT_LIST", "");
        assertEquals(3, main.viewPager2.getCurrentItem());
        dashboardClick(home, "CHANNEL_LIST", "");
        assertEquals(0, main.viewPager2.getCurrentItem());
        dashboardClick(home, "CONTACT_US", "");
        assertEquals(1, main.viewPager2.getCurrentItem());
        dashboardClick(home, "SOON", "");
        assertEquals("بزودی", ShadowToast.getTextOfLatestToast());
        // After logoutUser, each of these actions must show the login dialog; the value "x" is
        // never reached.
        new ClsSharedPreference(ServerRule.app()).logoutUser();
        for (String gated : new String[]{"ONLINE_CHAT", "IMAGE", "VIDEO", "FAVOURITE_PRODUCT_LIST", "CHANNEL_SINGLE"}) {
            dashboardClick(home, gated, "x");
            asksToLogIn();
        }
    }

    /** A button of that action in the first dashboard row, clicked; the screen it starts (or null). */
    private static Intent dashboardClick(Frg_Home home, String action, String value) {
        // Builds one dashboard button as JSON whose title and click action are both the action
        // name; the color fields get valid hex strings.
        JsonObject button = new JsonObject();
        button.addProperty("btn_title", action);
        button.addProperty("btn_color_light", "#FFFFFF");
        button.addProperty("btn_color_dark", "#000000");
        button.addProperty("btn_click_action", action);
        button.addProperty("btn_value", value);
        Adapter_Btn_Main_Daynamic adapter = (Adapter_Btn_Main_Daynamic) home.rvBtn.getAdapter();
        // The adapter's data is replaced by this single button, and a holder is created with view
        // type 1 and bound at position 0 without any layout pass.
        adapter.setData(Collections.singletonList(new Gson().fromJson(button, Obj_Dashboard.class)));
        Adapter_Btn_Main_Daynamic.ViewHolder holder = adapter.onCreateViewHolder(home.rvBtn, 1);
        adapter.onBindViewHolder(holder, 0);
        click(holder.llOnClick);
        // Returns null when the click switched a page, showed a toast or showed a dialog instead
        // of starting a screen.
        return shadowOf(ServerRule.app()).getNextStartedActivity();
    }

    private static void asksToLogIn() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing, and its OK button must lead to Act_Login.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_ok_dialog).performClick();
        assertEquals("Act_Login", next());
    }

    @Test
    public void moreLinksOpenTheirLists() {
        rule.login();
        Frg_Home home = open();
        View page = home.getView();
        String[][] links = {{"tv_more_free_file", "Act_FreeFileList"}, {"tv_more_category", "Act_Category"},
                {"tv_more_last_viewed_files", "Act_LastViewedFiles"}, {"tv_more_train", "Act_List_All_Train"},
                {"tv_more_shop", "Act_List_All_Shop"}, {"tv_more_teachers", "Act_MoreTeacher"}, {"tv_more_blog", "Act_List_All_blog"}};
        for (String[] link : links) {
            // Each id is looked up by its resource name, so the table can list views as strings.
            click(page.findViewById(page.getResources().getIdentifier(link[0], "id", ServerRule.app().getPackageName())));
            assertEquals(link[0], link[1], next());
        }
        click(page.findViewById(R.id.tv_more_shop_category));
        // The shop-category "more" link passes "shop" as its action extra instead of opening a
        // dedicated screen.
        assertEquals("shop", shadowOf(ServerRule.app()).getNextStartedActivity().getStringExtra("action"));
        click(page.findViewById(R.id.tv_more_free_train));
        Intent freeTrainings = shadowOf(ServerRule.app()).getNextStartedActivity();
        // The free-training "more" link opens the first free training, "t-101".
        assertEquals("t-101", freeTrainings.getStringExtra("product_uuid"));
    }

    @Test
    public void bannersAndRowsOpenWhatTheyShow() {
        rule.login();
        Frg_Home home = open();
        click(home.iv_banner_top);
        Intent banner = shadowOf(ServerRule.app()).getNextStartedActivity();
        assertEquals("t-102", banner.getStringExtra("product_uuid"));
        click(home.iv_banner_footer);
        assertEquals("Act_Category", next());

        click(row(home.rvFreeFile, 0).findViewById(R.id.clItem));
        Intent video = shadowOf(ServerRule.app()).getNextStartedActivity();
        // The free file's address is the server's file URL followed by its stored path.
        assertEquals(rule.server.fileUrl() + "stream/f-2001.mp4", video.getStringExtra("file_name"));
        click(row(home.rv_train, 1).findViewById(R.id.cvClick));
        assertEquals("t-102", shadowOf(ServerRule.app()).getNextStartedActivity().getStringExtra("product_uuid"));
        click(row(home.rv_category, 0).findViewById(R.id.iv_image_background));
        assertEquals("cat-1", shadowOf(ServerRule.app()).getNextStartedActivity().getStringExtra("product_uuid"));
        click(row(home.rv_last_viewed_files, 1).findViewById(R.id.cvParent));
        assertEquals("Dialog_Play_Voice", next());
        click(row(home.rv_shop, 0).findViewById(R.id.cvClick));
        assertEquals("Act_ShopProductSingle", next());
        // the third tag of the home page is the "more" chip, which lists every tag
        click(row(home.rv_tags, 2).findViewById(R.id.cl_Recruitment_click));
        // A tag chip click is expected to open the full tag list screen.
        assertEquals("Act_List_All_Caters", next());
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at 2000 by 800 makes the list create holders for its visible
        // rows; a position outside that area has no holder, and the call then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void chatOpensForASignedInUser() {
        // Without login the chat entry asks to sign in; after login the chat address is the server
        // URL plus "chat/" and the user uuid.
        Frg_Home home = open();
        click(home.rl_reyChat);
        asksToLogIn();
        rule.login();
        click(home.rl_reyChat);
        Intent chat = shadowOf(ServerRule.app()).getNextStartedActivity();
        assertEquals("WebActivitySelectFile", chat.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(rule.server.url() + "chat/u-1001", chat.getStringExtra("url_chat"));
    }
}
