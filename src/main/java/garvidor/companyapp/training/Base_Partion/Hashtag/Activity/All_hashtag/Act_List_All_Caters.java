package garvidor.companyapp.training.Base_Partion.Hashtag.Activity.All_hashtag;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_List_All_Caters extends AppCompatActivity {
}
