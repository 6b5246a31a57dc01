/*
 * Binds each view field of an Adapter_Comment.ItemViewHolder to its child view inside a row
 * layout, and later clears those fields again. The constructor looks up every id in the source
 * view and casts it to the expected widget type. It fails when a view is missing or has the wrong
 * type. unbind nulls the same fields and may be called only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Holds the view holder that the constructor filled, so unbind can reach it. Dropping this
 * reference on unbind marks the binding as cleared.
 */
public class Adapter_Comment$ItemViewHolder_ViewBinding implements Unbinder {
  private Adapter_Comment.ItemViewHolder target;

  /**
   * Must run on the main thread because it touches views. Each lookup passes a field description,
   * which is used in the error message when the id is absent from source or its view has another
   * class.
   */
  @UiThread
  public Adapter_Comment$ItemViewHolder_ViewBinding(Adapter_Comment.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cvItem = Utils.findRequiredViewAsType(source, R.id.cvItem, "field 'cvItem'", CardView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvTypeFile = Utils.findRequiredViewAsType(source, R.id.tvTypeFile, "field 'tvTypeFile'", TextView.class);
    target.tvTimeFile = Utils.findRequiredViewAsType(source, R.id.tvTimeFile, "field 'tvTimeFile'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tvFav, "field 'tvFav'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitleImage = Utils.findRequiredViewAsType(source, R.id.tvTitleImage, "field 'tvTitleImage'", TextView.class);
    target.AVLLoading = Utils.findRequiredViewAsType(source, R.id.AVLLoading, "field 'AVLLoading'", AVLoadingIndicatorView.class);
    target.clBottomView = Utils.findRequiredViewAsType(source, R.id.clBottomView, "field 'clBottomView'", ConstraintLayout.class);
    target.tvContainer = Utils.findRequiredViewAsType(source, R.id.tvContainer, "field 'tvContainer'", TextView.class);
    target.rllike = Utils.findRequiredViewAsType(source, R.id.rllike, "field 'rllike'", ConstraintLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  /**
   * A subclass that overrides this must call the super method so the holder fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    Adapter_Comment.ItemViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields, which are then reset through the local copy taken above.
    this.target = null;

    // Releases every view reference the constructor set, in the same order, so the holder keeps no
    // views after unbinding.
    target.cvItem = null;
    target.ivUser = null;
    target.tvName = null;
    target.tvText = null;
    target.tvTypeFile = null;
    target.tvTimeFile = null;
    target.ivIcon = null;
    target.tvPlay = null;
    target.tvTime = null;
    target.tvFav = null;
    target.ivImage = null;
    target.tvTitleImage = null;
    target.AVLLoading = null;
    target.clBottomView = null;
    target.tvContainer = null;
    target.rllike = null;
    target.rv_list = null;
  }
}
