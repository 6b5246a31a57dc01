/*
 * Callbacks for the contact page: the wait indicator turns on and off, then either a failure
 * message or an Ser_AboutUs answer arrives, good or failed.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;

/**
 * What ContactPresenter reports to the contact page.
 */
public interface ContactView {
    void showWait();

    void removeWait();

    void onFailure(String appErrorMessage);

    void onServerFailure(Ser_AboutUs response);

    void Response(Ser_AboutUs response);
}
