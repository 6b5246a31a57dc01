/*
 * Binds the views of an online voice row to the holder: title and type icons, an inner list, a
 * playback section with play, seek and time views, a waveform view, a loading view and a content
 * label. Unbind releases each of them. Construction must precede any use of these fields, and a
 * second unbind throws.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderVoiceOnline_ViewBinding implements Unbinder
{
    /**
     * Holder being filled; null after unbind.
     */
    private Adapter_List_File_New.ViewHolderVoiceOnline target;
    
    @UiThread
    public Adapter_List_File_New$ViewHolderVoiceOnline_ViewBinding(final Adapter_List_File_New.ViewHolderVoiceOnline target, final View source) {
        this.target = target;
        // A missing id or mismatched class throws IllegalStateException naming the quoted field.
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
        // The section container and vLoadingPlayer are taken as plain Views without a type check.
        target.llSectionPlay = Utils.findRequiredView(source, R.id.llSectionPlay, "field 'llSectionPlay'");
        target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.ivPlayPause, "field 'ivPlayPause'", ImageView.class);
        target.tvTimeCurrent = Utils.findRequiredViewAsType(source, R.id.tvTimeCurrent, "field 'tvTimeCurrent'", TextView.class);
        target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
        target.ivBackward = Utils.findRequiredViewAsType(source, R.id.ivBackward, "field 'ivBackward'", ImageView.class);
        target.ivForward = Utils.findRequiredViewAsType(source, R.id.ivForward, "field 'ivForward'", ImageView.class);
        // Needs an AudioWaveView from the audiowave library at this id.
        target.wave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'wave'", AudioWaveView.class);
        target.vLoadingPlayer = Utils.findRequiredView(source, R.id.vLoadingPlayer, "field 'vLoadingPlayer'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final Adapter_List_File_New.ViewHolderVoiceOnline target = this.target;
        // A repeated unbind lands here because the target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that later calls are rejected.
        this.target = null;
        target.ivFile = null;
        target.tvTitle = null;
        target.rvList = null;
        target.iv_type_file = null;
        target.llSectionPlay = null;
        target.ivPlayPause = null;
        target.tvTimeCurrent = null;
        target.tvTimeEnd = null;
        target.ivBackward = null;
        target.ivForward = null;
        target.wave = null;
        target.vLoadingPlayer = null;
        target.tvContent = null;
    }
}
