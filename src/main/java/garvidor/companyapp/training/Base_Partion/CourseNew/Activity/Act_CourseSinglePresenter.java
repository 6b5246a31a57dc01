/*
 * Each public method shows a wait state, builds one Retrofit Observable and hands it to subscribe
 * with an anonymous Result. That Result's onNext first clears the wait state and then branches on
 * the HTTP code, and its onError clears it and passes on the throwable's message. The page's
 * requests report to Act_CourseSingleView. The logout reports to UnauthorizedView, which also
 * receives SetLogOut.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.CourseNew.Adapter.Adapter_List_File_New;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the course page's requests: the course with a page of its files, the course and file
 * bookmarks, the free file grant and the logout. Callbacks arrive on the main thread; 200 is
 * success (logout 201); a 401 of the other requests ends the session through SetLogOut.
 */
public class Act_CourseSinglePresenter {
    /**
     * Set once in the constructor. Every callback reaches the page through these fields, so the
     * view must accept calls until its answers arrive.
     */
    private RetrofitApiInterface retrofitApiInterface;
    private Act_CourseSingleView view;
    private UnauthorizedView unauthorizedView;

    public Act_CourseSinglePresenter(RetrofitApiInterface retrofitApiInterface, Act_CourseSingleView view, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.view = view;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * fileType -1 lists every type, 0..3 one type (image, video, voice, pdf); page from 1.
     */
    public void Get_List(String api_token, String uuid, String product_uuid, int fileType, int page, int expire_time) {
        // The wait indicator goes on before the request, and every outcome turns it off first, so
        // showWait and removeWait always come in pairs.
        view.showWait();
        // fileType and page go to the server as given; for example, fileType 1 with page 2 asks
        // for the second page of videos.
        subscribe(retrofitApiInterface.get_course_single(api_token, uuid, product_uuid, fileType, page, expire_time, BuildConfig.VERSION_CODE), new Result<Ser_Products_Single>() {
            @Override
            public void onNext(Response<Ser_Products_Single> response) {
                view.removeWait();
                // Only 200 counts as success. A 401 goes to SetLogOut and the page hears nothing
                // more. Any other code goes to onServerFailure, and for codes outside 200..299
                // Retrofit's body() is null there.
                if (response.code() == 200) {
                    view.Get_List(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailure(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network and parsing errors arrive here instead of in onNext, and getMessage()
                // may be null.
                view.removeWait();
                view.onFailure(e.getMessage());
            }
        });
    }

    /**
     * Turns the course's bookmark on or off.
     */
    public void set_favotite(String api_token, String uuid, String product_uuid, int type, int expire_time) {
        // Bookmark calls use their own Fav wait and failure callbacks, so they can run alongside
        // the list request without clearing its indicator.
        view.showWaitFav();
        // type is sent as given; the presenter does not check its value.
        subscribe(retrofitApiInterface.course_bookmark(api_token, uuid, product_uuid, type, expire_time, BuildConfig.VERSION_CODE), new Result<Ser_Favorite_Store>() {
            @Override
            public void onNext(Response<Ser_Favorite_Store> response) {
                view.removeWaitFav();
                if (response.code() == 200) {
                    view.Favorite_Store(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailureFav(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWaitFav();
                view.onFailureFav(e.getMessage());
            }
        });
    }

    /**
     * Turns a file's bookmark on or off.
     */
    public void set_favotite_class(String api_token, String uuid, String file_uuid, int type, int expire_time) {
        // Same flow as set_favotite, but for one file and with the Favclass callbacks.
        view.showWaitFavclass();
        subscribe(retrofitApiInterface.file_bookmark(api_token, uuid, file_uuid, type, expire_time, BuildConfig.VERSION_CODE), new Result<Ser_Favorite_Store>() {
            @Override
            public void onNext(Response<Ser_Favorite_Store> response) {
                view.removeWaitFavclass();
                if (response.code() == 200) {
                    view.Favorite_Storeclass(response.body());
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailureFavclass(response.body());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWaitFavclass();
                view.onFailureFavclass(e.getMessage());
            }
        });
    }

    /**
     * Asks for a free file; path, position, type and namefile come back with the answer.
     */
    public void freeFile(String api_token, String uuid, String file_uuid, int expire_time, String path, int position,
                         Adapter_List_File_New.TYPE_FREE_FILE type, String namefile) {
        // type and position travel to every callback so the view can find the row that asked; for
        // example, position 4 gets removeWait_freeFile(type, 4).
        view.showWait_freeFile(type, position);
        subscribe(retrofitApiInterface.free_file(api_token, uuid, file_uuid, expire_time, 11), new Result<Ser_Favorite_Store>() {
            @Override
            public void onNext(Response<Ser_Favorite_Store> response) {
                view.removeWait_freeFile(type, position);
                if (response.code() == 200) {
                    // path and namefile are not sent to the server; they only come back to
                    // response_freeFile together with the grant.
                    view.response_freeFile(response.body(), path, position, type, namefile);
                } else if (response.code() == 401) {
                    unauthorizedView.SetLogOut();
                } else {
                    view.onServerFailure_freeFile(response.body(), type, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.removeWait_freeFile(type, position);
                view.onFailure_freeFile(e.getMessage(), type, position);
            }
        });
    }

    public void Logout(String uuid, String api_token, String device_id, String mac_address, int register) {
        // Logout reports to unauthorizedView, not to the course view.
        unauthorizedView.showWait_logout();
        subscribe(retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, register, BuildConfig.VERSION_CODE), new Result<Ser_Status_Change>() {
            @Override
            public void onNext(Response<Ser_Status_Change> response) {
                unauthorizedView.removeWait_logout();
                // Here success is 201 and there is no 401 branch; every other code goes to
                // onServerFailure_logout.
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
        });
    }

    /**
     * The request runs on the io scheduler whatever the order of the two calls, and its results
     * are delivered on the main thread.
     */
    private <T> void subscribe(Observable<Response<T>> request, Result<T> result) {
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(result);
    }

    /**
     * Empty onSubscribe and onComplete let each caller write only onNext and onError. The
     * Disposable is dropped, so a started request is never cancelled from here.
     */
    private abstract static class Result<T> implements Observer<Response<T>> {
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onComplete() {
        }
    }
}
