// Stands in for the com.kevin.photo_browse picture browser: hands the picture at the position to
// the device's image viewer (ACTION_VIEW), a file:// picture through the app's FileProvider (a file
// outside its paths, or no viewer, is logged and nothing opens).
package com.kevin.photo_browse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class ImageBrowseIntent {

    public static void showUriImageBrowse(Context context, List<Uri> uris, int position) {
        try {
            Uri uri = uris.get(position);
            if ("file".equals(uri.getScheme())) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(uri.getPath()));
            }
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Log.w("ImageBrowseIntent", "cannot show " + uris.get(position), e);
        }
    }
}
