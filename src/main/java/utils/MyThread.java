/*
 * Counts from a start value toward an end value on a background thread, posting each value to a
 * Handler as a message with what 100 and the value in arg1, and pausing timeScd milliseconds
 * between posts. A static flag shared by all instances lets only one counting loop run at a time.
 */
package utils;

import android.os.Handler;
import android.os.Message;

public class MyThread extends Thread{

    /**
     * Shared by every instance: a second thread started while one is still counting returns at
     * once and posts nothing.
     */
    private static volatile boolean bRun = false;
    private int stVal;
    private int endVal;
    private int time1;
    private int time2;
    private int timeScd = 1000;

    private Handler sysHandler;

    public MyThread() {
        super();
    }

    public MyThread(int stVal, int endVal, int time1, int time2, int timeScd,
                    Handler hander) {
        setThread(stVal, endVal, time1, time2, timeScd, hander);
    }

    /**
     * Must run before start when the no-arg constructor is used, since every post goes through
     * sysHandler.
     */
    public void setThread(int stVal, int endVal, int time1, int time2,
                          int timeScd, Handler hander) {
        this.stVal = stVal;
        this.endVal = endVal;
        this.time1 = time1;
        this.time2 = time2;
        this.timeScd = timeScd;
        this.sysHandler = hander;
    }

    @Override
    public void run() {
        super.run();

        synchronized (MyThread.class) {
            if(bRun)
                return;
            bRun = true;
        }

        try {
            // Stops after time2 - time1 posts or once stVal reaches endVal, whichever comes first;
            // e.g. stVal 0, endVal 3, time1 0, time2 10 posts 0, 1, 2 and then the endVal check
            // ends the loop.
            while (time1++ < time2) {
                sendMsg(stVal++);
                sleep(timeScd);
                if (stVal >= endVal) {
                    time1 = time2 + 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // endVal is posted last even after an interrupted sleep, so the receiver always sees the
        // final value (3 in the example above).
        sendMsg(endVal);

        bRun = false;
    }

    private void sendMsg(int iMessageId) {
        Message message = new Message();
        message.what = 100;
        message.arg1 = iMessageId;
        sysHandler.sendMessage(message);
    }

}
