// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class ModuleFactory {
    public ModuleFactory(ServiceModule a0,int a1){}
}
