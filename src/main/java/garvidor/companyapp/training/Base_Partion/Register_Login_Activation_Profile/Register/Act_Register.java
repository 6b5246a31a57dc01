package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Register;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_Register extends AppCompatActivity {
}
