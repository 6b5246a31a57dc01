/*
 * An activity shown as a dialog for editing the user's first name, family name, gender and birth
 * date. It is seeded from intent extras and keeps gender and a Jalali "year/month/day" birth
 * string in fields as the user taps. Submitting goes through EditProfilePresenter, whose callbacks
 * toggle the progress view, save the result to ClsSharedPreference, or log out to Splash. The
 * static helpers convert between Jalali dates, Gregorian date strings and epoch milliseconds, and
 * onDateSet uses them to reject a birth date that is not before today.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.huri.jcal.JalaliCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class Dialog_EditProfile  extends AppCompatActivity implements EditProfileView, UnauthorizedView, DatePickerDialog.OnDateSetListener {
    /**
     * Shared by all calls of the static get_milady_date, which overwrites it on each conversion.
     */
    private static JalaliCalendar jalaliCalendar;
    @Inject
    public RetrofitApiInterface apiInterface;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_family)
    public EditText et_family;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.pb_fav)
    public AVLoadingIndicatorView pb_fav;
    @BindView(R.id.cl_root)
    public View cl_root;
    @BindView(R.id.radio_woman)
    public RadioButton radio_woman;
    @BindView(R.id.radio_man)
    public RadioButton radio_man;

    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    private EditProfilePresenter presenter;
    /**
     * 0 for man and 1 for woman, as set by the radio click handlers and sent unchanged to the
     * presenter.
     */
    public int gender;
    private ClsSharedPreference sharedPreference;
    private Context context;
    /**
     * Both hold epoch-millisecond strings built in onDateSet for the date check.
     */
    private String fullcheck_now;
    private String fullcheck_date;
    private PersianCalendar persianCalendar;
    /**
     * Jalali date as "year/month/day" with an unpadded month counted from 1, e.g. "1370/5/9"; an
     * empty string means no date has been picked.
     */
    private String birth_date = "";
    /**
     * Starting values for the date picker, with the month counted from zero.
     */
    public int pickerYear;
    public int pickerMonth;
    public int pickerDay;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its inflation interceptors act on this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_profile);
        ButterKnife.bind(this);

        context = this;
        sharedPreference = new ClsSharedPreference(this);

        // Portrait is only forced below API 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        tv_title.setText(R.string.edit_info);
        ((Global) getApplication()).getGitHubComponent().inject_edit_profile(this);
        // The component injection just above must run first, since the presenter is built with
        // apiInterface.
        presenter = new EditProfilePresenter(apiInterface,this,this);

        et_name.setText(getIntent().getStringExtra("name"));
        et_family.setText(getIntent().getStringExtra("family"));
        birth_date = getIntent().getStringExtra("birth_date");
        // A missing gender extra defaults to 0, the man option.
        gender = getIntent().getIntExtra("gender", 0);

        try {
            tvBirthday.setText(birth_date);

        } catch (Exception e) {
            e.printStackTrace();
        }
// Uses the same icon pairs as iv_male_clicked and iv_female, so the initial state matches what a
// tap would show.
if (gender==0){
    radio_man.setButtonDrawable(R.drawable.ic_man_gray_18dp);
    radio_woman.setButtonDrawable(R.drawable.ic_woman_white_18dp);
}else {
    radio_man.setButtonDrawable(R.drawable.ic_man_white_18dp);
    radio_woman.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
}





        setSize();
    }

    private void setSize() {
        ViewGroup.LayoutParams params = cl_root.getLayoutParams();
        // Makes the root 100 narrower than the value Global.getSizeScreen returns for this
        // context.
        params.width = Global.getSizeScreen(context) - 100;
        cl_root.setLayoutParams(params);
    }

    @OnClick(R.id.iv_back)
    public void ivBack() {
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Nothing is sent without a connection. With one, the request goes out only if validate
        // passes, and gender and birth date are taken from the fields, not from the views.
        if (Global.NetworkConnection()) {
            if (validate(et_name.getText().toString(),et_family.getText().toString())) {

                presenter.edit(sharedPreference.get_api_token(),sharedPreference.get_uuid(),et_name.getText().toString(),et_family.getText().toString(),birth_date,gender,0);
            }

        } else
            Toast.makeText(context, R.string.errorconnection, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_cancel)
    public void tv_cancel() {
        finish();
    }

    @OnClick(R.id.radio_man)
    public void iv_male_clicked() {
        gender = 0;

        radio_man.setButtonDrawable(R.drawable.ic_man_gray_18dp);
        radio_woman.setButtonDrawable(R.drawable.ic_woman_white_18dp);
    }

    @OnClick(R.id.radio_woman)
    public void iv_female() {
        gender = 1;

        radio_man.setButtonDrawable(R.drawable.ic_man_white_18dp);
        radio_woman.setButtonDrawable(R.drawable.ic_woman_dark_gray_18dp);
    }

    private boolean validate(String strName,String strFamily) {
        boolean valid = false;
        // The name is checked first; if it fails, only its message is shown and the family name is
        // not checked. Each needs at least 3 characters, so "Ali" passes and "Al" fails.
        if (!strName.isEmpty()&&et_name.getText().toString().length()>=3) {

            if (!strFamily.isEmpty()&&et_family.getText().toString().length()>=3) {
                valid = true;
        } else {
            Snackbar.make(findViewById(R.id.cl_root), "نام خانوادگی خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
          
        }

        } else {
            Snackbar.make(findViewById(R.id.cl_root), "نام خود را بررسی کنید", Snackbar.LENGTH_SHORT).show();
            
        }
        return valid;
    }

    @Override
    public void showWait() {
        // Hiding submit while the request runs keeps it from being tapped again until removeWait.
        tv_submit.setVisibility(View.INVISIBLE);
        pb_fav.setVisibility(View.VISIBLE);

    }

    @Override
    public void removeWait() {
        pb_fav.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void Response(Ser_User_Update ser_edit_profile) {
            // Only a true status saves the name, family name, gender and birth date locally, sets
            // the reload flag and closes. A false status leaves the dialog open with no message.
            if (ser_edit_profile.isStatus()) {
                Toast.makeText(context, "تغییرات با موفقیت ثبت گردید", Toast.LENGTH_SHORT).show();
                sharedPreference.updateUser(et_name.getText().toString(), et_family.getText().toString());
                sharedPreference.setgender(gender);
                sharedPreference.setBirthday(birth_date);
                sharedPreference.setReload(true);
                finish();
            } 

    }

    @Override
    public void onFailure(String strErrorType) {
        
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    
    }

    @Override
    public void onServerFailure(Ser_User_Update ser_edit_profile) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        
    }

    @Override
    public void SetLogOut() {
        // The logout request is started and Splash is launched at once in a fresh task, so this
        // activity does not wait for the logout callbacks, which also restart Splash.
        presenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId_2(),Global.getMacAddr(),0);

        Intent mainIntent = new Intent(this, Splash.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_FROM_BACKGROUND);
        startActivity(mainIntent);
        finish();
    }

    @OnClick(R.id.tvBirthday)
    public void tvBirthday(View view) {
        // With no saved date, the picker opens on today's Persian date. Otherwise the stored
        // string is split on "/" into year, month and day.
        if (birth_date.equals("")){
            PersianCalendar persianCalendar = new PersianCalendar();
            pickerYear = persianCalendar.getPersianYear();
            pickerMonth = persianCalendar.getPersianMonth();
            pickerDay = persianCalendar.getPersianDay();
        }else {
            String[] samples =birth_date.split("/");
            pickerYear=Integer.parseInt(samples[0]);

            // the picker expects a zero-based month
            pickerMonth=Integer.parseInt(samples[1])-1;

            pickerDay=Integer.parseInt(samples[2]);

        }

        DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(Dialog_EditProfile.this ,
                        pickerYear,pickerMonth,pickerDay
                      );

        // Limits the selectable years to 1301 through 1420.
        datePickerDialog.setYearRange(1301, 1420);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, String date) {
        persianCalendar=new PersianCalendar();

        // Both dates go through the same Jalali to Gregorian to milliseconds path, so they compare
        // as midnight values. Picking today gives equal values and is rejected like a future date.
        fullcheck_date=Dialog_EditProfile.get_timestamp_date(Dialog_EditProfile.get_milady_date(String.valueOf(year),String.valueOf((monthOfYear+1)),String.valueOf(dayOfMonth)));
        fullcheck_now=Dialog_EditProfile.get_timestamp_date(Dialog_EditProfile.get_milady_date(Integer.toString(persianCalendar.getPersianYear()),Integer.toString(persianCalendar.getPersianMonth()+1)
                ,Integer.toString(persianCalendar.getPersianDay())));
        if (Long.valueOf(fullcheck_date)>=Long.valueOf(fullcheck_now)){
            Toast.makeText(context, "تاریخ تولد نمیتواند بعد از تاریخ فعلی باشد", Toast.LENGTH_SHORT).show();
        }else {
            // Stored in the same unpadded form that tvBirthday splits, e.g. year 1370, monthOfYear
            // 4, day 9 becomes "1370/5/9".
            birth_date = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth ;

            tvBirthday.setText(birth_date);
        }

    }

    @Override
    public void onFailure_logout(String strErrorType) {
        
        // All three logout callbacks do the same thing: clear the stored user and restart Splash
        // in a new task, whatever the server answered.
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWait_logout() {

    }

    @Override
    public void removeWait_logout() {

    }

    @Override
    public void Responce_logout(Ser_Status_Change ser_logout) {
            sharedPreference.logoutUser();
            Intent intent = new Intent(context, Splash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_logout(Ser_Status_Change ser_logout) {
        sharedPreference.logoutUser();
        Intent intent = new Intent(context, Splash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Toast.makeText(context, "خارج شدید", Toast.LENGTH_SHORT).show();
    }
    /**
     * Takes a Jalali date with a 1-based month and returns the Gregorian date as zero-padded
     * "yyyy-MM-dd". A built string such as "1991-7-31" is parsed and formatted back as
     * "1991-07-31".
     */
    public static String get_milady_date(String strYear, String strMonth, String strDay) {
        jalaliCalendar =new JalaliCalendar(Integer.parseInt(strYear),Integer.parseInt(strMonth),Integer.parseInt(strDay));
        GregorianCalendar gregorianCalendar=jalaliCalendar.toGregorian();
        String milady_date=gregorianCalendar.get(GregorianCalendar.YEAR)+"-"+ (gregorianCalendar.get(GregorianCalendar.MONTH)+1)+
                "-"+ gregorianCalendar.get(GregorianCalendar.DAY_OF_MONTH);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A Locale string such as en_US is not a time-zone ID, so getTimeZone returns GMT. Parse
        // and format share this formatter, so the date text is not shifted.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));
        Date result = null;
        try {
            result = simpleDateFormat.parse(milady_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDateFormat.format(result);
    }

    /**
     * Reverse of get_milady_date. Parses "yyyy-MM-dd" and returns the Jalali date as unpadded
     * "year/month/day", or an empty string if the input does not parse.
     */
    public static String get_shamsi_date(String strdate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(String.valueOf(Locale.getDefault())));
        Date result = null;
        try {
            result = simpleDateFormat.parse(strdate);
            Calendar calendar=Calendar.getInstance(simpleDateFormat.getTimeZone());
            calendar.setTime(result);
            System.out.println(calendar.get(Calendar.MONTH)+ calendar.get(GregorianCalendar.DATE)+ calendar.get(GregorianCalendar.YEAR));
            JalaliCalendar jalaliCalendar;
            // Calendar.MONTH is zero-based, and so is the GregorianCalendar constructor's month,
            // so the month passes through without adjustment.
            jalaliCalendar=new JalaliCalendar(new GregorianCalendar(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
                    calendar.get(GregorianCalendar.DATE)));

            return jalaliCalendar.getYear() + "/" + jalaliCalendar.getMonth() + "/" + jalaliCalendar.getDay();
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    @SuppressLint("SimpleDateFormat")
    public static String get_timestamp_date(String strdate) {
        String fulldate = "";
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date t = input.parse(strdate);
            fulldate=t.getTime()+"";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return fulldate;
    }
}
