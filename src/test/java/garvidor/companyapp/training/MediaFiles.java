package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import apiserver.ApiServer;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Service.PlayerService;

/**
 * Test support for the tests of files: a file queued for download as the file lists queue it, a file
 * downloaded as Act_ListDownload leaves it, and the row of a file.
 */
public class MediaFiles {

    public static Obj_File queue(String uuid, String path, int type) {
        Obj_File file = new Obj_File();
        file.setId(uuid);
        file.setName(uuid);
        file.setToken(path);
        file.setType(type);
        file.setStatus(0);
        file.setUser_id("u-1001");
        file.setId_course("c-201");
        file.setId_train("t-101");
        file.setName_course("مقدمه فروش");
        file.setName_train("آموزش رایگان فروش");
        DbAdapter db = new DbAdapter(ServerRule.app());
        db.open();
        db.INSERT_Files(file);
        db.close();
        return file;
    }

    /** The file as downloaded (encrypted) and its row at status 2; returns the file. */
    public static File downloaded(ApiServer server, String uuid, String path, int type) throws Exception {
        queue(uuid, path, type);
        DbAdapter db = new DbAdapter(ServerRule.app());
        db.open();
        db.UPDATE_STATUS_DOWNLOAD(path, 2);
        db.close();
        File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(path), type);
        Files.write(file.toPath(), ApiServer.encryptFile(server.content(path)));
        return file;
    }

    /** Lets ActivityManager list PlayerService as running, as it is while a voice plays. */
    public static void playerRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(ServerRule.app(), PlayerService.class);
        ActivityManager manager = (ActivityManager) ServerRule.app().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setServices(Collections.singletonList(info));
    }

    /** Lays a list out on a screen of 480 x 800 so that its rows are made. */
    public static RecyclerView layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    public static Obj_File row(String uuid) {
        DbAdapter db = new DbAdapter(ServerRule.app());
        db.open();
        Obj_File file = db.SELECT_File_ById(uuid);
        db.close();
        return file;
    }
}
