// Stand-in for the Google native-ads template NativeTemplateStyle (the name PhotoEffectCallbacks uses).
package app.ads;

public class NativeAdStyles extends app.nativead.NativeAdStyles {
}
