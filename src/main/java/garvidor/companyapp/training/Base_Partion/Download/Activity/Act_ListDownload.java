/*
 * onCreate looks up the row once. download then streams the body on the io scheduler into a
 * ".part" file beside the target and emits whole percents to the main thread for the bar and
 * label. The part file is renamed onto the target only after the whole body is read. The status is
 * set to 3 before the request and to 2 or 1 when it ends.
 */
package garvidor.companyapp.training.Base_Partion.Download.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the file of the DbAdapter row of extra "id_file" (queued by the file lists) from the
 * file URL, keeps it as served (encrypted) where Global.getProviderFindFile() finds it, shows the
 * progress, sets the row's status (3 downloading, 2 downloaded, 1 stopped by an error) and sends
 * the local broadcast "finish_download".
 */
public class Act_ListDownload extends AppCompatActivity {
    /**
     * Holds the one download, so onDestroy can dispose it.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private DbAdapter dbAdapter;
    public TextView tvStatus;
    public TextView tvPercent;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_download);
        tvStatus = findViewById(R.id.tv_status);
        tvPercent = findViewById(R.id.tv_percent);
        progressBar = findViewById(R.id.progressbar);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        // Read on the main thread before any download starts, with the database closed again right
        // away.
        Obj_File row = dbAdapter.SELECT_File_ById(getIntent().getStringExtra("id_file"));
        dbAdapter.close();
        // An unknown id shows the no_download text and starts nothing.
        if (row == null) {
            tvStatus.setText(R.string.no_download);
            return;
        }
        ((TextView) findViewById(R.id.tv_name)).setText(row.getName());
        download(row);
    }

    private void download(Obj_File row) {
        String token = row.getToken();
        // The target name comes from the token through namefileEncrtput, while the URL is the
        // file_url prefix followed by the raw token.
        File target = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(token), row.getType());
        String url = new ClsSharedPreference(this).get_file_url() + token;
        // Status 3 is stored before the request, so the row reads as downloading while the
        // connection opens.
        setStatus(token, 3);
        tvStatus.setText(R.string.downloading);
        disposable.add(Observable.<Integer>create(emitter -> {
            // Writing to ".part" keeps a half-read body away from the target path, where it would
            // look complete.
            File part = new File(target.getPath() + ".part");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful())
                    throw new IOException("HTTP " + response.code());
                // contentLength is -1 when the server sends no length. Then no percent is emitted,
                // and the bar only jumps to 100 at the end.
                long length = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[64 * 1024];
                    long total = 0;
                    int count;
                    // isDisposed is checked for each chunk, so disposal stops the copy after at
                    // most one more read.
                    while ((count = in.read(buffer)) != -1 && !emitter.isDisposed()) {
                        out.write(buffer, 0, count);
                        total += count;
                        if (length > 0)
                            emitter.onNext((int) (total * 100 / length));
                    }
                }
            }
            // After disposal the part file is neither renamed nor reported, and the row keeps
            // status 3. A false from renameTo fails the download.
            if (!emitter.isDisposed() && !part.renameTo(target))
                throw new IOException("can't keep " + target);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(percent -> {
            progressBar.setProgress(percent);
            tvPercent.setText(percent + "%");
        }, error -> {
            // Any exception thrown in the emitter, including the one for a non-success HTTP code,
            // ends up here and stores status 1.
            setStatus(token, 1);
            tvStatus.setText(R.string.download_failed);
        }, () -> {
            setStatus(token, 2);
            progressBar.setProgress(100);
            tvPercent.setText("100%");
            tvStatus.setText(R.string.download_done);
            // Sent only on success and after status 2 is stored, so a receiver that rereads the
            // table sees the new status.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("finish_download"));
        }));
    }

    private void setStatus(String token, int status) {
        dbAdapter.open();
        dbAdapter.UPDATE_STATUS_DOWNLOAD(token, status);
        dbAdapter.close();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super ends the copy loop at its next chunk; no status is written after
        // that.
        disposable.dispose();
        super.onDestroy();
    }
}
