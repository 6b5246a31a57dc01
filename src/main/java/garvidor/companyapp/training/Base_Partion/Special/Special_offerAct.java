package garvidor.companyapp.training.Base_Partion.Special;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Special_offerAct extends AppCompatActivity {
}
