/*
 * Runs BLE requests one at a time on a single background thread, releasing each when the
 * DelayQueue reports it due. put adds the request's delay to the running lastTime and queues a
 * Task holding both values. The worker started by the constructor takes due tasks and calls the
 * subclass's execute. It then subtracts the task's getRealTime from lastTime under the same lock
 * that put holds.
 */
package app.ble.queue;

import cn.com.heaton.blelibrary.ble.queue.RequestTask;
import cn.com.heaton.blelibrary.ble.queue.Task;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Function:  请求队列
 * 实现ble操作指令的队列。
 */
public abstract class RequestQueue {
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    public DelayQueue<Task> delayQueue = new DelayQueue<>();
    private long lastTime = 0;

    public RequestQueue() {
        // queueTask is a field initializer, so it is already set when the constructor body runs.
        executor.execute(queueTask);
    }

    /**
     * 操作执行队列时间消耗
     */
    private final Runnable queueTask = new Runnable() {
        @Override
        public void run() {
            try {
                while (true) {
                    Task task = delayQueue.take();
                    if (task != null) {
                        RequestTask requestTask = task.getRequestTask();
                        if (requestTask != null) {
                            try {
                                // A RuntimeException is only printed, so one failed request does
                                // not end the loop for the requests after it.
                                execute(requestTask);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                            synchronized (RequestQueue.this) {
                                lastTime -= task.getRealTime();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 执行指令
     *
     * @param requestTask task
     */
    public abstract void execute(RequestTask requestTask);

    public void clear() {
        delayQueue.clear();
        lastTime = 0;
    }

    public synchronized void put(RequestTask requestTask) {
        long delayTime = requestTask.getDelay();
        lastTime += delayTime;
        Task task = new Task(delayTime, lastTime, requestTask);
        delayQueue.put(task);
    }

    /**
     * 删除 task
     *
     * @param task 任务
     */
    public void remove(Task task) {
        delayQueue.remove(task);
    }

    /**
     * 停止
     */
    public void shutDown() {
        if (executor != null && !executor.isShutdown()) {
            // Interrupts the blocked take, which ends the loop through the outer catch; tasks
            // already queued stay in delayQueue.
            executor.shutdownNow();
            executor = null;
        }
    }
}
