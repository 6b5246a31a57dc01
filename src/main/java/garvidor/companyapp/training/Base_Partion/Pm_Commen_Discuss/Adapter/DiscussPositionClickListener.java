package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

/**
 * Mode 0 calls stopServiceAndPlayVoice, 1 playVideo, and any other value playVoiceComment. These
 * numbers do not mean the same actions as in AnswerPositionClickListener, where 0 is video.
 */
public final class DiscussPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Discuss discuss;
    public final int position;

    public DiscussPositionClickListener(Adapter_Discuss discuss, int position, int mode) {
        this.mode = mode;
        this.discuss = discuss;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                Adapter_Discuss.stopServiceAndPlayVoice(this.discuss, this.position, v);
                return;
            case 1:
                Adapter_Discuss.playVideo(this.discuss, this.position, v);
                return;
            default:
                Adapter_Discuss.playVoiceComment(this.discuss, this.position, v);
                return;
        }
    }
}
