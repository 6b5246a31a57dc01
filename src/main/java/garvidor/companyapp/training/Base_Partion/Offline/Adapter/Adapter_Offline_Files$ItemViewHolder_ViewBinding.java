/*
 * Finds the view holder's ten row views by id inside an item view and later clears them. The
 * constructor looks each one up under the given source view. A lookup fails at once if the id is
 * missing, or if the view is not the declared type. unbind sets the same fields back to null and
 * may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Offline_Files$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and a second unbind detects that null.
   */
  private Adapter_Offline_Files.ItemViewHolder target;

  @UiThread
  public Adapter_Offline_Files$ItemViewHolder_ViewBinding(Adapter_Offline_Files.ItemViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if no view with this id exists under source. The quoted text names
    // the field in that error. Plain View fields get no type check.
    target.rl_item = Utils.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    // The AsType variant also casts the found view to ImageView and fails with a message naming
    // the field if the cast does not fit.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
    target.tv_download = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download'");
    target.rl_delete = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete'");
    target.rl_online = Utils.findRequiredView(source, R.id.rl_online, "field 'rl_online'");
    target.rl_fav = Utils.findRequiredView(source, R.id.rl_fav, "field 'rl_fav'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_Offline_Files.ItemViewHolder target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.iv_delete = null;
    target.iv_file = null;
    target.tv_title = null;
    target.tv_time = null;
    target.iv_type_file = null;
    target.tv_download = null;
    target.rl_delete = null;
    target.rl_online = null;
    target.rl_fav = null;
  }
}
