/*
 * A TextView that sets the app's asset font on itself when it is inflated from XML.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in the app's font (assets/fonts/yekanbakh.ttf).
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Static, so the font file is loaded once per process and every instance shares the same
     * Typeface.
     */
    private static Typeface typeface;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded only on first use, because creating a Typeface from assets reads the file each
        // time it is called.
        if (typeface == null)
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/yekanbakh.ttf");
        setTypeface(typeface);
    }
}
