// Stand-in for a Google Mobile Ads flag key.
package adconfig;

public class ConfigKey {
    public final String name;

    public ConfigKey(String name) {
        this.name = name;
    }
}
