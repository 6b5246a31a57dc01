/*
 * Fills a RecyclerView of recently viewed files and decides, on each tap, how the tapped file is
 * played. Each card shows a title, a parent title and an image. A tap goes through
 * checkLoginAndPlay, which either prompts for login or calls playFile with whether PlayerService
 * is running. playFile decrypts the stored local path and plays the file from storage when a copy
 * of the expected size exists; otherwise it streams from an HLS or online path decrypted the same
 * way. While the player service runs, every branch except local type-2 playback first shows a
 * dialog whose confirm action stops the service and plays the item again.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFile;
import garvidor.companyapp.training.Base_Partion.PlayFile.Act_PlayFilePro;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_Last_Viewed_Files extends RecyclerView.Adapter<Adapter_Last_Viewed_Files.ItemViewHolder> {

    private final Context continst;
    private final ClsSharedPreference sharedPreference;
    /**
     * Starts null, so setData must supply a list before the adapter is attached; getItemCount and
     * every position lookup index into it.
     */
    private List<Obj_Data> listinfo;
    private final DbAdapter dbAdapter;
    /**
     * Holds the dialog from the latest stopPlayerService call; confirmStopPlayer and
     * cancelStopPlayer dismiss this instance, so they depend on it having been created first.
     */
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Set as a side effect by getPathType to "hls" or "online" and read by the online type-1
     * branch of playFile, so getPathFileOnline must run before it is read.
     */
    private String type;
    /**
     * Compared with Configuration.ORIENTATION_PORTRAIT in setViewItems and fixed for the adapter's
     * lifetime.
     */
    private final int orientation;

    public Adapter_Last_Viewed_Files(Context context, int orientation) {
        continst = context;
        sharedPreference=new ClsSharedPreference(context);
        dbAdapter=new DbAdapter(continst);
        this.orientation = orientation;
    }

    /**
     * Decrypts the item's stored local path; on any of the listed crypto or encoding exceptions it
     * prints the trace and returns an empty string instead of throwing.
     */
    private String getPathFile(int pos){
        String linkDec="";
        try {
            linkDec=decrypte_link(listinfo.get(pos).getFile().getPath());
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
        return linkDec;
    }

    /**
     * Works like getPathFile, but decrypts the streaming path that getPathType picks, which also
     * updates type.
     */
    private String getPathFileOnline(int pos){
        String linkDec="";
        try {
            linkDec=decrypte_link(getPathType(pos));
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
        return linkDec;
    }

    /**
     * Prefers a non-null, non-empty HLS path: hls_path "x" yields "x" with type "hls", while a
     * null or empty hls_path yields online_path with type "online".
     */
    private String getPathType(int position){
        String path;
        if (listinfo.get(position).getFile().getHls_path() != null &&
                !listinfo.get(position).getFile().getHls_path().equals("")){
            path = listinfo.get(position).getFile().getHls_path();
            type = "hls";
        }else {
            path = listinfo.get(position).getFile().getOnline_path();
            type = "online";
        }
        return path;
    }

    /**
     * Scans the services ActivityManager reports as running and matches on the fully qualified
     * class name; recent Android releases report only the caller's own services here.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName()))
                return true;
        }
        return false;
    }

    /**
     * Logged-out users get the login dialog and nothing plays.
     */
    private void checkLoginAndPlay(int position,View view){
        if (!sharedPreference.isLoggedIn())
            Global.showdialogin(continst);
        else
            playFile(position, isMyServiceRunning(PlayerService.class));
    }

    private void cancelStopPlayer(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Sends the stop action only if PlayerService is still listed as running, then plays the item
     * with serviceRunning forced to false, so the stop dialog is not shown again.
     */
    private void confirmStopPlayer(int position,View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent stopIntent = new Intent(continst, PlayerService.class);
            stopIntent.setAction("garvidor.company.training.component.action.stopservicep");
            continst.startService(stopIntent);
        }
        playFile(position, false);
    }

    private void playFile(int position, boolean serviceRunning) {
        String pathFile=getPathFile(position);
        // The local file is looked up by the name Global derives from the decrypted path, together
        // with the item's file type.
        File outputFile = Global.getProviderFindFile().getFileByType(Global.namefileEncrtput(pathFile),listinfo.get(position).getFile().getType());
        // Local playback needs an existing file whose length equals the item's size parsed as an
        // int: size "1048576" with a 1048576-byte file plays locally, while a 1000000-byte file
        // falls through to online playback. A non-numeric size makes Integer.parseInt throw.
        if (outputFile!=null && outputFile.exists() && outputFile.length()==Integer.parseInt(listinfo.get(position).getFile().getSize())){
            if (listinfo.get(position).getFile().getType()==1){
                // A local type-1 file opens Act_VideoPlayer marked "offline" only when no player
                // service runs; otherwise the stop dialog comes first.
                if (!serviceRunning){
                    Intent a_intent = new Intent(continst, Act_VideoPlayer.class);
                    a_intent.putExtra("file_name",pathFile);
                    a_intent.putExtra("id_file",listinfo.get(position).getUuid());
                    a_intent.putExtra("watermarkable",listinfo.get(position).getFile().getWatermarkable());
                    a_intent.putExtra("favVisibility", false);
                    a_intent.putExtra("type", "offline");
                    continst.startActivity(a_intent);
                }else {
                    stopPlayerService(position);
                }
            }
            else if (listinfo.get(position).getFile().getType()==2) {
                Intent serviceIntent = new Intent(continst, PlayerService.class);
                // A running service is sent the init action instead of being started again, so
                // local type-2 playback never shows the stop dialog.
                String actionService = serviceRunning ?
                        "garvidor.company.training.component.action.init" : "garvidor.company.training.component.action.startservicep";
                serviceIntent.setAction(actionService);
                serviceIntent.putExtra("img_file", listinfo.get(position).getImagePath());
                serviceIntent.putExtra("idfile", listinfo.get(position).getUuid());
                serviceIntent.putExtra("time_file", listinfo.get(position).getFile().getTime());
                serviceIntent.putExtra("size_file", listinfo.get(position).getFile().getSize());
                serviceIntent.putExtra("course_id", listinfo.get(position).getParent_uuid());

                // The parent uuid is saved as the current class before the service is started.
                sharedPreference.setIdClassCurrent(listinfo.get(position).getParent_uuid());

                continst.startService(serviceIntent);
                Intent intent;
                // Which player screen opens depends only on Global.playerIsPro().
                if (Global.playerIsPro())
                    intent = new Intent(continst, Act_PlayFilePro.class);
                else
                    intent = new Intent(continst, Act_PlayFile.class);

                continst.startActivity(intent);
            }
        }else {
            // Online playback appends the decrypted path to the base file URL from preferences;
            // type 1 opens the video player with the type getPathType set, and type 2 stores the
            // URL as the voice comment link and opens Dialog_Play_Voice.
            if (!serviceRunning){
                if (listinfo.get(position).getFile().getType()==1){
                    String pathFileOnline=getPathFileOnline(position);
                    Intent a_intent = new Intent(continst, Act_VideoPlayer.class);
                    a_intent.putExtra("file_name",sharedPreference.get_file_url()+pathFileOnline);
                    a_intent.putExtra("type", type);
                    continst.startActivity(a_intent);
                }
                else if (listinfo.get(position).getFile().getType()==2) {
                    String pathFileOnline=getPathFileOnline(position);
                    Intent intent = new Intent(continst, Dialog_Play_Voice.class);
                    intent.putExtra("product_uuid", listinfo.get(position).getUuid());
                    sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url()+pathFileOnline);
                    continst.startActivity(intent);
                }
            }
            else {
                // Any online playback while the service runs asks to stop it first, whatever the
                // file type.
                stopPlayerService(position);
            }
        }
    }

    /**
     * Builds a new dialog on each call and stores it in Dialog_CustomeInst; OK runs
     * confirmStopPlayer for this position, and cancel only dismisses it.
     */
    private void stopPlayerService(int position) {
        Dialog_CustomeInst = new Dialog_Custom(continst,
                view -> confirmStopPlayer(position, view),
                view -> cancelStopPlayer(view));
        Dialog_CustomeInst.setMessag("برای پخش صوت ابتدا بایستی به صورت کامل پخش کننده فایل را ببندید ، آیا مایل به بستن پخش کننده فایل میباشید؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("بستن پخش کننده فایل");
        Dialog_CustomeInst.setCancelText("فعلا نه");
        Dialog_CustomeInst.show();
    }

    /**
     * Base64-decodes the input with DEFAULT flags, then decrypts it with AES/CBC/PKCS5Padding
     * using the key text from Global.getkt(0) and a fixed IV; key and IV are the
     * platform-default-charset bytes, and a key that is not 16, 24 or 32 bytes raises
     * InvalidKeyException.
     */
    public String decrypte_link(String encryptedString) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encryptedString_BYte = encryptedString.getBytes();
        byte[] key_Byte = Global.getkt(0).getBytes();
        IvParameterSpec iv = new IvParameterSpec("0000000000000000".getBytes());
        SecretKeySpec keySpec = new SecretKeySpec(key_Byte, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
        // A wrong key or corrupted ciphertext typically surfaces as BadPaddingException, which the
        // two path getters catch.
        byte[] decrypt_byte = cipher.doFinal(Base64.decode(encryptedString_BYte, Base64.DEFAULT));
        int emptyChar = 0;
        if (decrypt_byte.length > 0) {
            for (int i = decrypt_byte.length - 1; i >= 0; i--) {
                if (decrypt_byte[i] == 0) {
                    emptyChar += 1;
                }
            }

            if (emptyChar > 0) {
                byte[] withoutEmptyByte = new byte[decrypt_byte.length - emptyChar];
                System.arraycopy(decrypt_byte, 0, withoutEmptyByte, 0, decrypt_byte.length - emptyChar);
                decrypt_byte = withoutEmptyByte;
            }
        }

        return new String(decrypt_byte, "UTF-8");
    }

    /**
     * Returns the stored list itself, so changes made through it change what the adapter shows.
     */
    public List<Obj_Data> getData() {
        return listinfo;
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Selected state is what a marquee-ellipsized TextView needs in order to scroll.
        holder.tvName.setSelected(true);
        holder.tvName.setText(listinfo.get(position).getTitle());
        holder.tvType.setSelected(true);
        holder.tvType.setText(listinfo.get(position).getParent_title());


        // The placeholder is picked by file type; images get 20-pixel rounded corners and no
        // animation, and both the source and the transformed results are cached on disk.
        Glide.with(continst).
                load(listinfo.get(position).getImagePath()).
                placeholder(Global.getPlaceHolderWithType(listinfo.get(position).getFile().getType()))
                .dontAnimate().apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivImage);

        // The listener captures the position at bind time and plays that item.
        holder.cvParent.setOnClickListener(view -> checkLoginAndPlay(position, view));
        setViewItems(holder);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(continst).inflate(R.layout.item_last_viewed_files, parent, false);

        return new ItemViewHolder(view);
    }

    /**
     * Stores the list reference without copying it or notifying; the caller must refresh the
     * adapter after replacing the data.
     */
    public void setData(List<Obj_Data> items) {
        listinfo = items;
    }

    /**
     * Outside portrait, the card width becomes the screen size from Global divided by 1.5 and
     * truncated, so 1920 gives 1280; in portrait the inflated layout params stay unchanged.
     */
    public void setViewItems(ItemViewHolder holder){
        if (orientation != Configuration.ORIENTATION_PORTRAIT){
            ViewGroup.LayoutParams cardViewParams = holder.cvParent.getLayoutParams();
            cardViewParams.width = (int) (Global.getSizeScreen(continst)/1.5);
            holder.cvParent.setLayoutParams(cardViewParams);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvType)
        public TextView tvType;
        @BindView(R.id.cvParent)
        public CardView cvParent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // A binding failure is only logged, which leaves the view fields null and makes
            // onBindViewHolder fail on first use.
            try {
                ButterKnife.bind(this, itemView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
