package com.bravavio.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int wMeasureSpec, int hMeasureSpec)
    {
        // Use the spec with the smaller size for both dimensions to stay square
        if(MeasureSpec.getSize(wMeasureSpec) <= MeasureSpec.getSize(hMeasureSpec)) {
            super.onMeasure(wMeasureSpec, wMeasureSpec);
        } else {
            super.onMeasure(hMeasureSpec, hMeasureSpec);
        }
    }
}
