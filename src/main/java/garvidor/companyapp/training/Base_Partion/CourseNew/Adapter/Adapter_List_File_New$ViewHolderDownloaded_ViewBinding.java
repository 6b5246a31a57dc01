/*
 * Binds the widgets of a downloaded-file row to the holder's fields and releases them in unbind.
 * It covers the largest set of rows in this adapter: favourite and delete areas, each with an icon
 * and a loading indicator, an online area, a save frame, a present area and a progress bar.
 * Construction must happen before the holder reads its fields. Unbind nulls every field it set, so
 * the holder keeps no reference to the row's views afterwards.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import CustomView.TextImageView;

import android.view.View;
import android.widget.FrameLayout;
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

public class Adapter_List_File_New$ViewHolderDownloaded_ViewBinding implements Unbinder
{
    /**
     * Holder receiving the views; set to null by unbind to mark the binding as released.
     */
    private Adapter_List_File_New.ViewHolderDownloaded target;
    
    /**
     * Must be called on the main thread, since it walks a live view hierarchy.
     */
    @UiThread
    public Adapter_List_File_New$ViewHolderDownloaded_ViewBinding(final Adapter_List_File_New.ViewHolderDownloaded target, final View source) {
        this.target = target;
        // Any id missing from the layout, or bound to a view of another class, makes this
        // constructor throw IllegalStateException with the quoted field in the message. The fields
        // assigned before the failure stay set.
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
        // Loading indicators come from the AVLoadingIndicatorView library, so the layout must
        // declare that exact class at these ids.
        target.pbFav = Utils.findRequiredViewAsType(source, R.id.pb_fav, "field 'pbFav'", AVLoadingIndicatorView.class);
        target.rlFav = Utils.findRequiredViewAsType(source, R.id.rl_fav, "field 'rlFav'", RelativeLayout.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.pbDelete = Utils.findRequiredViewAsType(source, R.id.pb_delete, "field 'pbDelete'", AVLoadingIndicatorView.class);
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // Taken as a plain View with no type check, unlike the neighbouring lookups.
        target.rlItem = Utils.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.iv_type_file = Utils.findRequiredViewAsType(source, R.id.iv_type_file, "field 'iv_type_file'", ImageView.class);
        target.rl_online = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rl_online'", RelativeLayout.class);
        target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
        // The same tv_download id is bound as TextImageView here, so this row's layout must use
        // that custom class at that id.
        target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextImageView.class);
        target.pb_waiting_online = Utils.findRequiredViewAsType(source, R.id.pb_waiting_online, "field 'pb_waiting_online'", AVLoadingIndicatorView.class);
        target.fl_save = Utils.findRequiredViewAsType(source, R.id.fl_save, "field 'fl_save'", FrameLayout.class);
        target.ll_present = Utils.findRequiredViewAsType(source, R.id.ll_present, "field 'll_present'", LinearLayout.class);
        // Requires the project's CustomTextView at this id; a plain TextView would fail the type
        // check.
        target.tv_present = Utils.findRequiredViewAsType(source, R.id.tv_present, "field 'tv_present'", CustomTextView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final Adapter_List_File_New.ViewHolderDownloaded target = this.target;
        // A second unbind reaches this branch because the first one already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields keeps the already-cleared check valid even if a
        // field assignment below is changed.
        this.target = null;
        target.ivFile = null;
        target.ivFav = null;
        target.pbFav = null;
        target.rlFav = null;
        target.ivDelete = null;
        target.pbDelete = null;
        target.rlDelete = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.rvList = null;
        target.rlItem = null;
        target.iv_type_file = null;
        target.rl_online = null;
        target.tv_online = null;
        target.tv_download = null;
        target.pb_waiting_online = null;
        target.fl_save = null;
        target.ll_present = null;
        target.tv_present = null;
        target.progressbar = null;
    }
}
