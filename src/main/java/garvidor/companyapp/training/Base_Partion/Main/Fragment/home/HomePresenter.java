/*
 * Drives the home screen's network loads. Each public Get_ method except Get_SortConfigs first
 * shows its section's wait indicator. It then passes a Retrofit observable and the section's view
 * callbacks to the private request helpers. The four-argument helper subscribes on the io
 * scheduler, delivers on the Android main thread and stores every subscription in the shared
 * CompositeDisposable; on a response or an error it removes the wait before calling the outcome
 * callback. The five-argument helper sits on top of it and routes a response by status code, and
 * onDestroy disposes the composite to cancel whatever is still in flight.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import androidx.core.util.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Loads the home page, one request per section, and reports each to its own callbacks of the
 * view: the section's wait pair, then success (200), server failure (other codes) or failure.
 */
public class HomePresenter {

    /**
     * Collects the subscription of every request made through this presenter, so one dispose call
     * in onDestroy cancels them all.
     */
    private CompositeDisposable disposable;
    private HomeMainView mainView;
    private RetrofitApiInterface retrofitApiInterface;

    public HomePresenter(RetrofitApiInterface retrofitApiInterface, HomeMainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.mainView = mainView;
        // Created here rather than lazily so that the first request can already add its
        // subscription.
        disposable = new CompositeDisposable();
    }

    /** Counts, wallet and settings; 401 means the user's session ended, 403 that the device was. */
    public void Get_FirstPage(String api_token, String uuid) {
        mainView.showWait();
        // Uses the four-argument helper directly because this call needs more codes than 200; for
        // example a 403 removes the wait and then calls blockDevice only.
        request(retrofitApiInterface.get_first_page(api_token, uuid, BuildConfig.VERSION_CODE), mainView::removeWait, response -> {
            if (response.code() == 200) {
                mainView.Responce(response.body());
            } else if (response.code() == 401) {
                mainView.blockUser();
            } else if (response.code() == 403) {
                mainView.blockDevice();
            } else {
                mainView.onServerFailure(response.body());
            }
        }, mainView::onFailure);
    }

    public void Get_SortConfigs() {
        // No wait indicator exists for this section, but request always runs removeWait, so an
        // empty Runnable is passed instead of null.
        request(retrofitApiInterface.get_sort_configs(BuildConfig.VERSION_CODE), () -> {
        }, mainView::Responce_SortConfigs, mainView::onServerFailure_SortConfigs, mainView::onFailure_SortConfigs);
    }

    public void Get_Slider() {
        mainView.showWait_slider();
        // The slider, banner and special offer sections share the get_sliders endpoint and differ
        // only in the string passed and in the view callbacks they report to.
        request(retrofitApiInterface.get_sliders("slider", BuildConfig.VERSION_CODE), mainView::removeWait_slider,
                mainView::Responce_slider, mainView::onServerFailure_slider, mainView::onFailure_slider);
    }

    public void Get_Banner() {
        mainView.showWait_banner();
        request(retrofitApiInterface.get_sliders("banner", BuildConfig.VERSION_CODE), mainView::removeWait_banner,
                mainView::Responce_banner, mainView::onServerFailure_banner, mainView::onFailure_banner);
    }

    public void Get_SpecialOffer() {
        mainView.showWait_special_offer();
        request(retrofitApiInterface.get_sliders("special_offer", BuildConfig.VERSION_CODE), mainView::removeWait_special_offer,
                mainView::Responce_special_offer, mainView::onServerFailure_special_offer, mainView::onFailure_special_offer);
    }

    public void Get_Category() {
        mainView.showWait_category();
        request(retrofitApiInterface.category_list(1, 0, BuildConfig.VERSION_CODE), mainView::removeWait_category,
                mainView::Responce_category, mainView::onServerFailure_category, mainView::onFailure_category);
    }

    public void Get_ShopCategory() {
        mainView.showWait_shop_category();
        request(retrofitApiInterface.getcategoryList(0, 1, 0, BuildConfig.VERSION_CODE), mainView::removeWait_shop_category,
                mainView::Responce_shop_category, mainView::onServerFailure_shop_category, mainView::onFailure_shop_category);
    }

    public void Get_Tags() {
        mainView.showWait_tag();
        request(retrofitApiInterface.get_tags(BuildConfig.VERSION_CODE), mainView::removeWait_tag,
                mainView::Responce_tag, mainView::onServerFailure_tag, mainView::onFailure_tag);
    }

    public void Get_FreeFiles() {
        mainView.showWait_free_files();
        request(retrofitApiInterface.get_free_files(1, BuildConfig.VERSION_CODE), mainView::removeWait_free_files,
                mainView::Responce_free_files, mainView::onServerFailure_free_files, mainView::onFailure_free_files);
    }

    public void Get_FreeTraining(String uuid) {
        mainView.showWait_free_training();
        request(retrofitApiInterface.get_free_training(uuid, BuildConfig.VERSION_CODE), mainView::removeWait_free_training,
                mainView::Responce_free_training, mainView::onServerFailure_free_training, mainView::onFailure_free_training);
    }

    public void Get_Trainings() {
        mainView.showWait_training();
        request(retrofitApiInterface.get_trainings(1, BuildConfig.VERSION_CODE), mainView::removeWait_training,
                mainView::Responce_training, mainView::onServerFailure_training, mainView::onFailure_training);
    }

    public void Get_ShopProducts() {
        mainView.showWait_shop_product();
        request(retrofitApiInterface.get_home_shop_products(1, BuildConfig.VERSION_CODE), mainView::removeWait_shop_product,
                mainView::Responce_shop_product, mainView::onServerFailure_shop_product, mainView::onFailure_shop_product);
    }

    public void Get_LastViewedFiles(String uuid, String api_token) {
        mainView.showWait_last_viewed_files();
        // The order here is uuid then api_token, the reverse of Get_FirstPage's parameters, so
        // callers must match it.
        request(retrofitApiInterface.getLastViewedFiles(uuid, api_token, 1, 0, BuildConfig.VERSION_CODE), mainView::removeWait_last_viewed_files,
                mainView::Responce_last_viewed_files, mainView::onServerFailure_last_viewed_files, mainView::onFailure_last_viewed_files);
    }

    public void onDestroy() {
        // After this, pending callbacks no longer run, and RxJava disposes any subscription added
        // to a disposed composite at once, so Get_ calls made later are cancelled immediately.
        disposable.dispose();
    }

    /**
     * Treats only code 200 as success, so a 201 or 204 still goes to serverFailure with its body.
     */
    private <T> void request(Observable<Response<T>> call, Runnable removeWait, Consumer<T> success,
                             Consumer<T> serverFailure, Consumer<String> failure) {
        request(call, removeWait, response -> {
            if (response.code() == 200) {
                success.accept(response.body());
            } else {
                serverFailure.accept(response.body());
            }
        }, failure);
    }

    /**
     * subscribeOn moves the network call to the io scheduler wherever it sits in the chain, while
     * observeOn makes every callback below run on the main thread, where the view can be touched.
     */
    private <T> void request(Observable<Response<T>> call, Runnable removeWait, Consumer<Response<T>> answer,
                             Consumer<String> failure) {
        call.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering d here is what lets onDestroy cancel this call.
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<T> response) {
                        // The Retrofit call emits one Response, so the wait is removed exactly
                        // once, before answer runs and perhaps shows content or an error.
                        removeWait.run();
                        answer.accept(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        removeWait.run();
                        // HTTP error codes arrive in onNext wrapped in Response, so only failures
                        // such as lost connections reach here; getMessage may be null.
                        failure.accept(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
