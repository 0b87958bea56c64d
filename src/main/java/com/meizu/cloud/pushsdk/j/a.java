/*
 * Provides one shared Executor backed by a ThreadPoolExecutor. It keeps no core threads, and each
 * task is either handed straight to an idle thread or run on a new one, up to a maximum derived
 * from the processor count. When all threads are busy at that maximum, the task is passed to the
 * rejection handler. The holder class b creates the instance when it is first accessed.
 */
package com.meizu.cloud.pushsdk.j;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class a implements Executor {
  private final ThreadPoolExecutor a_6;

  private a(){
    // Dividing by 1 - 0.8 multiplies by about five, so 4 processors give 20. The value is used as
    // the maximum pool size.
    int corePoolSize = (int) (Runtime.getRuntime().availableProcessors() / (1 - 0.8));
    if (corePoolSize < 0) {
      corePoolSize = 10;
    }
    ThreadFactory threadFactory = new ThreadFactory() {
      private AtomicInteger a = new AtomicInteger(0);
      public Thread newThread(Runnable r) {
        // The counter resets before it can overflow, so thread names stay non-negative.
        if (a.get() == Integer.MAX_VALUE) {
          a.set(0);
        }
        return new Thread(r, "IOTask#" + a.getAndIncrement());
      }
    };
    RejectedExecutionHandler handler = (r, threadPoolExecutor) -> a(r, threadPoolExecutor);

    // A core size of 0 with a 30-second keep-alive lets every idle thread exit. SynchronousQueue
    // holds no tasks, so a task submitted when no thread is free and the maximum is reached is
    // rejected.
    a_6 = new ThreadPoolExecutor(
        0, corePoolSize,
        30, TimeUnit.SECONDS,
        new SynchronousQueue<>(),
        threadFactory,
        handler
    );
  }

  // rejected tasks are only logged, not run
  private static void a(Runnable r, ThreadPoolExecutor threadPoolExecutor) {
    Log.e("IOExecutorUtils", "Exceeded ThreadPoolExecutor pool size");
  }

  public static a a() {
    return b.a();
  }

  /**
   * The JVM initializes the static field once, thread-safely, when b is first accessed through
   * a().
   */
  public static class b {
    private static a a = new a();

    public static a a() {
      return a;
    }
  }

  @Override
  public void execute(Runnable command) {
    a_6.execute(command);
  }
}
