/*
 * Tests the main screen from launch onward. start() resolves the launcher intent, checks that it
 * names Splash, runs Splash, and builds Act_Main from the intent Splash started. Helpers click
 * views and idle, settle the drawer's slide, collect the drawer's entry rows in order, and open()
 * the screen an entry starts. The tests cover the bottom tabs, logged-in tab pages and link
 * handling, the drawer's entries for guests and users, entries hidden by configs, logout, toolbar
 * search and messaging, back presses, and forced and optional update prompts.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Contact.WebActivitySelectFile;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Frg_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile.Frg_Profile;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Frg_MyTrains;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ActMainTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * Set by start(); every helper that reads the main screen needs start() to have run first.
     */
    private Act_Main main;

    /** Starts the app as its launcher does: Splash loads the settings and opens the main screen. */
    private void start() {
        Intent launch = ServerRule.app().getPackageManager().getLaunchIntentForPackage(ServerRule.app().getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        ServerRule.idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Act_Main.class.getName(), next.getComponent().getClassName());
        // Splash must finish itself after handing off to the main screen.
        assertTrue(splash.isFinishing());
        // Main is built from the exact intent Splash started, so any extras Splash added reach it.
        main = Robolectric.buildActivity(Act_Main.class, next).setup().get();
        ServerRule.idle();
    }

    /**
     * Each click is followed by idle before the next step reads its results.
     */
    private void click(View view) {
        view.performClick();
        ServerRule.idle();
    }

    /** Lets the drawer's slide run to its end (it moves as the screen is drawn, which the host does not do). */
    private void settle() {
        // 25 steps of 20 ms give the slide half a second of clock, and each computeScroll moves
        // the drawer as a drawn frame would.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            main.drawer.computeScroll();
        }
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a different
     * started screen.
     */
    private Intent started(Class<?> expected) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private void assertAskedToLogIn() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("حساب کاربری", ((TextView) dialog.findViewById(R.id.tv_title_dialog)).getText().toString());
        // The dialog is dismissed and ShadowDialog reset, so a later check cannot mistake this
        // dialog for a new one.
        dialog.dismiss();
        ShadowDialog.reset();
    }

    private boolean isActive(int tab) {
        // A label counts as active when its text size is above zero, so an inactive tab must show
        // a size of zero for this to return false.
        return ((TextView) main.findViewById(tab)).getTextSize() > 0;
    }

    /** The drawer's entries in their order, and the row of each. */
    private List<View> entries(ViewGroup group, List<View> rows) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The check is on the parent's id. Once group is the sub-item list, every child is an
            // entry row and is not searched further. Any other child group is searched
            // recursively, so rows are collected in layout order.
            if (group.getId() == R.id.rv_navigation_drawer_subItem)
                rows.add(child);
            else if (child instanceof ViewGroup)
                entries((ViewGroup) child, rows);
        }
        return rows;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // The rows are read again on each call, so the titles match what the drawer shows at that
        // moment.
        for (View row : entries(main.rv_navigation_drawer, new ArrayList<>()))
            titles.add(((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }

    private View entry(String title) {
        for (View row : entries(main.rv_navigation_drawer, new ArrayList<>()))
            if (((TextView) row.findViewById(R.id.tvTitle)).getText().toString().equals(title))
                return row;
        // A missing title fails the test with the title as its message.
        throw new AssertionError(title);
    }

    /** Clicks an entry and opens the screen it starts; null when it starts none. */
    private Activity open(String title) {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The empty loop above drains intents left by earlier clicks, so the intent read after
        // this click belongs to this entry.
        click(entry(title));
        Intent next = shadowOf(main).getNextStartedActivity();
        if (next == null)
            return null;
        // An intent without a component could not name a class to build, so it fails with the
        // title and the intent.
        assertNotNull(title + " " + next, next.getComponent());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            ServerRule.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startsThroughSplashOnTheHomeTabAndTheBottomBarSwitchesPages() {
        start();
        // Home is page 2 of five; the tabs run channel, podcast, home, train, profile, as the
        // array below shows.
        assertEquals(2, main.viewPager2.getCurrentItem());
        assertTrue(isActive(R.id.tvNavHome));
        assertFalse(isActive(R.id.tvNavChannel));
        int[] tabs = {R.id.tvNavChannel, R.id.tvNavPodcast, R.id.tvNavHome, R.id.tvNavTrain, R.id.tvNavProfile};
        for (int page = 0; page < tabs.length; page++) {
            click(main.findViewById(tabs[page]));
            // Each click must move the pager to that tab's index and make its label active.
            assertEquals(page, main.viewPager2.getCurrentItem());
            assertTrue(isActive(tabs[page]));
        }
        // logged out, my courses and the profile are login pages
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f3") instanceof Frg_Login);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f4") instanceof Frg_Login);
    }

    @Test
    public void loggedInTheTabsHoldMyCoursesAndTheProfileAndLinksSwitchTabs() {
        rule.login();
        start();
        // ViewPager2's fragment adapter tags each page's fragment "f" plus its item id, so f3 and
        // f4 are the train and profile pages.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f3") instanceof Frg_MyTrains);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f4") instanceof Frg_Profile);
        ClsSharedPreference pref = new ClsSharedPreference(main);
        // The profile link must move the pager to page 4, and channel_list to page 0 with the
        // channel tab active.
        new LinkIntentProvider(main, pref).link_intent("profile", "", true);
        ServerRule.idle();
        assertEquals(4, main.viewPager2.getCurrentItem());
        new LinkIntentProvider(main, pref).link_intent("channel_list", "", true);
        ServerRule.idle();
        assertEquals(0, main.viewPager2.getCurrentItem());
        assertTrue(isActive(R.id.tvNavChannel));
    }

    @Test
    public void loggedInTheDrawerShowsTheUsersPhoto() {
        JsonObject user = rule.login();
        start();
        // A new DrawableImageViewTarget on the same view reads the Glide request already attached
        // to it; its private model field holds what Glide was asked to load.
        Object request = new DrawableImageViewTarget(main.iv_user).getRequest();
        // The loaded URL is the saved file URL followed by the user's image path from the login
        // reply.
        assertEquals(new ClsSharedPreference(main).get_file_url() + user.get("image").getAsString(), ReflectionHelpers.getField(request, "model"));
    }

    @Test
    public void theDrawerOpensClosesAndItsEntriesOpenTheirScreensOrAskALoggedOutUserToLogIn() {
        start();
        // tvHamberger toggles the drawer: this click opens it, and the one at the end of the test
        // closes it.
        click(main.findViewById(R.id.tvHamberger));
        settle();
        assertTrue(main.drawer.isDrawerOpen(Gravity.RIGHT));
        assertEquals("کاربر مهمان", main.tv_name_user.getText().toString());
        assertEquals(Arrays.asList("ثبت نام/ ورود", "شارژ کیف پول", "دسته\u200cبندی ها", "پیشنهاد ویژه", "اساتید", "دوره های من",
                "علاقه مندی ها", "مقالات", "مقالات برگزیده", "محصولات مورد علاقه", "سبد خرید", "پیگیری سفارشات",
                "فایل های نشان شده", "دانلودهای من", "تنظیمات پوش نوتیفیکیشن", "تنظیمات", "صندوق پیام", "آموزش اپلیکیشن",
                "تماس با ما", "قوانین"), titles());
        // These eight entries must open a screen without a session; every other entry must start
        // nothing and ask to log in.
        List<String> free = Arrays.asList("ثبت نام/ ورود", "دسته\u200cبندی ها", "پیشنهاد ویژه", "اساتید", "مقالات",
                "آموزش اپلیکیشن", "تماس با ما", "قوانین");
        for (String title : titles()) {
            // open() returns null when the click started nothing, which is what a locked entry
            // must do.
            Activity screen = open(title);
            if (free.contains(title)) {
                assertNotNull(title, screen);
                assertFalse(title, screen.isFinishing());
            } else {
                assertNull(title, screen);
                assertAskedToLogIn();
            }
        }
        click(main.findViewById(R.id.tvHamberger));
        settle();
        assertFalse(main.drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void loggedInEveryEntryOpensItsScreen() {
        rule.login();
        start();
        click(main.findViewById(R.id.tvHamberger));
        // Logged in, the header shows the seeded user's name, and the wallet entry's content line
        // shows the balance.
        assertEquals("سارا احمدی", main.tv_name_user.getText().toString());
        assertEquals("(250,000 تومان )", ((TextView) ((ViewGroup) entry("شارژ کیف پول")).findViewById(R.id.tvContent)).getText().toString());
        for (String title : titles()) {
            // The profile entry starts no activity, so it is checked on its own after the loop.
            if (title.equals("پروفایل کاربری"))
                continue;
            Activity screen = open(title);
            assertNotNull(title, screen);
            assertFalse(title, screen.isFinishing());
        }
        // The profile entry starts nothing; it must switch the pager to page 4 and close the
        // drawer, which settle() lets finish.
        assertNull(open("پروفایل کاربری"));
        settle();
        assertEquals(4, main.viewPager2.getCurrentItem());
        assertFalse(main.drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void theConfigsTakeTheirEntriesOut() {
        // Config types 4, 15 and 20 sit at indices 3, 14 and 19 of the configs array. Turning them
        // off, together with the fifth sort_config entry below, must hide six entries, leaving 14
        // of the guest's 20.
        for (int type : new int[]{4, 15, 20})
            rule.server.array("configs").get(type - 1).getAsJsonObject().addProperty("status", 0);
        rule.server.seed.getAsJsonObject("sort_configs").getAsJsonArray("sort_config").get(4).getAsJsonObject().addProperty("status", 0);
        start();
        assertEquals(Arrays.asList("ثبت نام/ ورود", "شارژ کیف پول", "دسته\u200cبندی ها", "اساتید", "دوره های من", "مقالات",
                "سبد خرید", "پیگیری سفارشات", "دانلودهای من", "تنظیمات", "صندوق پیام", "آموزش اپلیکیشن", "تماس با ما",
                "قوانین"), titles());
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndReturnsToSplash() {
        rule.login();
        String token = new ClsSharedPreference(ServerRule.app()).get_api_token();
        start();
        click(main.findViewById(R.id.tvHamberger));
        ViewGroup groups = main.rv_navigation_drawer;
        // Logout is the main item of the drawer list's last child.
        click(groups.getChildAt(groups.getChildCount() - 1).findViewById(R.id.rl_main_item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("خروج از حساب کاربری", ((TextView) dialog.findViewById(R.id.tv_title_dialog)).getText().toString());
        // Confirming must end the server session, restart Splash in a fresh task, log the app out
        // and show a toast.
        click(dialog.findViewById(R.id.tv_ok_dialog));

        assertFalse(rule.server.sessions.containsKey(token));
        Intent splash = started(Splash.class);
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
        assertFalse(new ClsSharedPreference(ServerRule.app()).isLoggedIn());
        assertEquals("خارج شدید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchInboxAndChatFromTheToolbar() {
        start();
        // Search must start Act_Search with the typed text both from the icon and from the
        // keyboard's search action.
        main.etSearch.setText("فروش");
        click(main.findViewById(R.id.ivSearch));
        assertEquals("فروش", started(Act_Search.class).getStringExtra("text_search"));
        main.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("فروش", started(Act_Search.class).getStringExtra("text_search"));
        // As a guest, both the inbox and the chat button must ask to log in.
        click(main.findViewById(R.id.ivMessage));
        assertAskedToLogIn();
        click(main.findViewById(R.id.rl_reyChat));
        assertAskedToLogIn();

        rule.login();
        // start() runs again after login so a fresh main screen reads the session; main is
        // replaced.
        start();
        click(main.findViewById(R.id.ivMessage));
        started(Act_Message.class);
        click(main.findViewById(R.id.rl_reyChat));
        // The chat screen gets the server URL plus chat/ and the user id.
        assertEquals(rule.server.url() + "chat/u-1001", started(WebActivitySelectFile.class).getStringExtra("url_chat"));
    }

    @Test
    public void backClosesTheDrawerReturnsHomeAndExitsOnASecondPressWithinTwoSeconds() {
        start();
        click(main.findViewById(R.id.tvHamberger));
        settle();
        assertTrue(main.drawer.isDrawerOpen(Gravity.RIGHT));
        // Back first closes an open drawer.
        main.onBackPressed();
        settle();
        assertFalse(main.drawer.isDrawerOpen(Gravity.RIGHT));
        click(main.findViewById(R.id.tvNavChannel));
        // From another tab, back returns to home page 2 instead of exiting.
        main.onBackPressed();
        assertEquals(2, main.viewPager2.getCurrentItem());
        // On home the first back only arms the exit and the screen stays.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // Waiting 2.1 s lets the two-second window lapse, so the next press only arms the exit
        // again; the press right after it finishes the screen.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionForcesTheUpdateScreen() {
        JsonObject general = rule.server.seed.getAsJsonObject("sort_configs").getAsJsonObject("settings").getAsJsonObject("general");
        // A version_android of 12 in the general settings must make the main screen start
        // Dialog_NewVersion in force mode, carrying the message and the new app link.
        general.addProperty("version_android", "12");
        general.addProperty("update_msg", "نسخه ۱۲ آماده است");
        general.addProperty("new_app_url", "https://app.example/new.apk");
        start();
        Intent update = started(Dialog_NewVersion.class);
        assertEquals("force", update.getStringExtra("type"));
        assertEquals("https://app.example/new.apk", update.getStringExtra("link_app"));
        Dialog_NewVersion dialog = Robolectric.buildActivity(Dialog_NewVersion.class, update).setup().get();
        assertEquals("نسخه ۱۲ آماده است", dialog.tvUpdate.getText().toString());
        // Back on the forced update screen must finish it.
        dialog.onBackPressed();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void anOptionalUpdateShowsTheBannerThatOpensTheUpdateOrIsDraggedAway() {
        JsonObject general = rule.server.seed.getAsJsonObject("sort_configs").getAsJsonObject("settings").getAsJsonObject("general");
        // update_status_android 1 with an optional version must start nothing on launch and show
        // the banner instead.
        general.addProperty("update_status_android", 1);
        general.addProperty("optional_version_android", "12");
        start();
        assertNull(shadowOf(main).getNextStartedActivity());
        View banner = main.rl_new_verion;
        assertEquals(View.VISIBLE, banner.getVisibility());
        click(main.findViewById(R.id.new_verion));
        // Clicking the banner opens the update screen in optional mode.
        assertEquals("optional", started(Dialog_NewVersion.class).getStringExtra("type"));

        long now = SystemClock.uptimeMillis();
        // The drag ends 300 px past the banner's horizontal middle; the 400 ms idle then lets the
        // banner turn GONE.
        float x = banner.getWidth() / 2f + 300;
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, banner.getVisibility());
    }
}
