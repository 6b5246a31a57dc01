package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_SelectType extends AppCompatActivity {
}
