/*
 * Runs background tasks on one process-wide thread pool held in static fields. getInstance returns
 * a handle with no state of its own, and execute passes each Runnable straight to that pool.
 */
package com.aigestudio.posack.main;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    private static TaskExecutor instance;
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors there are 8 core threads, and further tasks wait in the 256-slot queue.
     * Only a full queue starts extra threads, up to 32, which exit after 1 second idle. A task
     * that arrives while 32 threads are busy and the queue is full is rejected with
     * RejectedExecutionException.
     */
    private static final int corePoolSize = cpuCount * 2;
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>(256);
    private static final ThreadFactory threadFactory = new NamedThreadFactory();
    private static final ExecutorService executor = new ThreadPoolExecutor(
            corePoolSize,
            corePoolSize * 4,
            1L,
            TimeUnit.SECONDS,
            taskQueue,
            threadFactory);

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                instance = new TaskExecutor();
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
