package garvidor.companyapp.training.Base_Partion.Category_SIngle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_Category_Single extends AppCompatActivity {
}
