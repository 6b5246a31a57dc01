/*
 * Calls LastViewedFilesPresenter.Get_List directly, with one RecordingView passed for both of the
 * presenter's view arguments, then checks what that view received. With a session, the last result
 * is a Ser_Products of three files with f-2003 first. Its file path is AES/CBC encrypted and
 * Base64 encoded; the test decrypts it with Global.getkt(0) and the IV it supplies, and compares
 * the reported size with the served content. With an unknown token, the view sees only showWait
 * and removeWait.
 */
package garvidor.companyapp.training.Base_Partion.Last_Viewed_Files;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.RecordingView;
import garvidor.companyapp.training.ServerRule;

@RunWith(RobolectricTestRunner.class)
public class LastViewedFilesPresenterTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void returnsTheFilesViewedLatestFirstWithPathsTheAppDecrypts() throws Exception {
        rule.login();
        ClsSharedPreference pref = new ClsSharedPreference(ServerRule.app());
        RecordingView view = new RecordingView();
        // The uuid and token come from the preferences the login wrote, so they match a live
        // server session.
        new LastViewedFilesPresenter(rule.api(), view, view).Get_List(pref.get_uuid(), pref.get_api_token(), 1, 0);
        ServerRule.idle();

        Ser_Products files = (Ser_Products) view.last;
        assertEquals(3, files.getData().size());
        Obj_Data pdf = files.getData().get(0);
        assertEquals("f-2003", pdf.getUuid());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.getkt(0).getBytes(), "AES"), new IvParameterSpec("0000000000000000".getBytes()));
        // The path is Base64-decoded before decryption, and the plain bytes are read back as a
        // string path.
        String path = new String(cipher.doFinal(Base64.decode(pdf.getFile().getPath(), Base64.DEFAULT)));
        assertEquals("media/f-2003.pdf", path);
        // The size arrives as a decimal string and must equal the byte length of the content
        // served at the decrypted path.
        assertEquals(rule.server.content(path).length, Long.parseLong(pdf.getFile().getSize()));
    }

    @Test
    public void withoutASessionOnlyTheWaitIndicatorChanges() {
        RecordingView view = new RecordingView();
        new LastViewedFilesPresenter(rule.api(), view, view).Get_List("u-1001", "no-such-token", 1, 0);
        ServerRule.idle();
        // An exact list, so any extra view call such as an error or data callback would fail the
        // check.
        assertEquals(Arrays.asList("showWait", "removeWait"), view.calls);
    }
}
