package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation.Act_Activation;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter.CountriesListAdapter;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Country;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.custom_view.SearchableSpinner;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

/**
 * Phone login screen. The user picks a country code and enters a number. LoginPresenter sends it
 * and reports back through the LoginView callbacks.
 */
public class Frg_Login extends BaseFragment implements LoginView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.edtMobileNum)
    public EditText ed_phone;
    @BindView(R.id.tv_submit)
    public TextView tv_submit;
    @BindView(R.id.pb_submit)
    public AVLoadingIndicatorView pb_submit;
    @BindView(R.id.countrySelector)
    public SearchableSpinner spinner;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.tvCode)
    public TextView tvCode;
    @BindView(R.id.nested)
    public NestedScrollView nested;

    private View view;
    public FragmentActivity activity;
    private ClsSharedPreference sharedPreference;
    private LoginPresenter loginPresenter;
    private String country;
    private ArrayList<String> country_code;
    private CountriesListAdapter adapter;

    @Inject
    public RetrofitApiInterface retrofitApiInterface;

    public static Frg_Login newInstance() {
        Bundle b = new Bundle();
        Frg_Login fragment = new Frg_Login();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frg_login, container, false);
        ((Global) getActivity().getApplication()).getGitHubComponent().inject_login(this);
        ButterKnife.bind(this, view);
        activity = getActivity();
        setSize();
        // Needs activity to be set already, because the adapter is built with it. setSelection can
        // fire onItemSelected, which sets country.
        setupSpinner();
        sharedPreference = new ClsSharedPreference(activity);
        loginPresenter = new LoginPresenter(this, retrofitApiInterface);
        return view;
    }

    private void setupSpinner() {
        spinner.setOnItemSelectedListener(this);
        // Each CountryCodes entry is comma-separated. The text after the first comma is read as a
        // region code to build the display name.
        List<Country> countryModels = getList(getResources().getStringArray(R.array.CountryCodes));
        adapter = new CountriesListAdapter(activity, countryModels);
        spinner.setAdapter(adapter);
        int defaultPosition = adapter.getPositionForDeviceCountry();
        // -1 means the device country is not in the list, so the spinner keeps its own default
        // selection.
        if (defaultPosition != -1) {
            spinner.setSelection(defaultPosition);
        }
    }

    private List<Country> getList(String[] coutries) {
        List<Country> list = new ArrayList<>();
        ArrayList<String> strList = new ArrayList<>(Arrays.asList(coutries));

        for (int i = 0; i < strList.size(); i++) {
            Country country = new Country();
            country.setValue(strList.get(i));
            country.setName(getNameCountry(strList.get(i)));
            list.add(country);
        }
        return list;
    }

    private String getNameCountry(String countryCode) {
        // An entry with no comma throws ArrayIndexOutOfBoundsException here.
        String ccode = countryCode.split(",")[1];
        ccode = ccode.trim();
        return getCountryDisplayName(ccode);
    }

    private String getCountryDisplayName(String ccode) {
        // Empty language plus region gives the country name in the device's default locale.
        return new Locale("", ccode).getDisplayCountry().trim();
    }

    public void setSize() {
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // validatePhone, tv_submit and Response all read country, so a selection must have
        // happened before submit.
        country = adapter.getCountryCode(i);
        tvCode.setText(new StringBuilder("+").append(country).toString());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @OnClick(R.id.tv_submit)
    public void tv_submit() {
        // Validation runs before the connectivity check. No request is sent if either fails.
        if (validatePhone()) {
            if (Global.NetworkConnection()) {
                // Splits country on commas and sorts the pieces. For "98" this gives the list
                // [98], which Response stores in that list form.
                country_code = new ArrayList<>(Arrays.asList(country.split(",")));
                new HashSet<>();
                Collections.sort(country_code);
                loginPresenter.login(country, ed_phone.getText().toString(), Global.getDeviceId_2(), Global.getMacAddr(), 0);
            } else {
                Toast.makeText(activity, "اینترنت خود را بررسی نمایید.", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Every rule is checked even after one fails, so several toasts can show at once. Rules: the
     * number is non-empty; for country "98" it has 10–11 characters; for any country it has at
     * least 5. Example: "0912345678" (10) passes for 98, while "1234567" (7) passes only for other
     * codes.
     */
    public boolean validatePhone() {
        boolean valid = true;
        String ed_phone_value = ed_phone.getText().toString();
        if (ed_phone_value.isEmpty()) {
            Toast.makeText(activity, "شماره موبایل را وارد نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        if (country.equals("98")) {
            if (ed_phone_value.length() > 11 || ed_phone_value.length() < 10) {
                Toast.makeText(activity, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }

        if (ed_phone_value.length() < 5) {
            Toast.makeText(activity, "لطفا شماره تماس وارد شده را بررسی نمایید", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    @Override
    public void ShowWait() {
        pb_submit.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.INVISIBLE);
    }

    @Override
    public void RemoveWait() {
        pb_submit.setVisibility(View.GONE);
        tv_submit.setVisibility(View.VISIBLE);
    }

    @Override
    public void OnFailure(String failure) {
        Toast.makeText(activity, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnServerFailure(Ser_Status_Change ser_status_change) {
        Toast.makeText(activity, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void failure_Sending_Sms() {
        Toast.makeText(activity, "خطا در ارسال کد فعال سازی!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void limitedUser() {
        Toast.makeText(activity, "برای ورود به اپلیکیشن 5 دقیقه دیگر تلاش کنید", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedUser() {
        Toast.makeText(activity, "حساب کاربری شما توسط مدیریت مسدود شده است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBlockedDevice() {
        Toast.makeText(activity, "تعداد دستگاه های شما بیش از حد مجاز است", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0) {
                    int writeExternal = grantResults[0];
                }
                break;
            default:
        }
    }

    @Override
    public void Response(final Ser_Status_Change ser_twc) {
        // This key stores the list form, e.g. "[98]*0912345678", while set_phone below stores
        // "98*0912345678". Readers must parse each key by its own format.
        sharedPreference.submitCodePhone(country_code + "*" + ed_phone.getText().toString());


        sharedPreference.set_expire_time(ser_twc.getExpireTime());
        sharedPreference.set_active_duration(ser_twc.getActive_duration());
        // Send time in epoch milliseconds, saved next to the server's expire time and active
        // duration.
        sharedPreference.submitTimerCode(System.currentTimeMillis());
        sharedPreference.set_phone(country + "*" + ed_phone.getText().toString());
        Intent i = new Intent(activity, Act_Activation.class);
        i.putExtra("mobile", ed_phone.getText().toString());
        // Act_Activation receives the bare number and the code with a "+" prefix as separate
        // extras.
        i.putExtra("code", "+" + country);
        startActivity(i);

        Toast.makeText(activity, "کد تایید ارسال گردید", Toast.LENGTH_SHORT).show();
    }
}
