/*
 * Runs a file download in two stages: a HEAD request learns the file length and whether the server
 * offers byte ranges, then a DownloadTask splits the file into segments that run on a shared
 * thread pool. Every caller callback is posted through one Handler, so it runs on that handler's
 * looper rather than on OkHttp or pool threads. Started tasks sit in a concurrent deque so they
 * can be stopped by URL and dropped once finished. The dispatcher itself is a lazily built
 * singleton.
 */
package com.elnorio.dianchiyisheng.libs.http.Download;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.elnorio.dianchiyisheng.libs.http.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadDispatcher {

    /**
     * Built during class initialization, so it binds to the looper of whichever thread first uses
     * this class; every caller callback is posted here.
     */
    private static Handler handler = new Handler(Looper.myLooper()) {
    };
    private static volatile DownloadDispatcher sDownloadDispatcher;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Segment count for range-capable servers, kept between 3 and 5: with 8 cores min(7, 5) gives
     * 5, and with 2 cores min(1, 5) gives 1, which max raises to 3.
     */
    private static final int THREAD_SIZE = Math.max(3, Math.min(CPU_COUNT - 1, 5));
    private static final int CORE_POOL_SIZE = THREAD_SIZE;
    /** Added on OkHttp's thread, removed on pool threads and by the caller, so it is concurrent. */
    private final Deque<DownloadTask> runningTasks = new ConcurrentLinkedDeque<>();
    private ExecutorService mExecutorService;

    private DownloadDispatcher() {
    }

    public static DownloadDispatcher getInstance() {
        // Double-checked locking; the volatile field makes the instance built inside the lock
        // visible to threads that skip the lock.
        if (sDownloadDispatcher == null) {
            synchronized (DownloadDispatcher.class) {
                if (sDownloadDispatcher == null) {
                    sDownloadDispatcher = new DownloadDispatcher();
                }
            }
        }
        return sDownloadDispatcher;
    }

    public synchronized ExecutorService executorService() {
        if (mExecutorService == null) {
            // A SynchronousQueue holds nothing, so each execute hands the job straight to an idle
            // thread or starts a new one; with an unbounded maximum no segment is rejected or left
            // waiting, and threads beyond the core count end after 60 idle seconds.
            mExecutorService = new ThreadPoolExecutor(CORE_POOL_SIZE, Integer.MAX_VALUE, 60,
                    TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), r -> {
                Thread thread = new Thread(r);
                thread.setDaemon(false);
                return thread;
            });
        }
        return mExecutorService;
    }

    /**
     * 下载文件
     *
     * @param filePath 下载文件的地址
     */
    public void startDownload(String filePath, Request request, final IDownloadCallback callBack) {
        final Request.Builder builder = new Request.Builder();
        builder.url(request.url());
        builder.tag(request.tag());
        builder.headers(request.headers());
        // Only url, tag and headers are copied into a HEAD request, so the probe carries no body;
        // its answer arrives on an OkHttp thread.
        OkHttpUtils.get().getOkHttpClient().newCall(builder.head().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(e);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) {
                //1.获取下载文件的长度
                Headers headers = response.headers();
                List<String> contentLenghts = headers.values("Content-Length");
                long contentLength;
                if (contentLenghts.size() > 0) {
                    contentLength = Long.valueOf(contentLenghts.get(0));
                } else {
                    contentLength = -1;
                }
                //2.判断服务器是否支持断点续传
                List<String> accept_ranges = headers.values("Accept-Ranges");
                List<String> content_ranges = headers.values("Content-Range");
                //3.如果文件大小异常或请求失败则返回
                if (contentLength <= -1 || !response.isSuccessful()) {
                    handler.post(() -> callBack.onFailure(new IOException("HTTP " + response.code() + ", 文件大小:" + contentLength)));
                    return;
                }
                int threadSize = THREAD_SIZE;
                // Either range header, whatever its value, is enough to split the download;
                // otherwise one segment fetches the whole file.
                if ((accept_ranges != null && accept_ranges.size() != 0) || (content_ranges != null && content_ranges.size() != 0)) {
                    //支持断点续传，则开启多线程下载文件
                    threadSize = THREAD_SIZE;
                } else {
                    //不支持 开启单线程下载
                    threadSize = 1;
                }
                LogUtils.i("文件大小:" + contentLength + " accept" + GsonUtils.toJson(accept_ranges) + " contentrange" + GsonUtils.toJson(content_ranges));
                // The wrapper reposts each callback from the segments onto the handler, so the
                // caller's callback never runs on a pool thread.
                DownloadTask task = new DownloadTask(filePath, request, threadSize, contentLength, new IDownloadCallback() {

                    @Override
                    public void onSuccess(final File file) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(file);
                            }
                        });
                    }

                    @Override
                    public void onFailure(final Exception e) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(e);
                            }
                        });
                    }

                    @Override
                    public void onProgress(final long current, final long total) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onProgress(current, total);
                            }
                        });
                    }
                });
                // init already submits the segments to the pool; adding the task afterwards lets
                // destoryDownload find it by URL.
                task.init();
                runningTasks.add(task);
            }
        });


    }

    /**
     * 取消下载任务
     */
    public void destoryDownload(String url) {
        // Matches are collected first and removed afterwards.
        List<DownloadTask> toRemove = new ArrayList<>();
        // Compares the task's full request URL string, so every running task for that URL is
        // stopped, not just the first.
        for (DownloadTask task : runningTasks) {
            if (task.getUrl().equals(url)) {
                task.stopDownload();
                toRemove.add(task);
            }
        }
        for (int i = 0; i < toRemove.size(); i++) {
            recyclerTask(toRemove.get(i));
        }
    }

    /**
     * Called by DownloadTask after its last segment succeeds and by destoryDownload; removes the
     * first entry equal to the task.
     */
    public void recyclerTask(DownloadTask downloadTask) {
        runningTasks.remove(downloadTask);
    }
}
