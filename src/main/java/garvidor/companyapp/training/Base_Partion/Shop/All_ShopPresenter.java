/*
 * Fetches shop data for two sections of one screen and logs out, reporting to an All_ShopView and
 * an UnauthorizedView. Get_Listcategory and Get_List each show their own wait view and then call
 * get, whose categories flag chooses which of the two sections' callbacks the answer goes to. In
 * get, 200 goes to the section's data callback and any other status to its server-failure
 * callback, and a failed request goes to the section's failure callback. Logout uses its own
 * request and counts only 201 as success. All subscriptions share one CompositeDisposable that
 * onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Shop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads the shop's categories (with no category given) or a category's products, page by page,
 * and logs out; each HTTP status goes to the matching view callback (401 to SetLogOut).
 */
public class All_ShopPresenter {
    private CompositeDisposable disposable;
    private All_ShopView all_shopView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;

    public All_ShopPresenter(RetrofitApiInterface retrofitApiInterface, All_ShopView all_shopView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.all_shopView = all_shopView;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    /**
     * Shows the category wait view, then loads the page with the category callbacks.
     */
    public void Get_Listcategory(String api_token, String uuid, String category_uuid, int page, int paginate) {
        all_shopView.showWaitcategory();
        get(api_token, uuid, category_uuid, page, paginate, true);
    }

    /**
     * Shows the product wait view, then loads the page with the product callbacks.
     */
    public void Get_List(String api_token, String uuid, String category_uuid, int page, int paginate) {
        all_shopView.showWait();
        get(api_token, uuid, category_uuid, page, paginate, false);
    }

    /**
     * Both sections use the same endpoint; the parameters are passed on unchanged, and the flag is
     * captured by the observer so each answer reaches the section that asked, even when both
     * requests are running.
     */
    private void get(String api_token, String uuid, String category_uuid, int page, int paginate, boolean categories) {
        retrofitApiInterface.get_shop_products(api_token, uuid, category_uuid, page, paginate, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                        // The wait view goes first, so it is hidden whatever the status.
                        if (categories)
                            all_shopView.removeWaitcategory();
                        else
                            all_shopView.removeWait();
                        // Order matters: 200 is checked first, then 401 for either section, so a
                        // 401 on the product list gives SetLogOut and no onServerFailure.
                        if (response.code() == 200) {
                            if (categories)
                                all_shopView.Responsecategory(response.body());
                            else
                                all_shopView.Get_List_Files(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else if (categories) {
                            // For non-2xx statuses Retrofit's body() is null, so the failure
                            // callbacks usually receive null.
                            all_shopView.onServerFailurecategory(response.body());
                        } else {
                            all_shopView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request, such as no connection, ends here instead of onNext;
                        // the message can be null.
                        if (categories) {
                            all_shopView.removeWaitcategory();
                            all_shopView.onFailurecategory(e.getMessage());
                        } else {
                            all_shopView.removeWait();
                            all_shopView.onFailure(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the logout wait view, then sends the device identifiers and type with the app's
     * version code.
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
                        // A 401 here means the session has already ended: no SetLogOut again.
                        if (response.code() == 201) {
                            // Only 201 counts as success; example: a 200 answer goes to
                            // onServerFailure_logout.
                            unauthorizedView.Responce_logout(response.body());
                        } else {
                            unauthorizedView.onServerFailure_logout(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network failure of the logout request; the wait view is hidden first.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // Cancels any shop or logout request still running.
        disposable.dispose();
    }
}
