package rm.com.audiowave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the audiowave-progressbar library's AudioWaveView, which no registry serves.
 * Written from the app's calls (setScaledData, setProgress, setOnProgressListener): it draws the
 * given bytes as a row of rounded chunks, the part up to the progress (0 to 100) in full colour,
 * and turns drags into progress reported to the listener. Its attributes are read through the
 * library's committed R (rm/com/audiowave/R.java).
 */
public class AudioWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF chunk = new RectF();
    private byte[] data = new byte[0];
    private float progress;
    private int waveColor;
    private float chunkWidth;
    private float chunkSpacing;
    private float chunkRadius;
    private float minChunkHeight;
    private float chunkHeight;
    private boolean touchable;
    private OnProgressListener listener;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioWaveView);
        waveColor = a.getColor(R.styleable.AudioWaveView_waveColor, Color.BLACK);
        chunkWidth = a.getDimension(R.styleable.AudioWaveView_chunkWidth, 2 * dp);
        chunkSpacing = a.getDimension(R.styleable.AudioWaveView_chunkSpacing, dp);
        chunkRadius = a.getDimension(R.styleable.AudioWaveView_chunkRadius, 0);
        minChunkHeight = a.getDimension(R.styleable.AudioWaveView_minChunkHeight, 2 * dp);
        chunkHeight = a.getDimension(R.styleable.AudioWaveView_chunkHeight, 0);
        progress = a.getFloat(R.styleable.AudioWaveView_progress, 0);
        touchable = a.getBoolean(R.styleable.AudioWaveView_touchable, true);
        a.recycle();
    }

    public void setScaledData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this.progress, false);
        }
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) / (chunkWidth + chunkSpacing));
        if (data.length == 0 || count <= 0) {
            return;
        }
        float maxHeight = chunkHeight > 0 ? Math.min(chunkHeight, getHeight()) : getHeight();
        float middle = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float level = Math.abs((int) data[i * data.length / count]) / 128f;
            float half = Math.max(minChunkHeight, level * maxHeight) / 2;
            float left = getPaddingLeft() + i * (chunkWidth + chunkSpacing);
            paint.setColor(waveColor);
            if (i * 100f / count >= progress) {
                paint.setAlpha(Color.alpha(waveColor) / 3);
            }
            chunk.set(left, middle - half, left + chunkWidth, middle + half);
            canvas.drawRoundRect(chunk, chunkRadius, chunkRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        progress = width <= 0 ? 0 : Math.max(0, Math.min(100, (event.getX() - getPaddingLeft()) * 100 / width));
        invalidate();
        if (listener == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTracking(progress);
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onProgressChanged(progress, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onProgressChanged(progress, true);
                listener.onStopTracking(progress);
                break;
        }
        return true;
    }
}
