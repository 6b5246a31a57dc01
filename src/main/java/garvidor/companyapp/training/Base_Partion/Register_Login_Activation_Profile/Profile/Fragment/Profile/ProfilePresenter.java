/*
 * Sends the profile screen's network requests through the Retrofit interface and routes each
 * answer to a view interface on the main thread. Each call shows its own wait indicator,
 * subscribes on the io scheduler, and on an answer first removes the indicator and then picks a
 * callback by HTTP status; transport errors go to the matching failure callback with the exception
 * message. All subscriptions go into one CompositeDisposable, which onDestroy clears. The upload
 * wraps the file in an inner RequestBody that reports the percentage written while OkHttp streams
 * it.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Runs the profile's requests: read, photo delete, photo upload (reporting its percentage) and
 * logout. 200 is success; a 401 of the first three ends the session through SetLogOut.
 */
public class ProfilePresenter {
    /**
     * Collects every request's subscription, from all four methods, so onDestroy can cancel
     * whichever are still running.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final RetrofitApiInterface retrofitApiInterface;
    private final ProfileView profileView;
    private final UnauthorizedView unauthorizedView;

    public ProfilePresenter(RetrofitApiInterface retrofitApiInterface, ProfileView profileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.profileView = profileView;
        this.unauthorizedView = unauthorizedView;
    }

    public void GetProfile(String api_token, String uuid, int type) {
        profileView.showWait_show();
        // The build's version code is sent with each request; the request runs on an io thread and
        // its result is delivered on the main thread, where the view callbacks run.
        retrofitApiInterface.show(api_token, uuid, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Show>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Show> value) {
                        // Removed before branching so the indicator goes away whatever the status.
                        profileView.removeWait_show();
                        // Retrofit parses body() only for 2xx codes, so for a status such as 500
                        // onServerFailure_show receives null, while a 2xx other than 200, e.g.
                        // 201, still lands there with whatever body was parsed.
                        if (value.code() == 200)
                            profileView.GetProfile_show(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            profileView.onServerFailure_show(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached for failures with no usable HTTP answer, such as no connection,
                        // a timeout or an unparsable body; the message may be null.
                        profileView.removeWait_show();
                        profileView.onFailure_show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void Delete_Photo(String api_token, String uuid, int type) {
        profileView.showWait_delete();
        // Same flow as GetProfile but with the delete callbacks, so a profile read and a delete
        // show separate indicators.
        retrofitApiInterface.delete_avatar(api_token, uuid, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Delete_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Delete_Image> value) {
                        profileView.removeWait_delete();
                        if (value.code() == 200)
                            profileView.GetProfile_delete(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            profileView.onServerFailure_delete(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_delete();
                        profileView.onFailure_delete(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the photo as the multipart part "image"; the percentage sent so far reaches
     * showWait_percent on the main thread.
     */
    public void uploadFilePhoto(String api_token, String uuid, File file, int type) {
        profileView.showWait_upload();
        // The part's body is written only when OkHttp sends the request on the io thread, so
        // percentages arrive after showWait_upload; the part's file name is the file's own name.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(), new ProgressBody(file));
        retrofitApiInterface.upload_avatar(api_token, uuid, type, BuildConfig.VERSION_CODE, image)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Upload_Image>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Upload_Image> value) {
                        profileView.removeWait_upload();
                        if (value.code() == 200)
                            profileView.GetProfile_upload(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            profileView.onServerFailure_upload(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileView.removeWait_upload();
                        profileView.onFailure_upload(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Ends the session on the server; any answer but 201 (e.g. 401, the session already ended)
     * goes to onServerFailure_logout, which signs out here too.
     */
    public void Logout(String uuid, String api_token, String device_id, String mac_address, int register) {
        // Uses unauthorizedView for its wait and results, not profileView; the argument order
        // starts with uuid, unlike the other calls here.
        unauthorizedView.showWait_logout();
        retrofitApiInterface.logout(uuid, api_token, device_id, mac_address, register, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_Status_Change>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_Status_Change> value) {
                        unauthorizedView.removeWait_logout();
                        // Success is 201 here, not 200 as in the other requests; for a non-2xx
                        // status the body passed on is null.
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else
                            unauthorizedView.onServerFailure_logout(value.body());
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
     * Cancels the running requests (an upload stops); the presenter stays usable.
     */
    public void onDestroy() {
        // Cancelled requests deliver neither onNext nor onError, so their removeWait callbacks
        // never run; the view has to hide its own indicators.
        disposable.clear();
    }

    /** The file's bytes, reporting each new percentage written. */
    private class ProgressBody extends RequestBody {
        private final File file;

        ProgressBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("image/*");
        }

        @Override
        public long contentLength() {
            // Becomes the part's length; a missing file reports 0 here and then fails to open in
            // writeTo, which ends in onError.
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            byte[] buffer = new byte[4096];
            long sent = 0;
            // -1 is below any real percentage, so the first chunk always posts, even at 0%.
            int percent = -1;
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    // Math.max guards the division against a length of 0. Example: a 10,000-byte
                    // file read in 4096-byte chunks gives 40, 81, then 100.
                    int now = (int) (100 * sent / Math.max(1, file.length()));
                    // Posts only when the whole-number percentage changes, so a large file sends
                    // about 101 updates at most rather than one per 4 KB read.
                    if (now != percent) {
                        percent = now;
                        // writeTo runs on OkHttp's sending thread, so the view call is handed to
                        // the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> profileView.showWait_percent(now));
                    }
                }
            }
        }
    }
}
