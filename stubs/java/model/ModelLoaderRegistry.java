// Stand-in for a Glide model-loading internal (R8-merged factories): MultiModelLoaderFactory.build.
package model;

public interface ModelLoaderRegistry {
    ModelLoader build(Class modelClass, Class dataClass);
}
