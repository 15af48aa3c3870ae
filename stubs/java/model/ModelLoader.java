// Stand-in for a Glide model-loading internal: ModelLoader.
package model;

public interface ModelLoader {
}
