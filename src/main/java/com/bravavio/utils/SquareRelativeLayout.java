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
        // Use the smaller spec for both dimensions to stay square
        if(wMeasureSpec <= hMeasureSpec) {
            super.onMeasure(wMeasureSpec, wMeasureSpec);
        } else {
            super.onMeasure(hMeasureSpec, hMeasureSpec);
        }
    }
}
