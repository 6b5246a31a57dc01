/*
 * Runs the SMS activation step of sign-in. The mobile number and country code come from the
 * launching intent, and a countdown is built from the stored expiry seconds. An SMS Retriever
 * broadcast receiver writes any received code into the pin field. A five-character code, typed or
 * received, goes to ActivationPresenter.CheckCode, whose results come back through the
 * ActivationView callbacks here. On success the activity either opens registration or stores the
 * token and uuid, fetches the profile and restarts at the splash screen. The timer and receiver
 * created in onCreate are released in onDestroy.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.poovam.pinedittextfield.SquarePinField;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Error_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.Act_Register;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register.RegisterPresenter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices.Dialog_Device;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.sms_google_api.interfaces.OTPReceiveInterface;
import garvidor.companyapp.training.Component.sms_google_api.receiver.MySMSBroadcastReceiver;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Serves as the view for ActivationPresenter and as the OTP listener for the SMS receiver, so
 * network results and SMS delivery both arrive as callbacks on this activity.
 */
public class Act_Activation extends AppCompatActivity implements ActivationView, OTPReceiveInterface, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    @BindView(R.id.tv_user_mobile_activation)
    public CustomTextView tv_user_mobile;
    @BindView(R.id.tv_title)
    public CustomTextView tv_title;
    @BindView(R.id.tv_timer)
    public CustomTextView tv_timer;
    @BindView(R.id.squarePinField)
    public SquarePinField squarePinField;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @BindView(R.id.tv_submit)
    public CustomTextView tv_login;
    /**
     * Set only when the pin field text reaches exactly five characters; it is the value that both
     * the automatic path and the submit button send.
     */
    public String pinCode;
    @BindView(R.id.cl_submit)
    public ConstraintLayout cl_submit;
    /**
     * Read from the launching intent's extras in onCreate; mobile and country_code are passed into
     * every check-code request.
     */
    private String mobile, country_code, imei;
    private ActivationPresenter activationPresenter;
    /**
     * Passed as the device-type argument of the check-code request and left at 0 here.
     */
    private int type_device = 0;

    private RegisterPresenter registerPresenter;
    private MySMSBroadcastReceiver mySMSBroadcastReceiver;
    private CountDownTimer countDownTimer;
    public Context context;
    private GoogleApiClient mGoogleApiClient;
    private ClsSharedPreference sharedPreference;
    @Inject
    public RetrofitApiInterface retrofitApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        ((Global) getApplication()).getGitHubComponent().inject_activation(this);

        // Binding must precede InitView and the countdown, since both touch the annotated view
        // fields.
        ButterKnife.bind(this);

        this.context = this;
        // Created before initialCountdown, which reads the expiry time from it.
        sharedPreference = new ClsSharedPreference(this);
        mobile = getIntent().getStringExtra("mobile");
        country_code = getIntent().getStringExtra("code");
        imei = getIntent().getStringExtra("imei");
        setSize();
        InitView();

        // The receiver is registered before the SMS Retriever starts so an early SMS is not
        // missed, and onDestroy relies on both the timer and the receiver having been created
        // here.
        initialCountdown();
        initialGoogleApiClient();
        initialBroadcastReceiver();
        startSMSListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer and unregistering the receiver stops ticks and SMS callbacks from
        // reaching a destroyed activity.
        countDownTimer.cancel();
        unregisterReceiver(mySMSBroadcastReceiver);
        super.onDestroy();
    }

    public void setSize() {
    }

    /**
     * Accepts five or more trimmed characters; tv_submit uses this to choose between sending the
     * code and showing a message.
     */
    private boolean ValidatingUserInput() {
        return (squarePinField.getText().toString().trim().length() >= 5);
    }

    public void ChangeSizeView() {
    }

    public void InitView() {
        ChangeSizeView();

        activationPresenter = new ActivationPresenter(this, retrofitApi);
        tv_user_mobile.setText(country_code + mobile);
        tv_title.setText("فعالسازی");

        if (squarePinField != null) {
            squarePinField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // A complete 5-digit code is submitted automatically
                    if (editable.length() == 5) {
                        pinCode = editable.toString();
                        // The keyboard is hidden before the request is sent, while the wait
                        // indicator replaces the submit label.
                        InputMethodManager imm = (InputMethodManager) Act_Activation.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(squarePinField.getWindowToken(), 0);
                        // Sends the device id, device name, the token the presenter forwards as
                        // fcm_id, the app version code and the MAC address, with 0 as the final
                        // expiry argument. The same call is made by tv_submit.
                        activationPresenter.CheckCode(mobile, country_code, pinCode, Global.getDeviceId_2(), getDeviceName(), Global.refreshedToken, type_device, BuildConfig.VERSION_CODE, Global.getMacAddr(), 0);
                    }

                }
            });
        }
    }

    @Override
    public void OnServerFailurShowInfo(Ser_User_Show body) {
        // Reached for non-success statuses that have no specific handler; a fixed server-error
        // toast is shown and the body is not read.
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailureActivation(Ser_User_Check_Code body) {
        Toast.makeText(context, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureShowInfo(String localizedMessage) {
        // Reached from the presenter's onError for transport or conversion failures; the message
        // argument is ignored in favour of a fixed string resource.
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnFailureActivation(String localizedMessage) {
        Toast.makeText(context, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowWaitShowInfo() {

    }

    @Override
    public void ShowWaitActivation() {
        // Swaps the submit label for the loading indicator while check-code runs;
        // RemoveWaitActivation reverses it on both the response and error paths.
        pb_submit.setVisibility(View.VISIBLE);
        tv_login.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWaitShowInfo() {

    }

    @Override
    public void RemoveWaitActivation() {
        pb_submit.setVisibility(View.GONE);
        tv_login.setVisibility(View.VISIBLE);
    }

    @Override
    public void IncorrectCode() {
        Toast.makeText(this, "\u00a0کد تایید وارد شده اشتباه است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void IncorrectPhone() {
        Toast.makeText(context, "شماره وارد شده صحیح نمی باشد", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void expireCode() {
        Toast.makeText(context, "کد فعال سازی منقضی شده است!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void LimitedIP(Ser_User_Check_Code body) {
        try {
            Toast.makeText(this, "شمادر حال حاضر امکان ورود ندارید! بعد از 5 دقیقه دوباره تلاش کنید", Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {

        }
    }

    /**
     * Handles status 409 by parsing the error body as Ser_Error_User_Show, storing its token, uuid
     * and device uuid, then opening the device dialog. Any exception during parsing or storage is
     * caught and printed, and then no screen is opened.
     */
    @Override
    public void LimitedDevice(ResponseBody response) {
        try {
            Gson gson = new Gson();
            Ser_Error_User_Show deviceList = gson.fromJson(response.charStream(), new TypeToken<Ser_Error_User_Show>() {
            }.getType());
            Intent intent = new Intent(this, Dialog_Device.class);
            sharedPreference.set_api_token(deviceList.getApiToken());
            sharedPreference.set_uuid(deviceList.getUuid());
            sharedPreference.set_device_uuid(deviceList.getDeviceUuid());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(context, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }


    /**
     * Branches on data.status. When false, it stores the token and uuid, opens registration and
     * finishes. When true and both token and uuid are present, it stores them and requests the
     * profile. When true with either value missing, nothing happens.
     */
    @Override
    public void CheckCode(Ser_User_Check_Code body) {

        if (!body.getData().isStatus()) {
            Intent inAc = new Intent(this, Act_Register.class);
            sharedPreference.set_api_token(body.getData().getApi_token());
            sharedPreference.set_uuid(body.getData().get_uuid());
            startActivity(inAc);
            finish();
        } else if (body.getData().isStatus() && (body.getData().getApi_token() != null) && (body.getData().get_uuid() != null)) {
            sharedPreference.set_api_token(body.getData().getApi_token());
            sharedPreference.set_uuid(body.getData().get_uuid());
            activationPresenter.GetInfo(body.getData().getApi_token(), body.getData().get_uuid(), 0);
        }
    }

    /**
     * Final step of a successful login: stores name, family, avatar and wallet, then starts the
     * splash screen in a cleared new task so earlier screens leave the back stack.
     */
    @Override
    public void GetInfo(Ser_User_Show body) {
        Intent intSp = new Intent(this, Splash.class);
        Toast.makeText(context, body.getData().getName() + " عزیز خوش آمدید.", Toast.LENGTH_SHORT).show();
        sharedPreference.updateUser(body.getData().getName(), body.getData().getFamily());
        sharedPreference.SetPhotoProfile(body.getData().getAvatar());
        sharedPreference.setWallet(body.getData().getWallet());
        intSp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intSp);
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its interceptors apply to views inflated by this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds a readable device label. Manufacturer "acme" with model "X1" gives "Acme X1", and
     * model "acme X1" also gives "Acme X1" because the prefix check skips the manufacturer.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases only the first character. Null or empty input yields an empty string, and a
     * string that already starts upper-case is returned unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Returns to login so another number can be entered, finishing this screen so back does not
     * come here.
     */
    @OnClick(R.id.tvChangePhone)
    public void tvChangePhone() {
        startActivity(new Intent(this, Act_Login.class));
        finish();
    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Sends pinCode, the value stored by the text watcher, rather than the field text that
        // validation read.
        if (ValidatingUserInput()) {
            activationPresenter.CheckCode(mobile, country_code, pinCode, Global.getDeviceId_2(), getDeviceName(), Global.refreshedToken, type_device, BuildConfig.VERSION_CODE, Global.getMacAddr(), 0);
        } else {
            // Chooses the message by trimmed length: one text for an empty field, another for
            // fewer than five characters, and a generic invalid-input text otherwise.
            String mss = squarePinField.getText().toString().trim().length() == 0
                    ? "کد فعال سازی نباید خالی باشد"
                    : squarePinField.getText().toString().trim().length() < 5
                    ? "کد فعال سازی به صورت کامل وارد نمایید"
                    : "مقدار ورودی اشتباه است";
            Toast.makeText(this, mss, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_back)
    public void iv_back() {
        onBackPressed();
    }

    private void initialCountdown() {
        // The stored expiry is in seconds and is converted to milliseconds, ticking each second.
        // The label shows whole seconds by integer division, so 90500 ms left shows 90.
        countDownTimer = new CountDownTimer(sharedPreference.get_expire_time() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timer.setText("ارسال مجدد کد تا  " + (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Once time runs out, submission is hidden and the pin field is disabled, leaving
                // the retry label as the only action, which returns to login to request a new
                // code.
                tv_timer.setText("ارسال مجدد");
                tv_timer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_retry_blue_14dp, 0);
                cl_submit.setVisibility(View.GONE);
                squarePinField.setEnabled(false);
                tv_timer.setOnClickListener(v -> {
                    Intent in = new Intent(context, Act_Login.class);
                    startActivity(in);
                    finish();
                });
            }
        }.start();
    }

    private void initialGoogleApiClient() {
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle;
        // the connection callbacks below are empty.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).enableAutoManage(this, this).addApi(Auth.CREDENTIALS_API).build();
    }

    private void initialBroadcastReceiver() {
        // The activity is set as the receiver's OTP listener, so a retrieved code lands in
        // onOtpReceived.
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        mySMSBroadcastReceiver.setOnOtpListeners(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(mySMSBroadcastReceiver, intentFilter);
    }

    private void startSMSListener() {
        // Starts an SMS Retriever session; a matching message is delivered as SMS_RETRIEVED_ACTION
        // to the receiver registered above.
        SmsRetriever.getClient(this).startSmsRetriever();
    }

    @Override
    public void onOtpReceived(String otp) {
        // Setting the text fires the text watcher, so a five-character code is submitted
        // automatically as if it had been typed.
        squarePinField.setText(otp);
    }

    @Override
    public void onOtpTimeout() {
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
