/*
 * Feeds a grid with one cell per item, reading items as a String array when kind is 2 and as an
 * int array otherwise. The caller sets items and context after construction, and both must be set
 * before the grid asks for a count or a view.
 */
package app.grid;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Cells of the text sticker editor's grids. Kind 2: font samples (items = asset paths of the
 * fonts); kinds 1 and 0: colour swatches (items = colours of the text and of its outline).
 */
public final class GridAdapter extends BaseAdapter {
    public final int kind;
    public Object items;
    public Context context;

    public GridAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return kind == 2 ? ((String[]) items).length : ((int[]) items).length;
    }

    @Override
    public Object getItem(int position) {
        return kind == 2 ? ((String[]) items)[position] : ((int[]) items)[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call builds a fresh cell.
        TextView cell = new TextView(context);
        // The height is 40 dp in pixels, so at density 2.0 the cell is 80 px tall and fills the
        // column's width.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        cell.setGravity(Gravity.CENTER);
        if (kind == 2) {
            cell.setText("Abc");
            cell.setTypeface(Typeface.createFromAsset(context.getAssets(), ((String[]) items)[position]));
        } else {
            cell.setBackgroundColor(((int[]) items)[position]);
        }
        return cell;
    }
}
