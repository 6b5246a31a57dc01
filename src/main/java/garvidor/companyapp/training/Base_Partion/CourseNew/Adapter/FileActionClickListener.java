package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Routes one click to one of three adapter actions, chosen by kind when the listener is built.
 */
public final class FileActionClickListener implements View.OnClickListener {
    // selects which adapter action this listener runs
    public final int kind;
    public final Adapter_List_File_New adapter;

    public FileActionClickListener(Adapter_List_File_New adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Adapter_List_File_New.onDismissClick(this.adapter, view);
                return;
            case 1:
                Adapter_List_File_New.onCancelDeleteClick(this.adapter, view);
                return;
            // Any kind other than 0 or 1 opens login.
            default:
                Adapter_List_File_New.onLoginClick(this.adapter, view);
                return;
        }
    }
}
