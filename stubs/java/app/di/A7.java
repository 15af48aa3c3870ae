// Stand-in for a Google Mobile Ads flag key.
package app.di;

public class A7 {
}
