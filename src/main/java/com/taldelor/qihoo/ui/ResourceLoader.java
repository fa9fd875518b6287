/*
 * Opens a named asset and decodes it into a Drawable. Try-with-resources closes the stream, and a
 * missing asset becomes an unchecked exception for the caller.
 */
package com.taldelor.qihoo.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Loads the chat's art from the assets by file name
 */
public final class ResourceLoader {
    public Drawable loadDrawable(Context context, String name) {
        try(InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
