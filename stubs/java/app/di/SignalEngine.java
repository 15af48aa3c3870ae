// Stand-in for a Google Mobile Ads SDK internal (its app.di graph), compile-only.
package app.di;

public class SignalEngine {
    public SignalEngine(adcontext.AdContext a0,java.util.concurrent.Executor a1,SignalData a2,SignalSet a3,SignalMetadata a4,SignalFormatter a5,SignalConfig a6,LazyValue a7,LazyValue a8,LazyValue a9,LazyValue a10,LazyValue a11,DeviceContext a12,SignalScheduler a13,adrequest.AdRequestData a14,android.content.Context a15,SignalBatcher a16,SignalUploader a17){}
}
