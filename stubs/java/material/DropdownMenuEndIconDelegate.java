// Stand-in for material textfield DropdownMenuEndIconDelegate (package-private): autoCompleteTextView, setEndIconChecked, dropdownPopupDirty.
package material;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean dropdownPopupDirty;
    public boolean checked;

    public void setEndIconChecked(boolean checked) {
        this.checked = checked;
    }
}
