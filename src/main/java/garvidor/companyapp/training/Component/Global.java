package garvidor.companyapp.training.Component;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Main.Activity.LinkIntentProvider;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.R;

/**
 * The application: builds the Dagger component and keeps the app context for the static
 * helpers that every screen calls.
 */
public class Global extends Application {
    /**
     * Keys of the data format: getkt decrypts the file paths the server sends (AES/CBC), getkf
     * the downloaded files (AES/CTR). The server encrypts with the same keys.
     */
    private static final String[] KT = {"Qv3nR8sLw2ZkT6yB"};
    private static final String[] KF = {"Hc5mJ9xPa4WdE7uN"};

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static ProviderFindFile providerFindFile;
    private static ProviderPlayer providerPlayer;
    /** Firebase token of this device, sent at sign-in. */
    public static String refreshedToken;
    /** True while PlayerService plays. */
    public static boolean isplaying;
    /** Free files (price "0") are asked from the server before they are downloaded or played. */
    public static boolean _isDoFreeFileServiceForItems = true;

    private GitHubComponent gitHubComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        gitHubComponent = DaggerGitHubComponent.builder().gitHubModule(new GitHubModule(this)).build();
    }

    public GitHubComponent getGitHubComponent() {
        return gitHubComponent;
    }

    public static String getkt(int i) {
        return KT[i];
    }

    public static String getkf(int i) {
        return KF[i];
    }

    public static boolean NetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId_2() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * MAC address of the Wi-Fi interface, "02:00:00:00:00:00" when it can't be read.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                if (!nif.getName().equalsIgnoreCase("wlan0") || mac == null)
                    continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac)
                    sb.append(String.format("%02X:", b));
                return sb.substring(0, Math.max(0, sb.length() - 1));
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    /**
     * Screen width in pixels.
     */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String setTextToman(String price) {
        return Number_Formater_Aln.GetMoneyFormat(price) + " تومان";
    }

    public static String getFileSize(long bytes) {
        return humanReadableByteCount(bytes, false);
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit)
            return bytes + " B";
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Play time as m:ss, or h:mm:ss from an hour on.
     */
    public static String getTimeFileForamated(int ms) {
        int seconds = ms / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seek bar thumb that shows the progress percentage.
     */
    public static Drawable getThumb(Context context, int percent) {
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (30 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(percent + "%", size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Placeholder image of a file type: 0 image, 1 video, 2 voice, 3 pdf.
     */
    public static int getPlaceHolderWithType(int fileType) {
        switch (fileType) {
            case 1:
                return R.drawable.placeholder_video;
            case 2:
                return R.drawable.placeholder_voice;
            case 3:
                return R.drawable.placeholder_pdf;
            default:
                return R.drawable.placeholder_image;
        }
    }

    /**
     * Index of the config of the given type, -1 when there is none.
     */
    public static int getPositionTypeConfig(List<Obj_Configs> configs, int type) {
        for (int i = 0; i < configs.size(); i++) {
            if (configs.get(i).getType() == type)
                return i;
        }
        return -1;
    }

    /**
     * Name under which a file of the given server path is stored on the device.
     */
    public static String namefileEncrtput(String link) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(link.getBytes());
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ProviderFindFile getProviderFindFile() {
        if (providerFindFile == null)
            providerFindFile = new ProviderFindFile(context);
        return providerFindFile;
    }

    /**
     * True when files are kept in the hidden folder of shared storage, which needs the storage
     * permissions (before Android 10).
     */
    public static boolean checkEnvoirmentHide() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    /**
     * Act_PlayFilePro is the player for Android 6 and later, Act_PlayFile the one before.
     */
    public static boolean playerIsPro() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Opens the PDF of that server path in the maker's external PDF reader, which reads this data
     * format; without a reader installed, opens the reader's download link.
     */
    public static void openWithExternalPdfReaderGarvidor(String decryptedLink, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(new ClsSharedPreference(context).get_file_url() + decryptedLink), "application/pdf");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.pdf_link)));
        }
    }

    public static List<Integer> convertStringToList(String text) {
        List<Integer> list = new ArrayList<>();
        for (String s : text.split(","))
            if (!s.trim().isEmpty())
                list.add(Integer.parseInt(s.trim()));
        return list;
    }

    public static String convertListObjToString(List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        for (Integer i : list)
            sb.append(sb.length() == 0 ? "" : ",").append(i);
        return sb.toString();
    }

    public static String getCurrentTimeUsingCalendar() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
    }

    /**
     * Asks to sign in first; confirming opens the login screen.
     */
    public static void showdialogin(Context context) {
        Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, v -> {
            dialog[0].dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, v -> dialog[0].dismiss());
        dialog[0].setTitle("حساب کاربری");
        dialog[0].setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        dialog[0].setOkText("بلی ادامه می دهم");
        dialog[0].setCancelText("بیخیال");
        dialog[0].show();
    }

    /**
     * The voice player of the file rows, made on first use.
     */
    public static ProviderPlayer getPlayerProvider(Context context) {
        if (providerPlayer == null)
            providerPlayer = new ProviderPlayer(context);
        return providerPlayer;
    }

    /**
     * Stops the voice player of the file rows and drops it.
     */
    public static void playerProviderRemove() {
        if (providerPlayer != null)
            providerPlayer.release();
        providerPlayer = null;
    }

    /**
     * Decrypts a downloaded file (AES/CTR with getkf(0), as the server sends it) into a file
     * of that name in the app's cache, for the players and viewers.
     */
    public static File decryptToCache(File encrypted, String name) throws IOException {
        File out = new File(context.getCacheDir(), name);
        try (InputStream in = new CipherInputStream(new FileInputStream(encrypted), fileCipher());
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int count;
            while ((count = in.read(buffer)) != -1)
                os.write(buffer, 0, count);
        }
        return out;
    }

    private static Cipher fileCipher() throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(getkf(0).getBytes(), "AES"), new IvParameterSpec("0000000000000000".getBytes()));
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /**
     * Opens a link of a file row: an external target in the browser or another app, any other
     * through the app's own link handling.
     */
    public static void IntentMain(Context context, int flag, String actionType, String target, String actionValue, String image) {
        if ("external".equals(target)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionValue)));
            return;
        }
        ClsSharedPreference pref = new ClsSharedPreference(context);
        new LinkIntentProvider(context, pref).link_intent(actionType, actionValue, pref.isLoggedIn());
    }
}
