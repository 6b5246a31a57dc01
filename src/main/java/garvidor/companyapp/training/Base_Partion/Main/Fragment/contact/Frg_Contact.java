/*
 * A contact fragment inflates its layout, has its Retrofit API injected through the application's
 * component, binds views, and builds a ContactPresenter with itself as the view. Of the presenter
 * callbacks, onFailure and onServerFailure each show a short toast from a fixed string resource.
 * showWait, removeWait and Response do nothing. A static reference to the fragment whose view was
 * built last is exposed through getInstance.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import javax.inject.Inject;

import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.ContactPresenter;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.ContactView;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_AboutUs;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;

public class Frg_Contact extends Fragment implements ContactView {

    private static final String ARG_PARAM1 = "param1";


    /**
     * In this class it is set only in onCreateView, to the latest fragment that built its view. It
     * is null before that and cleared again when that fragment's view is destroyed.
     */
    public static Frg_Contact currentInstance;
    private ContactPresenter contactPresenter;
    private ClsSharedPreference sharedPreference;
    private String phone, whatsapp;
    /**
     * Set in onCreateView and used as the context for the preferences, the presenter and toasts;
     * it is null before the view is built.
     */
    private FragmentActivity contInst;

    @Inject
    public RetrofitApiInterface retrofitApi;
    /**
     * Kept empty and public so the framework can recreate the fragment; data goes in through
     * newInstance arguments instead.
     */
    public Frg_Contact() {

    }

    /**
     * May return null, either before any view was built or after that fragment's view was
     * destroyed.
     */
    public static Frg_Contact getInstance() {
        return currentInstance;
    }

    public static Frg_Contact newInstance(String param1) {
        Frg_Contact fragment = new Frg_Contact();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // Arguments set here survive the framework recreating the fragment, unlike constructor
        // parameters.
        fragment.setArguments(args);
        return fragment;
    }


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; the
        // container supplies only layout parameters.
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        ((Global) (getActivity().getApplication())).getGitHubComponent().inject_frg_contact(this);
        ButterKnife.bind(this, view);

        // requireActivity throws if the fragment is not attached, so the rest of this method
        // always has a non-null context.
        contInst = requireActivity();
        currentInstance = this;
        sharedPreference = new ClsSharedPreference(contInst);

        contactPresenter = new ContactPresenter(retrofitApi, this, contInst);

        init();
        return view;
    }

    private void init() {
    }


    @Override
    public void showWait() {
    }

    @Override
    public void removeWait() {
    }

    @Override
    public void onFailure(String appErrorMessage) {
        // The message passed in is not shown; the user always sees the same server-error string.
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only clears the reference if it still points here, so an older fragment being destroyed
        // does not wipe a newer one's entry.
        if (currentInstance == this)
            currentInstance = null;
    }

    @Override
    public void onServerFailure(Ser_AboutUs response) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void Response(Ser_AboutUs response) {

    }
}
