package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pl.aprilapps.easyphotopicker.EasyImage;

import garvidor.companyapp.training.R;

/**
 * Asks where the profile photo comes from: camera or gallery. The picker is started from the
 * activity, whose result the profile page receives as an on_activity_result event.
 */
public class BottomSheet_Import_Loader extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.bottomsheet_import_loader, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    public void Camera() {
        EasyImage.openCamera(getActivity(), 0);
        dismiss();
    }

    public void Gallery() {
        EasyImage.openGallery(getActivity(), 0);
        dismiss();
    }
}
