package garvidor.companyapp.training.Base_Partion.Training.Dialog.Payment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Dialog_Codeoffe_wallet extends AppCompatActivity {
}
