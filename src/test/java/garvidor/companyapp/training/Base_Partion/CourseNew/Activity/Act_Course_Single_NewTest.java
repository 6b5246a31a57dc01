/*
 * Tests the course page: its header, the file list, paging and retry, type filters, bookmarks,
 * free and paid files, links, discussions, an ended session, and the podcast tab that plays voices
 * inline. controller() runs Splash first, clears what it started, then builds the page for a
 * product uuid and idles until the course and its first files have loaded. kinds() joins the
 * list's item view types into one string, so "23225" means five rows with those types. uuids()
 * lists the file uuids, and row() finds a view inside a bound row. started() reads the next
 * started activity from the application's shadow rather than from a single activity.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonPrimitive;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.stream.Collectors;

import apiserver.ApiServer.Reply;
import apiserver.CourseRoutes;
import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Discuss.Act_Discuss;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;
import garvidor.companyapp.training.Service.PlayerService;

@RunWith(RobolectricTestRunner.class)
public class Act_Course_Single_NewTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private ActivityController<Act_Course_Single_New> controller(String uuid) {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        shadowOf(ServerRule.app()).clearNextStartedActivities();
        ActivityController<Act_Course_Single_New> page = Robolectric.buildActivity(Act_Course_Single_New.class,
                new Intent(ServerRule.app(), Act_Course_Single_New.class).putExtra("product_uuid", uuid)).setup();
        ServerRule.idle();
        return page;
    }

    private Act_Course_Single_New open(String uuid) {
        return controller(uuid).get();
    }

    /**
     * Each position adds one view-type digit. An empty list gives "".
     */
    private static String kinds(Activity page) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) page.findViewById(R.id.rvList)).getAdapter();
        StringBuilder kinds = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++)
            kinds.append(adapter.getItemViewType(i));
        return kinds.toString();
    }

    private static String uuids(Activity page) {
        Adapter_List_File_New adapter = (Adapter_List_File_New) ((RecyclerView) page.findViewById(R.id.rvList)).getAdapter();
        return adapter.getData().stream().map(Obj_Data::getUuid).collect(Collectors.toList()).toString();
    }

    private static View row(Activity page, int position, int id) {
        RecyclerView rvList = page.findViewById(R.id.rvList);
        return rvList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Reads the bookmarks the server keeps for user u-1001, the user these tests check after
     * rule.login().
     */
    private boolean bookmarked(String uuid) {
        return rule.server.find("users", "u-1001").getAsJsonArray("bookmarks").contains(new JsonPrimitive(uuid));
    }

    private static Intent started() {
        return shadowOf(ServerRule.app()).getNextStartedActivity();
    }

    @Test
    public void showsTheCourseAndEachFileInTheKindItsPriceTypeAndStateGive() throws Exception {
        rule.login();
        // f-2002 is stored as downloaded before the page opens. Its row, at position 1, has type 3
        // in "23225", while the last row has type 5.
        MediaFiles.downloaded(rule.server, "f-2002", "media/f-2002.wav", 2);
        Act_Course_Single_New page = open("c-201");
        assertEquals("مقدمه فروش", ((TextView) page.findViewById(R.id.tv_title_train)).getText().toString());
        assertEquals("رایگان", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlLp_slider).getVisibility());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("<p>مقدمه</p>"));
        assertEquals("23225", kinds(page));

        page = open("c-202");
        // Course c-202 is paid: the payment bar shows, and its rows have the types 0, 0 and 1.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_payment).getVisibility());
        assertEquals("001", kinds(page));
    }

    @Test
    public void loadsMoreFilesAtTheEndOfTheListAndRetriesAfterAFailure() {
        // course/show fails at first, so the list stays empty. new CourseRoutes(rule.server) puts
        // back the normal routes before the retry.
        rule.server.route("GET", "course/show", call -> Reply.status(500));
        // Two files per page: the retry loads "22", and reaching the end loads the next two,
        // giving "2222".
        rule.server.seed.addProperty("per_page", 2);
        Act_Course_Single_New page = open("c-201");
        assertEquals("", kinds(page));
        new CourseRoutes(rule.server);
        page.findViewById(R.id.rlRetry).performClick();
        ServerRule.idle();
        assertEquals("22", kinds(page));

        NestedScrollView nested = page.findViewById(R.id.nested);
        // The nested scroll view is moved so its content's bottom lines up with its own bottom.
        // The scroll-changed dispatch is then called by reflection so that the page's listener
        // sees the new position and asks for the next page.
        nested.scrollTo(0, nested.getChildAt(0).getBottom() - nested.getHeight());
        ReflectionHelpers.callInstanceMethod(nested.getViewTreeObserver(), "dispatchOnScrollChanged");
        ServerRule.idle();
        assertEquals("2222", kinds(page));
    }

    @Test
    public void filtersTheFilesByType() {
        Act_Course_Single_New page = open("c-201");
        // The voice filter leaves only f-2002, and the pdf filter only f-2003. Each filter reloads
        // the list from the server.
        page.findViewById(R.id.bvVoice).performClick();
        ServerRule.idle();
        assertEquals("[f-2002]", uuids(page));
        page.findViewById(R.id.bvPdf).performClick();
        ServerRule.idle();
        assertEquals("[f-2003]", uuids(page));
    }

    @Test
    public void bookmarksAndUnbookmarksTheCourseAndAFile() throws Exception {
        rule.login();
        MediaFiles.downloaded(rule.server, "f-2002", "media/f-2002.wav", 2);
        Act_Course_Single_New page = open("c-201");
        // The first tap adds c-201 to the server's bookmarks and turns the icon red. The second
        // tap removes it. The file row's own icon bookmarks f-2002 on its own.
        page.findViewById(R.id.iv_fav).performClick();
        ServerRule.idle();
        assertTrue(bookmarked("c-201"));
        assertEquals(R.drawable.ic_fav_red_24dp, shadowOf(((ImageView) page.findViewById(R.id.iv_fav)).getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.iv_fav).performClick();
        ServerRule.idle();
        assertFalse(bookmarked("c-201"));

        row(page, 1, R.id.iv_fav).performClick();
        ServerRule.idle();
        assertTrue(bookmarked("f-2002"));
    }

    @Test
    public void getsAFreeFileThenOpensItsDownloadOrItsPlayer() {
        rule.login();
        Act_Course_Single_New page = open("c-201");
        // Downloading free file f-2003 first records it in the user's free_files on the server,
        // then opens the download list with "id_file".
        row(page, 2, R.id.tv_download).performClick();
        ServerRule.idle();
        assertTrue(rule.server.find("users", "u-1001").getAsJsonArray("free_files").contains(new JsonPrimitive("f-2003")));
        Intent download = started();
        assertEquals(Act_ListDownload.class.getName(), download.getComponent().getClassName());
        assertEquals("f-2003", download.getStringExtra("id_file"));

        // Row 0's online button starts the player with the file's stream URL under the file URL
        // and type "online".
        row(page, 0, R.id.tv_online).performClick();
        ServerRule.idle();
        Intent player = started();
        assertEquals(Act_VideoPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(rule.server.fileUrl() + "stream/f-2001.mp4", player.getStringExtra("file_name"));
        assertEquals("online", player.getStringExtra("type"));
    }

    @Test
    public void aFreePdfDownloadedFromAPageWithALinkRowShowsAsDownloadedWhenThePageComesBack() {
        rule.login();
        // Sort 10 moves f-2003 behind the other rows, so it sits at position 4.
        rule.server.find("files", "f-2003").addProperty("sort", 10);
        ActivityController<Act_Course_Single_New> controller = controller("c-201");
        Act_Course_Single_New page = controller.get();
        row(page, 4, R.id.tv_download).performClick();
        ServerRule.idle();
        // The page is paused and stopped while the download list runs from the page's started
        // intent. It is then restarted and resumed so it reloads.
        controller.pause().stop();
        Robolectric.buildActivity(Act_ListDownload.class, shadowOf(page).getNextStartedActivity()).setup();
        ServerRule.idle();
        controller.restart().resume();
        ServerRule.idle();
        // In "22253" the last row, f-2003, now has type 3, the same type the downloaded voice has
        // in the first test, while type 5 comes before it.
        assertEquals("22253", kinds(page));
    }

    @Test
    public void aPaidFileOrCourseOpensThePaymentSheetAndItsChoicesThePaymentScreens() {
        rule.login();
        Act_Course_Single_New page = open("c-202");
        // The paid file's buy button opens the payment sheet. Its online choice starts
        // Dialog_Codeoff for file f-2006 at 50000 with type "file".
        row(page, 0, R.id.tvBuy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        Intent online = started();
        assertEquals(Dialog_Codeoff.class.getName(), online.getComponent().getClassName());
        assertEquals("f-2006", online.getStringExtra("uuid_value"));
        assertEquals("50000", online.getStringExtra("price"));
        assertEquals("file", online.getStringExtra("type_param"));

        // The page's own payment button, with the wallet choice, starts the wallet screen for
        // course c-202 with type "course".
        page.findViewById(R.id.tv_payment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_bag).performClick();
        Intent wallet = started();
        assertEquals(Dialog_Codeoffe_wallet.class.getName(), wallet.getComponent().getClassName());
        assertEquals("c-202", wallet.getStringExtra("uuid_value"));
        assertEquals("course", wallet.getStringExtra("type_param"));

        // Row 2 cannot be bought on its own, so tapping it only shows a toast.
        row(page, 2, R.id.rl_item).performClick();
        assertEquals("فایل به صورت تکی قابل خرید نیست", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withPricesOffARowBuysTheCourseOnline() {
        rule.login();
        // Status 0 on the third config entry changes the flow: a row tap first asks for
        // confirmation, then shows the payment sheet, and the online choice buys the whole course.
        rule.server.array("configs").get(2).getAsJsonObject().addProperty("status", 0);
        Act_Course_Single_New page = open("c-202");
        row(page, 0, R.id.rl_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pay_online).performClick();
        Intent online = started();
        assertEquals("c-202", online.getStringExtra("uuid_value"));
        assertEquals("course", online.getStringExtra("type_param"));
    }

    @Test
    public void aPageResumedAgainHandlesEachPlayerBroadcastOnce() {
        ActivityController<Act_Course_Single_New> controller = controller("c-201");
        // The page is resumed a second time before the broadcast. If a receiver were registered on
        // every resume without being removed, the adapter would change twice.
        controller.pause().resume();
        ServerRule.idle();
        int[] changes = {0};
        ((RecyclerView) controller.get().findViewById(R.id.rvList)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // The service is started with the ACTION prefix followed by "pause_channel", which sends
        // the player broadcast the page listens for. Exactly one adapter change must follow.
        Robolectric.buildService(PlayerService.class, new Intent(ServerRule.app(), PlayerService.class)
                .setAction(PlayerService.ACTION + "pause_channel")).create().startCommand(0, 1);
        ServerRule.idle();
        assertEquals(1, changes[0]);
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        Act_Course_Single_New page = open("c-202");
        // With no login, the buy tap opens the account dialog instead of the payment sheet.
        row(page, 0, R.id.tvBuy).performClick();
        assertEquals("حساب کاربری", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title_dialog)).getText().toString());
    }

    @Test
    public void readsADownloadedPdfInTheApp() throws Exception {
        rule.login();
        MediaFiles.downloaded(rule.server, "f-2003", "media/f-2003.pdf", 3);
        Act_Course_Single_New page = open("c-201");
        row(page, 2, R.id.rl_item).performClick();
        // Reading the downloaded pdf locally does not start Pdfact within one idle. The loop
        // sleeps and idles the main looper up to 200 times, about two seconds, until a start
        // appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLocal).performClick();
        for (int i = 0; i < 200 && shadowOf(ServerRule.app()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent pdf = started();
        assertEquals(Pdfact.class.getName(), pdf.getComponent().getClassName());
        // Pdfact receives the stored relative path and renders a single page as an image with a
        // nonzero width.
        assertEquals("media/f-2003.pdf", pdf.getStringExtra("token_file"));
        LinearLayout pages = Robolectric.buildActivity(Pdfact.class, pdf).setup().get().findViewById(R.id.ll_pages);
        assertEquals(1, pages.getChildCount());
        assertTrue(((ImageView) pages.getChildAt(0)).getDrawable().getIntrinsicWidth() > 0);
    }

    @Test
    public void aLinkRowOpensItsTarget() {
        rule.login();
        Act_Course_Single_New page = open("c-201");
        // A link row's tap sends a VIEW intent carrying the row's web address.
        row(page, 4, R.id.rl_item).performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://training.example/resources", link.getDataString());
    }

    @Test
    public void theDiscussionButtonOpensTheCoursesDiscussions() {
        rule.login();
        // The discussion button opens Act_Discuss for this course's uuid.
        open("c-201").findViewById(R.id.tv_Discuss).performClick();
        Intent discuss = started();
        assertEquals(Act_Discuss.class.getName(), discuss.getComponent().getClassName());
        assertEquals("c-201", discuss.getStringExtra("product_uuid"));
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        rule.login();
        // Clearing the server's sessions leaves the saved login unknown to the server. Opening the
        // page then starts Splash and leaves ClsSharedPreference logged out.
        rule.server.sessions.clear();
        open("c-201");
        assertEquals(Splash.class.getName(), started().getComponent().getClassName());
        assertFalse(new ClsSharedPreference(ServerRule.app()).isLoggedIn());
    }

    @Test
    public void thePodcastTabPlaysItsVoiceRowsInline() throws Exception {
        // Any existing player provider is removed so the test starts with a new player. Splash is
        // run so its startup work is done before the fragment is added.
        Global.playerProviderRemove();
        rule.login();
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // In "main" mode the fragment hides its toolbar, and course c-podcast shows two rows of
        // type 6.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Frg_Course_Single_New.newInstance("c-podcast", "main")).commitNow();
        ServerRule.idle();
        assertEquals(View.GONE, main.findViewById(R.id.llToolbar).getVisibility());
        assertEquals("66", kinds(main));

        // play, then pause at once: Robolectric's audio output would run the file to its end at any speed
        View playPause = row(main, 1, R.id.ivPlayPause);
        playPause.performClick();
        SimpleExoPlayer player = Global.getPlayerProvider(main).getPlayer();
        assertTrue(player.getPlayWhenReady());
        playPause.performClick();
        assertFalse(player.getPlayWhenReady());
        // Up to 100 rounds of 100 ms of looper time are given for the player to learn the file's
        // duration, so that the seeks below take effect.
        for (int i = 0; i < 100 && player.getDuration() <= 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // what the player reports while it plays
        EventBus.getDefault().post(PlayerEvent.statusIcon(true));
        EventBus.getDefault().post(PlayerEvent.info(20000, 40000));
        // The icon comes from the posted events: playing shows the pause drawable.
        ServerRule.idle();
        assertEquals(R.drawable.ic_pause_item2, shadowOf(((ImageView) row(main, 1, R.id.ivPlayPause)).getDrawable()).getCreatedFromResId());
        // Both jumps are 15000 ms from the reported 20000 ms: forward gives 35000 and backward
        // gives 5000.
        row(main, 1, R.id.ivForward).performClick();
        assertEquals(35000, player.getCurrentPosition());
        row(main, 1, R.id.ivBackward).performClick();
        assertEquals(5000, player.getCurrentPosition());
        View wave = row(main, 1, R.id.wave);
        // A tap released at three quarters of the wave's width seeks to 3/4 of the reported 40000
        // ms, which is 30000.
        wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wave.getWidth() * 3 / 4f, 1, 0));
        assertEquals(30000, player.getCurrentPosition());
    }
}
