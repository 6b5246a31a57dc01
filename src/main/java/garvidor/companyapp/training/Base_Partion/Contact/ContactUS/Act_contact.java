/*
 * Shows the contact page by placing Frg_Contact, built with an empty argument, into fl_container
 * of a plain host layout.
 */
package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import garvidor.companyapp.training.Base_Partion.Main.Fragment.contact.Frg_Contact;
import garvidor.companyapp.training.R;

/**
 * The contact screen: hosts the contact page.
 */
public class Act_contact extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // Runs only on first creation. After recreation the fragment manager restores Frg_Contact
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, Frg_Contact.newInstance("")).commitNow();
    }
}
