/*
 * Saves a rendered bitmap as a JPEG in the shared Pictures directory. It then asks the media
 * scanner to index the file and shows a toast for success or failure.
 */
package com.weltafen.shoppingguide.page.detail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.weltafen.shoppingguide.ui.widget.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

    /**
     * Writes the bitmap as a JPEG to the pictures folder, tells the gallery and the user, and
     * returns the file; null when it could not be written.
     */
    public static File save(Context context, Bitmap bitmap, int quality, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(dir, fileName);
        // Creates a missing Pictures folder before the stream opens. The result is ignored; a
        // failure surfaces as the IOException below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality runs 0 to 100 and goes straight to the JPEG encoder.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            ToastUtil.show("保存失败");
            return null;
        }
        // Try-with-resources has closed the stream by this point, so the scanner sees the whole
        // file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtil.show("海报已保存到相册");
        return file;
    }
}
