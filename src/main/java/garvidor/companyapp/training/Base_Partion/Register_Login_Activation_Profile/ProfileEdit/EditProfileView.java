/*
 * Receives a profile save's outcome: the wait indicator shown and removed, then the saved result,
 * a transport error message, or the server's failure body.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.ProfileEdit;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;

/**
 * Callbacks of EditProfilePresenter: saving the profile.
 */
public interface EditProfileView {
    void showWait();

    void removeWait();

    void Response(Ser_User_Update ser_edit_profile);

    void onFailure(String strErrorType);

    void onServerFailure(Ser_User_Update ser_edit_profile);
}
