/*
 * Runs the SMS login request on an IO thread and delivers its result on the main thread. ShowWait
 * before the request is matched by RemoveWait on both the response and the error path. Statuses
 * other than the five in the class comment, other 2xx codes included, reach OnServerFailure, and
 * network or parsing errors reach OnFailure. Each subscription is added to compositeDisposable as
 * it starts.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Asks the server to send the activation code by SMS and maps its status codes to LoginView
 * callbacks: 200 sent, 413 too many tries, 401 user blocked, 409 too many devices, 422 the SMS
 * could not be sent.
 */
public class LoginPresenter {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final LoginView loginView;
    private final RetrofitApiInterface retrofitApiInterface;

    public LoginPresenter(LoginView view, RetrofitApiInterface retrofitApi) {
        this.loginView = view;
        this.retrofitApiInterface = retrofitApi;
    }

    /**
     * The arguments are sent as given, together with BuildConfig.VERSION_CODE; nothing is checked
     * or trimmed here.
     */
    public void login(String country, String mobile, String deviceId, String macAddress, int type) {
        loginView.ShowWait();
        retrofitApiInterface.login(country, mobile, deviceId, macAddress, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        // Cleared before branching, so the wait ends for every status, including
                        // the ones with dedicated callbacks.
                        loginView.RemoveWait();
                        // Exact codes are checked in order and only 200 is success; for a status
                        // outside 200–299 Retrofit's body() is null, so OnServerFailure may
                        // receive null.
                        if (value.code() == 200)
                            loginView.Response(value.body());
                        else if (value.code() == 413)
                            loginView.limitedUser();
                        else if (value.code() == 401)
                            loginView.onBlockedUser();
                        else if (value.code() == 409)
                            loginView.onBlockedDevice();
                        else if (value.code() == 422)
                            loginView.failure_Sending_Sms();
                        else
                            loginView.OnServerFailure(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.RemoveWait();
                        // getMessage() can be null, for example for an exception created without a
                        // message.
                        loginView.OnFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
