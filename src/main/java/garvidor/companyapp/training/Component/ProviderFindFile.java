package garvidor.companyapp.training.Component;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import garvidor.companyapp.training.BuildConfig;

/**
 * Where files are kept on the device, one folder per file type (-1 channel files, 0 image,
 * 1 video, 2 voice, 3 pdf): a hidden folder of shared storage before Android 10, the app's own
 * external folder since.
 */
public class ProviderFindFile {
    private static final String[] TYPE_DIRS = {"channel", "image", "video", "voice", "pdf"};
    private final Context context;

    public ProviderFindFile(Context context) {
        this.context = context;
    }

    /**
     * The file of that name among the files of that type, null when storage is not available or
     * the type keeps no files (4 link).
     */
    public File getFileByType(String fileName, int type) {
        File dir = getDir(type);
        return dir == null ? null : new File(dir, fileName);
    }

    public String getLocalDirFilePdf() {
        return getDir(3).getPath();
    }

    private File getDir(int type) {
        File base = Global.checkEnvoirmentHide()
                ? new File(Environment.getExternalStorageDirectory(), "." + BuildConfig.folder_name)
                : context.getExternalFilesDir(BuildConfig.folder_name);
        if (base == null || type + 1 >= TYPE_DIRS.length)
            return null;
        File dir = new File(base, TYPE_DIRS[type + 1]);
        dir.mkdirs();
        return dir;
    }
}
