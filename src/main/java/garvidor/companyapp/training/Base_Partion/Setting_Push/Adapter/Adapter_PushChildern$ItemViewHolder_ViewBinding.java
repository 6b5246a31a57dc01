/*
 * Looks up the switch and the title of one push setting row in source and stores them in the
 * holder's fields; unbind clears them, and can be called only once.
 */
package garvidor.companyapp.training.Base_Partion.Setting_Push.Adapter;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

/**
 * Binds the switch and the title of one push setting row.
 */
public class Adapter_PushChildern$ItemViewHolder_ViewBinding implements Unbinder {
    private Adapter_PushChildern.ItemViewHolder target;

    @UiThread
    public Adapter_PushChildern$ItemViewHolder_ViewBinding(Adapter_PushChildern.ItemViewHolder target, View source) {
        this.target = target;

        // Throws when the view is missing or is not a Switch; the quoted name is used in that
        // error message.
        target.s_switch = Utils.findRequiredViewAsType(source, R.id.s_switch, "field 's_switch'", Switch.class);
        target.tv_titlepush = Utils.findRequiredViewAsType(source, R.id.tv_titlepush, "field 'tv_titlepush'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Adapter_PushChildern.ItemViewHolder target = this.target;
        // A second unbind finds the target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.s_switch = null;
        target.tv_titlepush = null;
    }
}
