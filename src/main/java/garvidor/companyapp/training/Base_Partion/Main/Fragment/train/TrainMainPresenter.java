/*
 * Fetches one page of the training list and reports progress to a TrainMainView. It calls
 * showWait_training before the request, then removeWait_training followed by Responce_training,
 * onServerFailure_training or onFailure_training. Subscriptions are collected in a
 * CompositeDisposable, which onDestroy disposes.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.train;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_AllTrainsProducts_Model;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

public class TrainMainPresenter {

    private CompositeDisposable disposable;
    private TrainMainView mainView;
    private RetrofitApiInterface retrofitApiInterface;

    public TrainMainPresenter(RetrofitApiInterface retrofitApiInterface, TrainMainView mainView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.mainView = mainView;
        disposable = new CompositeDisposable();
    }

    public void getTrains(String order, String sort, int Page) {
        // This runs synchronously before subscribing, so the view picks its loading layout from
        // its current page.
        mainView.showWait_training();
        try {
            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // the view updates below happen on the UI thread. order, sort and Page are passed
            // through; the other arguments are fixed.
            retrofitApiInterface.get_training_list(order, sort, "", Page, 0, BuildConfig.VERSION_CODE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<Response<Ser_AllTrainsProducts_Model>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(Response<Ser_AllTrainsProducts_Model> response) {
                            mainView.removeWait_training();
                            // Only HTTP 200 counts as success. A reply such as 404 goes to
                            // onServerFailure_training, and Retrofit gives a null body for non-2xx
                            // replies.
                            if (response.code() == 200) {
                                mainView.Responce_training(response.body());
                            } else {
                                mainView.onServerFailure_training(response.body());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network errors and exceptions arrive here. The wait state is cleared
                            // first, then the error message is passed on.
                            mainView.removeWait_training();
                            mainView.onFailure_training(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (NumberFormatException e) {
            Log.i("numberformat", "");
        }
    }

    public void onDestroy() {
        // Once disposed, results from requests still in flight are no longer delivered to the
        // view.
        disposable.dispose();
    }
}
