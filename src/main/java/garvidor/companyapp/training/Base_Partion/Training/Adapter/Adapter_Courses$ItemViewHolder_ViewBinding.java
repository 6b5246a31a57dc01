/*
 * Binds the eleven views of one course row to the fields of Adapter_Courses.ItemViewHolder, and
 * releases them again on unbind. The constructor looks up each id under the source view and casts
 * the result to the field's type, so a missing id or a wrong view type fails at construction.
 * unbind nulls every field and may run only once: a second call throws.
 */
package garvidor.companyapp.training.Base_Partion.Training.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_Courses$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder while the bindings are live; null once unbind has run, and unbind uses that
   * to reject a repeat call.
   */
  private Adapter_Courses.ItemViewHolder target;

  @UiThread
  public Adapter_Courses$ItemViewHolder_ViewBinding(Adapter_Courses.ItemViewHolder target,
      View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the id is absent from source
    // or the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCountFile = Utils.findRequiredViewAsType(source, R.id.tvCountFile, "field 'tvCountFile'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDisplayPrice = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tvDisplayPrice'", TextView.class);
    target.llClick = Utils.findRequiredViewAsType(source, R.id.llClick, "field 'llClick'", LinearLayout.class);
    target.llAttachDown = Utils.findRequiredViewAsType(source, R.id.llAttachDown, "field 'llAttachDown'", LinearLayout.class);
    target.llAttachUp = Utils.findRequiredViewAsType(source, R.id.llAttachUp, "field 'llAttachUp'", LinearLayout.class);
    target.llPresent = Utils.findRequiredViewAsType(source, R.id.llPresent, "field 'llPresent'", LinearLayout.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tvPresent, "field 'tvPresent'", TextView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field is nulled before any view is cleared, so a
    // second unbind hits the null check and throws instead of clearing twice.
    Adapter_Courses.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references means the holder no longer keeps this row's views reachable through
    // these fields.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvCountFile = null;
    target.tvPrice = null;
    target.tvDisplayPrice = null;
    target.llClick = null;
    target.llAttachDown = null;
    target.llAttachUp = null;
    target.llPresent = null;
    target.tvPresent = null;
    target.progressbar = null;
  }
}
