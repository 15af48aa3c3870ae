/*
 * Sets US English on the adapter's TextToSpeech engine once it reports an init status other than
 * -1, the engine's error status.
 */
package app.adapter;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final ShayariAdapter adapter;

    public TtsInitListener(ShayariAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInit(int status) {
        if (status != -1) {
            this.adapter.tts.setLanguage(Locale.US);
        }
    }
}
