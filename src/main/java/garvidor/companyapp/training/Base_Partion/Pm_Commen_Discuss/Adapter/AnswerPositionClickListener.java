/*
 * Click listener that carries a row position fixed at construction and forwards the click to the
 * adapter. Mode 0 plays the row's video, mode 1 plays its voice file, and any other mode stops the
 * player service and reopens the voice player.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;

public final class AnswerPositionClickListener implements View.OnClickListener {
    public final int mode;
    public final Adapter_Discuss_Answer answer;
    public final int position;

    public AnswerPositionClickListener(Adapter_Discuss_Answer answer, int position, int mode) {
        this.mode = mode;
        this.answer = answer;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The stored position is used even if the row has moved since binding, so it matches the
        // list as it was when setType ran.
        switch (this.mode) {
            case 0:
                this.answer.playVideo(this.position, v);
                return;
            case 1:
                this.answer.playVoice(this.position, v);
                return;
            default:
                this.answer.restartVoicePlayer(this.position, v);
                return;
        }
    }
}
