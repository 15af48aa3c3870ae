/*
 * Runs on behalf of a DispatchHolder whose target is a SinglePhotoEffectActivity. Kind 0 only
 * dismisses the loading dialog. Any other kind, when flagSet is true, starts an ffmpeg job that
 * stamps a watermark image onto the video in holder.payload and writes the result into a "Baby
 * Video Maker" folder in public storage, reporting through an AdSlot.
 */
package app.ui;

import Jni.FFmpegCmd;

import com.bravavio.activity.SinglePhotoEffectActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.export.AdSlot;
import app.holder.DispatchHolder;
import app.media.AppStorage;

public final class MergeRenderRunnable implements Runnable {

    private final int kind;
    private final DispatchHolder holder;

    public MergeRenderRunnable(DispatchHolder dispatchHolder, int kind) {
        this.kind = kind;
        this.holder = dispatchHolder;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SinglePhotoEffectActivity) holder.target).loadingDialog.dismiss();
                return;

            default:
                SinglePhotoEffectActivity activity = (SinglePhotoEffectActivity) holder.target;
                // With flagSet false, nothing happens.
                if (activity.flagSet) {
                    activity.dialogMessage.setText("Merging....");
                    File mediaDir = new File(AppStorage.publicDir, "Baby Video Maker");
                    if (!mediaDir.exists()) {
                        mediaDir.mkdirs();
                        mediaDir.mkdir();
                    }
                    // The yyyyMMdd_HHmmss stamp gives each output a file name that changes every
                    // second.
                    String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    File file = new File(mediaDir, "BabyVideo" + format + ".mp4");
                    // overlays the watermark image on the rendered video
                    String filter = "movie=" + new File(AppStorage.cacheDir, "bitmap_temp.png").getAbsolutePath() +
                            "[watermark];[watermark][0]scale2ref=iw:ih[wm][v];[wm]setsar=1[logo];[v][logo] overlay=1:main_h-overlay_h-1:enable=not(between'(t,10,210)') ";
                    String[] cmd = {"ffmpeg", "-i", (String) holder.payload, "-filter_complex", filter, "-c:v", "libx264",
                            "-crf", "24", "-preset", "ultrafast", file.getAbsolutePath()};
                    String result = file.getAbsolutePath();
                    FFmpegCmd fFmpegCmd = new FFmpegCmd(3000.0f);
                    // The AdSlot receives the activity, the output path and kind 9.
                    FFmpegCmd.exec(cmd, new AdSlot((SinglePhotoEffectActivity) holder.target, result, 9, false));
                }
                return;
        }
    }

}
