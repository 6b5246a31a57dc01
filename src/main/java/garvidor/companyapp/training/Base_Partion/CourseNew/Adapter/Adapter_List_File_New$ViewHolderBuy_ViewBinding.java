/*
 * Looks up each view of a purchase row inside its item layout and stores it in the matching field
 * of the holder, then releases those references again in unbind. The constructor has to run before
 * the holder reads any of these fields. Unbind clears the stored target first, so a second call
 * finds it null and fails instead of silently doing nothing.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderBuy_ViewBinding implements Unbinder
{
    /**
     * Holder being filled. It is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private Adapter_List_File_New.ViewHolderBuy target;
    
    @UiThread
    public Adapter_List_File_New$ViewHolderBuy_ViewBinding(final Adapter_List_File_New.ViewHolderBuy target, final View source) {
        this.target = target;
        // Each lookup searches the source hierarchy by id. It throws IllegalStateException naming
        // the quoted field if the id is absent or the view is not of the given class, so a layout
        // missing any of these ids fails here rather than at first use.
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The id is camel-case while the field is snake-case; the quoted text only labels the
        // error message.
        target.tv_display_price = Utils.findRequiredViewAsType(source, R.id.tvDisplayPrice, "field 'tv_display_price'", TextView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Stored without a cast, so whatever view type carries this id is accepted.
        target.rlItem = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final Adapter_List_File_New.ViewHolderBuy target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind throws.
        this.target = null;
        target.ivFile = null;
        target.tvPrice = null;
        target.tv_display_price = null;
        target.tvBuy = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rvList = null;
        target.rlItem = null;
        target.iv_type_file = null;
    }
}
