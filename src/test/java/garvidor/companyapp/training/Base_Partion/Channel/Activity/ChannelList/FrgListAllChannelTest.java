/*
 * Adds the all-channels list fragment to a bare activity, lets it load from the server, and checks
 * the number of rows and the first row's name and count.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class FrgListAllChannelTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void listsTheChannels() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its request is already queued when idle()
        // runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, Frg_List_All_Channel.newInstance("")).commitNow();
        ServerRule.idle();

        RecyclerView list = host.findViewById(R.id.rvList);
        // measure(0, 0) is unspecified on both axes. The layout that follows gives the
        // RecyclerView a 1080x1920 frame so it creates child rows, and getChildAt(0) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("کانال آموزش", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("6", ((TextView) list.getChildAt(0).findViewById(R.id.tv_count)).getText().toString());
    }
}
