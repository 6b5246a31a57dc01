package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Text view that shows HTML text from the server.
 */
public class RichText extends CustomTextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html, Context context) {
        setText(html == null ? "" : Html.fromHtml(html));
    }

    public void setTextAlign(Paint.Align align) {
        setGravity(align == Paint.Align.LEFT ? Gravity.LEFT : align == Paint.Align.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }
}
