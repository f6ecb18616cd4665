// Stands in for the com.devil.library.media picture selector: receives the chosen pictures' paths.
package com.devil.library.media.listener;

import java.util.List;

public interface OnSelectMediaListener {

    void onSelectMedia(List<String> paths);
}
