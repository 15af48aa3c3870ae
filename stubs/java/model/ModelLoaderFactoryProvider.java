// Stand-in for a Glide model-loading internal: ModelLoaderFactory.build.
package model;

public interface ModelLoaderFactoryProvider {
    ModelLoader buildModelLoader(ModelLoaderRegistry registry);
}
