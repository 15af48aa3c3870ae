// Stand-in for recyclerview StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (package-private).
package recycler;

public class ViewEntry {
    public int position;
}
