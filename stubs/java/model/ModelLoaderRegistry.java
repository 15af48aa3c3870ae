// Stand-in for a Glide model-loading internal: MultiModelLoaderFactory.build.
package model;

public interface ModelLoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
