package listener;

/**
 * Answers of utils.HttpUtils, on the main thread; tag is the one the request was made with.
 */
public interface HttpListener {

    void onSuccess(String tag, String body);

    void onFailure(String tag);

    void downloadProgress(String tag, int percent);

    void downloadSuccess(String tag, String path);
}
