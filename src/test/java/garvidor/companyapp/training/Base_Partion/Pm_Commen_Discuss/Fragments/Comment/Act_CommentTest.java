/*
 * Drives the comment screen of product t-101 against the test server. open runs Splash, then
 * builds Act_Comment and idles until its list is loaded. The tests cover paging, likes, playing an
 * attached video and voice, and adding a comment. They also cover the avatar placeholder when a
 * reused row's image cannot be shown, the login prompt for a signed-out like, and logout on an
 * ended session.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Comment;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_CommentTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Act_Comment open() {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        Intent intent = new Intent(ServerRule.app(), Act_Comment.class).putExtra("product_uuid", "t-101");
        Act_Comment activity = Robolectric.buildActivity(Act_Comment.class, intent).setup().get();
        ServerRule.idle();
        return activity;
    }

    /**
     * Looks up a view inside the row at position, which needs that row to have been laid out
     * already.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsAndPagesTheCommentsWithTheirAnswersAndLikesPlaysAndAddsOne() {
        rule.login();
        Act_Comment activity = open();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The first page holds 10 comments. Scrolling to the last row loads the next page, so the
        // count rises to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        ServerRule.idle();
        assertEquals(12, list.getAdapter().getItemCount());
        // The list is scrolled back to the top and idled so rows 0 to 2 have holders again.
        list.scrollToPosition(0);
        ServerRule.idle();

        // newest first: a voice, a video, then a comment with its answer and one like
        assertEquals(View.VISIBLE, row(list, 2, R.id.rv_list).getVisibility());
        assertEquals("1", ((TextView) row(list, 2, R.id.tvFav)).getText().toString());
        // The like goes to the server. After idling, the count must read 2 and the server's record
        // for cm-410 must list u-1001 in liked_by.
        row(list, 2, R.id.tvFav).performClick();
        ServerRule.idle();
        assertEquals("2", ((TextView) row(list, 2, R.id.tvFav)).getText().toString());
        assertTrue(rule.server.find("comments", "cm-410").getAsJsonArray("liked_by").contains(new JsonPrimitive("u-1001")));

        row(list, 1, R.id.tvPlay).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(rule.server.fileUrl() + "stream/comment-video.mp4", video.getStringExtra("file_name"));
        assertEquals("online", video.getStringExtra("type"));
        row(list, 0, R.id.tvPlay).performClick();
        assertEquals(Dialog_Play_Voice.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // As on the messages screen, the voice link is checked in ClsSharedPreference after the
        // tap, not in the started intent.
        assertEquals(rule.server.fileUrl() + "stream/comment-voice.wav", new ClsSharedPreference(activity).getLinkVoiceComment());

        activity.findViewById(R.id.tv_add_conversation).performClick();
        ServerRule.idle();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(Act_SelectType.class.getName(), add.getComponent().getClassName());
        assertEquals("t-101", add.getStringExtra("product_uuid"));
        // The add screen must receive the product uuid and type_product 1. The 0 passed here is
        // only the default returned if that extra is missing.
        assertEquals(1, add.getIntExtra("type_product", 0));
    }

    @Test
    public void aRowWhoseAvatarWasShownReusedForAUserWithoutOneShowsTheInitial() throws InterruptedException {
        // The user of comment cm-403 is given an empty image before the screen opens, so that
        // comment has no avatar address when it is bound.
        rule.server.find("comments", "cm-403").getAsJsonObject("user").addProperty("image", "");
        Act_Comment activity = open();
        RecyclerView list = activity.findViewById(R.id.rvList);
        // The test holds on to this holder object so that, after rebinding it, it reads the same
        // views the first bind changed.
        Adapter_Comment.ItemViewHolder holder = (Adapter_Comment.ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // the first row's avatar arrives from Glide's threads and hides the placeholder
        for (int i = 0; i < 1000 && holder.ivImage.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            ServerRule.idle();
        }
        assertEquals(View.INVISIBLE, holder.ivImage.getVisibility());
        // the list reuses the holder for the last row of the page, as when scrolled down, and
        // that row's avatar fails to load (the server is gone)
        rule.server.stop();
        ((Adapter_Comment) list.getAdapter()).bindViewHolder(holder, 9);
        ServerRule.idle();
        assertEquals(View.VISIBLE, holder.ivImage.getVisibility());
        assertEquals(View.VISIBLE, holder.tvTitleImage.getVisibility());
        // The rebound row must show its placeholder again with the user's initial ز, even though
        // the holder had hidden it for the previous avatar.
        assertEquals("ز", holder.tvTitleImage.getText().toString());
    }

    @Test
    public void aSignedOutLikeAsksToLogIn() {
        Act_Comment activity = open();
        // Without rule.login the add-comment bar is GONE. A like shows a dialog whose tv_ok_dialog
        // leads to Act_Login.
        assertEquals(View.GONE, activity.findViewById(R.id.cl_add_conversation).getVisibility());
        row(activity.findViewById(R.id.rvList), 0, R.id.tvFav).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        assertEquals(Act_Login.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionLogsOutToSplash() {
        rule.login();
        // With the server's sessions cleared after login, opening the screen must start Splash and
        // clear the local login flag.
        rule.server.sessions.clear();
        Act_Comment activity = open();
        assertEquals(Splash.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(new ClsSharedPreference(activity).isLoggedIn());
    }
}
