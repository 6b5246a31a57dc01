/*
 * Receives one payments-history request's outcome: a wait indicator shown and removed, then a
 * transport error message, a server failure body, or the loaded history.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Fragment.MyPayments;

import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Model.Ser_History_Wallet;

/**
 * Callbacks of MyPaymentsPresenter: a page of the payments history.
 */
public interface MyPaymentsView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_History_Wallet body);

    void GetPayments(Ser_History_Wallet body);
}
