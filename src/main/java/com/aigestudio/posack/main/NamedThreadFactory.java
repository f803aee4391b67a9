/*
 * Names each thread it creates "Thread #" plus a counter starting at 1, and the atomic counter
 * keeps names distinct across concurrent calls.
 */
package com.aigestudio.posack.main;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable task) {
        return new Thread(task, "Thread #" + threadCount.getAndIncrement());
    }
}
