/*
 * Checks what tapping a tag under a channel post does, for a logged-in user and for a signed-out
 * one. firstTag walks the real screens in order: it runs Splash and idles, opens the channel ch-1
 * and idles, lays out its list, then lays out the nested tag list inside the post at position 1.
 * It returns the clickable view of that first tag. Each test then reads the next started activity
 * from the application shadow.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelSingle.Act_ChannelSingle;
import garvidor.companyapp.training.Base_Partion.Hashtag.Activity.Single_Hashtag.Act_List_hashtag;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Adapter_CaretsTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Measures and lays out the list at a fixed 1080 by 20000 pixels so RecyclerView binds holders
     * for the rows. Without a layout pass there is no holder to return for the requested position.
     */
    private static View laidOut(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first tag under the channel's first text post, as the user sees it. */
    private View firstTag() {
        Robolectric.buildActivity(Splash.class).setup();
        ServerRule.idle();
        // The channel screen is built only after Splash has run and the server has been idled, so
        // the two screens never overlap.
        Act_ChannelSingle channel = Robolectric.buildActivity(Act_ChannelSingle.class, new Intent().putExtra("uuid", "ch-1")).setup().get();
        ServerRule.idle();
        View post = laidOut(channel.findViewById(R.id.rv_list), 1);
        // The post row's own list is laid out the same way before its first holder is read,
        // because nested lists get no holders from the outer layout alone.
        return laidOut(post.findViewById(R.id.rv_list), 0).findViewById(R.id.cl_Recruitment_click);
    }

    @Test
    public void aTagUnderAPostOpensItsHashtagScreen() {
        // Logging in before firstTag is what makes the tap go straight to Act_List_hashtag, with
        // the tag's text passed as the caret extra.
        rule.login();
        firstTag().performClick();
        Intent next = shadowOf(ServerRule.app()).getNextStartedActivity();
        assertEquals(Act_List_hashtag.class.getName(), next.getComponent().getClassName());
        assertEquals("فروش", next.getStringExtra("caret"));
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() {
        firstTag().performClick();
        // Without rule.login the tap shows a dialog, and confirming it through tv_ok_dialog is
        // what starts Act_Login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        assertEquals(Act_Login.class.getName(), shadowOf(ServerRule.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
