// Stand-in for cardview CardView's package-private members its CardViewDelegate uses (mShadowBounds, mContentPadding, access$001 = super.setPadding): reached by reflection.
package cardview;

import android.graphics.Rect;

import androidx.cardview.widget.CardView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class CardViewAccess {
    /**
     * Fails with IllegalStateException when the named field is absent, where CardView's delegate
     * reads it directly.
     */
    public static Rect rect(CardView cardView, String name) {
        try {
            Field field = CardView.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Rect) field.get(cardView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setPadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            Method method = CardView.class.getDeclaredMethod("access$001", CardView.class, int.class, int.class, int.class, int.class);
            method.setAccessible(true);
            method.invoke(null, cardView, left, top, right, bottom);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
