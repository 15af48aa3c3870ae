// Stand-in for material textfield DropdownMenuEndIconDelegate (package-private): autoCompleteTextView (h), setEndIconChecked (t), dropdownPopupDirty (m).
package i3;

import android.widget.AutoCompleteTextView;

public class j_2 {
    public AutoCompleteTextView h;
    public boolean m;
    public boolean checked;

    public void t(boolean checked) {
        this.checked = checked;
    }
}
