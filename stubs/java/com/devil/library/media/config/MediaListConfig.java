// Stands in for the com.devil.library.media picture selector: what a selection may return.
package com.devil.library.media.config;

public class MediaListConfig {

    public final boolean multiSelect;
    public final boolean needCamera;

    private MediaListConfig(Builder builder) {
        multiSelect = builder.multiSelect;
        needCamera = builder.needCamera;
    }

    public static class Builder {

        private boolean multiSelect = true;
        private boolean needCamera = true;

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /**
         * Offers taking a photo next to the album.
         */
        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public MediaListConfig build() {
            return new MediaListConfig(this);
        }
    }
}
