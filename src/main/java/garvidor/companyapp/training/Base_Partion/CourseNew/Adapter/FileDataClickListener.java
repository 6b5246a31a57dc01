package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Sends a seek click, with the row's data object, to the adapter.
 */
public final class FileDataClickListener implements View.OnClickListener {
    // selects which adapter action this listener runs
    public final int kind;
    public final Adapter_List_File_New adapter;
    public final Obj_Data data;

    public FileDataClickListener(Adapter_List_File_New adapter, Obj_Data data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Adapter_List_File_New.onSeekForwardClick(this.adapter, this.data, view);
                return;
            // Only kind 0 seeks forward. Every other value seeks back.
            default:
                Adapter_List_File_New.onSeekBackClick(this.adapter, this.data, view);
                return;
        }
    }
}
