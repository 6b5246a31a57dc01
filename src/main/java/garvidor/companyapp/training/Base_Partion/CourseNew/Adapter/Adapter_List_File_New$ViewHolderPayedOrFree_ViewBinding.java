/*
 * Binds the views of a paid or free row to the holder and releases them in unbind. Besides the
 * icon, price, title, time and inner list, the row has an online area with its label, a download
 * label, two separate loading indicators, a present area and a progress bar. The constructor must
 * run on the main thread before the holder touches any field. Unbind can be called only once.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderPayedOrFree_ViewBinding implements Unbinder
{
    /**
     * Holder receiving the views; cleared by unbind.
     */
    private Adapter_List_File_New.ViewHolderPayedOrFree target;
    
    @UiThread
    public Adapter_List_File_New$ViewHolderPayedOrFree_ViewBinding(final Adapter_List_File_New.ViewHolderPayedOrFree target, final View source) {
        this.target = target;
        // Any missing id or wrong class throws IllegalStateException naming the quoted field,
        // which stops construction part-way.
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The item container is stored as a plain View with no type check.
        target.rlItem = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
        target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
        target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
        // pb_waiting and pb_waiting_online are distinct ids, so the layout needs both indicators
        // even though only the second exists in the downloaded row.
        target.pb_waiting = Utils.findRequiredViewAsType(source, R.id.pb_waiting, "field 'pb_waiting'", AVLoadingIndicatorView.class);
        target.pb_waiting_online = Utils.findRequiredViewAsType(source, R.id.pb_waiting_online, "field 'pb_waiting_online'", AVLoadingIndicatorView.class);
        target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
        // Requires the project's CustomTextView class at tv_present.
        target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", CustomTextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final Adapter_List_File_New.ViewHolderPayedOrFree target = this.target;
        if (target == null) {
            // Reached on a second unbind, because the first already nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so the guard above holds for any later call.
        this.target = null;
        target.ivFile = null;
        target.tvPrice = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rvList = null;
        target.rlItem = null;
        target.iv_type_file = null;
        target.rl_online = null;
        target.tv_online = null;
        target.tv_download = null;
        target.pb_waiting = null;
        target.pb_waiting_online = null;
        target.ll_present = null;
        target.tv_present = null;
        target.progressbar = null;
    }
}
