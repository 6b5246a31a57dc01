/*
 * Tests the single-channel screen: post rows by kind, votes, comments, pictures, downloads, and
 * inline voice playback. open() runs Splash first and clears what it started, then builds the
 * screen for channel ch-1 and keeps its controller and list. row() lays the list out tall enough
 * for every row to have a holder. download() follows the download screen a row opens, pausing the
 * channel while it runs and resuming it after. Voice playback state reaches the screen as
 * PlayerEvent posts on the default EventBus, which the tests send themselves.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelComment.Act_ChannelComment;
import garvidor.companyapp.training.Base_Partion.Channel.Dialog.Dialog_Downloading;
import garvidor.companyapp.training.Base_Partion.Channel.Model.PlayerEvent;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_ChannelSingleTest {
    @Rule
    public ServerRule rule = new ServerRule();
    /**
     * The same controller is paused and resumed around the download screen. That resume is what
     * lets the channel refresh its rows.
     */
    private ActivityController<Act_ChannelSingle> controller;
    private RecyclerView rv;

    private Act_ChannelSingle open() {
        // Splash is set up and idled first so that whatever it prepares at start is in place. Its
        // started activities are then cleared, so later reads return only the channel's own
        // starts.
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        shadowOf(ServerRule.app()).clearNextStartedActivities();
        controller = Robolectric.buildActivity(Act_ChannelSingle.class, new Intent().putExtra("uuid", "ch-1")).setup();
        ServerRule.idle();
        rv = controller.get().findViewById(R.id.rv_list);
        return controller.get();
    }

    /** The row at that position, all rows laid out. */
    private View row(int position) {
        // An exact height of 20000 pixels is far more than six rows need. Layout therefore binds a
        // holder for every position, and findViewHolderForAdapterPosition finds each one.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePostsInTheRowOfTheirKind() {
        Act_ChannelSingle act = open();
        assertEquals("کانال آموزش", ((TextView) act.findViewById(R.id.tv_title)).getText().toString());
        // Expected types for the six positions: 5 is the date header; 1 is used by positions 1 and
        // 5, the two text posts. Positions 2, 3 and 4 are the picture, video and voice posts the
        // later tests tap.
        int[] types = new int[6];
        for (int i = 0; i < 6; i++)
            types[i] = rv.getAdapter().getItemViewType(i);
        assertArrayEquals(new int[]{5, 1, 2, 3, 4, 1}, types);
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("امروز", text(row(0), R.id.tvTitle));

        // Row 1 shows the channel's title and description above the post's own title, time, views,
        // likes, dislikes and comment count. It also has a nested list with two entries.
        View post = row(1);
        assertEquals("کانال آموزش", text(post, R.id.tvTopTitle));
        assertEquals("نکته های کوتاه آموزشی", text(post, R.id.tvTopDes));
        assertEquals("به کانال خوش آمدید", text(post, R.id.tvTitle));
        assertEquals("09:15", text(post, R.id.tvTime));
        assertEquals("120", text(post, R.id.tvView));
        assertEquals("4", text(post, R.id.tv_like));
        assertEquals("1", text(post, R.id.tv_dislike));
        assertEquals("3", text(post, R.id.tv_show_comment));
        assertEquals(2, ((RecyclerView) post.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        View voice = row(4);
        // The voice row has no dislike button. Because it is not downloaded, its download icon
        // shows, and its length text is displayed exactly as the server sent it.
        assertEquals(View.GONE, voice.findViewById(R.id.rl_dislike).getVisibility());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ivDownload).getVisibility());
        assertEquals("00:00:01", text(voice, R.id.tvTime_File));
        // The second text post hides its vote bar. This is the row the recycling test binds to
        // another position.
        assertEquals(View.GONE, row(5).findViewById(R.id.llvote).getVisibility());
    }

    @Test
    public void likeAndDislikeAreKeptByTheServerAndShown() {
        rule.login();
        open();
        // Tapping like as a logged-in user raises likes from 4 to 5 and shows the green mark. A
        // dislike afterwards takes the like back (5 to 4) and raises dislikes from 1 to 2. The
        // server then stores -1 as user u-1001's vote on p-302.
        row(1).findViewById(R.id.rl_like).performClick();
        ServerRule.idle();
        // The row is looked up again after the reply so that the checks read the freshly bound
        // holder.
        View post = row(1);
        assertEquals("5", text(post, R.id.tv_like));
        assertEquals(View.VISIBLE, post.findViewById(R.id.iv_like_green).getVisibility());

        post.findViewById(R.id.rl_dislike).performClick();
        ServerRule.idle();
        post = row(1);
        assertEquals("4", text(post, R.id.tv_like));
        assertEquals("2", text(post, R.id.tv_dislike));
        assertEquals(View.VISIBLE, post.findViewById(R.id.iv_dislike_red).getVisibility());
        assertEquals(-1, rule.server.find("channel_posts", "p-302").getAsJsonObject("votes").get("u-1001").getAsInt());
    }

    @Test
    public void aVoteOfAGuestAsksToLogIn() {
        open();
        // A guest's like opens a dialog instead, and the server's like count stays at 4.
        row(1).findViewById(R.id.rl_like).performClick();
        ServerRule.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, rule.server.find("channel_posts", "p-302").get("likes_count").getAsInt());
    }

    @Test
    public void commentsOpenWhereAllowedAndAPictureOpensFullScreen() {
        Act_ChannelSingle act = open();
        // Post p-302 allows comments, so tapping its count opens the comment screen with the post
        // uuid. Row 2's post has comments off: it shows a toast and starts no activity.
        row(1).findViewById(R.id.tv_show_comment).performClick();
        Intent comments = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_ChannelComment.class.getName(), comments.getComponent().getClassName());
        assertEquals("p-302", comments.getStringExtra("messageTitle_uuid"));

        row(2).findViewById(R.id.tv_show_comment).performClick();
        assertEquals("لیست نظرات برای این پست غیر فعال می باشد.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(act).getNextStartedActivity());

        // Tapping the picture opens the full-screen viewer with a one-item list of the image's
        // relative path.
        row(2).findViewById(R.id.rlImg).performClick();
        Intent picture = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), picture.getComponent().getClassName());
        assertEquals(Arrays.asList("images/p-303.png"), picture.getStringArrayListExtra("img_url"));
    }

    @Test
    public void aRecycledRowShowsItsOwnVoteBarAndTagSpacing() {
        open();
        // Row 5's holder, whose vote bar is hidden, is bound to position 1, whose post shows
        // votes. The bar must become visible again, so binding has to set the visibility both
        // ways. Both positions have type 1, so the holder fits.
        RecyclerView.ViewHolder text = rv.getChildViewHolder(row(5));
        rv.getAdapter().bindViewHolder(text, 1);
        assertEquals(View.VISIBLE, text.itemView.findViewById(R.id.llvote).getVisibility());
        RecyclerView.ViewHolder picture = rv.getChildViewHolder(row(2));
        // Binding the picture holder again to its own position must leave exactly one decoration
        // on its nested list. A bind that added a decoration each time would make it 2.
        rv.getAdapter().bindViewHolder(picture, 2);
        assertEquals(1, ((RecyclerView) picture.itemView.findViewById(R.id.rv_list)).getItemDecorationCount());
    }

    /** Taps the row's control, runs the download screen it opens and returns to the channel. */
    private File download(int position, int control, String path) throws Exception {
        row(position).findViewById(control).performClick();
        // The control starts Dialog_Downloading. The channel is paused while that activity is
        // built and idled until it finishes, as if it covered the channel, and is then resumed.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Dialog_Downloading.class.getName(), intent.getComponent().getClassName());
        controller.pause();
        Dialog_Downloading dialog = Robolectric.buildActivity(Dialog_Downloading.class, intent).setup().get();
        ServerRule.idle();
        assertTrue(dialog.isFinishing());
        controller.resume();
        // The stored file is named by Global.namefileEncrtput(path). Its bytes must equal the
        // server's content for that path.
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(path), -1);
        assertArrayEquals(rule.server.content(path), Files.readAllBytes(file.toPath()));
        return file;
    }

    @Test
    public void aDownloadedVideoPlaysAndAVoicePlaysInlineSeeksAndIsDeleted() throws Exception {
        Act_ChannelSingle act = open();
        download(3, R.id.iv_download, "channel/p-304.mp4");
        // Once downloaded, the video row's play button opens the player with the stored name and
        // type "channel".
        row(3).findViewById(R.id.iv_play).performClick();
        Intent video = shadowOf(act).getNextStartedActivity();
        assertEquals(Act_VideoPlayer.class.getName(), video.getComponent().getClassName());
        assertEquals(Global.namefileEncrtput("channel/p-304.mp4"), video.getStringExtra("file_name"));
        assertEquals("channel", video.getStringExtra("type"));

        File voice = download(4, R.id.llClickVoice, "channel/p-305.wav");
        row(4).findViewById(R.id.ivPlay).performClick();
        // These posts imitate the player reporting that it is playing at 500 of 1000 ms. The
        // seekbar then reads 500 * 100 / 1000 = 50, and the time reads "0:00".
        EventBus.getDefault().post(PlayerEvent.statusIcon(true));
        EventBus.getDefault().post(PlayerEvent.info(500, 1000));
        View row = row(4);
        assertEquals("0:00", text(row, R.id.tvTime_File));
        SeekBar seekbar = row.findViewById(R.id.seekbar);
        assertEquals(50, seekbar.getProgress());
        // A user drag to 80 is sent through the row's own seekbar listener.
        shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 80, true);

        // Delete asks for confirmation. OK removes the stored file, and the row shows its download
        // icon again.
        row.findViewById(R.id.rlDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        assertFalse(voice.exists());
        assertEquals(View.VISIBLE, row(4).findViewById(R.id.ivDownload).getVisibility());
    }

    @Test
    public void aVoiceOfNoLengthPlaysAndFollowsThePlayerAfterItsRowLeftTheList() throws Exception {
        // The voice's length is set to "00:00:00" before the screen opens, so the row has a zero
        // length.
        rule.server.find("channel_posts", "p-305").getAsJsonObject("file").addProperty("time", "00:00:00");
        Act_ChannelSingle act = open();
        download(4, R.id.llClickVoice, "channel/p-305.wav");
        row(4).findViewById(R.id.ivPlay).performClick();
        EventBus.getDefault().post(PlayerEvent.statusIcon(true));
        controller.pause().resume();
        // Only 100 pixels of height are given, so row 4 has no holder in view. The screen's
        // onMessageEvent is called directly and must cope with the missing row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100);
        act.onMessageEvent(PlayerEvent.info(500, 1000));
        // Once the list is laid out in full again, row 4 reads "0:00" with progress 0.
        assertEquals("0:00", text(row(4), R.id.tvTime_File));
        assertEquals(0, ((SeekBar) row(4).findViewById(R.id.seekbar)).getProgress());
    }
}
