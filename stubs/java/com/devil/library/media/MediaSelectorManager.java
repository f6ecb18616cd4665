// Stands in for the com.devil.library.media picture selector: hands the choice to the device's own
// picker through ui.SelectMediaActivity, which passes the chosen pictures' paths to the listener.
package com.devil.library.media;

import android.app.Activity;
import android.content.Intent;

import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.config.MediaListConfig;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.devil.library.media.ui.SelectMediaActivity;

public class MediaSelectorManager {

    private static final MediaSelectorManager instance = new MediaSelectorManager();
    private ImageLoader imageLoader;

    public static MediaSelectorManager getInstance() {
        return instance;
    }

    /**
     * The device's picker draws its own thumbnails, so the loader is only kept.
     */
    public void initImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public static MediaListConfig.Builder getDefaultListConfigBuilder() {
        return new MediaListConfig.Builder();
    }

    public static void openSelectMediaWithConfig(Activity activity, MediaListConfig config, OnSelectMediaListener listener) {
        SelectMediaActivity.listener = listener;
        activity.startActivity(new Intent(activity, SelectMediaActivity.class)
                .putExtra(SelectMediaActivity.EXTRA_MULTI_SELECT, config.multiSelect)
                .putExtra(SelectMediaActivity.EXTRA_NEED_CAMERA, config.needCamera));
    }
}
