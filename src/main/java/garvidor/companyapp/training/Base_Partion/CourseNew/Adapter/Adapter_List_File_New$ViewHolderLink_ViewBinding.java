/*
 * Binds the four views of a link row, an icon, a rich-text description, a title and the item
 * container, to the holder and clears them in unbind. It follows the same lookup and release
 * pattern as the other rows, with the same single-use unbind.
 */
package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_List_File_New$ViewHolderLink_ViewBinding implements Unbinder
{
    private Adapter_List_File_New.ViewHolderLink target;
    
    @UiThread
    public Adapter_List_File_New$ViewHolderLink_ViewBinding(final Adapter_List_File_New.ViewHolderLink target, final View source) {
        // A missing id or wrong view class makes any lookup below throw IllegalStateException
        // naming the quoted field.
        this.target = target;
        target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_file, "field 'ivFile'", ImageView.class);
        // Needs the project's RichText view at this id.
        target.rtDes = Utils.findRequiredViewAsType(source, R.id.rtDes, "field 'rtDes'", RichText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The field is cvItem but it is bound to the rl_item id, the same id the other rows store
        // as rlItem. It is taken without a cast.
        target.cvItem = Utils.findRequiredView(source, R.id.rl_item, "field 'cvItem'");
    }
    
    @Override
    @CallSuper
    public void unbind() {
        final Adapter_List_File_New.ViewHolderLink target = this.target;
        // Thrown on a repeated unbind, since the first call nulled the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivFile = null;
        target.rtDes = null;
        target.tv_title = null;
        target.cvItem = null;
    }
}
