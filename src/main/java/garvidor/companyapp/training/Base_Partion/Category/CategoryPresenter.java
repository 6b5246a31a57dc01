/*
 * Sits between Act_Category and the Retrofit API. Each request notifies the view, runs on the io
 * scheduler and delivers on the main thread. It then maps the HTTP status to a view callback,
 * sending a 401 to the unauthorized view's SetLogOut. All subscriptions go into one
 * CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Category;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

public class CategoryPresenter {
    /**
     * After dispose, any subscription added later is disposed at once, so the presenter cannot be
     * reused after onDestroy.
     */
    private CompositeDisposable disposable;
    private CategoryView categoryView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;

    public CategoryPresenter(RetrofitApiInterface retrofitApiInterface, CategoryView categoryView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.categoryView = categoryView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }


    /**
     * Fetches one page of categories. action must not be null, because equals is called on it. The
     * value "shop" switches to getcategoryList with an extra leading 0.
     */
    public void Get_List(int current_paging, int cat_id, String action) {

        categoryView.showWait();
        Observable<Response<Ser_Category>> news_list;

        // The default request is built first and replaced for "shop". Retrofit observables send
        // nothing until subscribed, so the replaced one never runs.
        news_list = retrofitApiInterface.category_list(current_paging, cat_id, BuildConfig.VERSION_CODE);

        if (action.equals("shop"))
            news_list = retrofitApiInterface.getcategoryList(0, current_paging, cat_id, BuildConfig.VERSION_CODE);

        // Network work runs on io, and the observer runs on the main thread so that callbacks can
        // touch views.
        news_list.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Category> response) {
                        categoryView.removeWait();

                        // 200 goes to Response, 401 triggers logout, and any other status goes to
                        // onServerFailure.
                        if (response.code() == 200) {
                            categoryView.Response(response.body());
                        }else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            categoryView.onServerFailure(response.body());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.removeWait();
                        categoryView.onFailure(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Here success is 201, not 200. A 401 during logout calls SetLogOut again.
     */
    public void Logout(String uuid, String token, String android_id, String mac_address, int type) {
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, token, android_id, mac_address, type, BuildConfig.VERSION_CODE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> response) {
                        unauthorizedView.removeWait_logout();

                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();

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

    /**
     * Cancels every request still running, so no callback reaches a destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }


}
