package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the drawer-behavior library's AdvanceDrawerLayout, which no registry serves.
 * Written from the app's calls: it opens, closes and reports its drawers as the DrawerLayout
 * it extends does.
 */
public class AdvanceDrawerLayout extends DrawerLayout {

    public AdvanceDrawerLayout(Context context) {
        super(context);
    }

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
