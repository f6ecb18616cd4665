/*
 * Wraps the library's LAN device search. The constructor sets up the search environment.
 * startSearch registers this object with the library and starts a search, and each result string
 * is passed to the supplied callback. cleanupSearch unregisters and tears the environment down.
 */
package camera;

import com.zendenia.libs.Search;

public class LanSearch {
    private searchCallback callback;
    public LanSearch(searchCallback callback){
        Search.InitSearchEnv();
        this.callback = callback;
    }

    public void startSearch(){
        Search.SetSearchDeviceCallBack(this);
        Search.SearchDevice();
    }

    public void cleanupSearch(){
        Search.SetSearchDeviceCallBack(null);
        Search.CleanupSearchEnv();
    }

    public void SearchCallBack(String deviceStr){
        if (callback != null) {
            callback.searchResult(deviceStr);
        }
    }

    public interface searchCallback{
        public void searchResult(String json);
    }
}
