/*
 * Runs the training page's two network calls with RxJava. Each request is subscribed on the io
 * scheduler and observed on the main thread, so every view callback runs on the UI thread. Every
 * subscription is added to one CompositeDisposable, and onDestroy disposes it, which drops any
 * answer still pending. showWait or showWait_logout is called before each request, and the
 * matching remove call comes before any result or error callback.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads a training with its courses and logs out; each HTTP status goes to the matching view
 * callback (401 to SetLogOut).
 */
public class TrainSinglePresenter {
    private CompositeDisposable disposable;
    private TrainSingleView trainSingleView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;

    public TrainSinglePresenter(RetrofitApiInterface retrofitApiInterface, TrainSingleView trainSingleView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.trainSingleView = trainSingleView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * The view enters its loading state before the request. Exactly one of Response, SetLogOut,
     * onServerFailure or onFailure follows once the request ends.
     */
    public void Get_Training(String uuid, String api_token, String product_uuid) {
        trainSingleView.showWait();
        retrofitApiInterface.get_training_single(uuid, api_token, product_uuid, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products_Single>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products_Single> response) {
                        trainSingleView.removeWait();
                        // Status 200 passes the parsed body, and 401 goes to SetLogOut. Any other
                        // status goes to onServerFailure with response.body(), which Retrofit
                        // leaves null for non-2xx answers; for example, a 500 reaches
                        // onServerFailure(null).
                        if (response.code() == 200) {
                            trainSingleView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            trainSingleView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        trainSingleView.removeWait();
                        trainSingleView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String token, String android_id, String mac_address, int type) {
        unauthorizedView.showWait_logout();
        // observeOn placed before subscribeOn still works, because subscribeOn moves the source to
        // the io scheduler wherever it appears in the chain.
        retrofitApiInterface.logout(uuid, token, android_id, mac_address, type, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();
                        // A 401 here means the session has already ended: no SetLogOut again.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Once disposed, a CompositeDisposable disposes anything added to it later straight away,
        // so requests made through this presenter after onDestroy never deliver an answer.
        disposable.dispose();
    }
}
