/*
 * Runs two Retrofit requests for one screen: loading a page of favourites, and signing out. Each
 * request runs on the io scheduler, and its callbacks run on the main thread. Each request shows
 * its wait indicator first, then hides it on a result or an error before acting on the HTTP
 * status. Network failures arrive in onError. Every HTTP status, error codes included, arrives in
 * onNext as a wrapped Response. Both subscriptions share one CompositeDisposable, and onDestroy
 * disposes it to stop callbacks once the view is gone.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Fragment;

import android.content.Context;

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

/**
 * Loads a page of the user's favourites of one kind and logs out; each HTTP status goes to the
 * matching view callback (401 to SetLogOut).
 */
public class User_Favorite_Presenter {
    /**
     * Holds the subscriptions of both requests. After onDestroy disposes it, RxJava disposes
     * anything added later at once, so a destroyed presenter can't be reused.
     */
    private CompositeDisposable disposable;
    private User_FavoriteView user_favoriteView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;

    public User_Favorite_Presenter(RetrofitApiInterface retrofitApiInterface, User_FavoriteView user_favoriteView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.user_favoriteView = user_favoriteView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Sends page to the server as it is; the caller keeps the page counter and decides when to
     * stop.
     */
    public void Get_List(String api_token, String uuid, String type_uuid, int page) {
        user_favoriteView.showWait();
        retrofitApiInterface.get_favorites(api_token, uuid, type_uuid, page, 0, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        // Hidden before the status is checked, so the indicator goes away for
                        // every code, 401 included.
                        user_favoriteView.removeWait();
                        if (response.code() == 200) {
                            user_favoriteView.Response(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            user_favoriteView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only transport failures reach onError, because HTTP errors arrive
                        // wrapped in onNext; e.getMessage() may be null.
                        user_favoriteView.removeWait();
                        user_favoriteView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String token, String android_id, String mac_address, int type) {
        // Uses UnauthorizedView's logout callbacks, so its wait indicator is separate from the
        // list's.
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
                        // A 401 here means the session has already ended: no SetLogOut again.
                        if (response.code() == 201) {
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            // Only 201 counts as a successful sign-out; a 200 or any other code
                            // comes here.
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
     * Call from the view's teardown; disposing cancels requests still in flight, so no callback
     * reaches a destroyed view.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
