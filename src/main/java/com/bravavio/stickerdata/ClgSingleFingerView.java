/*
 * A sticker view that shows an image with a resize handle and a close button. The constructor
 * reads styled attributes into the size, position and drawable fields, inflates the child layout
 * and attaches touch listeners to the image and both handles. On the first measure pass that has
 * layout params, updateLayout applies the drawables, sizes and places the image by FrameLayout
 * margins, and sets each handle at a corner of it. setDrawable resizes and lays out again, and the
 * getters read the image's current layout params back.
 */
package com.bravavio.stickerdata;

import listeners.DeleteTouchListener;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravavio.R;

import zendabex.StickerDragListener;
import zendabex.StickerRotateListener;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ClgSingleFingerView extends LinearLayout {
    /**
     * The sticker image; its FrameLayout margins and size are the values getImageX, getImageY,
     * getImageWidth and getImageHeight return.
     */
    public final ImageView imageView;

    public final ImageView scaleHandle;
    public final ImageView closeButton;

    /**
     * Pixel size given to the image by updateLayout, taken from attributes or from setDrawable;
     * stays 0 if neither sets it.
     */
    public float baseHeight;
    public float baseWidth;

    public Drawable bitmapDrawable;
    public Drawable scaleDrawable, closeDrawable;
    /**
     * Handle size in pixels; updateLayout draws each handle 10 px smaller and offsets it by this
     * size divided by 2.5.
     */
    public float handleWidth, handleHeight;
    /**
     * When true, updateLayout uses fixed margins and ignores offsetX and offsetY.
     */
    public boolean useDefaultPosition = true;
    public int offsetX = 0;
    public int offsetY = 0;

    /**
     * Pixels per dip, for example 2.0 on a 320 dpi screen, so a 100 dp default becomes 200 px.
     */
    public final float density;
    /**
     * Set on the first measure with layout params, so updateLayout runs automatically only once.
     */
    public boolean measured = false;

    public ClgSingleFingerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        if (attrs != null) {
            // Only attributes present in the XML are visited, so a missing one keeps its field
            // initializer (0, null or true), not the default passed to getDimension.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView);
            if (a != null) {
                int indexCount = a.getIndexCount();
                for (int i = 0; i < indexCount; i++) {
                    int attr = a.getIndex(i);
                    if (attr == R.styleable.SingleFingerView_sfv_centerInParent) {
                        useDefaultPosition = a.getBoolean(attr, true);
                    } else if (attr == R.styleable.SingleFingerView_sfv_image) {
                        bitmapDrawable = a.getDrawable(attr);
                    } else if (attr == R.styleable.SingleFingerView_sfv_image_height) {
                        baseHeight = a.getDimension(attr, density * 100);
                    } else if (attr == R.styleable.SingleFingerView_sfv_image_width) {
                        baseWidth = a.getDimension(attr, density * 100);
                    } else if (attr == R.styleable.SingleFingerView_sfv_push_image) {
                        scaleDrawable = a.getDrawable(attr);
                    } else if (attr == R.styleable.SingleFingerView_sfv_push_image_width) {
                        handleWidth = a.getDimension(attr, density * 1);
                    } else if (attr == R.styleable.SingleFingerView_sfv_push_image_height) {
                        handleHeight = a.getDimension(attr, density * 1);
                    } else if (attr == R.styleable.SingleFingerView_sfv_left) {
                        // getDimension returns pixels as a float, truncated here to whole pixels.
                        offsetX = (int) a.getDimension(attr, density * 0);
                    } else if (attr == R.styleable.SingleFingerView_sfv_top) {
                        offsetY = (int) a.getDimension(attr, density * 0);
                    } else if (attr == R.styleable.SingleFingerView_sfv_pop_image) {
                        closeDrawable = a.getDrawable(attr);
                    }
                }
                a.recycle();
            }
        }
        // Inflated without a root and then added with MATCH_PARENT, so it fills this view; the
        // three children are looked up in it afterwards.
        View layout = View.inflate(context, R.layout.clg_single_finger_view, null);
        addView(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scaleHandle = layout.findViewById(R.id.resize_handle);
        closeButton = layout.findViewById(R.id.closeHandle);
        imageView = layout.findViewById(R.id.image_view);

        // The rotate listener is attached to the resize handle but targets the image, and its last
        // raw coordinates start at -1.
        StickerRotateListener rotateListener = new StickerRotateListener();
        rotateListener.lastRawX = -1.0F;
        rotateListener.lastRawY = -1.0F;
        rotateListener.target = imageView;
        scaleHandle.setOnTouchListener(rotateListener);

        closeButton.setOnTouchListener(new DeleteTouchListener(1, this));
        // The drag listener on the image is given both handles.
        StickerDragListener dragListener = new StickerDragListener();
        dragListener.firstHandle = scaleHandle;
        dragListener.secondHandle = closeButton;
        imageView.setOnTouchListener(dragListener);
    }

    /**
     * GONE takes the handles out of layout as well as hiding them.
     */
    public final void hideHandles() {
        scaleHandle.setVisibility(GONE);
        closeButton.setVisibility(GONE);
    }

    public final void updateLayout() {
        if (bitmapDrawable != null) {
            imageView.setBackground(bitmapDrawable);
        }
        if (closeDrawable != null) {
            closeButton.setBackground(closeDrawable);
        }
        if (scaleDrawable != null) {
            scaleHandle.setBackground(scaleDrawable);
        }

        // This cast needs the image's parent in the inflated layout to be a FrameLayout, or it
        // throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.width = (int) baseWidth;
        layoutParams.height = (int) baseHeight;
        if (useDefaultPosition) {
            // Fixed pixel margins, not scaled by density.
            layoutParams.leftMargin = 270;
            layoutParams.topMargin = 150;
        } else {
            int leftMargin = offsetX;
            // Negative offsets are clamped to 0, so the image never starts above or left of the
            // container.
            if (offsetX <= 0) {
                leftMargin = 0;
            }
            layoutParams.leftMargin = leftMargin;
            int topMargin = offsetY;
            if (offsetY <= 0) {
                topMargin = 0;
            }
            layoutParams.topMargin = topMargin;
        }

        imageView.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams scaleHandleLp = (FrameLayout.LayoutParams)scaleHandle.getLayoutParams();
        scaleHandleLp.width = (int) handleWidth - 10;
        scaleHandleLp.height = (int) handleHeight - 10;
        // Places the handle over the image's bottom-right corner; with left margin 270, width 200
        // and handleWidth 50 the left margin is 270 + 200 - 20 = 450.
        scaleHandleLp.leftMargin = (int) (layoutParams.leftMargin + layoutParams.width - handleWidth / 2.5f);
        scaleHandleLp.topMargin = (int) (layoutParams.topMargin + baseHeight - handleHeight / 2.5f);
        scaleHandle.setLayoutParams(scaleHandleLp);

        FrameLayout.LayoutParams closeButtonLp = (FrameLayout.LayoutParams)closeButton.getLayoutParams();
        closeButtonLp.width = (int) handleWidth - 10;
        closeButtonLp.height = (int) handleHeight - 10;
        closeButtonLp.leftMargin = (int) (layoutParams.leftMargin + layoutParams.width - handleWidth / 2.5f);
        // The close button shares the resize handle's left margin but sits 25 px above the image
        // top, so it covers the top-right corner.
        closeButtonLp.topMargin = (int) (layoutParams.topMargin - 25.0f);
        closeButton.setLayoutParams(closeButtonLp);
    }

    public final void showHandles() {
        scaleHandle.setVisibility(VISIBLE);
        closeButton.setVisibility(VISIBLE);
    }

    public Drawable getBitmapDrawable() {
        return bitmapDrawable;
    }
    public Bitmap getBitmapImage() {
        // The cache is copied with createBitmap before it is switched off, so the pixels outlive
        // the cache.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache(true);
        Bitmap originalBitmap = Bitmap.createBitmap(imageView.getDrawingCache());
        imageView.setDrawingCacheEnabled(false);

        // Rotation is truncated to whole degrees; rotating the 100x100 copy by 45 degrees gives a
        // result about 141 px square.
        int rotation = (int)imageView.getRotation();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 100, 100, true);
        return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
    }

    /**
     * Reads the image's layout params in pixels, so the values match whatever was last set on
     * them.
     */
    public int getImageHeight(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        return layoutParams.height;
    }

    public int getImageWidth(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        return layoutParams.width;
    }

    public float getImageX(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        return layoutParams.leftMargin;
    }

    public float getImageY(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)imageView.getLayoutParams();
        return layoutParams.topMargin;
    }

    /**
     * Returns the image's rotation, not this container's.
     */
    @Override
    public float getRotation() {
        return imageView.getRotation();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without layout params the view is not yet attached, so the layout waits for a later
        // measure pass.
        if (getLayoutParams() == null || measured) {
            return;
        }
        // Lay out the sticker and its handles only once, on the first measure pass
        measured = true;
        updateLayout();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // A press that reaches this container hides both handles; they stay hidden until
        // showHandles is called.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            hideHandles();
        }
        return super.onTouchEvent(motionEvent);
    }

    /**
     * The drawable must not be null. The image becomes its intrinsic size plus 10 px, for example
     * 120x80 becomes 130x90. A drawable with no intrinsic size reports -1, which gives 9.
     */
    public void setDrawable(Drawable drawable) {
        this.bitmapDrawable = drawable;
        this.baseWidth = bitmapDrawable.getIntrinsicWidth()+10;
        this.baseHeight = bitmapDrawable.getIntrinsicHeight()+10;
        updateLayout();
    }
}
