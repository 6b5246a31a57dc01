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

public class Adapter_Single_Channel$ViewHolderPicture_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind() has run, which is how a repeat
   * call is detected.
   */
  private Adapter_Single_Channel.ViewHolderPicture target;

  /**
   * Each lookup below fails with an exception if source has no view with that id or the view is
   * not of the requested class. The quoted text names the field in that error, so a layout that
   * lacks any one of these ids cannot be bound.
   */
  @UiThread
  public Adapter_Single_Channel$ViewHolderPicture_ViewBinding(
      Adapter_Single_Channel.ViewHolderPicture target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", RichText.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tvView, "field 'tvView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_show_comment = Utils.findRequiredViewAsType(source, R.id.tv_show_comment, "field 'tv_show_comment'", TextView.class);
    // Field name and id differ here: rl_comment is read from R.id.cl_show_comment, so the layout
    // must keep that id and hold a ConstraintLayout under it.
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
    target.tvTopImage = Utils.findRequiredViewAsType(source, R.id.tvTopImage, "field 'tvTopImage'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tvTopDes, "field 'tvTopDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Single_Channel.ViewHolderPicture target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's reference first makes any later unbind() throw at the check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; code that reads these
    // fields after unbind() gets null.
    target.ivImg = null;
    target.rlImg = null;
    target.tvContent = null;
    target.tvView = null;
    target.tvTitle = null;
    target.tv_show_comment = null;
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
    target.tvTopImage = null;
    target.tvTopTitle = null;
    target.tvTopDes = null;
  }
}
