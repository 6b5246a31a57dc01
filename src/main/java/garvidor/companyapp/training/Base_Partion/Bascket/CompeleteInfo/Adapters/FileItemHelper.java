package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import garvidor.companyapp.training.BaseModel.Obj_Data;

/**
 * Small helpers of the list rows: a file's byte length, inflating a row, icons and text colours
 * from resources.
 */
public class FileItemHelper {

    /**
     * Byte length of the item's file as the server gives it.
     */
    public static long getFileLength(Obj_Data item) {
        return Long.parseLong(item.getFile().getSize());
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void setImageDrawable(Context context, int drawable, ImageView imageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawable));
    }

    public static void setTextColor(Context context, int color, TextView textView) {
        textView.setTextColor(ContextCompat.getColor(context, color));
    }
}
