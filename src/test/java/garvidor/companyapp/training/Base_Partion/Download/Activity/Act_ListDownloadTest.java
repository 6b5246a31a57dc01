/*
 * Drives Act_ListDownload for a queued PDF, f-2003. The success case points the file URL at the
 * server and collects local finish_download broadcasts. It expects the stored file to equal the
 * server's encryption of the content, found by the encrypted name of the path with type 3, with
 * the row at status 2, a 100% label and exactly one broadcast. The failure case points the file
 * URL at a path the server does not serve and expects status 1 and no file.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.ServerRule;

import static garvidor.companyapp.training.MediaFiles.queue;
import static garvidor.companyapp.training.MediaFiles.row;

@RunWith(RobolectricTestRunner.class)
public class Act_ListDownloadTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void downloadsTheQueuedFileEncryptedWhereTheListsFindItAndMarksItDownloaded() throws Exception {
        new ClsSharedPreference(ServerRule.app()).set_file_url(rule.server.fileUrl());
        List<String> broadcasts = new ArrayList<>();
        // The receiver records each action name, so the count below shows how many finish_download
        // broadcasts arrived; exactly one is expected.
        LocalBroadcastManager.getInstance(ServerRule.app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("finish_download"));
        queue("f-2003", "media/f-2003.pdf", 3);

        Act_ListDownload screen = Robolectric.buildActivity(Act_ListDownload.class,
                new Intent(ServerRule.app(), Act_ListDownload.class).putExtra("id_file", "f-2003")).setup().get();
        ServerRule.idle();

        // The file is found by the encrypted form of its token plus type 3, so a different naming
        // or folder on the download side makes this lookup miss.
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("media/f-2003.pdf"), 3);
        assertArrayEquals(ApiServer.encryptFile(rule.server.content("media/f-2003.pdf")), Files.readAllBytes(file.toPath()));
        assertEquals(2, row("f-2003").getStatus());
        assertEquals("100%", screen.tvPercent.getText().toString());
        assertEquals(1, broadcasts.size());
    }

    @Test
    public void aFailedDownloadLeavesTheRowStoppedAndNoFile() {
        // Appending no-such/ to the server URL makes the download request fail while the queued
        // row stays the same as in the success case.
        new ClsSharedPreference(ServerRule.app()).set_file_url(rule.server.url() + "no-such/");
        queue("f-2003", "media/f-2003.pdf", 3);
        Robolectric.buildActivity(Act_ListDownload.class,
                new Intent(ServerRule.app(), Act_ListDownload.class).putExtra("id_file", "f-2003")).setup();
        ServerRule.idle();

        // A failed download leaves the row at status 1 instead of the 2 set after success.
        assertEquals(1, row("f-2003").getStatus());
        assertEquals(false, Global.getProviderFindFile().getFileByType(Global.namefileEncrtput("media/f-2003.pdf"), 3).exists());
    }
}
