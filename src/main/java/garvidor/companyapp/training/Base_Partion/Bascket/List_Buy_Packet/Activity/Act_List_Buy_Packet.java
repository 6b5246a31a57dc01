package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_List_Buy_Packet extends AppCompatActivity {
}
