package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's UCropActivity (com.yalantis:ucrop, not on Maven Central). It takes the
 * centred crop of the input image at the requested aspect ratio at once, scales it down to fit
 * MaxSizeX x MaxSizeY, writes it to the output Uri's file path (as uCrop does) in the requested format and returns the way
 * uCrop does: RESULT_OK with the output Uri and crop extras, or 96 with the Throwable.
 */
public class UCropActivity extends Activity {
    private static final String P = "com.yalantis.ucrop.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(P + "InputUri");
        Uri output = in.getParcelableExtra(P + "OutputUri");
        try {
            Bitmap src;
            try (InputStream is = getContentResolver().openInputStream(input)) {
                // EXIF orientation is not applied, unlike uCrop, which rotates by it.
                src = BitmapFactory.decodeStream(is);
            }
            if (src == null) {
                throw new IllegalArgumentException("Cannot decode " + input);
            }
            float ax = in.getFloatExtra(P + "AspectRatioX", 0), ay = in.getFloatExtra(P + "AspectRatioY", 0);
            // Without both aspect extras the whole image is kept; uCrop lets the user crop freely.
            float ratio = ax > 0 && ay > 0 ? ax / ay : (float) src.getWidth() / src.getHeight();
            int w = Math.min(src.getWidth(), Math.round(src.getHeight() * ratio));
            int h = Math.min(src.getHeight(), Math.round(w / ratio));
            int x = (src.getWidth() - w) / 2, y = (src.getHeight() - h) / 2;
            float scale = Math.min(1f, Math.min((float) in.getIntExtra(P + "MaxSizeX", w) / w, (float) in.getIntExtra(P + "MaxSizeY", h) / h));
            Bitmap crop = Bitmap.createBitmap(src, x, y, w, h);
            if (scale < 1f) {
                crop = Bitmap.createScaledBitmap(crop, Math.round(w * scale), Math.round(h * scale), true);
            }
            String format = in.getStringExtra(P + "CompressionFormatName");
            try (OutputStream os = new FileOutputStream(output.getPath())) {
                crop.compress(Bitmap.CompressFormat.valueOf(format == null ? "JPEG" : format), in.getIntExtra(P + "CompressionQuality", 90), os);
            }
            setResult(RESULT_OK, new Intent().putExtra(P + "OutputUri", output).putExtra(P + "CropAspectRatio", ratio)
                    .putExtra(P + "ImageWidth", crop.getWidth()).putExtra(P + "ImageHeight", crop.getHeight())
                    .putExtra(P + "OffsetX", x).putExtra(P + "OffsetY", y));
        } catch (Exception | OutOfMemoryError e) {
            setResult(96, new Intent().putExtra(P + "Error", e));
        }
        finish();
    }
}
