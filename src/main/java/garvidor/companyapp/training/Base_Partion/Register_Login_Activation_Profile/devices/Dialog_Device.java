package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.devices;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Dialog_Device extends AppCompatActivity {
}
