/*
 * Runs one course search request per Search call and reports each stage to a SearchListView:
 * showWait before the call, removeWait on every outcome, then Response for HTTP 200,
 * onServerFailure for any other status and onFailure when the request itself fails. The request
 * runs on an IO thread and its results arrive on the main thread. Each subscription is added to
 * one CompositeDisposable, which onDestroy disposes to cancel requests still running.
 */
package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Searches the courses for a text and reports the page found to the view.
 */
public class SearchListPresenter {
    private CompositeDisposable disposable;
    private SearchListView searchListView;
    private RetrofitApiInterface retrofitApiInterface;

    public SearchListPresenter(RetrofitApiInterface retrofitApiInterface, SearchListView searchListView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.searchListView = searchListView;
        disposable = new CompositeDisposable();
    }

    public void Search(String text, int page) {
        searchListView.showWait();
        // The app's version code is sent with every search.
        retrofitApiInterface.search_courses(text, page, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Products>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Products> response) {
                        searchListView.removeWait();
                        // Only exactly 200 counts as success; any other status, 201 included, goes
                        // to onServerFailure, and for non-2xx statuses Retrofit's body() is null.
                        if (response.code() == 200) {
                            searchListView.Response(response.body());
                        } else {
                            searchListView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        searchListView.removeWait();
                        // The exception message can be null.
                        searchListView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onDestroy() {
        // After disposal the pending requests are cancelled and later subscriptions added to it
        // are disposed at once.
        disposable.dispose();
    }
}
