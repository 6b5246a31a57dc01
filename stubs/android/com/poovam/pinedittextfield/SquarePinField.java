/*
 * A number-only edit text that draws one square per allowed digit and outlines the next empty one
 * in the highlight colour. The count is its LengthFilter's maximum, set to 4 when the layout gives
 * none.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the pin-edittext-field library's SquarePinField, which no registry serves.
 * Written from the app's calls (getText, addTextChangedListener, setText, setEnabled): a digit
 * field that takes as many digits as the layout's android:maxLength gives (4 without it) and
 * draws each digit in its own square.
 */
public class SquarePinField extends AppCompatEditText {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SquarePinField(Context context) {
        this(context, null);
    }

    public SquarePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        if (fields() == 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        }
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(3);
        digitPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int fields() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int fields = fields();
        float cell = Math.min((float) getWidth() / fields, getHeight());
        float gap = cell / 8;
        float left = (getWidth() - cell * fields) / 2;
        CharSequence text = getText() == null ? "" : getText();
        digitPaint.setTextSize(cell / 2);
        digitPaint.setColor(getCurrentTextColor());
        for (int i = 0; i < fields; i++) {
            float x = left + i * cell;
            boxPaint.setColor(i == text.length() && isEnabled() ? getHighlightColor() | Color.BLACK : Color.GRAY);
            canvas.drawRect(x + gap, gap, x + cell - gap, cell - gap, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), x + cell / 2,
                        cell / 2 - (digitPaint.descent() + digitPaint.ascent()) / 2, digitPaint);
            }
        }
    }
}
