/*
 * Callbacks of two requests, the code check and the profile read, each with its own wait, failure
 * and server-failure pair. The code check also has specific outcomes besides CheckCode: a wrong
 * code or phone, an expired code, the IP and device limits, and a blocked user.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Activation;

import okhttp3.ResponseBody;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Check_Code;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Show;

/**
 * Callbacks of ActivationPresenter: the code check and the profile read after it.
 */
public interface ActivationView {
    void OnServerFailurShowInfo(Ser_User_Show body);

    void OnServerFailureActivation(Ser_User_Check_Code body);

    void OnFailureShowInfo(String localizedMessage);

    void OnFailureActivation(String localizedMessage);

    void ShowWaitShowInfo();

    void ShowWaitActivation();

    void RemoveWaitShowInfo();

    void RemoveWaitActivation();

    void IncorrectCode();

    void IncorrectPhone();

    void expireCode();

    void LimitedIP(Ser_User_Check_Code body);

    /**
     * Receives the raw ResponseBody, not a parsed model, so the implementation reads the body
     * itself.
     */
    void LimitedDevice(ResponseBody response);

    void onBlockedUser();

    void CheckCode(Ser_User_Check_Code body);

    void GetInfo(Ser_User_Show body);
}
