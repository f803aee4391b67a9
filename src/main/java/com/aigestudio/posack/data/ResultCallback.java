/*
 * A single-method callback through which repository tasks hand back their results.
 */
package com.aigestudio.posack.data;

/*
 * 结果回调接口
 */
public interface ResultCallback<T> {
    void onResult(T t);
}
