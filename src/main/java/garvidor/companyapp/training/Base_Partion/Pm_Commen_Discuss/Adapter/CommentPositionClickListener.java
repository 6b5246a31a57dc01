package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

/**
 * Row action for Adapter_Comment that keeps the position it was created with. Mode 0 calls
 * playVoice, 1 openVideoPlayer, and any other value stopVoiceAndPlay.
 */
public final class CommentPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Comment comment;
    public final int position;

    public CommentPositionClickListener(Adapter_Comment comment, int position, int mode) {
        this.mode = mode;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Adapter_Comment.playVoice(this.comment, this.position, v);
                return;
            case 1:
                Adapter_Comment.openVideoPlayer(this.comment, this.position, v);
                return;
            default:
                Adapter_Comment.stopVoiceAndPlay(this.comment, this.position, v);
                return;
        }
    }
}
