package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

/**
 * Presenter of the registration screen; Act_Activation only holds a field of this type.
 */
public class RegisterPresenter {
}
