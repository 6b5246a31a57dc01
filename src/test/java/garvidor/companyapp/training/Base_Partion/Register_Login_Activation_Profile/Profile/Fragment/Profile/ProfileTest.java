/*
 * Robolectric tests of the profile fragment, shown inside ProfileHost and fed by the fake server.
 * signIn() runs Splash, then signs in and keeps the server's user record. Tests can therefore
 * check server-side changes through `user` as well as through preferences and views. pickPhoto()
 * drives the real flow: the bottom sheet, the gallery intent and a result delivered through the
 * host. The upload tests check progress, cancellation and deletion; others cover the retry after a
 * server error, copying the referral code, opening payments and logout on an ended session.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

import apiserver.ApiServer.Reply;
import apiserver.CoreRoutes;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Act_MyPayment;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public ServerRule rule = new ServerRule();
    private JsonObject user;

    @Before
    public void signIn() {
        // Splash is set up and idled before signing in, so every test starts from the same app
        // state.
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        // The returned object is the server's own record, which is why later changes to the image
        // show up in it.
        user = rule.login();
    }

    /** The profile page as the main screen shows it to a signed-in user. */
    public static ProfileHost open() {
        ProfileHost host = Robolectric.buildActivity(ProfileHost.class).setup().get();
        ServerRule.idle();
        return host;
    }

    private static String text(Activity host, int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        // Confirms the latest dialog through its OK view and lets the resulting request finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        ServerRule.idle();
    }

    /** Picks the PNG through the bottom sheet and the gallery, as the user does. */
    private File pickPhoto(ProfileHost host) throws Exception {
        // Granted up front so the bottom sheet goes straight to its choices without a permission
        // request.
        shadowOf(ServerRule.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        host.findViewById(R.id.iv_insert_pic).performClick();
        ServerRule.idle();
        // The bottom sheet is found by its type among the host's fragments, then its gallery entry
        // is clicked.
        for (Fragment f : host.getSupportFragmentManager().getFragments())
            if (f instanceof BottomSheet_Import_Loader)
                f.getView().findViewById(R.id.ll_gallery).performClick();
        ServerRule.idle();
        // The image the gallery "returns", written from the server's stored picked.png.
        File png = new File(host.getCacheDir(), "photo.png");
        Files.write(png.toPath(), rule.server.content("images/picked.png"));
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result goes through ProfileHost.onActivityResult, which posts it as an event to the
        // fragment, as the main screen does.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return png;
    }

    @Test
    public void showsTheUsersProfileAndKeepsTheWallet() {
        ProfileHost host = open();
        assertEquals("سارا احمدی", text(host, R.id.tv_name));
        assertEquals("09121234567", text(host, R.id.tv_phone));
        assertEquals("زن", text(host, R.id.tv_gender));
        assertEquals("1370/05/12", text(host, R.id.tvBirthdate));
        assertEquals("SR1001", text(host, R.id.tv_reagent_code));
        // The wallet stored at login is still there after the profile loads.
        assertEquals("250000", new ClsSharedPreference(host).getwallet());
        // The seeded user has a photo, so the delete button shows.
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_delete_pic).getVisibility());
    }

    @Test
    public void aServerFailureOffersARetryThatLoadsTheProfile() {
        // Profile loading fails with 500, which brings up the error toast and the retry panel.
        rule.server.route("GET", "user/show", call -> Reply.status(500));
        ProfileHost host = open();
        assertEquals(host.getString(R.string.error_server_Failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rlRetry).getVisibility());

        // Restores the normal core routes so the retry click loads the profile.
        new CoreRoutes(rule.server);
        host.findViewById(R.id.iv_reTry).performClick();
        ServerRule.idle();
        assertEquals(View.GONE, host.findViewById(R.id.rlRetry).getVisibility());
        assertEquals("سارا احمدی", text(host, R.id.tv_name));
    }

    @Test
    public void aPickedPhotoIsUploadedWithItsProgress() throws Exception {
        ProfileHost host = open();
        File png = pickPhoto(host);
        ServerRule.idle();

        String path = new ClsSharedPreference(host).getPhotoProfile();
        // The new path is stored both in preferences and on the server's user record.
        assertEquals(path, user.get("image").getAsString());
        assertTrue(path.startsWith("images/avatar-u-1001-"));
        // The server stored exactly as many bytes as the picked file holds, so the upload arrived
        // complete.
        assertEquals(png.length(), rule.server.content(path).length);
        // After a finished upload the bar is left at 100 and hidden.
        assertEquals(100, ((ProgressBar) host.findViewById(R.id.cp_progress)).getProgress());
        assertEquals(View.GONE, host.findViewById(R.id.cp_progress).getVisibility());
    }

    @Test
    public void aCancelledUploadKeepsThePhotoAndThePageWorking() throws Exception {
        // Keeps the avatar request waiting on the server side, so the upload is still running when
        // the test cancels it.
        CountDownLatch held = new CountDownLatch(1);
        rule.server.route("POST", "user/avatar", call -> {
            held.await();
            return Reply.status(500);
        });
        ProfileHost host = open();
        pickPhoto(host);
        // The bar shows while the request is held.
        assertEquals(View.VISIBLE, host.findViewById(R.id.cp_progress).getVisibility());
        host.findViewById(R.id.iv_cancel_upload).performClick();
        ServerRule.idle();
        confirmDialog();
        // The held request is released only after the cancel is confirmed; its 500 reply must not
        // change the page.
        held.countDown();
        ServerRule.idle();
        assertEquals(View.GONE, host.findViewById(R.id.cp_progress).getVisibility());
        // The previous photo stays in place after the cancel.
        assertEquals("images/avatar-1001.png", new ClsSharedPreference(host).getPhotoProfile());
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_delete_pic).getVisibility());

        host.findViewById(R.id.iv_delete_pic).performClick();
        ServerRule.idle();
        confirmDialog();
        assertEquals("با موفقیت حذف شد", ShadowToast.getTextOfLatestToast());
        // After deletion the image is empty both on the server record and in preferences.
        assertEquals("", user.get("image").getAsString());
        assertEquals("", new ClsSharedPreference(host).getPhotoProfile());
        assertEquals(View.VISIBLE, host.findViewById(R.id.iv_insert_pic).getVisibility());
    }

    @Test
    public void copiesTheReferralCode() {
        ProfileHost host = open();
        host.findViewById(R.id.iv_copy_reagent_code).performClick();
        ServerRule.idle();
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        // The referral code is placed on the clipboard as the first item of the primary clip.
        assertEquals("SR1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("کد معرف کپی گردید", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensThePaymentsHistory() {
        ProfileHost host = open();
        host.findViewById(R.id.cv_history).performClick();
        ServerRule.idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(Act_MyPayment.class.getName(), next.getComponent().getClassName());
        // The history opens with the "activity" type extra that MyPaymentsTest uses.
        assertEquals("activity", next.getStringExtra("type"));
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        // Without sessions the profile request is refused, so the page logs out, finishes the host
        // and opens Splash.
        rule.server.sessions.clear();
        ProfileHost host = open();
        assertEquals(Splash.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
        assertFalse(new ClsSharedPreference(host).isLoggedIn());
    }
}
