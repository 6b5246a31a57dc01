/*
 * Binds the views of a locked row to the holder: icon, price, title, time, inner list, item
 * container, type icon and a download label. Unbind releases them. The constructor must complete
 * before the holder uses these fields. Calling unbind twice throws because the target reference is
 * cleared on the first call.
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

public class Adapter_List_File_New$ViewHolderLock_ViewBinding implements Unbinder
{
    /**
     * Holder being filled; null after unbind.
     */
    private Adapter_List_File_New.ViewHolderLock target;
    
    @UiThread
    public Adapter_List_File_New$ViewHolderLock_ViewBinding(final Adapter_List_File_New.ViewHolderLock target, final View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException with the quoted field name if the id
        // is missing or has another view class.
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Plain View lookup, so no class is enforced for the item container.
        target.rlItem = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
        // Here tv_download only has to be a TextView, so a TextImageView subclass at this id would
        // also pass.
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final Adapter_List_File_New.ViewHolderLock target = this.target;
        // Guards against unbinding twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivFile = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rvList = null;
        target.rlItem = null;
        target.iv_type_file = null;
        target.tv_download = null;
    }
}
