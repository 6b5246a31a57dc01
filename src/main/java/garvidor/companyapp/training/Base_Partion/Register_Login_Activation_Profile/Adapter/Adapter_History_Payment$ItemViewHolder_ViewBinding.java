/*
 * Looks up the four text views of one payment-history row inside the row's root view and stores
 * them in the holder's public fields, then sets them back to null on unbind.
 * Adapter_History_Payment.ItemViewHolder creates this object through ButterKnife.bind in its
 * constructor, so the lookups happen once per holder rather than on every bind.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class Adapter_History_Payment$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; a null value means the bindings were
     * already cleared.
     */
    private Adapter_History_Payment.ItemViewHolder target;

    @UiThread
    public Adapter_History_Payment$ItemViewHolder_ViewBinding(Adapter_History_Payment.ItemViewHolder target,
                                                              View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row layout or the view is
        // not a TextView, so a layout mismatch fails when the holder is created.
        target.tv_title_item = Utils.findRequiredViewAsType(source, R.id.tv_title_item, "field 'tv_title_item'",
                TextView.class);
        target.tv_trackingcode_item = Utils.findRequiredViewAsType(source, R.id.tv_trackingcode_item,
                "field 'tv_trackingcode_item'", TextView.class);
        target.tv_price_item = Utils.findRequiredViewAsType(source, R.id.tv_price_item, "field 'tv_price_item'",
                TextView.class);
        target.tv_time_item = Utils.findRequiredViewAsType(source, R.id.tv_time_item, "field 'tv_time_item'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_History_Payment.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title_item = null;
        target.tv_trackingcode_item = null;
        target.tv_price_item = null;
        target.tv_time_item = null;
    }
}
