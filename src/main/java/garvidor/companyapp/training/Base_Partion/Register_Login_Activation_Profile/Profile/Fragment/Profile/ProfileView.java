/*
 * Receives the profile screen's results, one group per request: read, photo delete and photo
 * upload, each with its own wait indicator, transport-error message and server-failure body.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.Profile;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Delete_Image;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Upload_Image;

/**
 * Callbacks of ProfilePresenter: reading the profile, deleting and uploading its photo.
 */
public interface ProfileView {
    void GetProfile_show(Ser_User_Show body);

    void GetProfile_delete(Ser_Delete_Image body);

    void GetProfile_upload(Ser_User_Upload_Image body);

    void showWait_show();

    void removeWait_show();

    void onFailure_show(String t);

    /**
     * For a non-2xx status the body is null.
     */
    void onServerFailure_show(Ser_User_Show t);

    void showWait_delete();

    void removeWait_delete();

    void onFailure_delete(String t);

    void onServerFailure_delete(Ser_Delete_Image t);

    void showWait_upload();

    void removeWait_upload();

    /**
     * Called repeatedly during an upload with rising whole percentages up to 100, on the main
     * thread.
     */
    void showWait_percent(int percent);

    void onFailure_upload(String t);

    void onServerFailure_upload(Ser_User_Upload_Image t);
}
