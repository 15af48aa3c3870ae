// Stand-in for a Glide model-loading internal (R8-merged factories): ModelLoaderFactory.build.
package model;

public interface ModelLoaderFactoryProvider {
    ModelLoader buildModelLoader(ModelLoaderRegistry registry);
}
