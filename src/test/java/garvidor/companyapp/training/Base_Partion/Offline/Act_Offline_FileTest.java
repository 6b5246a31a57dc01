/*
 * Exercises the offline files screen of course c-201, whose pager tabs split the downloaded files
 * by type. open logs in and registers three files as downloaded on the test server: a wav of type
 * 2, a pdf of type 3 and a png of type 0. It also queues an mp4 of type 1, then builds the screen.
 * The tests read each tab's RecyclerView through list and tap rows through click. They then check
 * the started activity or service, the pdf copied out for viewing, and the effect of deleting a
 * file.
 */
package garvidor.companyapp.training.Base_Partion.Offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Offline.Fragment.Frg_File_Offline;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.MediaFiles;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.ServerRule;
import garvidor.companyapp.training.Service.PlayerService;

@RunWith(RobolectricTestRunner.class)
public class Act_Offline_FileTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Act_Offline_File open() throws Exception {
        rule.login();
        MediaFiles.downloaded(rule.server, "f-2002", "media/f-2002.wav", 2);
        MediaFiles.downloaded(rule.server, "f-2003", "media/f-2003.pdf", 3);
        MediaFiles.downloaded(rule.server, "f-2004", "media/f-2004.png", 0);
        // f-2001 is only queued, not marked downloaded, and the all tab is expected to list three
        // rows, one for each downloaded file.
        MediaFiles.queue("f-2001", "media/f-2001.mp4", 1);
        Act_Offline_File screen = Robolectric.buildActivity(Act_Offline_File.class, new Intent(ServerRule.app(), Act_Offline_File.class)
                .putExtra("uuid_course", "c-201").putExtra("course_name", "مقدمه فروش")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static RecyclerView list(Frg_File_Offline tab) {
        RecyclerView rv = tab.getView().findViewById(R.id.rvList);
        // measure(0, 0) passes UNSPECIFIED specs, since mode and size are both zero. The layout
        // call then fixes a 480 by 1600 frame so the visible rows get view holders.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        return rv;
    }

    private static void click(RecyclerView rv, int position, int id) {
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        // Idling the main looper after the click lets the work the click posted to the main thread
        // run before the test inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheCoursesDownloadedFilesByTypeAndOpensThem() throws Exception {
        Act_Offline_File screen = open();
        assertEquals(3, list(screen.allFragment).getAdapter().getItemCount());
        // These tests use page 0 for images, 1 for pdfs and 2 for voices. Each page change is
        // followed by an idle before that tab's list is read.
        screen.viewpager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView images = list(screen.imageFragment);
        assertEquals(1, images.getAdapter().getItemCount());

        click(images, 0, R.id.rl_item);
        Intent pic = shadowOf(screen).getNextStartedActivity();
        assertEquals(Act_ShowPic_adpter.class.getName(), pic.getComponent().getClassName());
        // The image viewer gets the whole list of image paths plus the tapped index, here 0 of a
        // one-item list.
        assertEquals(0, pic.getIntExtra("img_position", -1));
        assertEquals("media/f-2004.png", pic.getStringArrayListExtra("img_url").get(0));

        screen.viewpager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(list(screen.voiceFragment), 0, R.id.rl_item);
        // A voice file is started through PlayerService, so the start is read from the
        // application's started services, not its activities, with the file id passed as idfile.
        Intent service = shadowOf(ServerRule.app()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), service.getComponent().getClassName());
        assertEquals("f-2002", service.getStringExtra("idfile"));
    }

    @Test
    public void opensADownloadedPdfInTheApp() throws Exception {
        Act_Offline_File screen = open();
        screen.viewpager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(list(screen.pdfFragment), 0, R.id.rl_item);
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvLocal).performClick();
        // Thread.sleep is needed because idling the looper alone does not finish the work after
        // the tap. The loop waits up to 200 rounds of 10 ms, about 2 seconds, and stops as soon as
        // an activity has been started.
        for (int i = 0; i < 200 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(Pdfact.class.getName(), pdf.getComponent().getClassName());
        assertEquals("media/f-2003.pdf", pdf.getStringExtra("token_file"));
        // The bytes in namePdfFile.pdf, in the local pdf directory, must equal the bytes the
        // server holds for media/f-2003.pdf.
        assertArrayEquals(rule.server.content("media/f-2003.pdf"),
                Files.readAllBytes(Paths.get(Global.getProviderFindFile().getLocalDirFilePdf(), "namePdfFile.pdf")));
    }

    @Test
    public void aPdfWhoseFileIsGoneShowsAnErrorNotAnEarlierPdf() throws Exception {
        Act_Offline_File screen = open();
        screen.viewpager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        click(list(screen.pdfFragment), 0, R.id.rl_item);
        // A stale namePdfFile.pdf is planted first. A screen that fell back to that copy would
        // start Pdfact, while the test expects no activity and an error toast.
        Files.write(Paths.get(Global.getProviderFindFile().getLocalDirFilePdf(), "namePdfFile.pdf"), "an earlier pdf".getBytes());
        // This removes the stored file for type 3 under the name Global.namefileEncrtput gives the
        // pdf, after its row has already been tapped.
        Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("media/f-2003.pdf"), 3).delete();
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tvLocal).performClick();
        // The wait ends on either outcome, a toast or a started activity. A wrong outcome
        // therefore fails the asserts at once instead of running out the 2 seconds.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("اشکال در اجرای فایل", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesADownloadedFile() throws Exception {
        Act_Offline_File screen = open();
        RecyclerView all = list(screen.allFragment);
        int position = 0;
        // The png's row is found by its id f-2004 in the adapter's data, not assumed to be at a
        // fixed position.
        while (!"f-2004".equals(((garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files) all.getAdapter()).getData().get(position).getId()))
            position++;
        click(all, position, R.id.iv_delete);
        // Deleting asks for confirmation first, and tv_ok_dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("media/f-2004.png"), 0);
        assertFalse(file.exists());
        assertNull(MediaFiles.row("f-2004"));
        // After the delete, three things must hold: the file is gone from storage, MediaFiles has
        // no row for f-2004, and the same adapter now shows two rows.
        assertEquals(2, all.getAdapter().getItemCount());
    }
}
