/*
 * Downloads one task's URL to its local file path on the thread that runs it, and reports through
 * the delivery object. run hands the task to download, which opens a GET connection and records
 * the content length on the task. It then streams the body to disk in 10 KB chunks, updating the
 * task's completed size and checking its cancel flag on each chunk, and posts progress whenever
 * the whole percent rises. A final post reports either completion or one of the
 * DownloadListener.ERROR codes, and the finally block closes the streams and the connection.
 */
package cloud.evtaRa;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

class DownloadWorker implements Runnable {

    private static final String TAG = "DownloadWorker";
    private DownloadTask mTask;

    private DownloadDelivery mDelivery;

    public DownloadWorker(DownloadTask task, DownloadDelivery delivery) {
        mTask = task;
        mDelivery = delivery;
    }

    @Override
    public void run() {
        // A null task is skipped silently, so no response of any kind is posted for it.
        if (mTask != null) {
            download(mTask);
        }
    }

    /**
     * Any status other than 200 posts error 104; streams and the connection are still released in
     * finally.
     */
    private void download(DownloadTask task) {
        HttpURLConnection connection = null;
        FileOutputStream os = null;
        InputStream inputStream = null;

        try {
            URL url = new URL(task.getFileUrl());
            connection = (HttpURLConnection) url.openConnection();
            // Both limits are 10,000 ms; a stall past either one raises an IOException subclass,
            // which the last catch turns into the IO error.
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestMethod("GET");//可以省略,默认是get
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = new BufferedInputStream(connection.getInputStream());  //连接加流

                // getContentLength returns -1 when the server sends no length; then no progress is
                // posted and the end check takes the bytes read as the size.
                task.setFileSize(connection.getContentLength());   //获取文件大小

                os = new FileOutputStream(task.getFilePath()); //写到本地文件
                byte[] buffer = new byte[1024 * 10];
                int len = -1;
                int curLength = 0;
                float progress = 0.0f;
                while ((len = inputStream.read(buffer)) != -1) {
                    // The flag is checked only after a read, so the chunk just read is dropped
                    // unwritten and the loop ends.
                    if (task.isCanceled()) {
                        break;
                    }
                    os.write(buffer, 0, len);
                    curLength += len;
                    task.setCompleteSize(curLength);
                    // The fraction of the reported size: for example, 5,120 of 20,480 bytes gives
                    // 0.25.
                    float curProgress = curLength * 1.f / task.getFileSize();

                    if (progressUpdate(progress, curProgress)) {
                        mDelivery.postResponse(task, false, false, false, curProgress, -1);
                    }
                    // The fraction is stored on every chunk, so the next chunk is compared against
                    // this value.
                    progress = curProgress;
                }

                // Success only when the bytes written equal the reported length, or when no length
                // was sent and the read was not cancelled; fewer bytes post error 106.
                if (task.getFileSize() == curLength || (task.getFileSize() == -1 && !task.isCanceled())) {
                    mDelivery.postResponse(task, false, true, false, 0, -1);
                } else {
                    mDelivery.postResponse(task, false, false, true, 0, DownloadListener.ERROR.FILE_NO_COMPLETED_ERROR);
                }

            } else {
                mDelivery.postResponse(task, false, false, true, 0, DownloadListener.ERROR.IO_EXCEPTION);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            mDelivery.postResponse(task, false, false, true, 0, DownloadListener.ERROR.MALFORMED_URL_ERROR);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            mDelivery.postResponse(task, false, false, true, 0, DownloadListener.ERROR.FILE_NOT_FOUND_ERROR);
        } catch (ProtocolException e) {
            mDelivery.postResponse(task, false, false, true, 0, DownloadListener.ERROR.PROTOCOL_EXCEPTION);
            e.printStackTrace();
        } catch (IOException e) {
            mDelivery.postResponse(task, false, false, true, 0, DownloadListener.ERROR.IO_EXCEPTION);
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (os != null) {
                    os.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Compares whole percents after truncation. For example, 0.123 and 0.129 both give 12, so the
     * result is false; 0.129 then 0.131 gives 12 then 13, so it is true. A jump across several
     * percents still produces one post.
     */
    private boolean progressUpdate(float progress, float curProgress) {
        int progressCur = (int) (progress * 100);
        int progressNext = (int) (curProgress * 100);
        return progressNext > progressCur;
    }

}
