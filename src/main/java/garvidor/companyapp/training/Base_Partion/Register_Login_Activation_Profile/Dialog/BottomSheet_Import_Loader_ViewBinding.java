/*
 * Wires the camera and gallery rows of BottomSheet_Import_Loader to its Camera and Gallery methods
 * through click listeners, and detaches them on unbind. The views are kept in fields only so
 * unbind can remove the listeners; the sheet receives no view fields.
 */
package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class BottomSheet_Import_Loader_ViewBinding implements Unbinder {
    private BottomSheet_Import_Loader target;

    private View view7f0a02c3;
    private View view7f0a02d0;

    @UiThread
    public BottomSheet_Import_Loader_ViewBinding(final BottomSheet_Import_Loader target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'Camera'");
        view7f0a02c3 = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls Camera once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Camera();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'Gallery'");
        view7f0a02d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Gallery();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here instead of touching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a02c3.setOnClickListener(null);
        view7f0a02c3 = null;
        view7f0a02d0.setOnClickListener(null);
        view7f0a02d0 = null;
    }
}
