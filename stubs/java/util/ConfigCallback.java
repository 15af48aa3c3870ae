// Stand-in for a Glide internal (package-private in com.github.bumptech.glide): util.GlideSuppliers.GlideSupplier.
package util;

public interface ConfigCallback {
    Object get();
}
