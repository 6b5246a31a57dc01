/*
 * Routes a click on a slider banner to Frg_Home's top or footer banner handler, passing along the
 * Ser_Sliders data captured at construction.
 */
package garvidor.companyapp.training.Base_Partion.Main.Fragment.home;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;

public final class SliderClickListener implements View.OnClickListener {

    public final int action;
    public final Frg_Home home;
    public final Ser_Sliders slider;

    public SliderClickListener(Frg_Home home, Ser_Sliders slider, int action) {
        this.action = action; this.home = home; this.slider = slider;
    }

    @Override public final void onClick(View v) {
        switch (action) {
            // Only action 0 selects the top banner handler; every other value goes to the footer
            // handler.
            case 0: Frg_Home.onBannerTopClick(home, slider, v);break;
            default:  Frg_Home.onBannerFooterClick(home, slider, v);
        }
    }
}
