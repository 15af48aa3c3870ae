// Stand-in for the Google Mobile Ads interstitial implementation whose setFullScreenContentCallback DispatchHolder
// inlines: its remote ad service is never bound here, since no ad ever loads.
package internal;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import remote.RemoteAdService;

public abstract class PromptBinder extends InterstitialAd {
    public RemoteAdService service;
}
