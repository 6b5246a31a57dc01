/*
 * Sends a click on a card or title back to the adapter, carrying the row position and an action
 * code fixed at bind time. Code 0 opens a training from the card, 1 from the title, 2 opens a
 * product from the card, and any other value opens a product from the title.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;

public final class TrainsProductClickListener implements View.OnClickListener {
    public final int action;
    public final Adapter_TrainsProduct_All adapter;
    public final int position;

    public TrainsProductClickListener(Adapter_TrainsProduct_All adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.adapter.openTrainFromCard(this.position, view);
                break;
            case 1:
                this.adapter.openTrainFromTitle(this.position, view);
                break;
            case 2:
                this.adapter.openProductFromCard(this.position, view);
                break;
            default:
                this.adapter.openProductFromTitle(this.position, view);
                break;
        }
    }
}
