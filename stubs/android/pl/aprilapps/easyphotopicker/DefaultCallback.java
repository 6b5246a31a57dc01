package pl.aprilapps.easyphotopicker;

import java.io.File;

/**
 * Stand-in for the EasyImage library's DefaultCallback, which no registry serves. Written from
 * the app's calls: what {@link EasyImage#handleActivityResult} reports a picker result to.
 */
public abstract class DefaultCallback {

    public abstract void onImagePicked(File imageFile, EasyImage.ImageSource source, int type);

    public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
    }

    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
