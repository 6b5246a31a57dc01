package garvidor.companyapp.training.Base_Partion.Blog.BlogList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_List_All_blog extends AppCompatActivity {
}
