package rm.com.audiowave;

/**
 * Stand-in for the audiowave-progressbar library's listener, which no registry serves. Written
 * from the app's calls: progress in percent, fromUser true when a drag moved it.
 */
public interface OnProgressListener {

    void onStartTracking(float progress);

    void onStopTracking(float progress);

    void onProgressChanged(float progress, boolean fromUser);
}
