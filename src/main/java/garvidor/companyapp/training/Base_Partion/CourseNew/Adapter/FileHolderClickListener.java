package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes position and holder to one of two payed-row actions, chosen by kind.
 */
public final class FileHolderClickListener implements View.OnClickListener {
    // selects which adapter action this listener runs
    public final int kind;
    public final Adapter_List_File_New adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public FileHolderClickListener(Adapter_List_File_New adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Adapter_List_File_New.onPayedItemClick(this.adapter, this.position, this.holder, view);
                return;
            // Kind 0 selects onPayedItemClick. Any other value lands here.
            default:
                Adapter_List_File_New.onPayedHolderClick(this.adapter, this.position, this.holder, view);
                return;
        }
    }
}
