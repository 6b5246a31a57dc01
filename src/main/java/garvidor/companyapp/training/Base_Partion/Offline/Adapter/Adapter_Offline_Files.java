/*
 * Lists files stored on the device in a RecyclerView, with a type icon, title, thumbnail, duration
 * and delete button on each row. A row tap opens the file by its type: type 2 (audio) starts
 * PlayerService and a player screen, type 1 opens the video player, type 0 opens the image viewer,
 * and type 3 offers a choice of PDF reader. If PlayerService is already running, audio re-targets
 * the service, and video asks first whether to stop playback. The in-app PDF path decrypts the
 * stored file on a background task into one fixed file, which Pdfact then opens. setData must be
 * called before the list is shown, because listinfo is null until then.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Offline_Files extends RecyclerView.Adapter<Adapter_Offline_Files.ItemViewHolder> {
    /**
     * Index of the last tapped row, set just before any open call. The image and PDF branches read
     * their token at this index.
     */
    public int selectedPosition;
    private Context continst;
    /**
     * File type captured when the stop-playback dialog opens. Its OK handler branches on it: 1
     * video, 3 PDF, 0 image.
     */
    public int actionType;
    /**
     * Token of the PDF being opened. The external-reader option, DownloadFileAsync's input lookup
     * and the Pdfact launch all read it.
     */
    public String pdfToken;
    /**
     * Created in onPreExecute, then updated and dismissed by the same task.
     */
    private ProgressDialog mProgressDialog;
    public Activity activity;

    private List<Obj_File> listinfo;
    private Resources resources;
    private ClsSharedPreference sharedpref;
    private BottomSheetDialog mBottomSheetDialog;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Latest decrypt task, kept so it can be cancelled before it is replaced and from
     * cancel_asyntask.
     */
    public   DownloadFileAsync downloadTask;
    public DbAdapter dbAdapter;

/**
 * A second preferences instance that supplies the thumbnail base URL. sharedpref records the
 * current course id.
 */
private ClsSharedPreference sharedPreference;
    /**
     * continst is used for inflating views, dialogs, activities and services. showDialogPdfReader
     * casts it to Activity, so it must be an Activity before a PDF is opened, or that cast throws
     * ClassCastException.
     */
    public Adapter_Offline_Files(Context continst, Activity activity) {
        this.continst = continst;
        this.sharedpref = new ClsSharedPreference(continst);
        resources = continst.getResources();
        dbAdapter=new DbAdapter(this.continst);
        sharedPreference=new ClsSharedPreference(continst);
        this.activity=activity;
    }


    /**
     * Copies sDir+fileName to destination+fileName in 1 KB chunks, creating the destination
     * folders first. The paths are joined by plain concatenation, so both folders need a trailing
     * separator, as in "/a/" + "x.pdf". Failures are logged, not thrown.
     */
    private void copyFile(String sDir, String fileName, String destination) {
        String errorfile = null;
        try {
            File destdir = new File(destination);
            if (!destdir.exists()) {
                destdir.mkdirs();
            }
            InputStream in = new FileInputStream(sDir + fileName);
            OutputStream out = new FileOutputStream(destination + fileName);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.flush();
            out.close();
            return;
        } catch (FileNotFoundException e) {
            errorfile = e.getMessage();
        } catch (Exception e) {
            errorfile = e.getMessage();
        }
        Log.e("tag", errorfile);
    }

    /**
     * Confirms stopping audio before a non-audio file opens while PlayerService runs. OK stops the
     * service, then opens the file by actionType; any other type only stops playback. Cancel just
     * closes the dialog and playback goes on.
     */
    private void dialog_stopservice(final int position, int type) {
         selectedPosition = position;
         actionType = type;
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Dialog_CustomeInst.dismiss();
                    if (isMyServiceRunning(PlayerService.class)) {
                        Intent intent = new Intent(continst, PlayerService.class);
                        // The stop is sent as a service command with this action string rather
                        // than with stopService.
                        intent.setAction("garvidor.company.training.component.action.stopservicep");
                        continst.startService(intent);
                    }
                if (actionType == 1){
                    Intent it = new Intent(continst, Act_VideoPlayer.class);
                    // position is the final parameter captured from the call, and file_name
                    // carries the file's token.
                    it.putExtra("file_name", listinfo.get(position).getToken());
                    it.putExtra("name_file", getData().get(position).getName());
                    it.putExtra("name_train", getData().get(position).getName_train());
                    it.putExtra("name_course", getData().get(position).getName_course());
                    it.putExtra("id_file", getData().get(position).getId());
                    it.putExtra("id_train", getData().get(position).getId_train());
                    it.putExtra("id_course", getData().get(position).getId_course());

                    it.putExtra("img_file", getData().get(position).getImg());
                    it.putExtra("course_img", getData().get(position).getCourse_img());
                    it.putExtra("train_img", getData().get(position).getImg_train());
                    it.putExtra("watermarkable", getData().get(position).getWatermarkable());
                    it.putExtra("favVisibility", true);
                    it.putExtra("type","offline");
                    continst.startActivity(it);
                }else if (actionType==3){
                    show_pdffile(listinfo.get(selectedPosition).getToken());
                }
                else if (actionType==0){
                    intentToPic(listinfo.get(selectedPosition).getToken(), 0);
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("توقف پخش");
        Dialog_CustomeInst.setMessag("پخش فایل صوتی متوقف شود؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه،ادامه بده");
        Dialog_CustomeInst.show();
    }

    /**
     * Wraps the single URL in a list, so the viewer receives a count of 1 along with the given
     * start position, which callers pass as 0.
     */
    private void intentToPic(String imgUrl, int imgPosition){
        ArrayList<String> urlList = new ArrayList<>();
        urlList.add(imgUrl);
        Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
        intent.putExtra("img_count", urlList.size());
        intent.putExtra("img_position", imgPosition);
        intent.putStringArrayListExtra("img_url", urlList);
        intent.putExtra("type",1);
        continst.startActivity(intent);
    }

    /**
     * Matches class names in ActivityManager.getRunningServices. On newer Android versions that
     * list holds only the caller's own services, which covers PlayerService.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which becomes false.
     */
    private boolean isPackageInstalled(String packagename) {
        try {
            continst.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the Intent by file type. Types 3 and 0 hand off and return early, and unknown types
     * do nothing, so only types 1 and 2 reach startActivity with a non-null intent.
     */
    private void play_file(int position) {
        Intent it = null;
        if (listinfo.get(position).getType() == 2) {
            // Audio first starts PlayerService with the file and course ids and stores the course
            // id in preferences, then opens the player screen chosen by Global.playerIsPro.
            Intent serviceIntent = new Intent(continst, PlayerService.class);
            serviceIntent.setAction("garvidor.company.training.component.action.startservicep");
            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
            serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
            continst.startService(serviceIntent);
            if(Global.playerIsPro()){
                it = new Intent(continst, Act_PlayFilePro.class);
            }else {
                it = new Intent(continst, Act_PlayFile.class);
            }
            it.putExtra("train_img", getData().get(position).getImg_train());
            it.putExtra("course_img", getData().get(position).getCourse_img());

        } else if (listinfo.get(position).getType() == 1) {
            it = new Intent(continst, Act_VideoPlayer.class);
            it.putExtra("file_name", getData().get(position).getToken());
            it.putExtra("name_file", getData().get(position).getName());
            it.putExtra("name_train", getData().get(position).getName_train());
            it.putExtra("name_course", getData().get(position).getName_course());
            it.putExtra("id_file", getData().get(position).getId());
            it.putExtra("id_train", getData().get(position).getId_train());
            it.putExtra("id_course", getData().get(position).getId_course());

            it.putExtra("img_file", getData().get(position).getImg());
            it.putExtra("course_img", getData().get(position).getCourse_img());
            it.putExtra("train_img", getData().get(position).getImg_train());
            it.putExtra("watermarkable", getData().get(position).getWatermarkable());
            it.putExtra("favVisibility", true);
            it.putExtra("type","offline");
        }
        else if (listinfo.get(position).getType()==3){
            // selectedPosition equals position here, because the row click handler sets it just
            // before calling.
            show_pdffile(listinfo.get(selectedPosition).getToken());
            return;
        } else if (listinfo.get(position).getType()==0){
            intentToPic(listinfo.get(selectedPosition).getToken(), 0);
            return;
        } else {
            return;
        }
        continst.startActivity(it);
    }

    /**
     * Variant used while PlayerService runs. Audio sends the service an init command instead of a
     * start and opens the player without image extras. Images and PDFs open without stopping
     * audio, and every other type goes through the stop dialog.
     */
    private void play_file_whenservicerun(int position) {
        Intent serviceIntent;
        if (listinfo.get(position).getType() == 2) {
            serviceIntent = new Intent(continst, PlayerService.class);
            serviceIntent.setAction("garvidor.company.training.component.action.init");
            serviceIntent.putExtra("idfile", listinfo.get(position).getId());
            serviceIntent.putExtra("course_id", listinfo.get(position).getId_course());
            sharedpref.setIdClassCurrent(listinfo.get(position).getId_course());
            continst.startService(serviceIntent);
            Intent it ;
            if(Global.playerIsPro()){
                it = new Intent(continst, Act_PlayFilePro.class);
            }else {
                it = new Intent(continst, Act_PlayFile.class);
            }
            continst.startActivity(it);

        } else if (listinfo.get(position).getType()==0 || listinfo.get(position).getType()==3){
            play_file(position);
        } else  {
            dialog_stopservice(position, listinfo.get(position).getType());
        }
    }
    /**
     * Bottom sheet with two choices. External hands pdfToken to the external reader helper. Local
     * decrypts through DownloadFileAsync, only on Lollipop (API 21) or newer, and otherwise shows
     * a toast.
     */
    private void showDialogPdfReader(){
        View view = ((Activity) continst).getLayoutInflater().inflate(R.layout.bottomsheet_pdfreader, null);
        view.findViewById(R.id.tvExternal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Global.openWithExternalPdfReaderGarvidor(pdfToken,activity);
            }
        });
        view.findViewById(R.id.tvLocal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (downloadTask != null) {
                        // Cancel the previous task first, so two tasks don't write the same output
                        // file at once.
                        downloadTask.cancel(true);
                    }
                    downloadTask = new DownloadFileAsync();
                    // doInBackground never reads this argument. The input comes from pdfToken.
                    downloadTask.execute(new String[]{""});
                } else {
                    Toast.makeText(continst, "این نسخه در سیستم شما پشتیبانی نمی شود. لطفا نسخه دانلودی را نصب نمایید", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(continst);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

    }
    private void show_pdffile(String token) {
        pdfToken = token;
        showDialogPdfReader();
    }

    /**
     * On confirm, stops playback if it is running, deletes the stored file found from the
     * encrypted file name and type, deletes the database row by id, and removes the row. The toast
     * shows only when a file was really deleted; the database row and list item are removed even
     * when no file is found.
     */
    private void showdialog_delete(final int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                if (isMyServiceRunning(PlayerService.class)) {
                    Intent intent = new Intent(continst, PlayerService.class);
                    intent.setAction("garvidor.company.training.component.action.stopservicep");
                    continst.startService(intent);
                }
                File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(listinfo.get(position).getToken()), listinfo.get(position).getType());
                if (file != null) {
                    if (file.exists()) {
                        if (file.delete()) {
                            Toast.makeText(continst,
                                    "فایل حذف شد",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // The database is opened and closed around this single delete.
                dbAdapter.open();
                dbAdapter.DELETE_BYID_File(listinfo.get(position).getId());
                dbAdapter.close();
                removeItem(position);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حذف فایل ");
        Dialog_CustomeInst.setMessag("آیا مایل به حذف فایل هستید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Raw AsyncTask: onPreExecute shows a progress dialog, doInBackground decrypts,
     * onProgressUpdate receives percentages as strings, and onPostExecute opens Pdfact only if the
     * output file exists.
     */
    public class DownloadFileAsync extends AsyncTask {

        @Override
        public Object doInBackground(Object[] aurl) {
            int total = 0;
            File file_enPdf = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(pdfToken), 3);
            // Fixed output path, rebuilt identically in onPostExecute. Each run overwrites the
            // previous copy.
            File file_de = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");

            try {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    inputStream = new FileInputStream(file_enPdf);
                    outputStream = new FileOutputStream(file_de);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                IvParameterSpec iv=new IvParameterSpec("0000000000000000".getBytes());
                SecretKeySpec secretKey=new SecretKeySpec(Global.getkf(0).getBytes(), "AES");
                // CTR mode with no padding yields exactly as many bytes as it reads, so progress
                // measured against the encrypted file's length ends at 100. A key of the wrong
                // length makes init throw, which ends up in the catch below.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
                inputStream=new CipherInputStream(inputStream,cipher);
                try {
                    // 1 MiB read buffer.
                    byte data[] = new byte[1024 * 1024];
                    total=(int)file_enPdf.length();
                    long totalRead = 0;
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        totalRead += count;
                        // totalRead is a long, so the product cannot overflow int, and multiplying
                        // before dividing keeps small ratios from truncating to 0. Example: total
                        // 5,000,000 bytes after two full reads, 2,097,152 × 100 / 5,000,000 = 41.
                        int progressTotlal = (int) ((totalRead * 100) / total);
                        // publishing the progress....
                        publishProgress(new String[]{"" + progressTotlal});
                        outputStream.write(data, 0, count);
                    }
                }finally {
                    inputStream.close();
                    outputStream.close();
                }
            } catch (Exception e) {
                // A partial or earlier copy must not be opened; onPostExecute reports the failure.
                file_de.delete();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(Object[] progress) {
            String[] pro=(String[])progress;
            Log.d("ANDRO_ASYNC", pro[0]);
            // The dialog's max is 100, so the value is a direct percentage.
            mProgressDialog.setProgress(Integer.parseInt(pro[0]));
        }

        @Override
        public void onPostExecute(Object unused) {
            // If the task is cancelled, AsyncTask calls onCancelled instead of this method, so no
            // reader opens.
            mProgressDialog.dismiss();
            File file_de = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
            // File existence is the success signal, because doInBackground deletes the output on
            // any exception.
            if (file_de.exists()) {
                Intent it = new Intent(continst, Pdfact.class);
                it.putExtra("token_file", pdfToken);
                continst.startActivity(it);
            } else {
                Toast.makeText(continst, "اشکال در اجرای فایل", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            // The negative button cancels the running task through cancel_asyntask.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    cancel_asyntask();
                }
            });
            mProgressDialog.show();
        }
    }
    /**
     * Public, so the host screen can also cancel a running decrypt.
     */
    public void cancel_asyntask() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; the holder's constructor binds its views.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_file_new, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        if (listinfo.get(position).getType() == 1) {
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_video_file_new));
        } else if (listinfo.get(position).getType() == 2) {
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_voice_file_new));
        } else if (listinfo.get(position).getType() == 0) {
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_image_file_new));
        } else {
            holder.iv_type_file.setImageDrawable(resources.getDrawable(R.drawable.ic_pdf_file_new));
        }

        holder.tv_title.setSelected(true);
        holder.tv_title.setText(listinfo.get(position).getName());
        // Thumbnail URL is the base URL from preferences followed by the file's image path. The
        // placeholder depends on the type, and caching ALL keeps both source and transformed
        // images on disk.
        Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getImg())
                .placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getType())).centerCrop().apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners((int) continst.getResources().getDimension(R.dimen._10mdp))))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.iv_file);
        holder.tv_time.setVisibility(View.VISIBLE);
        // Only video and audio show a duration: a prefix, getTime() and a unit suffix. Other types
        // hide the label entirely.
        if (listinfo.get(position).getType() == 1 || listinfo.get(position).getType() == 2) {
            holder.tv_time.setText(new StringBuilder("مدت: ").append(listinfo.get(position).getTime()).append(" دقیقه").toString());
        } else {
            holder.tv_time.setText("");
            holder.tv_time.setVisibility(View.GONE);
        }
        // Stored files have no online, download or favourite actions here, only delete.
        holder.rl_online.setVisibility(View.GONE);
        holder.tv_download.setVisibility(View.GONE);
        holder.rl_fav.setVisibility(View.GONE);
        holder.rl_delete.setVisibility(View.VISIBLE);
        // The listeners capture the position at bind time. Removals call notifyDataSetChanged, so
        // the remaining rows rebind with their new positions.
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isMyServiceRunning(PlayerService.class)) {
                    selectedPosition = position;
                    play_file_whenservicerun(position);
                } else {
                    selectedPosition = position;
                    play_file(position);
                }

            }
        });
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showdialog_delete(position);
            }
        });

    }


    public void setData(List<Obj_File> listinfo) {
        // Keeps the caller's list by reference, so removeItem and clear change that same list.
        this.listinfo = listinfo;
    }

    public List<Obj_File> getData() {
        return listinfo;
    }

    /**
     * Removes from the shared list and rebinds every row through notifyDataSetChanged.
     */
    public void removeItem(int position) {
        listinfo.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
    }

    /**
     * No notify call here, so the RecyclerView is not told the list is now empty.
     */
    public void clear() {
        listinfo.clear();
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * The fields are public because the generated binding class assigns them directly.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        public View rl_item;
        @BindView(R.id.iv_delete)
        public ImageView iv_delete;
        @BindView(R.id.iv_file)
        public ImageView iv_file;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_time)
        public TextView tv_time;
        @BindView(R.id.iv_type_file)
        public ImageView iv_type_file;
        @BindView(R.id.tv_download)
        public View tv_download;
        @BindView(R.id.rl_delete)
        public View rl_delete;
        @BindView(R.id.rl_online)
        public View rl_online;
        @BindView(R.id.rl_fav)
        public View rl_fav;


        public ItemViewHolder(View itemView) {
            super(itemView);
            try {
                // If binding throws, the error is printed and the view fields stay null.
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
