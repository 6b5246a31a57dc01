package CustomView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button that filters a course's files by type (video, voice, pdf, image).
 */
public class BtnViewTypeFile extends BtnView {

    public BtnViewTypeFile(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
