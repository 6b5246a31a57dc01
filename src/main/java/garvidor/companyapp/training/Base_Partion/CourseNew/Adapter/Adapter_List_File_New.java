/*
 * Drives a RecyclerView of course files, giving each item one of six row layouts based on its file
 * type, its price code, the login state and whether a complete local copy exists, then binding
 * titles, tag chips, thumbnails and click handlers. Row clicks pass through repeated price checks
 * into insertFile. insertFile either queues a download, hands free items to the host's
 * IFreeFileService, or records the file in DbAdapter and opens the matching player, viewer or
 * picture screen. File paths arrive Base64-encoded and AES-encrypted, and decrypte_link turns them
 * into links before any file lookup; DownloadFileAsync decrypts a stored local file into a
 * readable copy. Many fields are shared between rows, dialogs and the background task, so each
 * caller sets them just before use, and the host must call setListener and setData before the list
 * is bound.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import CustomView.RtlGridLayoutManager;
import CustomView.TextImageView;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.FileItemHelper;
import garvidor.companyapp.training.Base_Partion.Course.Model.Obj_Model;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoff;
import garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment.Dialog_Codeoffe_wallet;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;
import garvidor.companyapp.training.utils.TYPE_DECRYPT;

/**
 * Extends the untyped RecyclerView.Adapter so one adapter can return several unrelated holder
 * classes. onBindViewHolder tells them apart with instanceof and casts anything unmatched to
 * ViewHolderBuy, so every holder class that onCreateViewHolder creates needs its own branch there.
 */
public class Adapter_List_File_New extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes produced by getItemViewType and matched in onCreateViewHolder; they are
     * private, so they only need to differ from each other.
     */
    private final int VIEWTYPE_BUY = 0;
    private final int VIEWTYPE_LOCK = 1;
    private final int VIEWTYPE_PAYED_OR_FREE = 2;
    private final int VIEWTYPE_DOWNLOADED = 3;
    private final int VIEWTYPE_FILE_LINK = 5;
    private final int VIEWTYPE_VOICE_ONLINE = 6;

    /**
     * Host callback used for free items (price "0") when Global._isDoFreeFileServiceForItems is
     * set, both for downloads in insertFile and for streaming in playOnlineFile.
     */
    public IFreeFileService freeFileService;
    /**
     * Backing list. setData replaces it by reference, so the caller and the adapter share one
     * list, and getData returns that same list. Status values of its items are changed in place by
     * setStatus, insertFile, handleConfirmDeleteClick and the status binders.
     */
    private List<Obj_Data> listinfo = new ArrayList<>();
    private ClsSharedPreference sharedPreference;
    private Context context;

    private DbAdapter dbAdapter;
    /**
     * Holds only the most recently shown confirmation dialog. Each show method replaces it, and
     * every button handler dismisses whatever this field holds at the moment of the click.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Selects which price rules the click handlers apply. When false, a course price of "-3"
     * blocks every file, and a file price of "-1" shows a toast and may call listener.Payment.
     * When true, only the file's own codes "-1" and "-3" block it.
     */
    private boolean Active_price;
    /**
     * When false, onBindViewHolder hides the favourite icon on downloaded rows.
     */
    private boolean Active_favFile;
    private Number_Formater_Aln number_formater_aln;
    /**
     * Loaded once by setConfigs. Binding and getItemViewType read entries 0, 2, 3 and 23 by index,
     * so the list must hold at least 24 entries; it stays null if loading throws.
     */
    private List<Obj_Configs> configs;
    /**
     * Parent models supplied by setData. Their titles, uuids and image paths are copied into
     * launch intents and into every database row written here.
     */
    private Obj_Model model_train;
    private Obj_Model model_course;
    /**
     * Rebuilt on every bind for the row being bound. These fields only hold the latest instance,
     * while each row's tag RecyclerView keeps its own adapter.
     */
    private List<Obj_Carets> carets;
    private Adapter_Carets adapter_carets;
    private String id_current_play_file = "";

    /**
     * Set by dialog_stopservice so that handleStopServiceOpenClick, which runs later when the
     * dialog is confirmed, knows which screen to open.
     */
    public int fileType;
    private OnclickListener listener;
    /**
     * The context cast to Activity in setListener. handleLoginClick finishes it after starting the
     * login screen, so the adapter must be created with an Activity context.
     */
    private Activity act_inst;
    /**
     * Created in onPreExecute, then updated and dismissed by the same task in onProgressUpdate and
     * onPostExecute.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Inputs for DownloadFileAsync, which reads them from the adapter when it runs rather than
     * taking them as arguments. Despite its name, pdfFilePath holds the decrypted link for any
     * file type. downloadMode 0 means open the copy in Pdfact; any other value means save it and
     * show a toast.
     */
    public String pdfFilePath;
    public String fileTitle;
    public int downloadMode;
    public int downloadType;
    /**
     * Written by getPath as a side effect, with TYPE_VIDEO.hls or TYPE_VIDEO.online, and then read
     * by playOnlineFile.
     */
    public String streamType = "";
    /**
     * The one decrypt task in flight. Every starter cancels the previous task first, because all
     * tasks read the same shared fields above.
     */
    public DownloadFileAsync downloadTask;
    /**
     * When true, getItemViewType gives voice items (type 2) the inline player row instead of the
     * payed, downloaded, lock or buy rows.
     */
    private boolean isPodcast = false;
    /**
     * Fixed sample table passed to AudioWaveView.setScaledData for every voice row, so all
     * waveforms show the same shape whatever the audio.
     */
    private final byte[] dataWave = new byte[]{10, 50, 70, 70, 70, 100, 50, 50, 50, 50, 100, 70, 100, 70, 10, 70, 10, 70, 50, 50, 100,
            10, 70, 10, 70, 50, 70, 70, 100, 10, 70, 10, 50, 50, 70, 50, 10, 50, 10, 50, 70, 70, 70, 100, 50, 50,
            50, 50, 100, 70, 100, 70, 10, 70, 10, 70, 50, 50, 100, 10, 70, 10, 70, 50, 70, 70, 100, 10, 70, 10, 50,
            50, 70, 50, 10, 50};
    /**
     * The voice row last started by play/pause, or last bound while its file shows the pause icon.
     * setDataToLastPlayer rebinds only this row.
     */
    private ViewHolderVoiceOnline lastPlayerHolder;
    /**
     * Overwritten on each payed/free bind and on clicks in those rows, then passed to
     * IFreeFileService. When insertFile is reached from another row type, this field holds
     * whichever payed/free holder was set last.
     */
    private ViewHolderPayedOrFree holderPayedOrFree;
    /**
     * Shared by the PDF-reader sheet and the payment sheet. After a save to Downloads,
     * onPostExecute dismisses whichever sheet is stored here.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Cached from the constructor's context and used for every type icon, label drawable and
     * corner radius in binding.
     */
    private final Resources resources;

    /**
     * Only stores the arguments and loads configs. sharedPreference, dbAdapter and act_inst stay
     * null until setListener runs, so no row may be measured or bound before that call.
     */
    public Adapter_List_File_New(Context context, boolean active_price, boolean active_favFile, IFreeFileService freeFileService) {
        // -1 means no decrypt type has been chosen yet; each handler sets a real value before
        // starting DownloadFileAsync.
        downloadType = -1;
        this.context = context;
        this.Active_price = active_price;
        this.Active_favFile = active_favFile;
        this.freeFileService = freeFileService;
        resources = context.getResources();
        setConfigs();
    }

    /**
     * Reached from play_file_whenservicerun for file types other than 2, 3 and 0 while
     * PlayerService is running. It asks for confirmation before stopping the audio and only then
     * opens the requested file.
     */
    private void dialog_stopservice(final int pos, final int type, final String name) {
        fileType = type;
        Dialog_CustomeInst = new Dialog_Custom(context,
                v -> handleStopServiceOpenClick(name, pos, v), v -> handleDismissClick(v));
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    private void handleStopServiceOpenClick(final String name, final int pos, View v) {
        Dialog_CustomeInst.dismiss();
        // The service is checked again at click time because playback may have ended while the
        // dialog was open; the stop action is sent only if the service still runs.
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent);
        }
        // Routes by the type saved in dialog_stopservice. Type 1 opens Act_VideoPlayer with the
        // course, model_train and file details plus the watermarkable flag; types 3 and 0 reuse
        // the PDF sheet and the picture viewer.
        if (fileType == 1) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", name);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(pos).getTitle());
            intent.putExtra("id_file", listinfo.get(pos).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(pos).getImagePath());
            intent.putExtra("watermarkable", listinfo.get(pos).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);
            context.startActivity(intent);
        } else if (fileType == 3) {
            show_pdffile(name, listinfo, pos);
        } else if (fileType == 0) {
            intentToPic(name, pos);
        }
    }

    /**
     * Copies the path and the item title into the shared download fields before showing the sheet,
     * because the sheet's in-app button starts DownloadFileAsync, which reads those fields.
     */
    private void show_pdffile(String path, List<Obj_Data> data, int pos) {
        String namePdf = data.get(pos).getTitle();
        pdfFilePath = path;
        fileTitle = namePdf;
        showDialogPdfReader();
    }

    /**
     * Bottom sheet with two choices: tvExternal hands pdfFilePath to
     * Global.openWithExternalPdfReaderGarvidor; tvLocal decrypts a private copy and opens it in
     * Pdfact.
     */
    private void showDialogPdfReader() {

        View sheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheet_pdfreader, null);

        sheetView.findViewById(R.id.tvExternal).setOnClickListener(v -> {
            Global.openWithExternalPdfReaderGarvidor(pdfFilePath, context);
        });

        sheetView.findViewById(R.id.tvLocal).setOnClickListener(v -> {
            // The in-app reader runs only from API 21 up; older devices get a toast and nothing is
            // decrypted.
            if (Build.VERSION.SDK_INT >= 21) {
                // The old task is cancelled before downloadMode and downloadType are reassigned,
                // because a running task reads the same fields and would otherwise pick up the new
                // values mid-run.
                if (downloadTask != null)
                    downloadTask.cancel(true);
                downloadMode = 0;
                downloadType = TYPE_DECRYPT.PDF.getValue();
                downloadTask = new DownloadFileAsync();
                // doInBackground never reads this argument; all of its inputs come from the
                // adapter fields set just above.
                downloadTask.execute(new String[]{""});
            } else {
                Toast.makeText(context, "این نسخه در سیستم شما پشتیبانی نمی شود. لطفا نسخه خارجی را نصب نمایید", Toast.LENGTH_SHORT).show();

            }
        });


        mBottomSheetDialog = new BottomSheetDialog(context);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

    }

    /**
     * Streams the file at path into the print framework's destination descriptor in 1 KiB chunks
     * and reports all pages as written. It only runs from API 19 up, where PrintManager is
     * available.
     */
    private void printPdf(final String path) {
        if (Build.VERSION.SDK_INT >= 19) {
            PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
            String jobName = context.getString(R.string.app_name) + " Document";
            printManager.print(jobName, new PrintDocumentAdapter() {
                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                                    WriteResultCallback callback) {
                    InputStream input = null;
                    OutputStream output = null;
                    try {
                        input = new FileInputStream(path);
                        output = new FileOutputStream(destination.getFileDescriptor());
                        byte[] buf = new byte[1024];
                        int bytesRead;
                        while ((bytesRead = input.read(buf)) > 0) {
                            output.write(buf, 0, bytesRead);
                        }
                        // ALL_PAGES is reported whatever page range was requested, because the
                        // file is copied whole.
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } catch (FileNotFoundException ignored) {
                    } catch (Exception ignored) {
                    } finally {
                        try {
                            input.close();
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                                     LayoutResultCallback callback, Bundle extras) {
                    // A cancelled layout is reported before any info is built; otherwise the
                    // layout finishes with content marked as changed, so the framework goes on to
                    // call onWrite.
                    if (cancellationSignal.isCanceled()) {
                        callback.onLayoutCancelled();
                        return;
                    }
                    PrintDocumentInfo info = new PrintDocumentInfo.Builder("Name of file")
                            .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                            .build();
                    callback.onLayoutFinished(info, true);
                }
            }, null);
        }
    }

    /**
     * Login prompt used by every action that needs a signed-in user. Confirming opens Act_Login
     * and finishes the host Activity; cancelling only dismisses the dialog.
     */
    private void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(context,
                v -> handleLoginClick(v),
                v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Shown by insertFile when the price is neither "0" nor "-2". Confirming hands Active_price
     * and the position to the host through listener.Payment.
     */
    private void showdialogBuy(int position) {
        Dialog_CustomeInst = new Dialog_Custom(context, v -> {
            Dialog_CustomeInst.dismiss();
            listener.Payment(Active_price, position);
        }, v -> Dialog_CustomeInst.dismiss());
        Dialog_CustomeInst.setTitle("خرید");
        Dialog_CustomeInst.setMessag("برای استفاده از درس ها ابتدا باید خریداری کنید");
        Dialog_CustomeInst.setOkText("مایل به خریدم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Decrypts the item's stored path before showing the dialog, so the confirm handler can locate
     * the local file. On any crypto error the exception is printed and the dialog still opens with
     * the default token.
     */
    private void showdialog_delete(final int pos, final String iref) {
        String token = "";
        try {
            token = decrypte_link(listinfo.get(pos).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Copied into a final local because the lambda below cannot capture token, which is
        // reassigned inside the try.
        final String tokenFile = token;
        Dialog_CustomeInst = new Dialog_Custom(context,
                v -> handleConfirmDeleteClick(tokenFile, pos, iref, v), v -> handleCancelDeleteClick(v));
        Dialog_CustomeInst.setTitle("حذف فایل");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی ");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * Link rows forward the link's action type, target and action value, together with the item
     * image path, to Global.IntentMain. Signed-out users get the login prompt instead.
     */
    private void openLink(int position) {
        if (sharedPreference.isLoggedIn()) {
            Global.IntentMain(context,
                    0,
                    listinfo.get(position).getFile().getLink().getActionType(),
                    listinfo.get(position).getFile().getLink().getTarget(),
                    listinfo.get(position).getFile().getLink().getActionValue(),
                    listinfo.get(position).getImagePath());
        } else {
            showdialog();
        }
    }

    /**
     * Bound to the progress dialog's stop button and public for the host. cancel(true) also
     * interrupts the worker thread, and AsyncTask then skips onPostExecute.
     */
    public void cancel_asyntask() {
        if (downloadTask != null)
            downloadTask.cancel(true);

    }

    /**
     * Resolves name inside the public Downloads folder and returns null when its canonical path
     * leaves that folder. For example, a title of "../x" resolves to a file beside Downloads and
     * fails the prefix test. The separator is appended so that a sibling folder whose name merely
     * starts with the same text does not pass.
     */
    private File fileInDownloads(String name) {
        File base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(base, name);
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            if (!file.getCanonicalPath().startsWith(basePath)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Decrypts the stored encrypted copy of the current file into a readable file on a worker
     * thread, shows percent progress, then opens or announces the result. It takes no real
     * arguments: pdfFilePath, downloadType, downloadMode and fileTitle must be set before execute
     * and left unchanged while it runs.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... aurl) {
            //----File decrypt
            File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(pdfFilePath), downloadType);
            // Picks the destination. A PDF in mode 0 goes to a fixed name in the provider's local
            // PDF folder, so each in-app open overwrites the previous copy. Every other case goes
            // to Downloads as the title plus an extension chosen by type, with .jpeg for any
            // unmatched type. onPostExecute repeats this expression, so the two must stay
            // identical.
            File myNewDir = downloadType == TYPE_DECRYPT.PDF.getValue() ?
                    downloadMode == 0 ? new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf")
                            : fileInDownloads(fileTitle + ".pdf")
                    : downloadType == TYPE_DECRYPT.VIDEO.getValue() ?
                    fileInDownloads(fileTitle + ".mp4")
                    : downloadType == TYPE_DECRYPT.VOICE.getValue() ?
                    fileInDownloads(fileTitle + ".mp3")
                    : fileInDownloads(fileTitle + ".jpeg");
            // A title that escapes Downloads yields null. Returning here is enough, because
            // onPostExecute gets null from the same lookup and shows the error toast.
            if (myNewDir == null) {
                return null;
            }
            FileInputStream fileInputStream = null;
            try {
                OutputStream outputStream;
                try {
                    fileInputStream = new FileInputStream(f);
                    outputStream = new FileOutputStream(myNewDir);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    outputStream = null;
                }
                // Uses the same fixed IV string as decrypte_link, but the key comes from
                // Global.getkf and the mode is CTR. CTR is a stream mode, so the output is exactly
                // as long as the input and no padding has to be stripped.
                String initialIVString = "0000000000000000";
                IvParameterSpec iv = new IvParameterSpec(initialIVString.getBytes());
                SecretKeySpec skeySpec = new SecretKeySpec(Global.getkf(0).getBytes(), "AES");
                Cipher outCipher = Cipher.getInstance("AES/CTR/NoPadding");
                outCipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);

                // CipherInputStream decrypts while reading, so the whole file is never held in
                // memory at once; only one buffer is.
                InputStream inputStream = new CipherInputStream(fileInputStream, outCipher);
                int count;
                // The encrypted file's size is the 100 percent mark; with CTR it equals the
                // decrypted size, so progress ends at exactly 100.
                int fileLength = (int) f.length();
                try {
                    byte data[] = new byte[1024 * 1024];
                    long total = 0;
                    // Reads up to 1 MiB per pass and publishes after each one. For a
                    // 4,000,000-byte file, the first pass of 1,048,576 bytes reports 1,048,576 ×
                    // 100 / 4,000,000 = 26; total is a long, so the multiplication cannot
                    // overflow.
                    while ((count = inputStream.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        publishProgress("" + (int) (total * 100 / fileLength));

                        // Writes only count bytes, because the last read usually fills the buffer
                        // only partly.
                        outputStream.write(data, 0, count);

                    }
                } finally {
                    //close the streams in any case
                    inputStream.close();
                    outputStream.close();
                }
            } catch (Exception ignored) {
                // Any exception, from opening the streams through the final close, deletes the
                // destination. onPostExecute then finds no file and shows the error toast instead
                // of opening a half-written copy.
                myNewDir.delete();
            }
            // Always returns null; success is judged afterwards by whether the destination file
            // exists.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            Log.d("ANDRO_ASYNC", progress[0]);
            // progress[0] is always an integer percent formatted as text by doInBackground, so
            // parseInt only ever sees digits.
            mProgressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            // Recomputes the destination with the same rule as doInBackground instead of receiving
            // it, and treats an existing file as success.
            File f = downloadType == TYPE_DECRYPT.PDF.getValue() ?
                    downloadMode == 0
                            ? new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/" + "namePdfFile" + ".pdf")
                            : fileInDownloads(fileTitle + ".pdf")
                    : downloadType == TYPE_DECRYPT.VIDEO.getValue() ?
                    fileInDownloads(fileTitle + ".mp4")
                    : downloadType == TYPE_DECRYPT.VOICE.getValue() ?
                    fileInDownloads(fileTitle + ".mp3")
                    : fileInDownloads(fileTitle + ".jpeg");

            if (f != null && f.exists()) {
                // Mode 0 hands Pdfact the link held in pdfFilePath rather than the path of the
                // decrypted copy.
                if (downloadMode == 0) {
                    Intent intent = new Intent(context, Pdfact.class);
                    intent.putExtra("token_file", pdfFilePath);
                    context.startActivity(intent);
                } else {
                    // Any other mode was a save to Downloads: show a confirmation toast and close
                    // the sheet that started it, if one is stored.
                    Toast.makeText(context, R.string.download, Toast.LENGTH_SHORT).show();
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                }
            } else {
                Toast.makeText(context, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the work starts, so the dialog exists before the first
            // progress update. The dialog is cancelable, and its negative button cancels the task.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("در حال آماده سازی فایل ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }
    }

    //--------------Voice
    private void play_file(final int pos, final String name) {
        // Opens a file whose complete local copy exists, choosing by type. Type 2 starts
        // PlayerService with the start action and then opens the pro or plain player screen. Type
        // 1 opens Act_VideoPlayer, type 3 the PDF sheet and type 0 the picture viewer; any other
        // type does nothing.
        if (listinfo.get(pos).getFile().getType() == 2) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.startservicep");
            intent.putExtra("idfile", listinfo.get(pos).getUuid());
            intent.putExtra("course_uuid", model_course.get_uuid());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("time_file", listinfo.get(pos).getFile().getTime());
            intent.putExtra("size_file", listinfo.get(pos).getFile().getSize());
            // The course uuid is stored as the current class id before the service starts and
            // before either player screen opens.
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent);
            // Global.playerIsPro chooses between two player screens. The screen is started after
            // the service intent, so playback is already requested when it opens.
            Intent intent2 = Global.playerIsPro() ? new Intent(context, Act_PlayFilePro.class) : new Intent(context, Act_PlayFile.class);
            context.startActivity(intent2);
        } else if (listinfo.get(pos).getFile().getType() == 1) {
            Intent intent = new Intent(context, Act_VideoPlayer.class);
            intent.putExtra("file_name", name);
            intent.putExtra("name_course", model_course.get_title());
            intent.putExtra("name_train", model_train.get_title());
            intent.putExtra("name_file", listinfo.get(pos).getTitle());
            intent.putExtra("id_file", listinfo.get(pos).getUuid());
            intent.putExtra("id_train", model_train.get_uuid());
            intent.putExtra("id_course", model_course.get_uuid());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(pos).getImagePath());
            intent.putExtra("watermarkable", listinfo.get(pos).getFile().getWatermarkable());
            intent.putExtra("favVisibility", true);
            context.startActivity(intent);
        } else if (listinfo.get(pos).getFile().getType() == 3) {
            show_pdffile(name, listinfo, pos);
        } else if (listinfo.get(pos).getFile().getType() == 0) {
            intentToPic(name, pos);
        }
    }

    /**
     * Opens Act_ShowPic_adpter with a one-image list built from the decrypted link, which is also
     * sent as token, plus the item title and type 1.
     */
    private void intentToPic(final String name, final int pos) {
        ArrayList<String> lis_url = new ArrayList<>();
        lis_url.add(name);
        Intent intent = new Intent(context, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", lis_url.size());
        intent.putExtra("img_position", pos);
        intent.putExtra("file_name", listinfo.get(pos).getTitle());
        intent.putExtra("token", name);
        intent.putStringArrayListExtra("img_url", lis_url);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    /**
     * Variant of play_file used while PlayerService is already running. Audio sends the init
     * action to the running service, adding the item image, instead of the start action. PDFs and
     * pictures open directly. Video and any other type go through a confirmation that stops the
     * audio first.
     */
    private void play_file_whenservicerun(final int pos, final String name) {
        if (listinfo.get(pos).getFile().getType() == 2) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.init");
            intent.putExtra("idfile", listinfo.get(pos).getUuid());
            intent.putExtra("course_uuid", model_course.get_uuid());
            intent.putExtra("course_img", model_course.get_image_path());
            intent.putExtra("img_file", listinfo.get(pos).getImagePath());
            intent.putExtra("train_img", model_train.get_image_path());
            intent.putExtra("time_file", listinfo.get(pos).getFile().getTime());
            intent.putExtra("size_file", listinfo.get(pos).getFile().getSize());
            sharedPreference.setIdClassCurrent(model_course.get_uuid());
            context.startService(intent);
            Intent intent2 = Global.playerIsPro() ? new Intent(context, Act_PlayFilePro.class) : new Intent(context, Act_PlayFile.class);
            context.startActivity(intent2);
        } else if (listinfo.get(pos).getFile().getType() == 3) {
            show_pdffile(name, listinfo, pos);
        } else if (listinfo.get(pos).getFile().getType() == 0) {
            intentToPic(name, pos);
        } else {
            dialog_stopservice(pos, listinfo.get(pos).getFile().getType(), name);
        }
    }


    /**
     * Returns the live list rather than a copy, so a caller that edits it must notify the adapter
     * itself.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Rules are checked in a fixed order, and the first match wins. Examples: signed in, price
     * "0", file complete on disk → DOWNLOADED. Signed out, price "0", lock config off → falls
     * through to PAYED_OR_FREE. Price "150000" with the lock config off → BUY. Any type-4 item is
     * a link row, whatever its price.
     */
    @Override
    public int getItemViewType(int position) {
        // voice files as podcast, links, downloaded/payed items, then lock or buy
        if (listinfo.get(position).getFile().getType() == 2 && isPodcast) {
            return VIEWTYPE_VOICE_ONLINE;
        } else if (listinfo.get(position).getFile().getType() == 4) {
            return VIEWTYPE_FILE_LINK;
        } else if (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2")
                || (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
            // A decrypt failure only prints the error and continues; status 2 on its own still
            // selects the downloaded row.
            String linkDecrypte = "";
            try {
                linkDecrypte = decrypte_link(listinfo.get(position).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            // "Downloaded" means status 2, or a local file whose length equals the size
            // FileItemHelper expects. A partial file fails the length test and gets PAYED_OR_FREE,
            // so it can be fetched again.
            File fileOnline = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(linkDecrypte), listinfo.get(position).getFile().getType());

            if ((listinfo.get(position).getStatus() == 2)
                    || (fileOnline != null
                    && fileOnline.exists()
                    && fileOnline.length() == FileItemHelper.getFileLength(listinfo.get(position)))) {
                return VIEWTYPE_DOWNLOADED;
            } else
                return VIEWTYPE_PAYED_OR_FREE;

        } else if (listinfo.get(position).getPrice().equals("-1") ||
                listinfo.get(position).getPrice().equals("-3") ||
                configs.get(2).getType() == 3 &&
                        configs.get(2).getStatus() == 0
                ) {
            return VIEWTYPE_LOCK;

        } else if (listinfo.get(position).getPrice().equals("0") || listinfo.get(position).getPrice().equals("-2")) {
            return VIEWTYPE_PAYED_OR_FREE;
        }
        // Any other price string, such as a plain amount, gets the buy row.
        return VIEWTYPE_BUY;

    }

    /**
     * An unknown code falls through to the payed/free layout, the same layout used for
     * VIEWTYPE_PAYED_OR_FREE.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEWTYPE_BUY) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_buy, parent, false);
            return new ViewHolderBuy(view);
        } else if (viewType == VIEWTYPE_DOWNLOADED) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_downloaded, parent, false);
            return new ViewHolderDownloaded(view);
        } else if (viewType == VIEWTYPE_LOCK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_lock, parent, false);
            return new ViewHolderLock(view);
        } else if (viewType == VIEWTYPE_VOICE_ONLINE) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_voice_online, parent, false);
            return new ViewHolderVoiceOnline(view);
        } else if (viewType == VIEWTYPE_FILE_LINK) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_link, parent, false);
            return new ViewHolderLink(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_file_payed_and_free, parent, false);
            return new ViewHolderPayedOrFree(view);
        }
    }


    /**
     * The central open-or-fetch step behind most row clicks. Example: price "0", no local file,
     * free-service flag on → reqFreeFile with DOWNLOAD. Same item with the flag off → setStatus
     * queues it and Act_ListDownload opens on its uuid. Local file complete → a database row is
     * ensured and the file is played or opened.
     */
    public void insertFile(List<Obj_Data> datass, int position) {
        String linkDecrypte = "";
        if (datass.get(position).getPrice().equals("0") || datass.get(position).getPrice().equals("-2")) {
            try {
                linkDecrypte = decrypte_link(datass.get(position).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(linkDecrypte), datass.get(position).getFile().getType());
            // A file that is shorter or longer than expected counts as missing, so an interrupted
            // download is fetched again rather than opened.
            if (f == null || !f.exists() || f.length() != FileItemHelper.getFileLength(datass.get(position))) {
                if (datass.get(position).getPrice().equals("0") &&
                        Global._isDoFreeFileServiceForItems
                ) {
                    //free file
                    freeFileService.reqFreeFile(datass.get(position).getUuid(),
                            linkDecrypte,
                            position,
                            holderPayedOrFree,
                            TYPE_FREE_FILE.DOWNLOAD,
                            ""
                    );
                } else {
                    // setStatus records the queue entry and refreshes the list before the download
                    // screen opens for this file's uuid.
                    setStatus(position, linkDecrypte);
                    notifyDataSetChanged();
                    Intent intent = new Intent(context, Act_ListDownload.class);
                    intent.putExtra("id_file", datass.get(position).getUuid());
                    context.startActivity(intent);
                }

            } else {

                // DbAdapter is opened and closed around every call. New queries should keep this
                // pairing, because other methods here open the same helper again right afterwards.
                dbAdapter.open();
                int fileId = dbAdapter.getIdFileMediaByLink(linkDecrypte);
                dbAdapter.close();
                // getIdFileMediaByLink returning 0 means no row exists for this link, so a
                // status-2 row is inserted. Otherwise only the watermark flag of the existing row
                // is refreshed.
                if (fileId == 0) {
                    dbAdapter.open();
                    Obj_File obj_file = new Obj_File();
                    obj_file.setName(datass.get(position).getTitle());
                    obj_file.setStatus(2);
                    obj_file.setToken(linkDecrypte);
                    obj_file.setImg(datass.get(position).getImagePath());
                    obj_file.setName_course(model_course.get_title());
                    obj_file.setName_train(model_train.get_title());
                    obj_file.setId_course(model_course.get_uuid());
                    obj_file.setSize(datass.get(position).getFile().getSize());
                    obj_file.setTime(datass.get(position).getFile().getTime());
                    obj_file.setType(datass.get(position).getFile().getType());
                    obj_file.setId(datass.get(position).getUuid());
                    obj_file.setSort(datass.get(position).getSort());
                    obj_file.setId_train(model_train.get_uuid());
                    obj_file.setUser_id(sharedPreference.get_uuid());
                    obj_file.setImg_train(model_train.get_image_path());
                    obj_file.setCourse_img(model_course.get_image_path());
                    obj_file.setImg(datass.get(position).getImagePath());
                    obj_file.setDescription(datass.get(position).getDescription());
                    // parseInt cannot fail here: only prices "0" and "-2" reach this branch, and
                    // they are stored as 0 and -2.
                    obj_file.setIs_free(Integer.parseInt(datass.get(position).getPrice()));
                    obj_file.setWatermarkable(datass.get(position).getFile().getWatermarkable());
                    dbAdapter.INSERT_Files(obj_file);
                    dbAdapter.close();
                    // Local status 2 makes the next getItemViewType call choose the downloaded
                    // row, even without re-checking the file.
                    datass.get(position).setStatus(2);
                    notifyDataSetChanged();
                } else {
                    dbAdapter.open();
                    dbAdapter.UPDATE_FILE(linkDecrypte, datass.get(position).getFile().getWatermarkable());
                    dbAdapter.close();
                }
                // Which playback route runs depends on whether PlayerService is already running:
                // init versus start for audio, and the stop-first dialog for video.
                if (isMyServiceRunning(PlayerService.class)) {
                    play_file_whenservicerun(position, linkDecrypte);
                } else {
                    play_file(position, linkDecrypte);
                }
            }
        } else {
            // Any price other than free or purchased ends in the buy dialog.
            showdialogBuy(position);
        }
    }


    //------------------------------------Voice as Media Play
    private String getPath(int position) {
        // Prefers the HLS path when present and non-empty, otherwise the online path, and records
        // which one was used in streamType. playOnlineFile must read streamType only after calling
        // this.
        String path = "";
        if (listinfo.get(position).getFile().getHls_path() != null && !listinfo.get(position).getFile().getHls_path().equals("")) {
            path = listinfo.get(position).getFile().getHls_path();
            streamType = TYPE_VIDEO.hls;
        } else {
            path = listinfo.get(position).getFile().getOnline_path();
            streamType = TYPE_VIDEO.online;
        }
        return path;
    }

    public void setId_current_play_file(String id_current_play_file) {
        this.id_current_play_file = id_current_play_file;
    }

    private void playOnlineFile(int position) {
        // Streams without downloading. Free items go to IFreeFileService with PLAY_ONLINE and the
        // stream type when the global flag is set. Otherwise type 1 opens the video player and
        // type 2 opens the voice dialog; other types do nothing. Signed-out users get the login
        // prompt.
        if (sharedPreference.isLoggedIn()) {
            String linkDecrypte = "";
            try {
                linkDecrypte = decrypte_link(getPath(position));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            if (listinfo.get(position).getPrice().equals("0") &&
                    Global._isDoFreeFileServiceForItems
            ) {
                //free file
                freeFileService.reqFreeFile(listinfo.get(position).getUuid(),
                        linkDecrypte,
                        position,
                        holderPayedOrFree,
                        TYPE_FREE_FILE.PLAY_ONLINE,
                        streamType
                );
            } else {
                Intent intent;
                if (listinfo.get(position).getFile().getType() == 1) {
                    intent = new Intent(context, Act_VideoPlayer.class);
                    // The decrypted link is appended to the base from get_file_url to form the
                    // full stream URL; favVisibility false hides the favourite control used for
                    // local playback.
                    intent.putExtra("file_name", sharedPreference.get_file_url() + linkDecrypte);
                    intent.putExtra("id_file", listinfo.get(position).getUuid());
                    intent.putExtra("type", streamType);
                    intent.putExtra("favVisibility", false);
                    intent.putExtra("watermarkable", listinfo.get(position).getFile().getWatermarkable());
                } else if (listinfo.get(position).getFile().getType() == 2) {
                    intent = new Intent(context, Dialog_Play_Voice.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    // The voice dialog gets only the item uuid; the full URL travels through
                    // preferences via setLinkVoiceComment.
                    sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + linkDecrypte);
                } else {
                    // Returning here skips startActivity, because no intent was built for types
                    // other than 1 and 2.
                    return;
                }

                context.startActivity(intent);
            }
        } else {
            showdialog();
        }
    }

    /**
     * String tags used as the stream type. hls and online are written by getPath; encrypt_offline
     * is the decrypted-path value that initPlayer treats as still loading.
     */
    public interface TYPE_VIDEO {
        String hls = "hls";
        String online = "online";
        String channel = "channel";
        String encrypt_offline = "offline";

    }


    /**
     * Download button on lock rows. Examples: Active_price false, file "-1", course "-1" → toast
     * only. Course "500" → the same toast, then listener.Payment(false, position). Active_price
     * true, file "-3" → toast and stop. Items that pass reach insertFile, which shows the buy
     * dialog for any non-free, non-purchased price.
     */
    private void handleBuyItemClick(int position, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price, position);
                    }
                    return;
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            insertFile(listinfo, position);
        } else {
            showdialog();
        }
    }

    private void handleOpenLinkClick(int position, View v) {
        openLink(position);
    }

    /**
     * Dismisses the prompt, starts login and finishes the host Activity, so the host is not left
     * on the back stack under the login screen.
     */
    private void handleLoginClick(View view) {
        Dialog_CustomeInst.dismiss();
        Intent intent = new Intent(context, Act_Login.class);
        context.startActivity(intent);
        act_inst.finish();
    }

    /**
     * The same price gate as handleBuyItemClick, bound to the whole payed/free row. It stores this
     * row's holder first, so IFreeFileService receives the row that was actually clicked.
     */
    private void handlePayedItemClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price, position);
                    }
                    return;
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The cast holds because this handler is only attached in the payed/free branch of
            // onBindViewHolder.
            holderPayedOrFree = (ViewHolderPayedOrFree) holder;
            insertFile(listinfo, position);
        } else {
            showdialog();
        }
    }

    //--------------------ViewHolder
    public class ViewHolderBuy extends RecyclerView.ViewHolder {

        /**
         * ButterKnife fills these fields from item_file_buy; each id must exist in that layout.
         */
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tvDisplayPrice)
        public TextView tv_display_price;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;
        @BindView(R.id.rl_item)
        public View rlItem;
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tvBuy)
        public TextView tvBuy;

        public ViewHolderBuy(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind resolves every @BindView field from itemView and throws if a
            // required id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for locked items: title, size and tags, plus tv_download wired to the price gate that
     * explains the lock.
     */
    public class ViewHolderLock extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;
        @BindView(R.id.rl_item)
        public View rlItem;
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_download)
        public TextView tv_download;

        public ViewHolderLock(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inline audio player row used for voice files in podcast mode. initPlayer wires its
     * play/pause button, its 15-second seek buttons and its waveform.
     */
    public class ViewHolderVoiceOnline extends RecyclerView.ViewHolder {

        @BindView(R.id.ivBackward)
        public ImageView ivBackward;
        @BindView(R.id.llSectionPlay)
        public View llSectionPlay;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.ivPlayPause)
        public ImageView ivPlayPause;
        @BindView(R.id.tvTimeCurrent)
        public TextView tvTimeCurrent;
        @BindView(R.id.tvTimeEnd)
        public TextView tvTimeEnd;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.ivForward)
        public ImageView ivForward;
        @BindView(R.id.vLoadingPlayer)
        public View vLoadingPlayer;
        @BindView(R.id.wave)
        public AudioWaveView wave;

        public ViewHolderVoiceOnline(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type-4 link items; both the card and the rich-text description open the link.
     */
    public class ViewHolderLink extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.rtDes)
        public RichText rtDes;
        @BindView(R.id.rl_item)
        public View cvItem;

        public ViewHolderLink(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for free or purchased items without a complete local copy. It shows download percent,
     * waiting spinners for the online and download actions, and the state label set by
     * setStatusDownload.
     */
    public class ViewHolderPayedOrFree extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.ll_present)
        public LinearLayout ll_present;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_present)
        public CustomTextView tv_present;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;
        @BindView(R.id.pb_waiting)
        public AVLoadingIndicatorView pb_waiting;
        @BindView(R.id.rl_item)
        public View rlItem;
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_download)
        public TextView tv_download;
        @BindView(R.id.tv_online)
        public TextView tv_online;
        @BindView(R.id.pb_waiting_online)
        public AVLoadingIndicatorView pb_waiting_online;
        @BindView(R.id.rl_online)
        public RelativeLayout rl_online;

        public ViewHolderPayedOrFree(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Holder for items with status 2 or a complete local copy. It adds delete, favourite, save
     * (fl_save) and online-play controls to the payed row's views.
     */
    public class ViewHolderDownloaded extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.rv_list)
        public RecyclerView rvList;
        @BindView(R.id.rl_delete)
        public RelativeLayout rlDelete;
        @BindView(R.id.rl_fav)
        public RelativeLayout rlFav;
        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;
        @BindView(R.id.progressbar)
        public ProgressBar progressbar;
        @BindView(R.id.rl_item)
        public View rlItem;
        @BindView(R.id.tv_present)
        public CustomTextView tv_present;
        @BindView(R.id.iv_file)
        public ImageView ivFile;
        @BindView(R.id.iv_delete)
        public ImageView ivDelete;
        @BindView(R.id.pb_fav)
        public AVLoadingIndicatorView pbFav;
        @BindView(R.id.iv_fav)
        public ImageView ivFav;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.ll_present)
        public LinearLayout ll_present;
        @BindView(R.id.pb_delete)
        public AVLoadingIndicatorView pbDelete;
        @BindView(R.id.fl_save)
        public FrameLayout fl_save;
        @BindView(R.id.tv_download)
        public TextImageView tv_download;
        @BindView(R.id.rl_online)
        public RelativeLayout rl_online;
        @BindView(R.id.tv_online)
        public TextView tv_online;
        @BindView(R.id.pb_waiting_online)
        public AVLoadingIndicatorView pb_waiting_online;


        public ViewHolderDownloaded(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Changes the view type of voice items. Call it before the data is shown, or refresh
     * afterwards, because rows already bound keep their holders.
     */
    public void setIsPodcast(boolean isPodcast) {
        this.isPodcast = isPodcast;
    }

    /**
     * Besides storing the listener, this creates the formatter, DbAdapter and preferences and
     * casts context to Activity. Every bind and click path depends on these, so it must run before
     * the list appears.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
        number_formater_aln = new Number_Formater_Aln();
        dbAdapter = new DbAdapter(context);
        sharedPreference = new ClsSharedPreference(context);
        act_inst = (Activity) context;
    }


    /**
     * Replaces the list by reference and sets the models copied into intents and database rows. It
     * does not notify, so the caller must refresh the list afterwards.
     */
    public void setData(List<Obj_Data> objs, String titleCourse, Obj_Model obj_train, Obj_Model obj_course) {
        listinfo = objs;
        model_train = obj_train;
        model_course = obj_course;
    }

    /**
     * Turns a stored encrypted link into text. It Base64-decodes, decrypts with
     * AES/CBC/PKCS5Padding using the key from Global.getkt and a fixed IV, trims zero bytes and
     * decodes as UTF-8. Every caller here catches the checked exceptions and carries on with its
     * default value.
     */
    public String decrypte_link(String linkname) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        byte[] input = linkname.getBytes();
        byte[] keyBytes;

        keyBytes = Global.getkt(0).getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher;
        byte[] decrypted = new byte[0];

        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
        // Base64.DEFAULT tolerates line breaks, so wrapped input decodes the same as single-line
        // input.
        byte[] encoded = Base64.decode(input, Base64.DEFAULT);
        // doFinal removes the PKCS5 padding and throws BadPaddingException when the key or the
        // data does not match.
        decrypted = cipher.doFinal(encoded);
        // drop zero bytes counted in the decrypted data from its end
        int paddedCount = 0;
        if (decrypted.length > 0) {
            // The loop counts every zero byte in the array, not only a trailing run, then drops
            // that many bytes from the end. Example: 20 bytes holding 3 zeros keep their first 17
            // bytes.
            for (int i = decrypted.length - 1; i >= 0; i--) {
                if (decrypted[i] == 0) {
                    paddedCount++;
                }
            }
            if (paddedCount > 0) {
                byte[] newBytes = new byte[decrypted.length - paddedCount];
                System.arraycopy(decrypted, 0, newBytes, 0, decrypted.length - paddedCount);
                decrypted = newBytes;
            }
        }
        // UTF-8 support is guaranteed on every Java platform, so the declared
        // UnsupportedEncodingException cannot occur here.
        return new String(decrypted, "UTF-8");
    }

    /**
     * Queues the item as status 0; what happens depends on its current status. Status -1 inserts a
     * new row. Status 1 only switches the stored row to 0. Status 2 deletes the row by uuid and
     * inserts a fresh one. Any other status just redraws. Example: status 2 with a stale file →
     * the old row is replaced by a queued one.
     */
    public void setStatus(int pos, String name) {
        Obj_File obj_file;
        // This branch and the status-2 branch leave dbAdapter open and fall through to the shared
        // insert below, which closes it.
        if (listinfo.get(pos).getStatus() == -1) {
            //--Add to list download
            dbAdapter.open();
            obj_file = new Obj_File();
            obj_file.setName(listinfo.get(pos).getTitle());
            obj_file.setStatus(0);
            obj_file.setToken(name);
            obj_file.setImg(listinfo.get(pos).getImagePath());
            obj_file.setName_course(model_course.get_title());
            obj_file.setName_train(model_train.get_title());
            obj_file.setId_course(model_course.get_uuid());
            obj_file.setSize(listinfo.get(pos).getFile().getSize());
            obj_file.setTime(listinfo.get(pos).getFile().getTime());
            obj_file.setType(listinfo.get(pos).getFile().getType());
            obj_file.setId(listinfo.get(pos).getUuid());
            obj_file.setSort(listinfo.get(pos).getSort());
            obj_file.setId_train(model_train.get_uuid());
        } else if (listinfo.get(pos).getStatus() == 1) {
            dbAdapter.open();
            dbAdapter.UPDATE_STATUS_DOWNLOAD(name, 0);
            dbAdapter.close();
            listinfo.get(pos).setStatus(0);
            notifyDataSetChanged();
            return;
        } else if (listinfo.get(pos).getStatus() == 2) {
            dbAdapter.open();
            dbAdapter.DELETE_BYID_File(listinfo.get(pos).getUuid());
            obj_file = new Obj_File();
            obj_file.setName(listinfo.get(pos).getTitle());
            obj_file.setStatus(0);
            obj_file.setToken(name);
            obj_file.setName_course(model_course.get_title());
            obj_file.setImg(listinfo.get(pos).getImagePath());
            obj_file.setName_train(model_train.get_title());
            obj_file.setId_course(model_course.get_uuid());
            obj_file.setSize(listinfo.get(pos).getFile().getSize());
            obj_file.setTime(listinfo.get(pos).getFile().getTime());
            obj_file.setType(listinfo.get(pos).getFile().getType());
            obj_file.setId(listinfo.get(pos).getUuid());
            obj_file.setId_train(model_train.get_uuid());
            obj_file.setSort(listinfo.get(pos).getSort());
        } else {
            notifyDataSetChanged();
            return;
        }
        // Shared tail for the -1 and 2 branches: fills the common fields, inserts the row and
        // marks the item queued.
        obj_file.setUser_id(sharedPreference.get_uuid());
        obj_file.setImg_train(model_train.get_image_path());
        obj_file.setCourse_img(model_course.get_image_path());
        obj_file.setImg(listinfo.get(pos).getImagePath());
        obj_file.setDescription(listinfo.get(pos).getDescription());
        // Reached only from insertFile's free/purchased path, so the price is "0" or "-2" and
        // always parses.
        obj_file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
        dbAdapter.INSERT_Files(obj_file);
        dbAdapter.close();
        listinfo.get(pos).setStatus(0);
        notifyDataSetChanged();

    }

    private void handleCancelDeleteClick(View v) {
        Dialog_CustomeInst.dismiss();
    }


    /**
     * Deletes the local file if it is found, then always removes the database row by uuid and sets
     * status -1. The row therefore returns to the not-downloaded state even when the file was
     * already gone.
     */
    private void handleConfirmDeleteClick(final String name, final int pos, final String iref, View v) {
        Dialog_CustomeInst.dismiss();
        File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name), listinfo.get(pos).getFile().getType());
        if (f != null && f.exists()) {
            // delete file
            boolean delfi = f.delete();
            if (delfi)
                Toast.makeText(context, "فایل حذف شد", Toast.LENGTH_SHORT).show();
        }
        dbAdapter.open();
        dbAdapter.DELETE_BYID_File(iref);
        dbAdapter.close();
        listinfo.get(pos).setStatus(-1);
        notifyDataSetChanged();
    }

    /**
     * Formats milliseconds as HH:MM:SS. Example: 3,723,000 ms → 3,723 s → 3 seconds; 62 minutes →
     * 2; 1 hour → "01:02:03".
     */
    public static String convertMillisecondsToTimeFormated(long milliseconds) {
        try {
            milliseconds /= 1000;
            long seconds = milliseconds % 60;
            milliseconds /= 60;
            long minutes = milliseconds % 60;
            milliseconds /= 60;
            // Hours are taken modulo 24, so 25 hours shows as 01.
            long hours = milliseconds % 24;
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Parses "HH:MM:SS" into milliseconds; for example "01:02:03" gives 3,600,000 + 120,000 +
     * 3,000 = 3,723,000. A string with fewer than three parts, such as "02:03", or a string with
     * non-digits returns -1 through the catch.
     */
    public static int getMillisecondsTime(String s) {
        try {
            String[] time = s.split(":");
            return Integer.parseInt(time[0]) * 60 * 60 * 1000 + Integer.parseInt(time[1]) * 60 * 1000 + Integer.parseInt(time[2]) * 1000;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * The same price gate as handlePayedItemClick, bound to the payed row's download label. It
     * also records the clicked holder before insertFile.
     */
    private void handlePayedHolderClick(int position, RecyclerView.ViewHolder holder, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price, position);
                    }
                    return;
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            holderPayedOrFree = (ViewHolderPayedOrFree) holder;
            insertFile(listinfo, position);
        } else {
            showdialog();
        }
    }

    /**
     * Stops PlayerService, if it is running, before asking for confirmation, so playback ends even
     * if the user then cancels the delete.
     */
    private void handleDeleteClick(int position, View v) {
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(context, PlayerService.class);
            intent.setAction("garvidor.company.training.component.action.stopservicep");
            context.startService(intent);
        }
        showdialog_delete(position, listinfo.get(position).getUuid());
    }

    /**
     * Passes the whole list and this row's favourite icon and spinner to listener.set_clicked_fav,
     * which handles the favourite click.
     */
    private void handleFavClick(int position, ViewHolderDownloaded holderDownload, View v) {
        listener.set_clicked_fav(position, listinfo, holderDownload.ivFav, holderDownload.pbFav);

    }

    private void handleDismissClick(View v) {
        Dialog_CustomeInst.dismiss();
    }

    private void handlePlayFileClick(int position, View v) {
        playOnlineFile(position);
    }

    /**
     * Refreshes only the voice row last played. It re-runs initPlayer on that holder's current
     * layout position, which redraws the play icon, the times and the waveform from the item's
     * file state. Without such a row it redraws the whole list.
     */
    public void setDataToLastPlayer() {
        if (lastPlayerHolder != null) {
            initPlayer(lastPlayerHolder
                    , listinfo.get(lastPlayerHolder.getLayoutPosition())
                    , lastPlayerHolder.ivPlayPause
                    , lastPlayerHolder.ivForward
                    , lastPlayerHolder.ivBackward
                    , lastPlayerHolder.tvTimeCurrent
                    , lastPlayerHolder.tvTimeEnd
                    , lastPlayerHolder.wave
                    , lastPlayerHolder.vLoadingPlayer);
            Log.i("TAGTAGTAG", "setDataToLastPlayer: " + listinfo.get(lastPlayerHolder.getLayoutPosition()).getFile().getCurrentTime());
        } else {
            notifyDataSetChanged();
        }
    }


    /**
     * Requires login. It stores namefileEncrtput of the link and the link itself in preferences,
     * remembers this holder, and asks the shared player to start this path with the item uuid as
     * message id. It then replaces the wave's listener, so dragging seeks this file.
     */
    private void handlePlayPauseClick(Obj_Data item, ViewHolderVoiceOnline holderVoice, AudioWaveView view, View v) {
        if (sharedPreference.isLoggedIn()) {
            sharedPreference.setLinkName(Global.namefileEncrtput(item.getFile().getOnline_pathDecrypte()));
            sharedPreference.setLinkVoiceComment(item.getFile().getOnline_pathDecrypte());
            lastPlayerHolder = holderVoice;
            Global.getPlayerProvider(context).startPlaying(item.getFile().getOnline_pathDecrypte());
            Global.getPlayerProvider(context).setMessageId(item.getUuid());
            view.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgressChanged(float progress, boolean fromUser) {
                    if (fromUser) {
                        Global.getPlayerProvider(context).seekToPlayer(progress, item.getFile().getOnline_pathDecrypte());

                    }
                }

                @Override
                public void onStartTracking(float progress) {

                }

                @Override
                public void onStopTracking(float progress) {

                }
            });

        } else
            showdialog();
    }

    /**
     * Payment sheet for buy rows. The wallet option opens Dialog_Codeoffe_wallet and the online
     * option opens Dialog_Codeoff; both receive the file uuid, the course uuid, the price and
     * type_param "file".
     */
    private void handlePaymentSheetClick(int position, View v) {
        if (sharedPreference.isLoggedIn()) {
            View bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottomsheetpayment, null);
            bottomSheetView.findViewById(R.id.tv_pay_bag).setOnClickListener(v1 -> {
                Intent intent = new Intent(context, Dialog_Codeoffe_wallet.class);
                intent.putExtra("uuid_value", listinfo.get(position).getUuid());
                intent.putExtra("product_uuid", model_course.get_uuid());
                intent.putExtra("price", listinfo.get(position).getPrice());
                intent.putExtra("type_param", "file");
                context.startActivity(intent);
            });
            bottomSheetView.findViewById(R.id.tv_pay_online).setOnClickListener(v2 -> {

                Intent intent = new Intent(context, Dialog_Codeoff.class);
                intent.putExtra("uuid_value", listinfo.get(position).getUuid());
                intent.putExtra("price", listinfo.get(position).getPrice());
                intent.putExtra("product_uuid", model_course.get_uuid());
                intent.putExtra("type_param", "file");
                context.startActivity(intent);
            });
            mBottomSheetDialog = new BottomSheetDialog(context);
            mBottomSheetDialog.setContentView(bottomSheetView);
            mBottomSheetDialog.show();
        } else {
            showdialog();
        }
    }

    /**
     * Saves any downloaded file type, not just voice. It cancels the old task, decrypts the link,
     * sets mode 1 so the copy lands in Downloads, and starts a new DownloadFileAsync. The task
     * sees the item's own type code, assigned after the VOICE value set first.
     */
    private void handleDownloadVoiceClick(int position, View v) {
        downloadType = TYPE_DECRYPT.VOICE.getValue();
        if (downloadTask != null)
            downloadTask.cancel(true);
        String decrypLinkPath = "";
        try {
            decrypLinkPath = decrypte_link(listinfo.get(position).getFile().getPath());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        pdfFilePath = decrypLinkPath;
        downloadMode = 1;
        fileTitle = listinfo.get(position).getTitle();
        downloadType = listinfo.get(position).getFile().getType();
        downloadTask = new DownloadFileAsync();
        downloadTask.execute(new String[]{""});
    }

    /**
     * Whole-row click on lock rows: the same price gate as the other handlers, then insertFile.
     */
    private void handleFileClick(final int position, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price, position);
                    }
                    return;
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            insertFile(listinfo, position);
        } else {

            showdialog();
        }

    }

    //===========Adapter
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        /////////////////////////////////////Lock
        if (holder instanceof ViewHolderLock) {

            // Lock rows show no price and no download state. Their clicks go through
            // handleFileClick and handleBuyItemClick, whose price gates explain why the item is
            // locked.
            ViewHolderLock lock = (ViewHolderLock) holder;

            // Type codes 1, 2 and 0 get their own icons; every other code, 3 included, falls back
            // to ic_pdf_file_new.
            if (listinfo.get(position).getFile().getType() == 1) {
                lock.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                lock.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                lock.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
            } else
                lock.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));

            lock.tvPrice.setVisibility(View.GONE);
            if (listinfo.get(position).getTags().size() > 0) {
                lock.rvList.setVisibility(View.VISIBLE);
            } else
                lock.rvList.setVisibility(View.GONE);

            // A fresh Adapter_Carets and tag list on each bind, so a recycled row never shows the
            // previous item's tags.
            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            lock.rvList.setHasFixedSize(true);
            lock.rvList.setNestedScrollingEnabled(true);

            // A one-row horizontal RtlGridLayoutManager lays the tags out right to left.
            lock.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);

            lock.rvList.setAdapter(adapter_carets);
            // Thumbnail URL is the base file URL plus the image path, with a placeholder chosen by
            // type, a center crop and rounded corners. DiskCacheStrategy.ALL caches both the
            // source image and the transformed image.
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                    .dontAnimate()
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new RoundedCorners((int) resources.getDimension(R.dimen._10mdp)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(lock.ivFile);

            lock.tvTitle.setSelected(true);
            lock.tvTitle.setText(listinfo.get(position).getTitle());
            // The size label uses FileItemHelper's expected length, the same value used for the
            // completeness check in getItemViewType.
            lock.tvTime.setText(" حجم:" + Global.getFileSize(FileItemHelper.getFileLength(listinfo.get(position))));
            lock.rlItem.setOnClickListener(v -> handleFileClick(position, v));
            lock.tv_download.setOnClickListener(v -> handleBuyItemClick(position, v));

            // Config 0 with type 1 and status 0 hides the tags. This check comes last in each
            // branch, so it overrides the visibility set above.
            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                lock.rvList.setVisibility(View.GONE);
            }
        }
        /////////////////////////////////////voice Online
        else if (holder instanceof ViewHolderVoiceOnline) {

            // Voice rows reuse the tag and thumbnail setup of the other rows and hand the playback
            // controls to initPlayer.
            ViewHolderVoiceOnline holderVoice = (ViewHolderVoiceOnline) holder;

            if (listinfo.get(position).getFile().getType() == 1) {
                holderVoice.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                holderVoice.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                holderVoice.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
            } else
                holderVoice.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));


            if (listinfo.get(position).getTags().size() > 0) {
                holderVoice.rvList.setVisibility(View.VISIBLE);
            } else
                holderVoice.rvList.setVisibility(View.GONE);

            holderVoice.tvContent.setText(listinfo.get(position).getDescription());

            // An empty description hides the text view; a null description keeps it visible with
            // no text.
            if (listinfo.get(position).getDescription() != null && listinfo.get(position).getDescription().length() <= 0) {
                holderVoice.tvContent.setVisibility(View.GONE);
            } else {
                holderVoice.tvContent.setVisibility(View.VISIBLE);

            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            holderVoice.rvList.setHasFixedSize(true);
            holderVoice.rvList.setNestedScrollingEnabled(true);

            holderVoice.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);

            holderVoice.rvList.setAdapter(adapter_carets);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                    .dontAnimate()
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new RoundedCorners((int) resources.getDimension(R.dimen._10mdp)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderVoice.ivFile);

            holderVoice.tvTitle.setSelected(true);
            holderVoice.tvTitle.setText(listinfo.get(position).getTitle());

            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderVoice.rvList.setVisibility(View.GONE);
            }

            // initPlayer also decrypts and caches the online path on the item, which later play
            // and seek clicks rely on.
            initPlayer(
                    holderVoice,
                    listinfo.get(position),
                    holderVoice.ivPlayPause,
                    holderVoice.ivForward,
                    holderVoice.ivBackward,
                    holderVoice.tvTimeCurrent,
                    holderVoice.tvTimeEnd,
                    holderVoice.wave,
                    holderVoice.vLoadingPlayer);


        }
        /////////////////////////////////////PAYED or Free
        else if (holder instanceof ViewHolderPayedOrFree) {

            // Kept in the shared field so a later free-file request can update this row's views.
            holderPayedOrFree = (ViewHolderPayedOrFree) holder;

            // A percent of -1 hides the progress block; any other value fills both the bar and the
            // label.
            if (listinfo.get(position).getPercent() == -1) {
                holderPayedOrFree.ll_present.setVisibility(View.GONE);
            } else {
                holderPayedOrFree.ll_present.setVisibility(View.VISIBLE);
                holderPayedOrFree.tv_present.setText(listinfo.get(position).getPercent() + "%");
                holderPayedOrFree.progressbar.setProgress(listinfo.get(position).getPercent());
            }
            // Show a spinner in place of the online or download button while the item is loading.
            isLoadingOnline(holderPayedOrFree.tv_online, holderPayedOrFree.pb_waiting_online, listinfo.get(position));

            isLoadingDownload(holderPayedOrFree.tv_download, holderPayedOrFree.pb_waiting, listinfo.get(position));

            // Only prices "0" and "-2" produce this row (see getItemViewType), so one of the two
            // labels is always set.
            if (listinfo.get(position).getPrice().equals("0")) {
                holderPayedOrFree.tvPrice.setText("رایگان");
            } else if (listinfo.get(position).getPrice().equals("-2")) {
                holderPayedOrFree.tvPrice.setText("خریداری شده");
            }

            if (listinfo.get(position).getFile().getType() == 1) {
                holderPayedOrFree.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                holderPayedOrFree.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                holderPayedOrFree.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
            } else
                holderPayedOrFree.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));


            if (listinfo.get(position).getTags().size() > 0) {
                holderPayedOrFree.rvList.setVisibility(View.VISIBLE);
            } else
                holderPayedOrFree.rvList.setVisibility(View.GONE);

            // && binds tighter than ||, so either condition alone hides online play: config 23
            // with type 24 and status 0, or a file type other than 1 or 2.
            if (configs.get(23).getType() == 24
                    && configs.get(23).getStatus() == 0
                    || listinfo.get(position).getFile().getType() != 1
                    && listinfo.get(position).getFile().getType() != 2
            ) {
                holderPayedOrFree.rl_online.setVisibility(View.GONE);
            } else {
                holderPayedOrFree.rl_online.setVisibility(View.VISIBLE);
            }

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            holderPayedOrFree.rvList.setHasFixedSize(true);
            holderPayedOrFree.rvList.setNestedScrollingEnabled(true);

            holderPayedOrFree.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);

            holderPayedOrFree.rvList.setAdapter(adapter_carets);

            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners((int) resources.getDimension(R.dimen._10mdp)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderPayedOrFree.ivFile);

            holderPayedOrFree.tvTitle.setSelected(true);
            holderPayedOrFree.tvTitle.setText(listinfo.get(position).getTitle());

            // Without a size, the label is cleared so a recycled row does not keep the previous
            // item's size.
            if (listinfo.get(position).getFile().getSize() != null) {
                holderPayedOrFree.tvTime.setText(" حجم:" + Global.getFileSize(FileItemHelper.getFileLength(listinfo.get(position))));
            } else {
                holderPayedOrFree.tvTime.setText("");
            }
            // Besides setting the label, this may insert a database row and set status 2 while
            // binding.
            setStatusDownload(position, holderPayedOrFree);


            // The online button streams. The row and the download label both run the price gate
            // and then insertFile, which downloads, queues or opens the file.
            holderPayedOrFree.tv_online.setOnClickListener(v -> handlePlayFileClick(position, v));

            holderPayedOrFree.rlItem.setOnClickListener(v -> handlePayedItemClick(position, holder, v));

            holderPayedOrFree.tv_download.setOnClickListener(v -> handlePayedHolderClick(position, holder, v));

            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderPayedOrFree.rvList.setVisibility(View.GONE);
            }

        }
        /////////////////////////////////////Downloaded
        else if (holder instanceof ViewHolderDownloaded) {
            // Downloaded rows repeat the payed row's progress and online checks, and add
            // favourite, save and delete controls.
            ViewHolderDownloaded holderDownload = ((ViewHolderDownloaded) holder);

            if (listinfo.get(position).getPercent() == -1) {
                holderDownload.ll_present.setVisibility(View.GONE);
            } else {
                holderDownload.ll_present.setVisibility(View.VISIBLE);
                holderDownload.tv_present.setText(listinfo.get(position).getPercent() + "%");
                holderDownload.progressbar.setProgress(listinfo.get(position).getPercent());
            }

            isLoadingOnline(holderDownload.tv_online, holderDownload.pb_waiting_online, listinfo.get(position));

            // Bookmark 1 shows ic_fav_red_24dp; any other value shows the gray icon.
            if (listinfo.get(position).getBookmark() == 1) {
                holderDownload.ivFav.setImageResource(R.drawable.ic_fav_red_24dp);
            } else {
                holderDownload.ivFav.setImageResource(R.drawable.ic_fav_gray_24dp);
            }


            if (listinfo.get(position).getTags().size() > 0) {
                holderDownload.rvList.setVisibility(View.VISIBLE);
            } else
                holderDownload.rvList.setVisibility(View.GONE);
            // Downloadable 0 hides the save button, so only downloadable files can be copied to
            // Downloads.
            if (listinfo.get(position).getFile().getDownloadable() == 0) {
                holderDownload.fl_save.setVisibility(View.GONE);
            } else {
                holderDownload.fl_save.setVisibility(View.VISIBLE);
            }

            // Unlike the payed row, only type 1 keeps the online button here; voice files lose it.
            if (configs.get(23).getType() == 24
                    && configs.get(23).getStatus() == 0

                    || listinfo.get(position).getFile().getType() != 1
            ) {
                holderDownload.rl_online.setVisibility(View.GONE);
            } else {
                holderDownload.rl_online.setVisibility(View.VISIBLE);
            }
            if (listinfo.get(position).getFile().getType() == 1) {
                holderDownload.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                holderDownload.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                holderDownload.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
            } else
                holderDownload.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            holderDownload.rvList.setHasFixedSize(true);
            holderDownload.rvList.setNestedScrollingEnabled(true);

            holderDownload.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);

            holderDownload.rvList.setAdapter(adapter_carets);

            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                    .centerCrop()
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners((int) resources.getDimension(R.dimen._10mdp)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderDownload.ivFile);
            holderDownload.tvTitle.setSelected(true);
            holderDownload.tvTitle.setText(listinfo.get(position).getTitle());
            // Sets the action label and may insert the database row before the duration logic
            // below.
            setStatusDownload(position, holderDownload);

            // For signed-in free or purchased items that are status 2 or complete on disk, the
            // duration replaces the size label. Other prices show the size instead.
            if ((sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("-2"))
                    || (sharedPreference.isLoggedIn() && listinfo.get(position).getPrice().equals("0"))) {
                String linkDecrypte = "";
                try {
                    linkDecrypte = decrypte_link(listinfo.get(position).getFile().getPath());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(linkDecrypte), listinfo.get(position).getFile().getType());

                if (listinfo.get(position).getStatus() == 2
                        || f != null && f.exists() && f.length() == FileItemHelper.getFileLength(listinfo.get(position))) {

                    dbAdapter.open();
                    int fileId = dbAdapter.getIdFileMediaByLink(linkDecrypte);
                    dbAdapter.close();
                    // setStatusDownload above may already have inserted the row; the check on 0
                    // prevents a second insert for the same link.
                    if (fileId == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(position).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(linkDecrypte);
                        obj_file.setImg(listinfo.get(position).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(position).getFile().getSize());
                        obj_file.setTime(listinfo.get(position).getFile().getTime());
                        obj_file.setType(listinfo.get(position).getFile().getType());
                        obj_file.setId(listinfo.get(position).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(position).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(position).getImagePath());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(position).setStatus(2);
                    }
                    // An empty duration clears the label; otherwise the file's time text is shown.
                    if (listinfo.get(position).getFile().getTime().length() <= 0) {
                        holderDownload.tvTime.setText("");
                    } else {
                        holderDownload.tvTime.setText("زمان: " + listinfo.get(position).getFile().getTime());
                    }
                }
            } else
                holderDownload.tvTime.setText(" حجم:" + Global.getFileSize(FileItemHelper.getFileLength(listinfo.get(position))));
            // fl_save copies the file to Downloads. The row and its label go through
            // handleBuyButtonClick, which ends in insertFile and so opens the complete local file.
            holderDownload.fl_save.setOnClickListener(v -> handleDownloadVoiceClick(position, v));
            holderDownload.tv_online.setOnClickListener(v -> handlePlayOnlineClick(position, v));
            holderDownload.rlItem.setOnClickListener(v -> handleBuyButtonClick(position, v));
            holderDownload.tv_download.setOnClickListener(v -> handleBuyButtonClick(position, v));
            // Only hides the icon; its click listener is still attached below.
            if (!Active_favFile) {
                holderDownload.ivFav.setVisibility(View.GONE);
            }

            holderDownload.ivFav.setOnClickListener(v -> handleFavClick(position, holderDownload, v));

            holderDownload.ivDelete.setOnClickListener(v -> handleDeleteClick(position, v));


            // else-if: when config 3 (type 4, status 0) hides the favourite area, the config-0 tag
            // rule is not applied to this row.
            if (configs.get(3).getType() == 4 && configs.get(3).getStatus() == 0) {
                holderDownload.rlFav.setVisibility(View.GONE);
            } else if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderDownload.rvList.setVisibility(View.GONE);
            }
        } else if (holder instanceof ViewHolderLink) {
            // Link rows use a fixed link placeholder rather than one chosen by type.
            ViewHolderLink holderLink = ((ViewHolderLink) holder);

            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(R.drawable.ic_placeholder_link)
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners((int) resources.getDimension(R.dimen._10mdp)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderLink.ivFile);

            holderLink.tv_title.setText(listinfo.get(position).getTitle());

            // The description is rendered as rich text; tapping it opens the same link as the
            // card.
            holderLink.rtDes.setRichText(listinfo.get(position).getDescription(), context);

            try {
                listinfo.get(position).getFile().getLink().getBackgroundColor();
            } catch (Exception e) {
                e.printStackTrace();
            }

            holderLink.cvItem.setOnClickListener(v -> handleOpenLinkClick(position, v));

            holderLink.rtDes.setOnClickListener(v -> handleLinkItemClick(position, v));
        }
        /////////////////////////////////////Buy
        else {
            // Fallback branch: the cast assumes every holder not matched above is a ViewHolderBuy.
            ViewHolderBuy holderBuy = (ViewHolderBuy) holder;

            holderBuy.tvPrice.setText(Global.setTextToman(listinfo.get(position).getPrice()));
            // A previous price longer than one character is shown. Example: price "250000" with
            // ex-price "300000" → the ex-price is struck through; an empty price or a negative one
            // leaves it plain.
            if (listinfo.get(position).getEx_price() != null && listinfo.get(position).getEx_price().length() > 1) {
                holderBuy.tv_display_price.setVisibility(View.VISIBLE);
                if (!listinfo.get(position).getPrice().equals("") && Integer.parseInt(listinfo.get(position).getPrice()) >= 0) {
                    holderBuy.tv_display_price.setPaintFlags(holderBuy.tv_display_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    // Clearing the flag matters because a recycled TextView keeps its paint flags
                    // from the previous item.
                    holderBuy.tv_display_price.setPaintFlags(holderBuy.tv_display_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                holderBuy.tv_display_price.setText(Global.setTextToman(listinfo.get(position).getEx_price()));
            } else {
                holderBuy.tv_display_price.setVisibility(View.GONE);
            }

            if (listinfo.get(position).getFile().getType() == 1) {
                holderBuy.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
            } else if (listinfo.get(position).getFile().getType() == 2) {
                holderBuy.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
            } else if (listinfo.get(position).getFile().getType() == 0) {
                holderBuy.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
            } else
                holderBuy.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));

            if (listinfo.get(position).getTags().size() > 0) {
                holderBuy.rvList.setVisibility(View.VISIBLE);
            } else
                holderBuy.rvList.setVisibility(View.GONE);

            adapter_carets = new Adapter_Carets(context, "file");
            carets = new ArrayList<>();
            holderBuy.rvList.setHasFixedSize(true);
            holderBuy.rvList.setNestedScrollingEnabled(true);

            holderBuy.rvList.setLayoutManager(new RtlGridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false));
            for (int i = 0; i < listinfo.get(position).getTags().size(); i++) {
                carets.add(listinfo.get(position).getTags().get(i));
            }
            adapter_carets.setData(carets);

            holderBuy.rvList.setAdapter(adapter_carets);
            Glide.with(context)
                    .load(sharedPreference.get_file_url() + listinfo.get(position).getImagePath())
                    .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                    .dontAnimate()
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners((int) resources.getDimension(R.dimen._10mdp)))
                    )
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holderBuy.ivFile);

            holderBuy.tvTitle.setSelected(true);
            holderBuy.tvTitle.setText(listinfo.get(position).getTitle());
            holderBuy.tvTime.setText(" حجم:" + Global.getFileSize(FileItemHelper.getFileLength(listinfo.get(position))));

            // Both the buy button and the whole row open the payment sheet; buy rows never call
            // insertFile.
            holderBuy.tvBuy.setOnClickListener(v -> handlePaymentSheetClick(position, v));
            holderBuy.rlItem.setOnClickListener(v -> handlePaymentSheetClick(position, v));

            if (configs.get(0).getType() == 1 && configs.get(0).getStatus() == 0) {
                holderBuy.rvList.setVisibility(View.GONE);
            }
        }

    }

    private void handleLinkItemClick(int position, View v) {
        openLink(position);
    }

    private void handlePlayOnlineClick(int position, View v) {
        playOnlineFile(position);
    }

    /**
     * Item and label click on downloaded rows: the same price gate, then insertFile, which finds
     * the complete file and plays or opens it.
     */
    private void handleBuyButtonClick(int position, View v) {
        if (sharedPreference.isLoggedIn()) {
            if (!Active_price) {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    if (model_course.getPrice().equals("-1")) {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "آموزش به صورت تکی قابل خرید نیست!", Toast.LENGTH_SHORT).show();
                        listener.Payment(Active_price, position);
                    }
                    return;
                } else if (model_course.getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                if (listinfo.get(position).getPrice().equals("-1")) {
                    Toast.makeText(context, "فایل به صورت تکی قابل خرید نیست", Toast.LENGTH_SHORT).show();
                    return;
                } else if (listinfo.get(position).getPrice().equals("-3")) {
                    Toast.makeText(Adapter_List_File_New.this.context, "ابتدا باید کلاس های قبلی را خریداری کنید", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            insertFile(listinfo, position);
        } else {
            showdialog();
        }

    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the spinner appears in place without
     * shifting the row.
     */
    private void isLoadingOnline(View tvOnline, AVLoadingIndicatorView waitOnline, Obj_Data item) {
        if (item.isLoadingOnline()) {
            tvOnline.setVisibility(View.INVISIBLE);
            waitOnline.setVisibility(View.VISIBLE);
        } else {
            tvOnline.setVisibility(View.VISIBLE);
            waitOnline.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same swap as isLoadingOnline, driven by the item's download-loading flag.
     */
    private void isLoadingDownload(View tv, AVLoadingIndicatorView loading, Obj_Data item) {
        if (item.isLoadingDownload()) {
            tv.setVisibility(View.INVISIBLE);
            loading.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);
            loading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scans ActivityManager's list of running services for one whose class name matches.
     * Integer.MAX_VALUE asks for the whole list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Binds one voice row's player from its item's file state. It caches the decrypted online
     * path, loads the fixed waveform and wires play/pause and 15-second seeks. It shows a spinner
     * while loading, sets the pause icon and time when playing, and places the wave at the current
     * position.
     */
    private void initPlayer(ViewHolderVoiceOnline holder, Obj_Data item, ImageView ivPlayPause, ImageView ivForward, ImageView ivBackward, TextView tvTimeCurrent, TextView tvTimeEnd, AudioWaveView wave, View vLoadingPlayer) {
        String decrypPath = "";
        try {
            decrypPath = decrypte_link(item.getFile().getOnline_path());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // Caches the decrypted URL on the item, so clicks and seeks reuse it without decrypting
        // again.
        item.getFile().setOnline_pathDecrypte(
                decrypPath
        );
        wave.setScaledData(dataWave);
        ivPlayPause.setOnClickListener(v -> handlePlayPauseClick(item, holder, wave, v));
        ivForward.setOnClickListener(v -> onSeekForwardClick(item, v));
        ivBackward.setOnClickListener(v -> onSeekBackClick(item, v));
        // A spinner replaces play/pause while the file is loading, or while its decrypted path
        // equals TYPE_VIDEO.encrypt_offline.
        if (item.getFile().isLoadingPlayer()
                || (item.getFile().getOnline_pathDecrypte() != null
                && item.getFile().getOnline_pathDecrypte().equals(TYPE_VIDEO.encrypt_offline))
        ) {
            //if file is loading
            vLoadingPlayer.setVisibility(View.VISIBLE);
            ivPlayPause.setVisibility(View.INVISIBLE);
        } else {
            vLoadingPlayer.setVisibility(View.GONE);
            ivPlayPause.setVisibility(View.VISIBLE);
        }
        tvTimeEnd.setText(item.getFile().getTime());
        tvTimeCurrent.setText("00:00");
        // An item flagged isShowIconPause is playing. The row shows the pause icon and the current
        // time, and becomes lastPlayerHolder, so setDataToLastPlayer can refresh it.
        if (item.getFile().isShowIconPause()) {
            lastPlayerHolder = holder;
            ivPlayPause.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause_item2));
            tvTimeCurrent.setText(Global.getTimeFileForamated(item.getFile().getCurrentTime()) + "");
        } else {
            FileItemHelper.setImageDrawable(context, R.drawable.ic_play_item, ivPlayPause);
        }
        // Only drags by the user seek; progress set by code, as below, does not send a seek to the
        // player.
        wave.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgressChanged(float progress, boolean fromUser) {
                if (fromUser) {
                    Global.getPlayerProvider(context).seekToPlayer(progress, item.getFile().getOnline_pathDecrypte());
                }
            }

            @Override
            public void onStartTracking(float progress) {

            }

            @Override
            public void onStopTracking(float progress) {

            }
        });

        // Progress is current time over total length as a percentage. Example: 1,861,500 ms into a
        // file of "01:02:03" (3,723,000 ms) gives 50.
        if (item.getFile().getTime() != null) {
            wave.setProgress(item.getFile().getCurrentTime() * 100 /
                    getMillisecondsTime(item.getFile().getTime()));
        } else {
            wave.setProgress(0);
        }


    }

    /**
     * Action label for downloaded rows, only for signed-in users with price "-2" or "0". Status 3
     * shows the downloading state. Status 2 or a complete file ensures a database row and shows
     * view or play. Status 1 shows paused, status 0 queued, and anything else the download prompt.
     */
    public void setStatusDownload(final int pos, ViewHolderDownloaded holderDownloaded) {
        if ((sharedPreference.isLoggedIn() && listinfo.get(pos).getPrice().equals("-2"))
                || (sharedPreference.isLoggedIn() && listinfo.get(pos).getPrice().equals("0"))) {
            String linkDecrypte = "";
            try {
                linkDecrypte = decrypte_link(listinfo.get(pos).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(linkDecrypte), listinfo.get(pos).getFile().getType());
            // Status 3 is checked before the file test, so an item still marked as downloading
            // never shows the open or play label.
            if (listinfo.get(pos).getStatus() == 3) {
                holderDownloaded.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_wait_file_new), null);
                holderDownloaded.tv_download.setText("در حال دانلود");

            } else {
                // A complete file is one whose length equals FileItemHelper's expected length;
                // both this test and status 2 lead to the open or play label.
                if (listinfo.get(pos).getStatus() == 2
                        || /*getStatus==2  be dbMobile Avord mishe*/
                        f != null && f.exists() && f.length() == FileItemHelper.getFileLength(listinfo.get(pos))) {
                    //-----check table mobiledb

                    dbAdapter.open();
                    int fileId = dbAdapter.getIdFileMediaByLink(linkDecrypte);
                    dbAdapter.close();
                    if (fileId == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(pos).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(linkDecrypte);
                        obj_file.setImg(listinfo.get(pos).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(pos).getFile().getSize());
                        obj_file.setTime(listinfo.get(pos).getFile().getTime());
                        obj_file.setType(listinfo.get(pos).getFile().getType());
                        obj_file.setId(listinfo.get(pos).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(pos).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(pos).getImagePath());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setDescription(listinfo.get(pos).getDescription());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(pos).setStatus(2);
                    }
                    // Types 3 and 0 are viewed and every other type is played, matching how
                    // play_file routes them.
                    if (listinfo.get(pos).getFile().getType() == 3 || listinfo.get(pos).getFile().getType() == 0) {
                        holderDownloaded.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_view_white_new), null);
                        holderDownloaded.tv_download.setText("نمایش فایل");
                    } else {
                        holderDownloaded.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_play_online), null);
                        holderDownloaded.tv_download.setText("پخش فایل");

                    }
                } else if (listinfo.get(pos).getStatus() == 1) {
                    holderDownloaded.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_pause_white_new), null);
                    holderDownloaded.tv_download.setText("متوقف شده");
                } else if (listinfo.get(pos).getStatus() == 0) {
                    holderDownloaded.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_wait_file_new), null);
                    holderDownloaded.tv_download.setText("صف دانلود");
                } else {
                    holderDownloaded.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_download_file), null);
                    holderDownloaded.tv_download.setText("دانلود فایل");
                }
            }
        }

    }

    /**
     * The same state machine for payed/free rows. The two overloads differ only in holder type, so
     * changes to one belong in the other.
     */
    public void setStatusDownload(final int pos, ViewHolderPayedOrFree holderPayedOrFree) {
        if ((sharedPreference.isLoggedIn() && listinfo.get(pos).getPrice().equals("-2"))
                || (sharedPreference.isLoggedIn() && listinfo.get(pos).getPrice().equals("0"))) {
            String linkDecrypte = "";
            try {
                linkDecrypte = decrypte_link(listinfo.get(pos).getFile().getPath());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }
            File f = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(linkDecrypte), listinfo.get(pos).getFile().getType());
            if (listinfo.get(pos).getStatus() == 3) {
                holderPayedOrFree.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_wait_file_new), null);
                holderPayedOrFree.tv_download.setText("در حال دانلود");
            } else {
                if (listinfo.get(pos).getStatus() == 2
                        || /*getStatus==2  be dbMobile Avord mishe*/
                        f != null && f.exists() && f.length() == FileItemHelper.getFileLength(listinfo.get(pos))) {
                    //-----check table mobiledb
                    dbAdapter.open();
                    int fileId = dbAdapter.getIdFileMediaByLink(linkDecrypte);
                    dbAdapter.close();
                    if (fileId == 0) {
                        dbAdapter.open();
                        Obj_File obj_file = new Obj_File();
                        obj_file.setName(listinfo.get(pos).getTitle());
                        obj_file.setStatus(2);
                        obj_file.setToken(linkDecrypte);
                        obj_file.setImg(listinfo.get(pos).getImagePath());
                        obj_file.setName_course(model_course.get_title());
                        obj_file.setName_train(model_train.get_title());
                        obj_file.setId_course(model_course.get_uuid());
                        obj_file.setSize(listinfo.get(pos).getFile().getSize());
                        obj_file.setTime(listinfo.get(pos).getFile().getTime());
                        obj_file.setType(listinfo.get(pos).getFile().getType());
                        obj_file.setId(listinfo.get(pos).getUuid());
                        obj_file.setId_train(model_train.get_uuid());
                        obj_file.setUser_id(sharedPreference.get_uuid());
                        obj_file.setImg_train(model_train.get_image_path());
                        obj_file.setSort(listinfo.get(pos).getSort());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setImg(listinfo.get(pos).getImagePath());
                        obj_file.setCourse_img(model_course.get_image_path());
                        obj_file.setDescription(listinfo.get(pos).getDescription());
                        obj_file.setIs_free(Integer.parseInt(listinfo.get(pos).getPrice()));
                        dbAdapter.INSERT_Files(obj_file);
                        dbAdapter.close();
                        listinfo.get(pos).setStatus(2);
                    }
                    if (listinfo.get(pos).getFile().getType() == 3 || listinfo.get(pos).getFile().getType() == 0) {
                        holderPayedOrFree.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_view_white_new), null);
                        holderPayedOrFree.tv_download.setText("نمایش فایل");

                    } else {
                        holderPayedOrFree.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_play_online), null);
                        holderPayedOrFree.tv_download.setText("پخش فایل");
                    }
                } else if (listinfo.get(pos).getStatus() == 1) {
                    holderPayedOrFree.tv_download.setText("متوقف شده");
                    holderPayedOrFree.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_pause_white_new), null);
                } else if (listinfo.get(pos).getStatus() == 0) {
                    holderPayedOrFree.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_wait_file_new), null);
                    holderPayedOrFree.tv_download.setText("صف دانلود");
                } else {
                    holderPayedOrFree.tv_download.setCompoundDrawablesRelative(null, null, resources.getDrawable(R.drawable.ic_download_file), null);
                    holderPayedOrFree.tv_download.setText("دانلود فایل");
                }
            }
        }
    }

    /**
     * Reads configs once; if Splash.GetConfigs throws, configs stays null.
     */
    private void setConfigs() {
        try {
            configs = Splash.GetConfigs(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps 15 seconds ahead, but only while the item is playing. Example: at 30,000 of 120,000
     * ms, (45,000 / 120,000) × 100 = 37.5 percent is sent to the player.
     */
    private void onSeekForwardClick(Obj_Data item, View v) {
        if (item.getFile().isShowIconPause()) {
            //Forward
            float forwardContent = (((float) (item.getFile().getCurrentTime() + 15000)) / (item.getFile().getTotalTime())) * 100;
            // A target beyond the end (over 100) is ignored rather than clamped.
            if (forwardContent > 0 && forwardContent <= 100) {
                Global.getPlayerProvider(context).seekToPlayer(forwardContent, item.getFile().getOnline_pathDecrypte());
            }
        }
    }

    /**
     * Jumps 15 seconds back while playing. Example: at 60,000 of 120,000 ms, 45,000 / 120,000 ×
     * 100 = 37.5 percent.
     */
    private void onSeekBackClick(Obj_Data item, View v) {
        if (item.getFile().isShowIconPause()) {
            //Backward
            float backContent = (((float) (item.getFile().getCurrentTime() - 15000)) / (item.getFile().getTotalTime())) * 100;
            // Within the first 15 seconds the target is zero or negative and nothing happens, so
            // the player does not restart from zero.
            if (backContent > 0 && backContent <= 100) {
                Global.getPlayerProvider(context).seekToPlayer(backContent, item.getFile().getOnline_pathDecrypte());
            }
        }
    }

    /**
     * Implemented by the host. It receives the file uuid, the decrypted path, the adapter
     * position, the shared payed/free holder, whether to download or stream, and the stream type,
     * which is empty for downloads.
     */
    public interface IFreeFileService {
        void reqFreeFile(
                String uuid_file,
                String decrytedPath,
                int position,
                ViewHolderPayedOrFree holderPayedOrFree,
                TYPE_FREE_FILE type,
                String streamType
        );
    }

    /**
     * Tells IFreeFileService whether the free file should be downloaded (from insertFile) or
     * streamed (from playOnlineFile).
     */
    public enum TYPE_FREE_FILE {
        PLAY_ONLINE,
        DOWNLOAD
    }

    /**
     * Host callbacks: set_clicked_fav handles a favourite click using the row's icon and spinner,
     * and Payment receives Active_price and the position from the price gates and the buy dialog.
     */
    public interface OnclickListener {
        void set_clicked_fav(int pos, List<Obj_Data> objs, ImageView iv, AVLoadingIndicatorView loading);

        void Payment(boolean active_price, int position);
    }

}
