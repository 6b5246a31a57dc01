package CustomView;

import android.content.Context;
import android.util.AttributeSet;

import garvidor.companyapp.training.Component.CustomTextView;

/**
 * A home-page button: its title with its icon above (android:drawableTop).
 */
public class BtnView extends CustomTextView {

    public BtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
