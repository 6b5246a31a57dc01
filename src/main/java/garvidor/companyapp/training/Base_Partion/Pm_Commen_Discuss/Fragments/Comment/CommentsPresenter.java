/*
 * Runs three network calls for the comments screen (a comment page, a vote, a logout), each on an
 * IO thread with its results delivered on the main thread. Each call first shows its own wait
 * indicator. Its observer then removes that indicator before routing by status or error, so one
 * remove follows each show. Every subscription goes into one CompositeDisposable, which onDestroy
 * disposes. After that, a new call's subscription is disposed as soon as it is added, and its view
 * gets no further callback.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Fragments.Comment;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Loads a product's comments page by page, sends likes and logs out; each HTTP status goes to
 * the matching view callback (401 to SetLogOut).
 */
public class CommentsPresenter {
    /**
     * Collects the Disposable of each request as it subscribes, so onDestroy can cancel every
     * pending one at once.
     */
    private CompositeDisposable disposable;
    private CommentsView commentsView;
    private UnauthorizedView unauthorizedView;
    private RetrofitApiInterface retrofitApiInterface;
    private Context context;

    public CommentsPresenter(RetrofitApiInterface retrofitApiInterface, CommentsView commentsView, Context context, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.commentsView = commentsView;
        this.context = context;
        this.unauthorizedView = unauthorizedView;
        disposable = new CompositeDisposable();
    }

    public void Get_comments_list(String uuid, String api_token, String product_uuid, String parent_uuid, String search,
                                  int type, int status, String order, int page, int paginate) {
        commentsView.showWait();
        // subscribeOn moves the request to an IO thread wherever it sits in the chain, while
        // observeOn makes every Observer callback below run on the main thread, so the view may be
        // touched directly.
        retrofitApiInterface.get_comments_list(uuid, api_token, product_uuid, parent_uuid, search, type, status, order, page, paginate, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Message>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Message> response) {
                        // The wait is cleared before the status check, so it goes away for every
                        // status, including the 401 that leads to SetLogOut.
                        commentsView.removeWait();
                        // Only exactly 200 counts as success; any other 2xx status falls through
                        // to onServerFailure.
                        if (response.code() == 200) {
                            commentsView.Get_List_Comments(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            // Retrofit leaves body() null for a status outside 200–299, so
                            // onServerFailure must accept a null argument.
                            commentsView.onServerFailure(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures arrive here instead of onNext, so the wait
                        // is cleared on this path too; getMessage() may be null.
                        commentsView.removeWait();
                        commentsView.onFailure(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the Like variants of wait and failure, so a vote in progress does not change the list's
     * loading indicator.
     */
    public void submit_vote(String api_token, String uuid, int type, String message_uuid, int vote, int dislike) {
        commentsView.showWaitLike();
        retrofitApiInterface.submit_vote(api_token, uuid, type, message_uuid, vote, dislike, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Vote>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Vote> response) {
                        commentsView.removeWaitLike();
                        // As for the list, a 401 hands off to SetLogOut instead of any vote
                        // callback.
                        if (response.code() == 200) {
                            commentsView.submit_vote(response.body());
                        } else if (response.code() == 401) {
                            unauthorizedView.SetLogOut();
                        } else {
                            commentsView.onServerFailureLike(response.body());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        commentsView.removeWaitLike();
                        commentsView.onFailureLike(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void Logout(String uuid, String token, String android_id, String mac_address, int type) {
        // The wait and every result of this request go to unauthorizedView; the comment view is
        // not called.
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
     * Disposal is final: requests made through this presenter afterwards are cancelled as they
     * subscribe, so the presenter cannot be reused.
     */
    public void onDestroy() {
        disposable.dispose();
    }
}
