/*
 * Connects each view field of Adapter_File_Fav.ViewHolder to its child view in the row layout,
 * found by id, and clears those references again on unbind. The constructor fills all ten fields
 * in one pass, and unbind then nulls the same ten fields.
 */
package garvidor.companyapp.training.Base_Partion.User_Favorite.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_File_Fav$ViewHolder_ViewBinding implements Unbinder {
  private Adapter_File_Fav.ViewHolder target;

  @UiThread
  public Adapter_File_Fav$ViewHolder_ViewBinding(Adapter_File_Fav.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has a different
    // type, and the quoted field name is used in that error message.
    target.iv_file = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'iv_file'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field is declared as a plain View, so no type check is needed and findRequiredView is
    // enough.
    target.rl_item = Utils.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
    target.rl_fav = Utils.findRequiredView(source, R.id.rl_fav, "field 'rl_fav'");
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.tv_download = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download'");
    target.rl_online = Utils.findRequiredView(source, R.id.rl_online, "field 'rl_online'");
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_File_Fav.ViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_file = null;
    target.tv_title = null;
    target.rl_item = null;
    target.iv_type_file = null;
    target.rl_fav = null;
    target.ivFav = null;
    target.tv_download = null;
    target.rl_online = null;
    target.tv_online = null;
    target.tvTime = null;
  }
}
