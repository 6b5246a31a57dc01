/*
 * Shows a list of free course files in a RecyclerView grid or strip and opens each one on tap
 * according to its type: video, voice or PDF. Each item's path is Base64 ciphertext that
 * decrypte_link turns into a link, which is then appended to the file base URL from
 * ClsSharedPreference. A tap needs a logged-in user, and voice and video first check whether
 * PlayerService is running. A PDF either gets a download record and opens the download list, or,
 * if already stored locally, is decrypted by DownloadFileAsync into a temporary file before Pdfact
 * opens. setData must supply the list before the adapter is asked for items.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Download.Activity.Act_ListDownload;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Pdfact;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

import webinar.model.Interface_T;

public class Adapter_Free_Files extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context continst;
    /**
     * Items shown; null until setData runs, so getItemCount and binding both need setData first.
     */
    private List<Obj_File_Free> listinfo;


    /**
     * Receives clicks on the more layout; it may stay null, and such clicks then do nothing.
     */
    private Interface_T<Obj_File_Free> listener;

    /**
     * Holds whichever confirmation dialog was built last; every click handler dismisses through
     * this field, so building a new dialog replaces the reference to the old one.
     */
    private Dialog_Custom Dialog_CustomeInst;
    private DbAdapter dbAdapter;
    public ClsSharedPreference prefs;


    /**
     * Only one PDF decryption task is kept here; show_pdffile cancels the previous one before
     * starting another.
     */
    public  DownloadFileAsync downloadTask;
    /**
     * Link of the PDF being prepared; show_pdffile writes it before the task starts, and the task
     * reads it in the background and again when it finishes.
     */
    public String pdfToken;
    /**
     * Created anew in each task's onPreExecute and updated from published progress.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Compared with GridLayoutManager.VERTICAL in setViewItems to pick the item size formula.
     */
    private int orientation;

    /**
     * Builds the preference and database helpers from the context; the items arrive later through
     * setData.
     */
    public Adapter_Free_Files(Context continst, int orientation) {
        this.continst = continst;
        prefs = new ClsSharedPreference(continst);

        dbAdapter = new DbAdapter(continst);
        this.orientation = orientation;
    }


    /**
     * Walks the services that ActivityManager reports and matches by fully qualified class name,
     * returning false when none match.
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
     * The token is stored first because the task reads it from this field; the execute argument is
     * not read by doInBackground.
     */
    private void show_pdffile(String path) {
        this.pdfToken = path;
        if (downloadTask != null)
            downloadTask.cancel(true);
        downloadTask = new DownloadFileAsync();
        downloadTask.execute("");
    }

    /**
     * Asks the user to close the running file player before a voice file plays; confirming runs
     * handleStopAndPlayVoice, cancelling only dismisses. position is not used.
     */
    private void showdialog(final int position, final String name_file_link) {
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> handleStopAndPlayVoice(name_file_link, view),
                view -> dismissDialog(view));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Sends the stop action to PlayerService and then opens the voice player; if the service is no
     * longer running by the time the user confirms, only the dialog closes.
     */
    private void handleStopAndPlayVoice(String name_file_link, View v) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent i = new Intent(continst, PlayerService.class);
            i.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(i);

            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            // Dialog_Play_Voice reads its link from preferences, so the full link is saved before
            // the activity starts.
            prefs.setLinkVoiceComment(prefs.get_file_url() + name_file_link);
            continst.startActivity(intent);
        }
    }


    /**
     * Passes the position and its item to the listener; the clicked view is not forwarded.
     */
    private void notifyMoreClick(int position, View view) {
        if (listener != null) {
            listener.onClick(position, listinfo.get(position));
        }
    }

    /**
     * Offers the login screen to a user who is not logged in; the other button only dismisses.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(continst, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
                Intent i = new Intent(continst, Act_Login.class);
                continst.startActivity(i);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }
    /**
     * Also called by the progress dialog's stop button; a cancelled AsyncTask skips onPostExecute,
     * so Pdfact does not open.
     */
    public void cancel_asyntask() {
        if (downloadTask != null)
            downloadTask.cancel(true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.tv_name.setSelected(true);
            viewHolder.tv_name.setText(listinfo.get(position).getTitle());

            // The image path is relative and is joined to the file base URL; DiskCacheStrategy.ALL
            // keeps both the source and the resized image on disk.
            Glide.with(continst)
                    .load(prefs.get_file_url() + listinfo.get(position).getImage())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(viewHolder.image);



            // The listener uses the position given at bind time; any tap first requires a
            // logged-in user.
            viewHolder.clItem.setOnClickListener(view -> {
                if(!prefs.isLoggedIn()){
                    showdialogin();
                    return;
                }

                // Each decryption exception is only printed; the link keeps this initial value and
                // the type branches below still run.
                String name_file_link = "";
                try {
                    name_file_link = decrypte_link(listinfo.get(position).getPath());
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

                // Type 1 streams online in Act_VideoPlayer. When PlayerService is running and the
                // host is Act_FreeFileList, the host's stop dialog is shown instead; with any
                // other host the video starts anyway.
                if (listinfo.get(position).getType() == 1) {
                    if (isMyServiceRunning(PlayerService.class) && continst instanceof Act_FreeFileList) {
                        ((Act_FreeFileList) continst).showdialog_stop();
                        return;
                    }
                    Intent intent = new Intent(continst, Act_VideoPlayer.class);
                    intent.putExtra("file_name", prefs.get_file_url() + name_file_link);
                    intent.putExtra("type", "online");
                    continst.startActivity(intent);
                }

                // Type 2 opens the voice player, but while PlayerService runs the user is first
                // asked through showdialog to stop it.
                if (listinfo.get(position).getType() == 2) {

                    if (isMyServiceRunning(PlayerService.class)) {
                        showdialog(position, name_file_link);
                        return;
                    }

                    Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                    prefs.setLinkVoiceComment(prefs.get_file_url() + name_file_link);
                    continst.startActivity(intent);
                }

                // Type 3 is a PDF, looked up on disk by the encrypted form of the decrypted link.
                if (listinfo.get(position).getType() == 3) {
                    File file = null;

                    file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(name_file_link), listinfo.get(position).getType());


                    // A stored copy is decrypted and shown; otherwise a download record is written
                    // and the download list opens for that uuid.
                    if (file != null && file.exists()) {
                        show_pdffile(name_file_link);
                    } else {
                        // The database is opened only around this insert and closed before the
                        // next activity starts.
                        dbAdapter.open();

                        Obj_File objfile = new Obj_File();
                        objfile.setName(listinfo.get(position).getTitle());
                        objfile.setStatus(0);
                        objfile.setToken(name_file_link);
                        objfile.setSize(listinfo.get(position).getSize());
                        objfile.setTime(listinfo.get(position).getTime());
                        objfile.setType(listinfo.get(position).getType());
                        objfile.setId(listinfo.get(position).getUuid());
                        objfile.setSort(listinfo.get(position).getSort());
                        objfile.setImg(listinfo.get(position).getImage());
                        objfile.setUser_id(prefs.get_uuid());
                        // The price string goes into the free flag and must be an integer;
                        // otherwise parseInt throws NumberFormatException and the tap ends before
                        // the insert.
                        objfile.setIs_free(Integer.parseInt(listinfo.get(position).getPrice()));

                        dbAdapter.INSERT_Files(objfile);

                        dbAdapter.close();
                        Intent intent = new Intent(continst, Act_ListDownload.class);
                        intent.putExtra("id_file", listinfo.get(position).getUuid());
                        continst.startActivity(intent);
                        ((Activity) continst).overridePendingTransition(R.anim.anim_scale_in, R.anim.anim_scale_out);
                        return;
                    }
                }

            });

            // Sizes are set on every bind because a recycled holder keeps whatever layout params
            // it was given last.
            setViewItems(viewHolder);

        }

        if (holder instanceof ItemViewHolderMore) {
            ItemViewHolderMore holderMore = (ItemViewHolderMore) holder;
            // The more layout only forwards clicks on its name to notifyMoreClick.
            holderMore.tv_name.setOnClickListener(view -> notifyMoreClick(position, view));
        }
    }

    /**
     * Sizes come from Global.getSizeScreen and the _6mdp dimension, and each result is truncated
     * by an int cast; the worked numbers below assume a size of 1080 and a dimension of 6.
     */
    public void setViewItems(ItemViewHolder viewHolder){
        ViewGroup.LayoutParams layoutParams = null;
        ViewGroup rootView = null;
        // Vertical grid: image and shadow both get half the size minus four dimensions, so 540 -
        // 24 = 516.
        if (orientation == GridLayoutManager.VERTICAL){
            ViewGroup.LayoutParams lp = viewHolder.image.getLayoutParams();
            lp.height = (int)((Global.getSizeScreen(continst) / 2)-continst.getResources().getDimension(R.dimen._6mdp)*4);
            viewHolder.image.setLayoutParams(lp);

            layoutParams = viewHolder.cl_shadow.getLayoutParams();
            layoutParams.height = (int)((Global.getSizeScreen(continst) / 2)-continst.getResources().getDimension(R.dimen._6mdp)*4);
            rootView = viewHolder.cl_shadow;
        }else {
            ViewGroup.LayoutParams lp = viewHolder.image.getLayoutParams();
            lp.height = (int)(((Global.getSizeScreen(continst) / 3)/1.2)-continst.getResources().getDimension(R.dimen._6mdp)*2);

            viewHolder.image.setLayoutParams(lp);

            ViewGroup.LayoutParams mp = viewHolder.cl_shadow.getLayoutParams();
            mp.height = (int)(((Global.getSizeScreen(continst) / 3)/1.2)-continst.getResources().getDimension(R.dimen._6mdp)*2);
            viewHolder.cl_shadow.setLayoutParams(mp);



            layoutParams = viewHolder.root.getLayoutParams();
            layoutParams.width = (int)((Global.getSizeScreen(continst) / 3)/1.2);
            rootView = viewHolder.root;
        }
        // Applies the params that were changed but not yet set: the shadow height in the vertical
        // case, the root width otherwise.
        rootView.setLayoutParams(layoutParams);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the more layout; every other type inflates the file item layout.
        if (viewType == 0) {
            final LayoutInflater inflater = LayoutInflater.from(continst);
            View view = inflater.inflate(R.layout.item_free_files_more, parent, false);
            return new ItemViewHolderMore(view);
        }

        final LayoutInflater inflater = LayoutInflater.from(continst);
        View view =inflater.inflate(R.layout.item_free_files, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so onCreateViewHolder builds an ItemViewHolder.
        return 1;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();

    }

    /**
     * Its one field is bound by ButterKnife; a binding failure is only printed.
     */
    public class ItemViewHolderMore extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tv_name;

        public ItemViewHolderMore(View itemView) {
            super(itemView);

            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields are bound by ButterKnife; a binding failure is only printed, and the holder is still
     * returned.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clItem)
        public ConstraintLayout clItem;

        @BindView(R.id.image)
        public ImageView image;


        @BindView(R.id.iv_play)
        public ImageView iv_play;

        @BindView(R.id.cl_shadow)
        public ConstraintLayout cl_shadow;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.root)
        public ConstraintLayout root;

        public ItemViewHolder(View itemView) {
            super(itemView);

            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces any earlier listener; passing null turns more clicks off.
     */
    public void setMoreListener(Interface_T<Obj_File_Free> listener) {
        this.listener = listener;
    }

    /**
     * The path text is Base64-decoded, decrypted with AES in CBC mode using the key from
     * Global.getkt(0) and a fixed IV, and read as UTF-8. The cipher removes PKCS5 padding itself,
     * and corrupt data or a wrong key usually surfaces as BadPaddingException. The key bytes must
     * be 16, 24 or 32 long, or init throws InvalidKeyException.
     */
    public String decrypte_link(String path) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] ciphertext = path.getBytes();

        byte[] keyb = Global.getkt(0).getBytes();

        IvParameterSpec ivspec = new IvParameterSpec("0000000000000000".getBytes());

        SecretKeySpec newKey = new SecretKeySpec(keyb, "AES");

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);

        byte[] decodedValue = Base64.decode(ciphertext, Base64.DEFAULT);
        byte[] output = cipher.doFinal(decodedValue);

        // trims zero padding: cuts as many bytes off the end as there are zero bytes
        if (output.length > 0) {
            // For decrypted bytes h, i, 0, 0 the loop counts 2 and the copy keeps h, i, which
            // gives "hi".
            int trim = 0;
            for (int i = output.length - 1; i >= 0; i--)
                if (output[i] == 0) trim++;
            if (trim > 0) {
                byte[] newArray = new byte[output.length - trim];
                System.arraycopy(output, 0, newArray, 0, output.length - trim);
                output = newArray;
            }
        }

        return new String(output, "UTF-8");
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the display changes only
     * after the caller triggers a notify.
     */
    public void setData(List<Obj_File_Free> info) {
        this.listinfo = info;
    }

    public List<Obj_File_Free> getData() {
        return this.listinfo;
    }

    /**
     * Uses the AsyncTask order: the dialog is built on the UI thread, decryption runs in the
     * background, and Pdfact opens on the UI thread once it finishes.
     */
    public class DownloadFileAsync extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cancelable, with a maximum of 100 so that it matches the percent values from
            // doInBackground.
            mProgressDialog = new ProgressDialog(continst);
            mProgressDialog.setMessage("در حال آماده سازی پخش فایل متنی ...");
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            // The stop button cancels the running task through cancel_asyntask.
            mProgressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "توقف آماده سازی", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    cancel_asyntask();
                }
            });

            mProgressDialog.show();
        }

        // decrypts the stored PDF into a temporary file, reporting progress in percent
        @Override
        public String doInBackground(String... sUrl) {

            // The source is found by the same encrypted name that onBindViewHolder checked; the
            // output always uses one fixed file name, so each run overwrites the last decrypted
            // PDF.
            File file = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(pdfToken), 3);
            File output_file = new File(Global.getProviderFindFile().getLocalDirFilePdf() + "/namePdfFile.pdf");
            InputStream input = null;
            OutputStream output = null;
            try {
                try {
                    input = new FileInputStream(file);
                    output = new FileOutputStream(output_file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                IvParameterSpec ivspec = new IvParameterSpec("0000000000000000".getBytes());

                // CTR mode uses the key from Global.getkf(0) and needs no padding, so output
                // length equals input length and the percentage ends at 100.
                SecretKeySpec newKey = new SecretKeySpec(Global.getkf(0).getBytes(), "AES");
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);


                InputStream cis = new CipherInputStream(input, cipher);


                // For a 3,000,000-byte file the first 1 MiB read gives 1,048,576 * 100 / 3,000,000
                // = 34.
                int fileLength = (int) file.length();
                try {
                    byte data[] = new byte[1024 * 1024];
                    long total = 0;
                    int count;
                    while ((count = cis.read(data)) != -1) {
                        total += count;

                        // total is a long, so total * 100 does not overflow for files above about
                        // 21 MB.
                        int progress = (int) ((total * 100) / fileLength);
                        publishProgress(progress + "");
                        output.write(data, 0, count);
                    }
                } finally {
                    // Closing the CipherInputStream also closes the file input stream beneath it.
                    cis.close();
                    output.close();
                }

            } catch (Exception e) {
            }
            // Any exception ends the background work without a message; onPostExecute still runs
            // and opens Pdfact.
            return null;
        }

        @Override
        public void onProgressUpdate(String... values) {
            Log.d("ANDRO_ASYNC", values[0]);
            // Progress arrives as text from publishProgress and is parsed back to an int for the
            // bar.
            mProgressDialog.setProgress(Integer.parseInt(values[0]));

        }


        @Override
        public void onPostExecute(String unused) {
            mProgressDialog.dismiss();
            // Pdfact receives the link token rather than the decrypted file path.
            Intent intent = new Intent(continst, Pdfact.class);
            intent.putExtra("token_file", pdfToken);
            continst.startActivity(intent);
        }
    }


}
