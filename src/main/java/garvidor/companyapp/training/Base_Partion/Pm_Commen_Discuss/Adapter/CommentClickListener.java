package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

/**
 * Routes a dialog button of Adapter_Comment. Mode 0 calls loginFromDialog, mode 1 dismissDialog,
 * and any other value dismissDialogButton.
 */
public final class CommentClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Comment comment;

    public CommentClickListener(Adapter_Comment comment, int mode) {
        this.mode = mode;
        this.comment = comment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Adapter_Comment.loginFromDialog(this.comment, v);
                return;
            case 1:
                Adapter_Comment.dismissDialog(this.comment, v);
                return;
            default:
                Adapter_Comment.dismissDialogButton(this.comment, v);
                return;
        }
    }
}
