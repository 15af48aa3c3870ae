// Stand-in for a Play In-App Review internal (obfuscated in com.google.android.play:review): ReviewInfo (its members are package-private, obfuscated).
package review;

public abstract class ReviewInfo {
}
