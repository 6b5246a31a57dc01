/*
 * Sends the profile edit and logout requests through the Retrofit interface, showing a wait
 * indicator first and, on the main thread, removing it before picking a callback by HTTP status.
 * The edit reports to EditProfileView, the logout to UnauthorizedView; both subscriptions are kept
 * in one CompositeDisposable.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

/**
 * Saves the profile's names, birth date (Persian "y/m/d") and gender (0 man, 1 woman), and logs
 * out. 401 ends the session through SetLogOut.
 */
public class EditProfilePresenter {
    /**
     * Receives every subscription made by edit and Logout.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    private final RetrofitApiInterface retrofitApiInterface;
    private final EditProfileView editProfileView;
    private final UnauthorizedView unauthorizedView;

    public EditProfilePresenter(RetrofitApiInterface retrofitApiInterface, EditProfileView editProfileView, UnauthorizedView unauthorizedView) {
        this.retrofitApiInterface = retrofitApiInterface;
        this.editProfileView = editProfileView;
        this.unauthorizedView = unauthorizedView;
    }

    /**
     * Runs the update on an io thread; the build's version code is sent after type.
     */
    public void edit(String api_token, String uuid, String name, String family, String birth_date, int gender, int type) {
        editProfileView.showWait();
        // Arguments go in the interface's order: token, uuid, names, birth date, gender, type,
        // version.
        retrofitApiInterface.edit_profile(api_token, uuid, name, family, birth_date, gender, type, BuildConfig.VERSION_CODE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Response<Ser_User_Update>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(Response<Ser_User_Update> value) {
                        // Removed first so the indicator goes away whatever the status is.
                        editProfileView.removeWait();
                        // 200 delivers the parsed update; for a non-2xx status other than 401 the
                        // body Retrofit hands to onServerFailure is null.
                        if (value.code() == 200)
                            editProfileView.Response(value.body());
                        else if (value.code() == 401)
                            unauthorizedView.SetLogOut();
                        else
                            editProfileView.onServerFailure(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parsing failure with no usable answer; the exception
                        // message may be null.
                        editProfileView.removeWait();
                        editProfileView.onFailure(e.getMessage());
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
        // Logout's wait and results go to unauthorizedView, which is also where edit's 401 leads.
        unauthorizedView.showWait_logout();
        // Argument order begins with uuid, unlike edit.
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
                        // Only 201 counts as success here, not the 200 that edit expects.
                        if (value.code() == 201)
                            unauthorizedView.Responce_logout(value.body());
                        else
                            unauthorizedView.onServerFailure_logout(value.body());
                    }

                    @Override
                    public void onError(Throwable e) {
                        unauthorizedView.removeWait_logout();
                        // Network failures reach onFailure_logout rather than
                        // onServerFailure_logout.
                        unauthorizedView.onFailure_logout(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
