// Stand-in for a Google Mobile Ads SDK internal (not served): only the members DispatchHolder uses.
package adsutil;

public interface Executable {
    Outcome execute(String param);
}
