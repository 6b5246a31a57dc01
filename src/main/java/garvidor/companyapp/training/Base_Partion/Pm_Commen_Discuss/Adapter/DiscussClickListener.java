package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

/**
 * Routes a dialog button of Adapter_Discuss. Mode 0 calls dismissAndOpenLogin, mode 1
 * dismissLoginDialog, and any other value dismissStopVoiceDialog.
 */
public final class DiscussClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Discuss discuss;

    public DiscussClickListener(Adapter_Discuss discuss, int mode) {
        this.mode = mode;
        this.discuss = discuss;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Adapter_Discuss.dismissAndOpenLogin(this.discuss, v);
                return;
            case 1:
                Adapter_Discuss.dismissLoginDialog(this.discuss, v);
                return;
            default:
                Adapter_Discuss.dismissStopVoiceDialog(this.discuss, v);
                return;
        }
    }
}
