package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravavio.R;

import androidx.appcompat.app.AppCompatActivity;
import i1.l_2;
import i1.j_2;
import E1.e;

import t0.E_2;
import t0.c0_2;

/**
 * Grid of selectable icons; the context must implement SelectionListener or the constructor throws
 * ClassCastException.
 */
public final class IconAdapter extends E_2 {

    public final int[] iconIds;
    public final AppCompatActivity context;
    public final SelectionListener listener;

    public int selectedIndex;


    public IconAdapter(AppCompatActivity context) {
        // Entry 0 is -1, the "none" choice, drawn from ic_none and passed as -1 to the listener.
        this.iconIds = new int[]{-1, R.drawable.ic_all, R.drawable.ic_angry, R.drawable.ic_blur, R.drawable.ic_color, R.drawable.ic_cool,
                R.drawable.ic_cross, R.drawable.ic_cry, R.drawable.ic_girl, R.drawable.ic_1, R.drawable.ic_10, R.drawable.ic_11,
                R.drawable.ic_2, R.drawable.ic_3, R.drawable.ic_4, R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7, R.drawable.ic_8,
                R.drawable.ic_happy, R.drawable.ic_heart};

        this.context = context;
        this.listener = (SelectionListener) context;
    }

    @Override // t0.E_2
    public final int a() {
        return this.iconIds.length;
    }

    @Override // t0.E_2
    public final void f(c0_2 holder, int position) {
        IconHolder iconHolder = (IconHolder) holder;
        // Hidden first because holders are recycled; only the selected index shows it again.
        iconHolder.checkmark.setVisibility(View.GONE);
        if (this.iconIds[position] == -1) {
            l_2 requestManager = new l_2(this.context.getApplicationContext());
            Drawable backColor = this.context.getResources().getDrawable(R.drawable.ic_none);
            // The none drawable is loaded with its own caching option rather than by resource id.
            j_2 requestBuilder = new j_2(requestManager.f, requestManager, Drawable.class, requestManager.g).B(backColor).a(((e) new e().d(o1.j_2.c)));
            requestBuilder.A(iconHolder.icon);
        } else {
            new l_2(this.context.getApplicationContext()).m(this.iconIds[position]).A(iconHolder.icon);
        }
        if (this.selectedIndex == position) {
            iconHolder.checkmark.setVisibility(View.VISIBLE);
        }
        iconHolder.icon.setOnClickListener(new ActionClickListener(this, position, 0));
    }

    @Override // t0.E_2
    public final c0_2 i(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_effect_editor, viewGroup, false);
        IconHolder iconHolder = new IconHolder(inflate);
        iconHolder.icon = (ImageView) inflate.findViewById(R.id.icon_item);
        iconHolder.checkmark = (ImageView) inflate.findViewById(R.id.icon_selected);
        return iconHolder;
    }
}
