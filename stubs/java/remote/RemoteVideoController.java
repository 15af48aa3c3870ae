// Stand-in for a Google Mobile Ads SDK internal (remote video controller), compile-only.
package remote;

public class RemoteVideoController {
}
