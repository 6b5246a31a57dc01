/*
 * Runs two requests, the payments page and the logout, each on an IO thread with its callbacks on
 * the main thread. Both add their Disposables to disposable. The payments call uses
 * myPaymentsView's wait and result callbacks. On a 401 it calls unauthorizedView.SetLogOut
 * instead, so the list view then sees only removeWait. Logout reports to unauthorizedView alone.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Reads the payments history page by page (from 1) and logs out. 401 ends the session through
 * SetLogOut.
 */
public class MyPaymentsPresenter {
    /**
     * Each request adds its Disposable here as it subscribes.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final RetrofitApiInterface retrofitApiInterface;
    private final MyPaymentsView myPaymentsView;
    private final UnauthorizedView unauthorizedView;

    public MyPaymentsPresenter(RetrofitApiInterface retrofitApiInterface, MyPaymentsView myPaymentsView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.myPaymentsView = myPaymentsView;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * page and type are sent unchanged with BuildConfig.VERSION_CODE; no paging state is kept
     * here, so the caller tracks which page comes next.
     */
    public void GetMyPayments(String api_token, String uuid, int page, int type) {
        myPaymentsView.showWait();
        retrofitApiInterface.payments(api_token, uuid, page, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_History_Wallet>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_History_Wallet> value) {
                        // Removed before the status check, so the wait ends for every outcome,
                        // including the 401 that leads to SetLogOut.
                        myPaymentsView.removeWait();
                        // Only an exact 200 is success; for a status outside 200–299 Retrofit's
                        // body() is null, so onServerFailure must accept null.
                        if (value.code() == 200)
                            myPaymentsView.GetPayments(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            myPaymentsView.onServerFailure(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        myPaymentsView.removeWait();
                        // Transport and parsing errors land here instead of onNext; getMessage()
                        // may be null.
                        myPaymentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Ends the session on the server; any answer but 201 (e.g. 401, the session already ended)
     * goes to onServerFailure_logout, which signs out here too.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int register) {
        // The logout wait is shown on unauthorizedView, which also gets the result, so this
        // request never calls myPaymentsView.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, register, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Only 201 is parsed as success; for a status outside 200–299 Retrofit's
                        // body() is null, so onServerFailure_logout may receive null.
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else
                            unauthorizedView.onServerFailure_logout(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // The logout wait is cleared on this error path too before the message is
                        // passed on.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
