/*
 * Sends logout and push-token requests through the Retrofit API, running each on the RxJava io
 * scheduler and delivering results on the Android main thread. Logout reports progress and outcome
 * to the UnauthorizedView, while push-token results are ignored. Each subscription is added to one
 * CompositeDisposable, and onDestroy disposes it so pending requests stop reporting back.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class MainPresenter {
    private RetrofitApiInterface retrofitApiInterface;
    /**
     * Holds every active request. Once it is disposed, RxJava disposes anything added later at
     * once, so calls made after onDestroy are cancelled as they subscribe.
     */
    private CompositeDisposable disposable;
    private UnauthorizedView unauthorizedView;

    public MainPresenter(RetrofitApiInterface retrofitApiInterface, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Logout(String uuid, String token, String device_id, String mac_address, int type) {
        // The wait indicator is shown before the request, and both onNext and onError remove it
        // before dispatching.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, device_id, mac_address, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable(MainPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        getUnauthorizedView(MainPresenter.this).removeWait_logout();
                        // Dispatch by HTTP status: 201 passes the parsed body on, 401 forces
                        // SetLogOut, and any other code goes to onServerFailure_logout. For a
                        // non-2xx code Retrofit's body() is null, so that handler can receive
                        // null.
                        if (response.code() == 201) {
                            getUnauthorizedView(MainPresenter.this).Responce_logout(response.body());
                        }
                        else if (response.code() == 401) {
                            getUnauthorizedView(MainPresenter.this).SetLogOut();
                        }
                        else {
                            getUnauthorizedView(MainPresenter.this).onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getUnauthorizedView(MainPresenter.this).removeWait_logout();
                        getUnauthorizedView(MainPresenter.this).onFailure_logout(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Call this from the owner's teardown; disposing cancels in-flight requests so no callback
        // reaches the view afterwards.
        disposable.dispose();
    }

    /**
     * Registers the push token without reporting back: every callback except onSubscribe is empty,
     * so success, HTTP errors and failures are all silent.
     */
    public void Send_PushToken(String uuid, String token, String push_token, String genre, String brand, int status) {
        retrofitApiInterface.Send_PushToken(uuid, token, push_token, genre, brand, status, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getDisposable(MainPresenter.this).add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static accessors that the anonymous observers use to reach this presenter's disposable and
     * view.
     */
    public static CompositeDisposable getDisposable(MainPresenter mainPresenter) {
        return mainPresenter.disposable;
    }

    public static UnauthorizedView getUnauthorizedView(MainPresenter mainPresenter) {
        return mainPresenter.unauthorizedView;
    }
}
