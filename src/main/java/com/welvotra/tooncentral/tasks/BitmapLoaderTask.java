package com.welvotra.tooncentral.tasks;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

/**
 * Decodes a drawable in the background, sampled down by powers of two to no more than the
 * requested size needs, and hands it to the callback unless the task was cancelled.
 */
public class BitmapLoaderTask extends AsyncTask<Void, Void, Bitmap> {

    public interface Callback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private final Resources resources;
    private final int resId;
    private final int reqWidth;
    private final int reqHeight;
    private final Callback callback;

    public BitmapLoaderTask(Resources resources, int resId, int reqWidth, int reqHeight, Callback callback) {
        this.resources = resources;
        this.resId = resId;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);

        // Halve while both halved sides still cover the requested size.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap);
    }
}
