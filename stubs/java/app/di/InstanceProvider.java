// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class InstanceProvider {
    public static InstanceProvider of(Object a0){return null;}
    public static InstanceProvider ofNullable(Object a0){return null;}
    public Object value;
}
