/*
 * Runs the two network calls for the last-viewed-files screen and turns HTTP results into view
 * callbacks. Get_List reports to LastViewedFilesView, and Logout reports to UnauthorizedView. Both
 * requests run on the IO scheduler and deliver results on the Android main thread, so callbacks
 * may touch views. Each subscription is added to one CompositeDisposable; onDestroy disposes all
 * of them together, after which the composite will not accept new ones.
 */
package garvidor.companyapp.training.Base_Partion.Last_Viewed_Files;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class LastViewedFilesPresenter {
    private CompositeDisposable disposable;
    private RetrofitApiInterface retrofitApiInterface;
    private LastViewedFilesView lastViewedFilesView;
    private UnauthorizedView unauthorizedView;

    public LastViewedFilesPresenter(RetrofitApiInterface retrofitApiInterface, LastViewedFilesView lastViewedFilesView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.lastViewedFilesView = lastViewedFilesView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * showWait runs before the request, and removeWait runs before any result or error, so the
     * loader is always cleared.
     */
    public void Get_List(String client_id, String api_token, int paging, int paginate) {
        lastViewedFilesView.showWait();
        retrofitApiInterface.getLastViewedFiles(client_id, api_token, paging, paginate, BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> models) {
                        lastViewedFilesView.removeWait();
                        // 200 delivers the page. A 401 gets no callback beyond removeWait. Any
                        // other code is passed to onServerFailure with a body that may be null for
                        // error replies.
                        if (models.code() == 200) {
                            lastViewedFilesView.Response(models.body());
                        } else if (models.code() != 401) {
                            lastViewedFilesView.onServerFailure(models.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        lastViewedFilesView.removeWait();
                        lastViewedFilesView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Mirrors Get_List but reports to the unauthorized callbacks and sends device id and MAC
     * address.
     */
    public void Logout(String client_id, String api_token, String device_id, String mac_address, int register) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(client_id, api_token, device_id, mac_address, register, BuildConfig.VERSION_CODE).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> models) {
                        unauthorizedView.removeWait_logout();
                        // A successful logout here is 201, not 200. A 401 triggers SetLogOut, and
                        // any other code is reported as a server failure.
                        if (models.code() == 201) {
                            unauthorizedView.Responce_logout(models.body());
                        } else if (models.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            unauthorizedView.onServerFailure_logout(models.body());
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

    /**
     * Cancels every pending request so no callback reaches a finished view.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
