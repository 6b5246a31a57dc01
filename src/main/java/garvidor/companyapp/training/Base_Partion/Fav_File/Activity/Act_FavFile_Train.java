package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_FavFile_Train extends AppCompatActivity {
}
