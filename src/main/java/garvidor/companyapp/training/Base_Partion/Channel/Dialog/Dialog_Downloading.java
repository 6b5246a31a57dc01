/*
 * A download screen. onCreate gets the target file from the provider with type -1, builds the URL
 * from the stored file URL plus the link, and runs download on the io scheduler as an Observable
 * of percentages. Each percent updates the bar and the label on the main thread. Completion sets
 * done, records the file and closes the screen; an error shows a connection toast and closes it.
 * onDestroy disposes the stream and deletes the file unless done is set.
 */
package garvidor.companyapp.training.Base_Partion.Channel.Dialog;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a channel post's file (extra "link", its path under the file URL) as served into
 * the channel folder under the name "name_file", where the post's row and the players find it,
 * showing the progress; then records it in the files table under its path, which the row's
 * delete removes, and closes. Leaving before the end drops the partial file.
 */
public class Dialog_Downloading extends AppCompatActivity {
    /**
     * Kept so that onDestroy can stop the copy loop through the emitter's disposed flag.
     */
    private Disposable download;
    private File file;
    /**
     * Set only in the completion callback, before finish, and read in onDestroy.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_downloading);
        // A touch outside the dialog does not close it.
        setFinishOnTouchOutside(false);
        String link = getIntent().getStringExtra("link");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("text"));
        ProgressBar progress = findViewById(R.id.progress);
        TextView tvPercent = findViewById(R.id.tv_percent);
        // This is the same provider call with type -1 that Act_VideoPlayer uses for channel files,
        // so the player finds this file under the same name.
        file = Global.getProviderFindFile().getFileByType(getIntent().getStringExtra("name_file"), -1);
        String url = new ClsSharedPreference(this).get_file_url() + link;
        download = Observable.<Integer>create(emitter -> download(url, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(percent -> {
                    progress.setProgress(percent);
                    tvPercent.setText(percent + "%");
                }, e -> {
                    Toast.makeText(this, R.string.errorconnection, Toast.LENGTH_SHORT).show();
                    finish();
                }, () -> {
                    done = true;
                    save(link);
                    finish();
                });
    }

    private void download(String url, ObservableEmitter<Integer> emitter) throws IOException {
        // try-with-resources closes the response and both streams when the copy ends, throws or
        // stops early. A response that is not successful becomes an IOException and reaches the
        // error callback.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful())
                throw new IOException("HTTP " + response.code());
            // OkHttp reports -1 here when the server sends no length.
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                // The loop also stops once the subscriber is disposed. onComplete is still called
                // after that, but a disposed emitter no longer delivers it.
                for (int n; (n = in.read(buffer)) != -1 && !emitter.isDisposed(); ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Math.max keeps the divisor positive and the result at 100 or less. With a
                    // total of -1, every step gives read*100/read, which is 100. With a total of
                    // 1000 and 250 bytes read, it gives 25. The long arithmetic avoids overflow on
                    // large files.
                    emitter.onNext((int) (read * 100 / Math.max(total, read)));
                }
            }
        }
        emitter.onComplete();
    }

    /**
     * The row's id is the link, which is the key the row's delete looks for. The database is
     * opened and closed around this one insert.
     */
    private void save(String link) {
        Obj_File row = new Obj_File();
        row.setId(link);
        row.setName(getIntent().getStringExtra("text"));
        row.setCategory(getIntent().getStringExtra("channel_name"));
        row.setStatus(2);
        DbAdapter dbAdapter = new DbAdapter(this);
        dbAdapter.open();
        dbAdapter.INSERT_Files(row);
        dbAdapter.close();
    }

    @Override
    protected void onDestroy() {
        // Disposing sets the flag that the copy loop checks before each next chunk.
        download.dispose();
        if (!done && file != null)
            file.delete();
        super.onDestroy();
    }
}
