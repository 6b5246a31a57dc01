package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_Single_Channel$ViewHolderVoice_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null means the bindings are cleared.
   */
  private Adapter_Single_Channel.ViewHolderVoice target;

  /**
   * Call on the UI thread. Each lookup throws if its id is missing from source or the view is of a
   * different class, and the quoted text names the field in the error.
   */
  @UiThread
  public Adapter_Single_Channel$ViewHolderVoice_ViewBinding(
      Adapter_Single_Channel.ViewHolderVoice target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.ivDownload, "field 'ivDownload'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.rlDl = Utils.findRequiredViewAsType(source, R.id.rlDl, "field 'rlDl'", RelativeLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    // llClickVoice is cast to ConstraintLayout, so that id must hold one.
    target.llClickVoice = Utils.findRequiredViewAsType(source, R.id.llClickVoice, "field 'llClickVoice'", ConstraintLayout.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tv_show_comment = Utils.findRequiredViewAsType(source, R.id.tv_show_comment, "field 'tv_show_comment'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    // rl_comment reads the id cl_show_comment.
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.cl_show_comment, "field 'rl_comment'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.iv_like_green = Utils.findRequiredViewAsType(source, R.id.iv_like_green, "field 'iv_like_green'", ImageView.class);
    target.rl_like = Utils.findRequiredViewAsType(source, R.id.rl_like, "field 'rl_like'", RelativeLayout.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
    target.iv_dislike = Utils.findRequiredViewAsType(source, R.id.iv_dislike, "field 'iv_dislike'", ImageView.class);
    target.iv_dislike_red = Utils.findRequiredViewAsType(source, R.id.iv_dislike_red, "field 'iv_dislike_red'", ImageView.class);
    target.rl_dislike = Utils.findRequiredViewAsType(source, R.id.rl_dislike, "field 'rl_dislike'", RelativeLayout.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    target.llvote = Utils.findRequiredViewAsType(source, R.id.llvote, "field 'llvote'", ConstraintLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // rlDelete and vLoadingPlayer are fetched without a class check, so any view under those ids
    // is accepted.
    target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    target.ivPlayVoice = Utils.findRequiredViewAsType(source, R.id.ivPlayVoice, "field 'ivPlayVoice'", ImageView.class);
    // tvTimeVoice is filled from the id tvTime_File, so field name and id differ.
    target.tvTimeVoice = Utils.findRequiredViewAsType(source, R.id.tvTime_File, "field 'tvTimeVoice'", TextView.class);
    // The view under seekbar must be an android.widget.SeekBar or a subclass for the cast check to
    // pass.
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.vLoadingPlayer = Utils.findRequiredView(source, R.id.vLoadingPlayer, "field 'vLoadingPlayer'");
    target.tvTopImage = Utils.findRequiredViewAsType(source, R.id.tvTopImage, "field 'tvTopImage'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tvTopDes, "field 'tvTopDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_Channel.ViewHolderVoice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing fields means a repeat call fails at the check above.
    this.target = null;

    // Each of the 32 fields assigned in the constructor is set back to null here.
    target.tvTitle = null;
    target.ivDownload = null;
    target.ivPlay = null;
    target.rlDl = null;
    target.tvSize = null;
    target.llClickVoice = null;
    target.tvView = null;
    target.tv_show_comment = null;
    target.tvContent = null;
    target.rl_comment = null;
    target.tvTime = null;
    target.tv_like = null;
    target.iv_like = null;
    target.iv_like_green = null;
    target.rl_like = null;
    target.progress_like = null;
    target.tv_dislike = null;
    target.iv_dislike = null;
    target.iv_dislike_red = null;
    target.rl_dislike = null;
    target.progress_dislike = null;
    target.llvote = null;
    target.rv_list = null;
    target.rlDelete = null;
    target.llVoice = null;
    target.ivPlayVoice = null;
    target.tvTimeVoice = null;
    target.seekbar = null;
    target.vLoadingPlayer = null;
    target.tvTopImage = null;
    target.tvTopTitle = null;
    target.tvTopDes = null;
  }
}
