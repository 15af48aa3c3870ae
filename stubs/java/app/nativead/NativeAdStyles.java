// Stand-in for the Google native-ads template NativeTemplateStyle.
package app.nativead;

public class NativeAdStyles {
}
