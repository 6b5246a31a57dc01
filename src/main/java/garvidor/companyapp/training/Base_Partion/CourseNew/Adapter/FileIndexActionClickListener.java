package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Routes a click on a row to one of eleven adapter actions, passing the row position fixed at
 * construction.
 */
public final class FileIndexActionClickListener implements View.OnClickListener {
    // selects which adapter action this listener runs
    public final int kind;
    public final Adapter_List_File_New adapter;
    /**
     * Stored once. The handler receives this value, not the holder's position at click time.
     */
    public final int position;

    public FileIndexActionClickListener(Adapter_List_File_New adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Adapter_List_File_New.onBuyButtonClick(this.adapter, this.position, view);
                return;
            case 1:
                Adapter_List_File_New.onDeleteClick(this.adapter, this.position, view);
                return;
            case 2:
                Adapter_List_File_New.onLinkItemClick(this.adapter, this.position, view);
                return;
            case 3:
                Adapter_List_File_New.onOpenLinkClick(this.adapter, this.position, view);
                return;
            case 4:
                Adapter_List_File_New.onPaymentSheetClick(this.adapter, this.position, view);
                return;
            case 5:
                Adapter_List_File_New.onBuyItemClick(this.adapter, this.position, view);
                return;
            case 6:
                Adapter_List_File_New.onPlayFileClick(this.adapter, this.position, view);
                return;
            case 7:
                Adapter_List_File_New.onDownloadVoiceClick(this.adapter, this.position, view);
                return;
            case 8:
                Adapter_List_File_New.onPlayOnlineClick(this.adapter, this.position, view);
                return;
            case 9:
                Adapter_List_File_New.onFileClick(this.adapter, this.position, view);
                return;
            // Every kind outside 0 to 9 falls here, so kind 10 and any other value both call
            // onOpenFileClick.
            default:
                Adapter_List_File_New.onOpenFileClick(this.adapter, this.position, view);
                return;
        }
    }
}
