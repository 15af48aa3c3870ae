// Stand-in for a Glide model-loading internal (R8-merged factories): ModelLoader.
package model;

public interface ModelLoader {
}
