/*
 * Shows the signed-in user's profile screen and manages the avatar photo. Work is handed to
 * ProfilePresenter, and results come back through the ProfileView callbacks, which update the
 * views and copy server values into ClsSharedPreference. onCreateView must run before anything
 * else, because it injects retrofitApi, binds the views and creates the preferences wrapper and
 * the presenter that the other methods use. A new photo passes through a permission check, a
 * bottom sheet, an activity result forwarded over EventBus, EasyImage, a size check and then the
 * upload. The type field and the uploadingFile flag carry the avatar and upload state between
 * these callbacks.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rey.material.widget.ProgressView;

import ir.huri.jcal.JalaliCalendar;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Main.Activity.EventModel;
import garvidor.companyapp.training.Base_Partion.Main.Activity.OnActivityResultModel;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog.BottomSheet_Import_Loader;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments.Act_MyPayment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit.Dialog_EditProfile;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Frg_Profile extends BaseFragment implements ProfileView, UnauthorizedView {


    /**
     * Filled by the Dagger component in onCreateView, so it is still null until then; the
     * presenter is built from it, so injection has to come first.
     */
    @Inject
    public RetrofitApiInterface retrofitApi;
    private View view;
    /**
     * Host activity, taken in onCreateView; it serves as the Context for toasts, Glide, dialogs
     * and permission requests.
     */
    private FragmentActivity context;

    private ClsSharedPreference sharedPreference;

    /**
     * Blocks a second photo pick while an upload is running. showWait_upload sets it;
     * removeWait_upload, cancelUpload, onFailure_upload and onServerFailure_upload clear it.
     */
    private boolean uploadingFile = false;
    private Animation animationGoTop, animationGoBottom;

    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_gender)
    public TextView tv_gender;
    @BindView(R.id.tvCountTrain)
    public TextView tvCountTrain;
    @BindView(R.id.tvBirthdate)
    public TextView tvBirthdate;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.tv_reagent_code)
    public TextView tv_reagent_code;
    @BindView(R.id.tv_progress_percentage)
    public TextView tv_progress_percentage;
    @BindView(R.id.iv_delete_pic)
    public ImageView iv_delete_pic;
    @BindView(R.id.iv_user)
    public ImageView ivProfile;
    @BindView(R.id.iv_insert_pic)
    public ImageView iv_insert_pic;

    @BindView(R.id.pv_uploadImage)
    public ProgressView pv_uploadImage;
    @BindView(R.id.cp_progress)
    public ProgressBar cp_progress;
    @BindView(R.id.rlBgUpload)
    public RelativeLayout rlBgUpload;
    @BindView(R.id.rl_upload)
    public RelativeLayout rl_upload;
    @BindView(R.id.rlNoWifi)
    public RelativeLayout rlNoWifi;
    @BindView(R.id.rlRetry)
    public RelativeLayout rlRetry;
    @BindView(R.id.rlLoading)
    public RelativeLayout rlLoading;
    @BindView(R.id.rl_main)
    public LinearLayout cl_main;


    /**
     * Request codes for runtime permission requests; onRequestPermissionsResult switches on them
     * to choose a toast.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1, PERMISSION_READ_REQUEST_CODE = 2, PERMISSION_CAMERA = 3;
    private ProfilePresenter act_profilePresenter;


    @Override
    public void GetProfile_delete(Ser_Delete_Image body) {
        if (body.isStatus()) {
            Toast.makeText(context, "با موفقیت حذف شد", Toast.LENGTH_SHORT).show();
            iv_delete_pic.setVisibility(View.GONE);
            iv_insert_pic.setVisibility(View.VISIBLE);
            sharedPreference.SetPhotoProfile(null);
            sharedPreference.SetPathFile(null);
            ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            type = 0;
        }


    }

    @Override
    public void GetProfile_show(Ser_User_Show body) {
        sharedPreference.set_max_size_upload(body.getMax_upload_size());
        sharedPreference.setgender(body.getData().getGender());
        sharedPreference.setBirthday(body.getData().getDate_of_birth());

        try {
            tvBirthdate.setText(body.getData().getDate_of_birth());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Gender 0 gets the first label; every other value, not only 1, gets the second.
        if (body.getData().getGender() == 0) {
            tv_gender.setText("مرد");
        } else {
            tv_gender.setText("زن");
        }
        tv_name.setText(body.getData().getName() + " " + body.getData().getFamily());
        tv_phone.setText(body.getData().getTel() + "");
        tvCountTrain.setText(body.getData().getCount_train() + "");

        tv_reagent_code.setText(body.getData().getReagentCode());
        sharedPreference.setWallet(body.getData().getWallet());
        // A null or empty avatar both count as no photo. A non-empty value is joined to the stored
        // file URL base, so avatar "a.jpg" loads from get_file_url() + "a.jpg".
        if (body.getData().getAvatar() != null && !body.getData().getAvatar().equals("")) {
            iv_delete_pic.setVisibility(View.VISIBLE);
            iv_insert_pic.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(body.getData().getAvatar());
            type = 1;
            loadProfileImage(sharedPreference.get_file_url() + body.getData().getAvatar());
        } else {
            iv_delete_pic.setVisibility(View.GONE);
            iv_insert_pic.setVisibility(View.VISIBLE);
            ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            sharedPreference.SetPathFile(null);
            sharedPreference.SetPhotoProfile(null);
            type = 0;
        }
        sharedPreference.set_frg_profile(true);


    }


    @Override
    public void GetProfile_upload(Ser_User_Upload_Image body) {

        // Marked before the result is checked, so a rejected upload sets this flag as well.
        sharedPreference.set_frg_profile(true);
        // A non-null path means the upload succeeded. It is stored both as the file path and as
        // the profile photo, and loaded from the file URL base the same way as in GetProfile_show.
        if (body.getPath() != null) {
            type = 1;
            sharedPreference.SetPathFile(body.getPath());
            sharedPreference.SetPhotoProfile(body.getPath());
            iv_delete_pic.setVisibility(View.VISIBLE);
            iv_insert_pic.setVisibility(View.GONE);
            loadProfileImage(sharedPreference.get_file_url() + sharedPreference.getPathFile());
        }else {
            // Server error codes "1", "2" and "3" each show their own toast and reset type to 0.
            // Any other code leaves type unchanged and shows nothing.
            if (body.getError_code().equals("1")){
                type = 0;
                Toast.makeText(context,"حجم عکس انتخابی بالاست",Toast.LENGTH_SHORT).show();
            }else if (body.getError_code().equals("2")){
                type = 0;
                Toast.makeText(context,"پسوند فایل انتخاب شده صحیح نمی باشد",Toast.LENGTH_SHORT).show();

            }else if(body.getError_code().equals("3")){
                type = 0;
                Toast.makeText(context,"تصویری انتخاب نشد",Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void Responce_logout(Ser_Status_Change body) {
        sharedPreference.logoutUser();
        Intent i = new Intent(context, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void SetLogOut() {
        // Sends the logout request, then clears the session and restarts Splash right away without
        // waiting. The presenter's later callbacks still run the same clear-and-restart steps.
        act_profilePresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(intent);
        context.finish();
    }

    /**
     * Only checks the permission; unlike checkPermissionWriteEx it shows no toast when the
     * permission is missing.
     */
    private boolean checkPermissionReadEx() {
        return
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean checkPermissionWriteEx() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        Toast.makeText(context, "دسترسی(پرمیژن) لازم داد شود", Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Uses ActivityCompat on the host activity, so the result is delivered to the activity's
     * onRequestPermissionsResult, not straight to this fragment.
     */
    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                PERMISSION_READ_REQUEST_CODE);
    }

    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_WRITE_REQUEST_CODE);
    }


    private void dialogCancelDelete() {
        // Both dialogs share the single Dialog_CustomeInst field, so opening one replaces the
        // other. The listeners dismiss whichever dialog the field holds at that moment.
        Dialog_CustomeInst = new Dialog_Custom(context, onDeleteClickListener, onDeleteCancelListener);
        Dialog_CustomeInst.setMessag("آیا مایل به حذف تصویر هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("حذف تصویر پروفایل");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    private void dialogCancelUpload() {
        Dialog_CustomeInst = new Dialog_Custom(context, onClickCancelUpl, onClickGoOnUpl);
        Dialog_CustomeInst.setMessag("آیا مایل به لغو آپلود هستید ؟");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setTitle("لغو آپلود");
        Dialog_CustomeInst.setCancelText("نه ادامه میدهم");
        Dialog_CustomeInst.show();
    }

    /**
     * Listeners are stored in fields so each dialog gets its OK and cancel actions as
     * View.OnClickListener values; each one forwards to a private handler.
     */
    private View.OnClickListener onDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDeleteConfirmed(v);
        }
    };

    private View.OnClickListener onDeleteCancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDeleteCancelled(v);
        }
    };

    private View.OnClickListener onClickCancelUpl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUploadCancelConfirmed(v);
        }
    };

    private View.OnClickListener onClickGoOnUpl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onUploadCancelDeclined(v);
        }
    };

    /**
     * Dismisses the dialog before the delete request. The UI only changes when GetProfile_delete
     * reports success.
     */
    private void onDeleteConfirmed(View v) {

        Dialog_CustomeInst.dismiss();
        act_profilePresenter.Delete_Photo(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);

    }

    private void onDeleteCancelled(View v) {
        Dialog_CustomeInst.dismiss();
    }

    private void onUploadCancelConfirmed(View v) {
        Dialog_CustomeInst.dismiss();
        cancelUpload();
    }

    /**
     * Rolls the screen back after the user cancels: the flag and progress bar are reset and the
     * presenter's onDestroy is called. The avatar is then restored from type, so 0 shows the
     * placeholder and 1 reloads the stored photo.
     */
    private void cancelUpload() {
        uploadingFile = false;
        cp_progress.setVisibility(View.GONE);
        act_profilePresenter.onDestroy();


        if (type == 0) {
            iv_delete_pic.setVisibility(View.GONE);
            sharedPreference.SetPhotoProfile(null);
            // No disk cache and no memory cache for the placeholder, so a cached image never shows
            // in its place.
            Glide.with(this)
                    .load(R.drawable.ic_user_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new RoundedCorners(16)))
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(ivProfile);

        } else {
            // Stored photo missing: the delete icon is hidden and an empty string is written so
            // later reads find a value. Otherwise the previous avatar URL is reloaded.
            if (sharedPreference.getPhotoProfile().equals("") || sharedPreference.getPhotoProfile() == null) {
                iv_delete_pic.setVisibility(View.GONE);
                sharedPreference.SetPhotoProfile("");
                ivProfile.setImageResource(R.drawable.ic_user_placeholder);
            } else {
                iv_delete_pic.setVisibility(View.VISIBLE);
                loadProfileImage(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile());
            }
        }
    }

    private void onUploadCancelDeclined(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Holds whichever confirmation dialog was opened most recently; dialogCancelDelete and
     * dialogCancelUpload set it.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Adds an empty arguments Bundle; the fragment reads no arguments in the code shown.
     */
    public static Frg_Profile newInstance() {
        Bundle args = new Bundle();
        Frg_Profile fragment = new Frg_Profile();
        fragment.setArguments(args);
        return fragment;
    }

    public Frg_Profile() {
    }

    /**
     * Avatar state: 1 after a profile or upload result with a photo, 0 with none, after a delete,
     * or after a rejected upload. cancelUpload reads it to decide what to restore.
     */
    private int type = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_profile, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_profile(this);
        ButterKnife.bind(this, view);


        // context and sharedPreference have to exist before getInfo, which reads the token and
        // uuid from preferences.
        context = getActivity();
        sharedPreference = new ClsSharedPreference(context);


        // Slides a view from 120 pixels below into its place over 500 ms; animationGoBottom does
        // the reverse.
        animationGoTop = new TranslateAnimation(0.0f, 0.0f, 120.0f, 0.0f);
        animationGoTop.setDuration(500);

        animationGoBottom = new TranslateAnimation(0.0f, 0.0f, 0.0f, 120.0f);
        animationGoBottom.setDuration(500);
        act_profilePresenter = new ProfilePresenter(retrofitApi, this, this);
        setSize();
        // Starts the profile request, or shows the no-network layout when the device is offline.
        getInfo();


        // Sets the icons from the photo stored in preferences, so the state is right before the
        // server answers.
        if (!sharedPreference.getPhotoProfile().equals("") && sharedPreference.getPhotoProfile() != null) {
            iv_delete_pic.setVisibility(View.VISIBLE);
            iv_insert_pic.setVisibility(View.GONE);


        } else {
            iv_insert_pic.setVisibility(View.VISIBLE);
            iv_delete_pic.setVisibility(View.GONE);

        }
        // Sets up EasyImage before the bottom sheet can start a pick that onMessageEvent later
        // handles.
        EasyImage.configuration(context);

        return view;

    }

    public void setSize() {
    }


    @OnClick(R.id.iv_delete_pic)
    public void iv_delete_pic() {
        dialogCancelDelete();

    }

    @OnClick(2131362296)
    public void onClickIvCancel_upload(View view) {
        dialogCancelUpload();
    }

    @OnClick(R.id.iv_edit)
    public void ivEdit() {

        Intent intent = new Intent(context, Dialog_EditProfile.class);
        intent.putExtra("name", sharedPreference.getName());
        intent.putExtra("family", sharedPreference.getFamily());
        intent.putExtra("gender", sharedPreference.getgender());
        intent.putExtra("birth_date", sharedPreference.getBirthday());
        startActivity(intent);

    }

    @OnClick({R.id.photo_profile, R.id.iv_insert_pic})
    public void photo_profile(View view) {
        getImageforUpload();
    }
    /**
     * Copies text as a plain-text clip; the label argument reuses the toast message.
     */
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("کد معرف کپی گردید", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "کد معرف کپی گردید", Toast.LENGTH_SHORT).show();
    }
    @OnClick({2131363411, 2131362298})
    public void onClickNumberPay() {
        // Copies whatever the reagent code view shows, which GetProfile_show set from the server.
        setClipboard(context, tv_reagent_code.getText().toString() + "");

    }

    /**
     * Checks permissions in a fixed order: read, then write, then camera. At the first one
     * missing, it requests only that permission and stops, so the user taps again after granting.
     * The picker bottom sheet opens only when all three are granted and no upload is running.
     */
    public void getImageforUpload() {
        if (!uploadingFile) {

            if (checkPermissionReadEx()) {

                if (checkPermissionWriteEx()) {

                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Uses the fragment's own requestPermissions, so the result reaches
                            // this fragment's onRequestPermissionsResult under PERMISSION_CAMERA.
                            // The runtime request is made only on API 23 and above.
                            requestPermissions(new String[]
                                    {
                                            Manifest.permission.CAMERA
                                    }, PERMISSION_CAMERA);
                        }
                    } else {
                        BottomSheet_Import_Loader bottomSheet_import_loader = new BottomSheet_Import_Loader();
                        bottomSheet_import_loader.show(getFragmentManager(), bottomSheet_import_loader.getTag());

                    }
                } else {
                    requestPermissionWriteEx();
                }
            } else {
                requestPermissionReadEx();
            }
        } else {
            Toast.makeText(context, "در حال آپلود . منتظر بمانید", Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.tvAll_tryconnection, R.id.iv_reTry})
    public void tvAll_tryconnection(View view) {
        getInfo();
    }

    public void getInfo() {
        // With no connection the presenter is not called, so no wait or failure callback runs, and
        // only the no-network layout becomes visible.
        if (Global.NetworkConnection()) {
            act_profilePresenter.GetProfile(sharedPreference.get_api_token(), sharedPreference.get_uuid(), 0);
        } else {
            rlNoWifi.setVisibility(View.VISIBLE);
        }
    }

    // Converts a yyyy-MM-dd Gregorian date to a year/month/day Jalali date, or "" if it cannot be parsed.
    public static String get_shamsi_date(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, and a locale string
        // such as "en_US" is not a zone ID, so in that case parsing and the calendar use GMT.
        sdf.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));

        try {
            Date parsedDate = sdf.parse(date);
            // Splits the parsed date into fields. Calendar.MONTH is zero-based, so "2000-01-15"
            // gives month 0, day 15 and year 2000, and GregorianCalendar(2000, 0, 15) takes the
            // same zero-based month.
            Calendar cal = Calendar.getInstance(sdf.getTimeZone());
            cal.setTime(parsedDate);
            int mounth = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int year = cal.get(Calendar.YEAR);
            int som_date = mounth + day + year;
            System.out.println(som_date);
            GregorianCalendar gregorianDate = new GregorianCalendar(year, mounth, day);
            // The Jalali year, month and day come from ir.huri.jcal.JalaliCalendar and are joined
            // with "/" without zero padding.
            JalaliCalendar jc = new JalaliCalendar(gregorianDate);

            int shamsiYear = jc.getYear();
            int shamsiMounth = jc.getMonth();
            int shamsiDay = jc.getDay();

            return shamsiYear + "/" + shamsiMounth + "/" + shamsiDay;


        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        return "";
    }


    /**
     * Can be called with any Context. It rebuilds the preferences wrapper from that context and
     * creates the presenter if it does not exist yet, then sends the file together with the stored
     * token and uuid.
     */
    public void UploadImage(File mainFile, Context context) {
        if (Global.NetworkConnection()) {
            sharedPreference = new ClsSharedPreference(context);
            if (act_profilePresenter == null) {
                act_profilePresenter = new ProfilePresenter(retrofitApi, this, this);
            }
            act_profilePresenter.uploadFilePhoto(sharedPreference.get_api_token(), sharedPreference.get_uuid(), mainFile, 0);
        } else {
            Toast.makeText(context, R.string.check_net, Toast.LENGTH_SHORT).show();
        }


    }

    public void loadProfileImage(String url) {

        // Center-crops the image and rounds its corners to 16 pixels. The placeholder stays
        // visible while loading or on failure, and DiskCacheStrategy.ALL lets the same URL load
        // again from disk.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(16)))
                .placeholder(R.drawable.ic_user_placeholder)
                .dontAnimate()
                .into(ivProfile);

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void removeWait_delete() {

    }

    @Override
    public void removeWait_show() {
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlRetry.setVisibility(View.GONE);

    }

    @Override
    public void removeWait_upload() {
        // Clears the flag so getImageforUpload accepts a new pick.
        uploadingFile = false;
        cp_progress.setVisibility(View.GONE);
    }

    @Override
    public void showWait_percent(int percent) {
        // percent comes from the presenter and is passed straight to the progress bar.
        cp_progress.setProgress(percent);

    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void showWait_delete() {

    }

    @Override
    public void showWait_show() {
        rlNoWifi.setVisibility(View.GONE);
        cl_main.setVisibility(View.GONE);
        rlLoading.setVisibility(View.VISIBLE);
        rlRetry.setVisibility(View.GONE);

    }

    @Override
    public void showWait_upload() {
        // Sets the flag before the upload finishes, so taps on the photo during the upload show a
        // wait toast instead of a new picker.
        Toast.makeText(context, "در انتظار اپلود", Toast.LENGTH_SHORT).show();
        uploadingFile = true;
        cp_progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure_logout(String t) {
        sharedPreference.logoutUser();
        Intent i = new Intent(context, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onFailure_delete(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_show(String t) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);

    }

    @Override
    public void onFailure_upload(String t) {
        Toast.makeText(context, getResources().getString(R.string.errorserver), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }


    /**
     * EventBus subscriber on the main thread. Activity results come in as EventModel objects, and
     * only the on_activity_result type is handled; its payload is cast to OnActivityResultModel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof EventModel) {
            if (((EventModel) event).getType() == EventModel.TYPE_MODEL.on_activity_result) {
                OnActivityResultModel model = (OnActivityResultModel) (((EventModel) event).getObject());

                EasyImage.handleActivityResult(model.requestCode, model.resultCode, model.data, context, new DefaultCallback() {
                    @Override
                    public void onCanceled(EasyImage.ImageSource source, int type) {
                        if (source == EasyImage.ImageSource.CAMERA) {
                            // A camera capture cancelled after the file was created leaves the
                            // photo behind, so it is deleted here.
                            File photoFile = EasyImage.lastlyTakenButCanceledPhoto(context);
                            if (photoFile != null) photoFile.delete();
                        }
                    }

                    @Override
                    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                        // Integer division by 1000 gives the size in kilobytes, rounded down: a
                        // 2,500,000-byte file becomes 2500. With a stored max of 2048 it is
                        // rejected, and a value equal to the max is also rejected because the test
                        // is strict.
                        long length_file = file.length() / 1000;
                        if (length_file < sharedPreference.get_max_size_upload()) {
                            UploadImage(file, context);
                        } else {
                            Toast.makeText(context, R.string.max_size_error, Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads name, gender and birthday from preferences each time the fragment resumes, not
        // from the last server response. Gender uses the same 0-or-other rule as GetProfile_show.
        tv_name.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
        if (sharedPreference.getgender() == 0) {
            tv_gender.setText("مرد");
        } else {
            tv_gender.setText("زن");
        }
        try {
            tvBirthdate.setText(sharedPreference.getBirthday());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onServerFailure_delete(Ser_Delete_Image t) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change t) {
        sharedPreference.logoutUser();
        Intent i = new Intent(context, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_show(Ser_User_Show t) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        rlRetry.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerFailure_upload(Ser_User_Upload_Image t) {
        Toast.makeText(context, getResources().getString(R.string.error_server_Failure), Toast.LENGTH_LONG).show();
        uploadingFile = false;
    }

    @OnClick(R.id.cv_history)
    public void cvHistory(View view) {
        Intent act_myPayment = new Intent(context, Act_MyPayment.class);
        // Tells Act_MyPayment it was opened as an activity by passing "type" = "activity".
        act_myPayment.putExtra("type", "activity");
        startActivity(act_myPayment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        Toast toast;
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE: {

                // An empty grantResults array counts as a denial, so a cancelled request shows the
                // missing-permission toast.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {

                    toast = Toast.makeText(context, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                break;
            }
            case PERMISSION_READ_REQUEST_CODE: {

                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                } else {

                    toast = Toast.makeText(context, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT);
                }
                break;
            }
            case PERMISSION_CAMERA: {

                if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    toast = Toast.makeText(context, "دسترسی به استفاده از دوربین برای برنامه نیاز است", Toast.LENGTH_SHORT);
                } else {

                    toast = Toast.makeText(context, "دسترسی ثبت شد", Toast.LENGTH_SHORT);
                }
                break;
            }
            // Unknown request codes return before toast.show, so toast is assigned on every path
            // that reaches it.
            default:
                return;
        }
        toast.show();

    }


}
