/*
 * Shows one image full screen. It reads a drawable id from the launching Intent and displays it at
 * once. It then decodes a matching full-size drawable, sized to the screen, on a BitmapLoaderTask
 * and swaps it in through onBitmapLoaded. On Lollipop and later the load waits for the
 * shared-element enter transition, whose listener also calls flattenCard and roundCard; earlier
 * versions load straight away. The task is cancelled when the activity pauses while finishing.
 */
package com.welvotra.tooncentral;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.transition.Transition;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvotra.tooncentral.tasks.BitmapLoaderTask;

public class DetailsActivity extends BaseActivity implements BitmapLoaderTask.Callback {

    private BitmapLoaderTask imageTask;
    private ImageView imageView;

    void loadImage(int imageId) {
        // Pick the full-size image that belongs to the shown thumbnail.
        int iconID;
        // Each known thumbnail id maps to one full-size drawable; any other id falls back to
        // R.drawable.icon.
        switch (imageId) {
            case R.drawable.adtime: iconID = R.drawable.sl6; break;
            case R.drawable.got: iconID = R.drawable.sl1; break;
            case R.drawable.powerpuff: iconID = R.drawable.sl2; break;
            case R.drawable.samurai: iconID = R.drawable.sl3; break;
            case R.drawable.shin: iconID = R.drawable.sl4; break;
            case R.drawable.simpson: iconID = R.drawable.sl5; break;
            case R.drawable.tom: iconID = R.drawable.sl7; break;
            default: iconID = R.drawable.icon; break;
        }

        DisplayMetrics m = new DisplayMetrics();
        // getRealMetrics gives the whole display size, system bars included, and that size is the
        // decode target.
        this.getWindowManager().getDefaultDisplay().getRealMetrics(m);
        int reqWidth = m.widthPixels;
        int reqHeight = m.heightPixels;
        // The activity passes itself as the task's callback, so the decoded bitmap comes back
        // through onBitmapLoaded.
        imageTask = new BitmapLoaderTask(getResources(), iconID, reqWidth, reqHeight, DetailsActivity.this);
        imageTask.execute();
    }

    final void roundCard() {
        CardView cv = findViewById(R.id.card);
        // setRadius takes pixels, so the rounded corner is 25 px on every screen density.
        cv.setRadius(25);
    }

    final void flattenCard() {
        CardView cv = findViewById(R.id.card);
        // ObjectAnimator drives the card's "radius" property from its current value to 0 over 50
        // ms.
        ObjectAnimator.ofFloat(cv, "radius", 0.0f).setDuration(50).start();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // imageView is set in onCreate before any load can start, so it is non-null here.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_details);

        // Fetch the image to show.
        Intent intent = getIntent();
        // -1 marks a missing extra, and the activity then finishes without building its views.
        int imageId = intent.getIntExtra("BUNDLE_IMAGE_ID", -1);

        if (imageId == -1) {
            super.finish();
        } else {
            FrameLayout backButton = findViewById(R.id.add_to_whatsapp_button);
            imageView = findViewById(R.id.image);
            // The thumbnail shows at once, so the screen has content while the full-size image
            // decodes.
            imageView.setImageResource(imageId);
            backButton.setOnClickListener(view -> finish());
            imageView.setOnClickListener(view -> super.onBackPressed());

            // Before Lollipop there is no shared-element transition to wait for, so the load
            // starts immediately.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                loadImage(imageId);
            } else {
                Transition sharedTransition = super.getWindow().getSharedElementEnterTransition();
                sharedTransition.addListener(new SharedElementTransitionListener(this, imageId));
            }
        }
    }

    @Override
    protected void onPause() {
        // Cancel the asynchronous task.
        super.onPause();
        // Cancelling only when finishing lets the task keep running through a pause that does not
        // end the activity.
        if(super.isFinishing()) {
            if (this.imageTask != null) {
                // cancel(true) also asks to interrupt the task's worker thread if it is already
                // running.
                this.imageTask.cancel(true);
            }
        }
    }

}
