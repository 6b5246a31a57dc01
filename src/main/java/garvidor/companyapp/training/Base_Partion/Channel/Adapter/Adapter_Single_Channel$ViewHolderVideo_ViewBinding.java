package garvidor.companyapp.training.Base_Partion.Channel.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class Adapter_Single_Channel$ViewHolderVideo_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); unbind() uses it to spot a repeat call.
   */
  private Adapter_Single_Channel.ViewHolderVideo target;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is absent from source or the
   * view has another class, naming the quoted field in the error.
   */
  @UiThread
  public Adapter_Single_Channel$ViewHolderVideo_ViewBinding(
      Adapter_Single_Channel.ViewHolderVideo target, View source) {
    this.target = target;

    target.cl_shadow = Utils.findRequiredViewAsType(source, R.id.cl_shadow, "field 'cl_shadow'", ConstraintLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
    target.tvTime_File = Utils.findRequiredViewAsType(source, R.id.tvTime_File, "field 'tvTime_File'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tv_show_comment = Utils.findRequiredViewAsType(source, R.id.tv_show_comment, "field 'tv_show_comment'", TextView.class);
    // Field rl_comment is read from the id cl_show_comment.
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.cl_show_comment, "field 'rl_comment'", ConstraintLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    // iv_play and iv_download are looked up as RelativeLayout, so the layout must use that class
    // for both ids.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", RelativeLayout.class);
    target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", RelativeLayout.class);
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
    // rlDelete uses findRequiredView with no class check, so any view type under that id is
    // accepted; only its presence is required.
    target.rlDelete = Utils.findRequiredView(source, R.id.rlDelete, "field 'rlDelete'");
    target.tvTopImage = Utils.findRequiredViewAsType(source, R.id.tvTopImage, "field 'tvTopImage'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tvTopDes, "field 'tvTopDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is set to null on the next lines, before the holder's
    // fields are emptied.
    Adapter_Single_Channel.ViewHolderVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a later unbind() fail at the null check.
    this.target = null;

    // Nulling every field set in the constructor stops the holder from keeping the row's views
    // alive through these references.
    target.cl_shadow = null;
    target.ivImg = null;
    target.rlImg = null;
    target.tvTime_File = null;
    target.tvSize = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvView = null;
    target.tv_show_comment = null;
    target.rl_comment = null;
    target.tvTime = null;
    target.tv_like = null;
    target.iv_like = null;
    target.iv_play = null;
    target.iv_download = null;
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
    target.tvTopImage = null;
    target.tvTopTitle = null;
    target.tvTopDes = null;
  }
}
