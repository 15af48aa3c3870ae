/*
 * A preview image view that keeps the width-to-height ratio read from its attributes. Where an
 * attribute is absent, the ratio falls back to the video size in MyApplication. On measure it fits
 * the largest box of that ratio inside the available size and passes it to ImageView as exact
 * specs.
 */
package com.bravavio.utils;

import com.bravavio.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class PreviewImageView extends ImageView {

        /**
         * Each view keeps the ratio read from its own attributes.
         */
        public int aspectHeight = 360;
        /**
         * The field initializers are overwritten in the constructor, so 640x360 applies only
         * before construction finishes.
         */
        public int aspectWidth = 640;

        public PreviewImageView(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PreviewImageView);

            aspectWidth = a.getInt(R.styleable.PreviewImageView_previewAspectWidth,  MyApplication.videoWidth);
            aspectHeight = a.getInt(R.styleable.PreviewImageView_previewAspectHeight,  MyApplication.videoHeight);

            a.recycle();
        }

        @Override
        public final void onMeasure(int wMeasureSpec, int hMeasureSpec) {
            int sWidth = View.MeasureSpec.getSize(wMeasureSpec);
            int sHeight = View.MeasureSpec.getSize(hMeasureSpec);

            // Height that keeps the aspect ratio at the full available width
            int fitHeight = (int) ((float) (aspectHeight * sWidth) / aspectWidth);

            // With ratio 640:360 and 1000x500 available, fitHeight is 562, which is over 500. The
            // width is then cut to 640*500/360 = 888, giving 888x500.
            if (fitHeight > sHeight) {
                sWidth = (int) ((float) (aspectWidth * sHeight) / aspectHeight);
            } else {
                sHeight = fitHeight;
            }

            super.onMeasure(View.MeasureSpec.makeMeasureSpec(sWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(sHeight, View.MeasureSpec.EXACTLY));

        }

}
