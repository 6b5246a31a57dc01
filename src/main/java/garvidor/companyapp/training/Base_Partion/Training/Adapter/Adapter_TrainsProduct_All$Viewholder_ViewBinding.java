/*
 * Finds each view the list row holder needs inside an inflated row, stores it into the holder's
 * public fields, and clears those fields again on unbind. The constructor resolves every id
 * through the ButterKnife Utils helpers, which fail with an exception when a required view is
 * missing or has the wrong type. unbind undoes the constructor and may run only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_TrainsProduct_All$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null so that a second unbind can be detected.
   */
  private Adapter_TrainsProduct_All.Viewholder target;

  @UiThread
  public Adapter_TrainsProduct_All$Viewholder_ViewBinding(Adapter_TrainsProduct_All.Viewholder target,
      View source) {
    this.target = target;

    // Every id looked up here must exist in whichever item layout the adapter inflated, or
    // construction fails.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tvDisplayPrice'", TextView.class);
    target.tvCountFile = Utils.findRequiredViewAsType(source, R.id.tvCountFile, "field 'tvCountFile'", TextView.class);
    target.cvClick = Utils.findRequiredViewAsType(source, R.id.cvClick, "field 'cvClick'", CardView.class);
    // cvItem and llPresent are declared as plain View in the holder, so they are looked up without
    // a type check.
    target.cvItem = Utils.findRequiredView(source, R.id.cvItem, "field 'cvItem'");
    target.llPresent = Utils.findRequiredView(source, R.id.llPresent, "field 'llPresent'");
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tvSummery, "field 'tvSummery'", RichText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_TrainsProduct_All.Viewholder target = this.target;
    // A second call finds the target already null and fails at once rather than nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // holder.
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvCategory = null;
    target.tvPrice = null;
    target.tvDisplayPrice = null;
    target.tvCountFile = null;
    target.cvClick = null;
    target.cvItem = null;
    target.llPresent = null;
    target.tvPresent = null;
    target.seekbar = null;
    target.tvSummery = null;
    target.progressbar = null;
  }
}
