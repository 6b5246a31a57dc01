/*
 * Runs the two network calls of activation with RxJava. CheckCode sends the entered code with
 * device details, and GetInfo fetches the profile with the token and uuid that the check returned.
 * Each call shows a wait state on the ActivationView, runs the request on the io scheduler and
 * delivers the response on the main thread. The wait state is removed and the HTTP status is
 * mapped to one view callback. Every subscription goes into one CompositeDisposable, which
 * onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class ActivationPresenter {

    /**
     * Collects each request's Disposable in onSubscribe so onDestroy can cancel every pending call
     * at once.
     */
    private CompositeDisposable compositeDisposable;
    private RetrofitApiInterface retrofitApiInterface;
    private final ActivationView activationView;

    public ActivationPresenter(ActivationView view, RetrofitApiInterface retrofitApi) {
        this.activationView = view;
        this.retrofitApiInterface = retrofitApi;
        compositeDisposable = new CompositeDisposable();
    }


    /**
     * The arguments are forwarded to check_code in a different order from this signature:
     * deviceDfn is passed before fcm_id.
     */
    public void CheckCode(String mobile, String country_code, String code, String imei, String device_name, String fcm_id, int deviceDfn, int version, String macAddress, int expire_time) {
        activationView.ShowWaitActivation();

        retrofitApiInterface.check_code(mobile, country_code, code, imei, device_name, deviceDfn, fcm_id, version, macAddress, expire_time)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Check_Code>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Check_Code> value) {
                        // The wait state is cleared before dispatching, so every outcome leaves
                        // the submit label visible again.
                        activationView.RemoveWaitActivation();


                        // Maps statuses as follows: 200 success, 406 wrong phone, 401 blocked, 408
                        // expired code, 400 wrong code, 413 rate limit, and 409 device limit using
                        // errorBody. Any other status reports a server failure. Retrofit returns
                        // null from body() for non-2xx responses.
                        if (value.code() == 200)
                            activationView.CheckCode(value.body());
                        else if (value.code() == 406)
                            activationView.IncorrectPhone();
                        else if (value.code() == 401)
                            activationView.onBlockedUser();
                        else if (value.code() == 408)
                            activationView.expireCode();
                        else if (value.code() == 400)
                            activationView.IncorrectCode();
                        else if (value.code() == 413)
                            activationView.LimitedIP(value.body());
                        else if (value.code() == 409)
                            activationView.LimitedDevice(value.errorBody());
                        else activationView.OnServerFailureActivation(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers network and conversion failures only; HTTP error statuses
                        // arrive through onNext because the call yields a Response.
                        Log.e("onErrorCheckCode", "" + e.getMessage());
                        activationView.RemoveWaitActivation();
                        activationView.OnFailureActivation(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Requests the profile with the token and uuid from check-code.
     */
    public void GetInfo(String api_token, String uuid, int type) {
        activationView.ShowWaitShowInfo();
        // Sends the app's version code along with the token, uuid and type.
        retrofitApiInterface.show(api_token, uuid, type, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> value) {
                        Log.e("responceCode", "" + value.code());
                        activationView.RemoveWaitShowInfo();
                        // Only status 200 leads to the profile step; any other status goes to the
                        // server-failure callback.
                        if (value.code() == 200)
                            activationView.GetInfo(value.body());
                        else
                            activationView.OnServerFailurShowInfo(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError in getInfo", "" + e.getMessage());
                        activationView.RemoveWaitShowInfo();
                        activationView.OnFailureShowInfo(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void onDestroy() {
        // Disposing cancels in-flight requests so no callback reaches a destroyed view; a request
        // started after this is disposed as soon as it subscribes.
        compositeDisposable.dispose();
    }
}
