package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the rey5137 material library's ProgressView, which no registry serves. Written
 * from the app's calls: the app only shows, hides and clicks it, so it is a platform
 * indeterminate ProgressBar.
 */
public class ProgressView extends ProgressBar {

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
