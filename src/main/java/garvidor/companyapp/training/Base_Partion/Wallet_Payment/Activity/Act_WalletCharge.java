package garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen: it opens with its title (the manifest label) and nothing else.
 */
public class Act_WalletCharge extends AppCompatActivity {
}
