/*
 * A text view whose compound icons can all be tinted to one colour, for example to match the text.
 */
package CustomView;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import garvidor.companyapp.training.Component.CustomTextView;

/**
 * A text with an icon (compound drawable) whose colour can follow the text's.
 */
public class TextImageView extends CustomTextView {

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The four relative compound drawables are read, and any slot that is unset is skipped. Each
     * icon is mutated first, so the tint stays on this view's copy and not on the drawable shared
     * from resources. SRC_IN keeps the icon's shape and replaces its colour.
     */
    public void setDrawableColor(int color) {
        for (Drawable drawable : getCompoundDrawablesRelative())
            if (drawable != null)
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }
}
