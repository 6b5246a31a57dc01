package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login;

import garvidor.companyapp.training.BaseModel.Ser_Status_Change;

/**
 * Callbacks of LoginPresenter: the code was sent (Response), or why it was not.
 */
public interface LoginView {
    void ShowWait();

    void RemoveWait();

    void OnFailure(String failure);

    void OnServerFailure(Ser_Status_Change ser_status_change);

    void failure_Sending_Sms();

    void limitedUser();

    void onBlockedUser();

    void onBlockedDevice();

    void Response(Ser_Status_Change ser_twc);
}
