/*
 * Splits a file of known length into byte ranges, starts a DownloadRunnable per range on the
 * dispatcher's pool, and merges their callbacks into one caller callback. Success is reported
 * once, when the last range finishes, after which the task removes itself from the dispatcher; a
 * failure in any range stops all ranges.
 */
package com.elnorio.dianchiyisheng.libs.http.Download;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

public class DownloadTask {

    private int mThreadSize;
    private Request request;
    private List<DownloadRunnable> mDownloadRunnables;
    private long mContentLength;
    /**
     * Counts finished ranges across pool threads; compared with mThreadSize to detect the last
     * one.
     */
    private AtomicInteger mSuccessNumber = new AtomicInteger();
    /**
     * Running byte sum from all ranges, guarded by the lock on this task.
     */
    private long mTotalProgres = 0;
    private String filePath;
    private IDownloadCallback mIDownloadCallback;

    public DownloadTask(String filepath, Request request, int threadSize, long contentLength, IDownloadCallback callback) {
        this.filePath = filepath;
        this.request = request;
        this.mThreadSize = threadSize;
        this.mContentLength = contentLength;
        // Copy-on-write, so stopDownload may run while init still adds segments.
        this.mDownloadRunnables = new CopyOnWriteArrayList<>();
        this.mIDownloadCallback = callback;
        File file = new File(filepath);
        // Removes a leftover file so the ranges write into a fresh one.
        if (file.exists()) {
            file.delete(); //先删除一下要下载到的文件
        }
    }

    //2.初始化下载任务
    public void init() {

        //1.获取每段要下载的进度长度
        long gap = mContentLength / mThreadSize;
        // 2.计算每段下载的起始位置和结束位置
        for (int i = 0; i < mThreadSize; i++) {
            // With 1000 bytes and 3 ranges gap is 333, giving ranges 0–333, 333–666 and 666–1000;
            // the last range always ends at mContentLength so the remainder of the division is not
            // lost.
            long start = i * gap;
            long end;
            if (i == mThreadSize - 1) {
                end = mContentLength; //最后一次下载结束
            } else {
                end = start + gap;
            }
            //3.创建每段的下载线程
            DownloadRunnable runnable = new DownloadRunnable(filePath, request, start, end, new IDownloadCallback() {

                @Override
                public void onFailure(Exception e) {
                    // Each failing range forwards its own failure, then all ranges are told to
                    // stop.
                    mIDownloadCallback.onFailure(e);
                    stopDownload();
                }

                @Override
                public void onSuccess(File file) { //所有下载任务都完成了，才算文件下载完成
                    // incrementAndGet gives each range a distinct count, so only the range that
                    // brings it to mThreadSize reports success.
                    if (mSuccessNumber.incrementAndGet() == mThreadSize) {
                        mIDownloadCallback.onSuccess(file);
                        DownloadDispatcher.getInstance().recyclerTask(DownloadTask.this);
                    }
                }

                @Override
                public void onProgress(long current, long total) {
                    // Ranges report from different pool threads, so the sum is updated under the
                    // task's lock.
                    synchronized (DownloadTask.this) {
                        mTotalProgres += current;
                        mIDownloadCallback.onProgress(mTotalProgres / mThreadSize, total);
                    }
                }
            });
            //立即执行下载任务
            //3.获取线程池去执行下载任务
            DownloadDispatcher.getInstance().executorService().execute(runnable);
            mDownloadRunnables.add(runnable);
        }
    }

    public void stopDownload() {
        for (DownloadRunnable r : mDownloadRunnables) {
            r.stop();
        }
    }

    public String getUrl() {
        // The full URL string, matched exactly by destoryDownload.
        return request.url().toString();
    }

}
