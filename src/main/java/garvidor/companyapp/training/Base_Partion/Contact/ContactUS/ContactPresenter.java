package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import androidx.fragment.app.FragmentActivity;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The contact page's presenter. The page asks it for nothing, so it only holds what it was given.
 */
public class ContactPresenter {
    private final RetrofitApiInterface api;
    private final ContactView view;
    private final FragmentActivity activity;

    public ContactPresenter(RetrofitApiInterface api, ContactView view, FragmentActivity activity) {
        this.api = api;
        this.view = view;
        this.activity = activity;
    }
}
