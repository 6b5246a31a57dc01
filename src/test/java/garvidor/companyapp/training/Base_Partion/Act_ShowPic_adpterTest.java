/*
 * Tests the full-screen picture viewer, which is opened with a list of image paths, a start
 * position, a count and a type. open() puts those extras on the intent. Each test reads the
 * viewer's sources list to see what an entry turned into. With type 1 the entry is a local File
 * holding the decrypted download. Otherwise it is the file URL saved in ClsSharedPreference joined
 * with the path. One test opens the viewer from the intent that LinkIntentProvider starts, to show
 * that route reaches the same viewer.
 */
package garvidor.companyapp.training.Base_Partion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class Act_ShowPic_adpterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private static Act_ShowPic_adpter open(ArrayList<String> urls, int position, int type) {
        // img_count is always urls.size() here, so the count and the list never disagree in these
        // tests.
        return Robolectric.buildActivity(Act_ShowPic_adpter.class, new Intent(ServerRule.app(), Act_ShowPic_adpter.class)
                .putStringArrayListExtra("img_url", urls).putExtra("img_position", position).putExtra("img_count", urls.size())
                .putExtra("type", type)).setup().get();
    }

    @Test
    public void showsADownloadedImageDecrypted() throws Exception {
        // The file is prepared as an existing download before the viewer opens. With type 1,
        // source 0 must be a File whose bytes equal the server's original content.
        MediaFiles.downloaded(rule.server, "f-2004", "media/f-2004.png", 0);
        Act_ShowPic_adpter screen = open(new ArrayList<>(Arrays.asList("media/f-2004.png")), 0, 1);
        assertArrayEquals(rule.server.content("media/f-2004.png"), Files.readAllBytes(((File) screen.sources.get(0)).toPath()));
    }

    @Test
    public void anImageLinkShowsItsPictureFromTheFullUrlItGives() {
        rule.login();
        ClsSharedPreference preference = new ClsSharedPreference(ServerRule.app());
        preference.set_file_url(rule.server.fileUrl());
        // A bare AppCompatActivity hosts the link provider. The intent the provider starts is
        // passed unchanged to the viewer.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new LinkIntentProvider(host, preference).link_intent("image", "images/a.png", true);
        Act_ShowPic_adpter screen = Robolectric.buildActivity(Act_ShowPic_adpter.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The full URL is the saved file URL followed by the relative path given to link_intent.
        assertEquals(rule.server.fileUrl() + "images/a.png", screen.sources.get(0));
    }

    @Test
    public void showsPathsUnderTheFileUrlFromAPositionKeptInTheList() {
        new ClsSharedPreference(ServerRule.app()).set_file_url(rule.server.fileUrl());
        // Position 5 lies past the end of a two-item list. The viewer keeps it inside the list, so
        // the pager lands on index 1 and the counter reads "2 / 2".
        Act_ShowPic_adpter screen = open(new ArrayList<>(Arrays.asList("images/a.png", "images/b.png")), 5, 0);
        // Type 0 turns each path into a string: the file URL followed by the path.
        assertEquals(rule.server.fileUrl() + "images/b.png", screen.sources.get(1));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("2 / 2", ((TextView) screen.findViewById(R.id.tv_count)).getText().toString());
    }
}
