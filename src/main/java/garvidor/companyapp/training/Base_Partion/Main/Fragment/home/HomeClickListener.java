/*
 * Routes a click to one of Frg_Home's static handlers, chosen by an integer action code fixed at
 * construction, so that one listener class can serve several home-screen buttons.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {

    public final int action;
    public final Frg_Home home;

    public HomeClickListener(Frg_Home home, int action) {
        this.action = action;  this.home = home;
    }

    @Override public final void onClick(View v) {
        // Codes 0 through 5 each map to their own handler. Any other value, including a negative
        // one, falls through to the forum handler.
        switch (action) {
            case 0: Frg_Home.onTrainButtonClick(home, v);       break;
            case 1: Frg_Home.onOfflineTrainClick(home, v);       break;
            case 2: Frg_Home.onMyTrainClick(home, v);       break;
            case 3: Frg_Home.onChannelClick(home, v);       break;
            case 4: Frg_Home.onQuizClick(home, v);       break;
            case 5: Frg_Home.onWebinarClick(home, v);       break;
            default: Frg_Home.onForumButtonClick(home, v);
        }
    }
}
