/*
 * Copies pictures and videos into shared storage so the gallery can show them. insertImage creates
 * a MediaStore image row, then writeFile streams the source file into it, clears the pending flag,
 * deletes the source and confirms the row with a query before toasting. saveVideo instead copies
 * the file into the public Pictures directory with plain file streams and broadcasts a media scan
 * for the copy.
 */
package utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import baseokio.Okio;
import baseokio.Sink;

import com.privevia.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveImageAndVideoUtils {

    /**
     * Resolved once when the class loads; saveVideo places every copy directly inside this
     * directory.
     */
    private static final String picPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();

    /**
     * The row is typed image/jpeg whatever the source file holds, with fileName as its display
     * name, on the primary external volume.
     */
    public static void insertImage(String paths, Context context, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        ContentResolver resolver = context.getContentResolver();
        Uri imgUri = resolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
        writeFile(paths, values, resolver, imgUri, context);
        // values now also carries IS_PENDING 0, set inside writeFile, so this second update
        // repeats that state.
        resolver.update(imgUri, values, null, null);
    }



    public static void writeFile(String paths, ContentValues values, ContentResolver resolver, Uri imgUri, Context context) {
        try {
            try (OutputStream os = resolver.openOutputStream(imgUri, "rw");) {
                Sink sink = Okio.sink(os);
                // Copies the whole source file into the Uri's output stream before the row is
                // marked ready.
                Okio.buffer(Okio.source(new File(paths))).readAll(sink);
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(imgUri, values, null, null);
                // The source is removed only after the copy has finished; an IOException earlier
                // skips both the deletion and the success toast.
                new File(paths).delete();

                // The four-argument query form exists from API 26 on, hence the version check; on
                // older versions no toast appears.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Cursor cursor = context.getContentResolver().query(imgUri, null, null, null);
                    if (cursor != null) {
                        int count = cursor.getCount();
                        LogcatUtils.d("writeFile writeFile result :" + count);
                        // A count above zero means the MediaStore row for imgUri can be found,
                        // which is taken as success.
                        if (count > 0) {
                            ToastUtils.shortToast(R.string.保存相册成功);
                        }
                        cursor.close();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveVideo(Context context, String vidPath) {
        if (TextUtils.isEmpty(vidPath)) {
            return;
        }
        File fileFrom = new File(vidPath);
        // Keeps the source file name, so a file with the same name already in Pictures is
        // overwritten.
        File fileTo = new File(picPath + "/" + fileFrom.getName());
        LogcatUtils.d(picPath);
        copyFile(context, fileFrom, fileTo);
    }

    public static void copyFile(Context context, File sourceFile, File targetFile) {
        // Opening a FileOutputStream on the source would truncate it before anything was read, so
        // copying a file onto itself is skipped.
        if (sourceFile.getAbsolutePath().equals(targetFile.getAbsolutePath())) {
            return;
        }

        try (InputStream input = new FileInputStream(sourceFile);
             OutputStream output = new FileOutputStream(targetFile)) {
            byte[] buf = new byte[1024];
            int bytesRead;
            // read returns -1 at end of file; each pass writes only the bytes actually read into
            // the 1024-byte buffer.
            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }
            ToastUtils.shortToast(R.string.保存相册成功);
            // Asks the media scanner to index the copied file so it appears in the gallery.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(targetFile));
            context.sendBroadcast(intent);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
