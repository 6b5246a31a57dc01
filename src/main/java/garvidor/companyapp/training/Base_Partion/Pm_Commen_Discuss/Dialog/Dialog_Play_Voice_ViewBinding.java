/*
 * Binds the views of a Dialog_Play_Voice to its fields and wires three click handlers, then undoes
 * all of it in unbind. The one-argument constructor takes the dialog's window decor view as the
 * lookup root and passes it to the two-argument constructor. That constructor finds each required
 * view by id, casts it where the field needs a specific type, and attaches debouncing listeners
 * that call the dialog's rl_paly, rl_speed and close methods. The three clickable views are kept
 * in fields so unbind can detach their listeners. unbind clears the target, so a second call
 * throws IllegalStateException.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.R;

public class Dialog_Play_Voice_ViewBinding implements Unbinder {
  private Dialog_Play_Voice target;

  private View rlPlayView;

  private View rlSpeedView;

  private View ivCloseView;

  @UiThread
  public Dialog_Play_Voice_ViewBinding(Dialog_Play_Voice target) {
    // The dialog must already have a window, because the decor view is the root under which every
    // id below is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Dialog_Play_Voice_ViewBinding(final Dialog_Play_Voice target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, ButterKnife throws, and the quoted
    // text names the field in that error.
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.tvPlayeFile_finalTime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_finalTime, "field 'tvPlayeFile_finalTime'", TextView.class);
    target.tvPlayeFile_firstTime = Utils.findRequiredViewAsType(source, R.id.tvPlayeFile_firstTime, "field 'tvPlayeFile_firstTime'", TextView.class);
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.rl_paly, "field 'rl_paly' and method 'rl_paly'");
    target.rl_paly = Utils.castView(view, R.id.rl_paly, "field 'rl_paly'", RelativeLayout.class);
    rlPlayView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start the play action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_paly();
      }
    });
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.rl_bg_speed = Utils.findRequiredView(source, R.id.rl_bg_speed, "field 'rl_bg_speed'");
    view = Utils.findRequiredView(source, R.id.rl_speed, "field 'rl_speed' and method 'rl_speed'");
    target.rl_speed = view;
    rlSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_speed();
      }
    });
    // The close button has no field on the dialog, so this binding holds the only reference it
    // needs to remove the listener later.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Dialog_Play_Voice target = this.target;
    // The target is cleared before anything else, so a second call to unbind fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.tvPlayeFile_finalTime = null;
    target.tvPlayeFile_firstTime = null;
    target.rl_paly = null;
    target.tv_play = null;
    target.tvSpeed = null;
    target.AVLoading = null;
    target.rl_bg_speed = null;
    target.rl_speed = null;

    // Removing the listeners drops the anonymous classes, which hold the dialog as target, from
    // the views.
    rlPlayView.setOnClickListener(null);
    rlPlayView = null;
    rlSpeedView.setOnClickListener(null);
    rlSpeedView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
