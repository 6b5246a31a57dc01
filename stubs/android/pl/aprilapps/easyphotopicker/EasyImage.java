/*
 * Starts either the camera, writing to a fresh cache file shared through the FileProvider, or the
 * gallery picker, and keeps the caller's type and the photo path in preferences.
 * handleActivityResult ignores other request codes and reports a non-OK result as cancelled. It
 * copies a gallery pick into the cache folder, then hands the file to onImagePicked, or any
 * failure to onImagePickerError.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the EasyImage library, which no registry serves. Written from the app's calls:
 * it starts the camera or the gallery for a result, and turns that result into an image file
 * handed to a {@link DefaultCallback}. A camera photo is written to a file shared through the
 * app's FileProvider (authority: package + ".easyphotopicker.fileprovider"); a gallery pick is
 * copied into the cache folder. The pending photo and the caller's type survive a restart in
 * the library's own preferences.
 */
public class EasyImage {

    public enum ImageSource {
        GALLERY, CAMERA
    }

    private static final int REQ_PICK_PICTURE_FROM_GALLERY = 7458;
    private static final int REQ_TAKE_PICTURE = 7459;
    private static final String PREFS = "pl.aprilapps.easyphotopicker";
    private static final String KEY_PHOTO = "last_photo";
    private static final String KEY_TYPE = "type";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static File folder(Context context) {
        File folder = new File(context.getCacheDir(), "EasyImage");
        folder.mkdirs();
        return folder;
    }

    public static void configuration(Context context) {
        folder(context);
    }

    public static void openCamera(Activity activity, int type) {
        File photo = new File(folder(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        prefs(activity).edit().putString(KEY_PHOTO, photo.getPath()).putInt(KEY_TYPE, type).apply();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".easyphotopicker.fileprovider", photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
    }

    public static void openGallery(Activity activity, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQ_PICK_PICTURE_FROM_GALLERY);
    }

    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_PHOTO, null);
        prefs(context).edit().remove(KEY_PHOTO).apply();
        return path == null ? null : new File(path);
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callbacks) {
        if (requestCode != REQ_TAKE_PICTURE && requestCode != REQ_PICK_PICTURE_FROM_GALLERY) {
            return;
        }
        ImageSource source = requestCode == REQ_TAKE_PICTURE ? ImageSource.CAMERA : ImageSource.GALLERY;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(source, type);
            return;
        }
        try {
            File file;
            if (source == ImageSource.CAMERA) {
                file = new File(prefs(activity).getString(KEY_PHOTO, ""));
                prefs(activity).edit().remove(KEY_PHOTO).apply();
            } else {
                file = new File(folder(activity), "picked_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            if (!file.isFile()) {
                throw new java.io.FileNotFoundException(file.getPath());
            }
            callbacks.onImagePicked(file, source, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, source, type);
        }
    }
}
