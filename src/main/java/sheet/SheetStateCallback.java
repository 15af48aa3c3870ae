package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** The state listener of VideoPhotoActivity's seconds-per-photo sheet (kind 1); it acts on no state. */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final Object owner;

    public SheetStateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
