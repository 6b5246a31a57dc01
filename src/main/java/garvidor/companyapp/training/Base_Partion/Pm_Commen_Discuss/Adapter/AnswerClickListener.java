/*
 * Single click listener type that turns an int mode into one of the adapter's dialog-button
 * actions. Mode 0 opens login, mode 1 closes the login dialog, and every other value closes the
 * shared dialog.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class AnswerClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Discuss_Answer answer;

    public AnswerClickListener(Adapter_Discuss_Answer answer, int mode) {
        this.mode = mode;
        this.answer = answer;
    }

    @Override
    public final void onClick(View v) {
        // The 2 passed by showdialog is handled by the default branch.
        switch (this.mode) {
            case 0:
                this.answer.openLogin(v);
                return;
            case 1:
                this.answer.dismissLoginDialog(v);
                return;
            default:
                this.answer.dismissDialog(v);
                return;
        }
    }
}
