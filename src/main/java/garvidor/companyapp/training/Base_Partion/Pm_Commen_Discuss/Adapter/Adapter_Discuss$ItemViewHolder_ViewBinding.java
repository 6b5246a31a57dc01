/*
 * Looks up every view field of an Adapter_Discuss.ItemViewHolder from an inflated row, and clears
 * those fields again when unbound. The constructor finds each id under the source view through
 * ButterKnife's Utils and assigns it directly to the holder's public fields. A missing id fails
 * the lookup, and for typed lookups so does a view of the wrong class. After construction,
 * unbind() is meant to run once: it drops the stored target first, then nulls every field so the
 * holder stops referencing the row's views.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

public class Adapter_Discuss$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind() sets this to null, which is how a second unbind call is
   * detected.
   */
  private Adapter_Discuss.ItemViewHolder target;

  /**
   * Runs on the main thread because every lookup reads the view hierarchy of the row.
   */
  @UiThread
  public Adapter_Discuss$ItemViewHolder_ViewBinding(Adapter_Discuss.ItemViewHolder target, View source) {
    this.target = target;

    // v_color is fetched as a plain View, so no class check applies to it. Every other lookup
    // names the class it expects.
    target.v_color = Utils.findRequiredView(source, R.id.v_color, "field 'v_color'");
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_Play_voice = Utils.findRequiredViewAsType(source, R.id.tv_Play_voice, "field 'tv_Play_voice'", TextView.class);
    target.tv_play_video = Utils.findRequiredViewAsType(source, R.id.tv_play_video, "field 'tv_play_video'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", ImageView.class);
    // The class passed to each lookup must match both the field type declared in ItemViewHolder
    // and the widget used in the row layout, so changing any one of the three means changing the
    // other two.
    target.cl_item = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'cl_item'", LinearLayout.class);
    target.cl_Play_video = Utils.findRequiredViewAsType(source, R.id.cl_Play_video, "field 'cl_Play_video'", ConstraintLayout.class);
    target.cl_Play_voice = Utils.findRequiredViewAsType(source, R.id.cl_Play_voice, "field 'cl_Play_voice'", ConstraintLayout.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    target.ll_time = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_dislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tv_dislike'", TextView.class);
    target.tv_title_file = Utils.findRequiredViewAsType(source, R.id.tv_title_file, "field 'tv_title_file'", TextView.class);
    target.tv_time_file = Utils.findRequiredViewAsType(source, R.id.tv_time_file, "field 'tv_time_file'", TextView.class);
    target.progress_like = Utils.findRequiredViewAsType(source, R.id.progress_like, "field 'progress_like'", AVLoadingIndicatorView.class);
    target.progress_dislike = Utils.findRequiredViewAsType(source, R.id.progress_dislike, "field 'progress_dislike'", AVLoadingIndicatorView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  /**
   * Callers that override this must still call it, because it is the only place the field
   * references are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adapter_Discuss.ItemViewHolder target = this.target;
    // A second call throws instead of silently doing nothing, so the holder must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding also stops holding the holder itself.
    this.target = null;

    // Nulls fields in the same order they were bound; a field added to the constructor also needs
    // a matching line here.
    target.v_color = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_Play_voice = null;
    target.tv_play_video = null;
    target.tv_name = null;
    target.tv_status = null;
    target.iv_user = null;
    target.cl_item = null;
    target.cl_Play_video = null;
    target.cl_Play_voice = null;
    target.tv_like = null;
    target.rl_status = null;
    target.ll_time = null;
    target.iv_video = null;
    target.tv_dislike = null;
    target.tv_title_file = null;
    target.tv_time_file = null;
    target.progress_like = null;
    target.progress_dislike = null;
    target.rv_list = null;
  }
}
