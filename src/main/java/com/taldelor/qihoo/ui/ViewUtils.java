package com.taldelor.qihoo.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtils {
    /**
     * Sets the drawable as the view's background; passing null removes the background.
     */
    public static void setBackground(Context context, View view, Drawable background) {
        view.setBackground(background);
    }
}
