/*
 * Downloads one byte range of a file and writes it at the matching offset of the shared target
 * file, so several instances can fill one file in parallel. Each chunk read is reported as
 * progress, and the segment ends with onSuccess, with onFailure, or silently when stop() was
 * called.
 */
package com.elnorio.dianchiyisheng.libs.http.Download;

import com.elnorio.dianchiyisheng.libs.http.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Request;
import okhttp3.Response;

public class DownloadRunnable implements Runnable {
    private static final int STATUS_DOWNLOADING = 1;
    private static final int STATUS_STOP = 2;
    /**
     * Volatile because stop() is called from other threads while run() polls the value between
     * reads.
     */
    private volatile int mStatus = STATUS_DOWNLOADING; //下载状态
    private long start;
    private long end;
    private long mCurrentLength;
    private String filePath;
    private Request request;
    private IDownloadCallback IDownloadCallback;

    /**
     * @param filePath       文件存储的地址
     * @param request        请求任务
     * @param start          开始偏移量
     * @param end            截止偏移量
     * @param IDownloadCallback 下载回调
     */
    public DownloadRunnable(String filePath, Request request, long start, long end, IDownloadCallback IDownloadCallback) {
        this.filePath = filePath;
        this.request = request;
        this.start = start;
        this.end = end;
        // Length of this segment, passed as the total with every progress report.
        this.mCurrentLength = end - start;
        this.IDownloadCallback = IDownloadCallback;
    }

    @Override
    public void run() {
        InputStream inputStream = null;
        RandomAccessFile randomAccessFile = null;
        try {
            /**
             *  Range 该报头告诉服务器自身请求的数据的范围。
             *  下面几种方式分别描述了不同类型的范围标识：　　
             *  Range：bytes=10-：10 字节及后面的所有字节
             *  Range：bytes=10-15：第 10到 15 字节
             *  Range：bytes=-10：最后 10 个字节
             *  其中 Accept-Ranges 是用于检测服务器是否支持断点续传的,它有两个可选值:bytes：支持断点续传,none：不支持
             */
            request = request.newBuilder().addHeader("Range", "bytes=" + start + "-" + end).build();

            // 1.构建新的调用任务并执行
            Response response = OkHttpUtils.get().getOkHttpClient().newCall(request).execute();
            // 2.获取res对应的这部分字节的数据流
            inputStream = response.body().byteStream();
            // Only the asked range, or the whole file when this segment starts at 0, is written.
            if (response.code() != 206 && !(start == 0 && response.isSuccessful())) {
                // A plain 200 for a later segment would carry the file from byte 0, so it is
                // rejected; the stream opened above is still closed in finally.
                throw new IOException("HTTP " + response.code());
            }
            // 3.使用RandomAccessFile对写文件进行定位
            File file = new File(filePath);
            // "rwd" mode writes each change to the file content through to storage synchronously;
            // opening does not truncate, so each segment only touches its own offsets.
            randomAccessFile = new RandomAccessFile(file, "rwd");
            randomAccessFile.seek(start); //定位到本段的起始位置

            /*
             *4.首先创建一个固定大小的字节数组，然后进行循环读取。当然读取到缓冲区的长度是不定的变化的，需要循环读取，
             *设置缓冲区10kb,进行读取
             */
            byte[] buffer = new byte[1024 * 10];
            int length = 0;
            // A read may fill fewer than 10 KB; length is the number of bytes actually read, and
            // only those are written.
            while ((length = inputStream.read(buffer)) != -1) {
                // Checked after a read, so once stopped the chunk just read is dropped rather than
                // written.
                if (mStatus == STATUS_STOP) {
                    break;
                }
                // 5.每次读取按以下方式写入到文件中 输出的是读取到的文件的进度
                randomAccessFile.write(buffer, 0, length);
                //6.更新当前的进度
                IDownloadCallback.onProgress(length, mCurrentLength); //更新当前的进度
            }
            //7.未处于暂停状态才表示这段下载完成
            if (mStatus != STATUS_STOP) {
                // Reached at end of stream; a stopped segment reports neither success nor failure.
                IDownloadCallback.onSuccess(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException from the request, the status check or the file writes ends the
            // segment here.
            IDownloadCallback.onFailure(e);
        } finally {
            // Close failures are ignored so they don't replace the outcome already reported.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (randomAccessFile != null) {
                    randomAccessFile.close();
                }
            } catch (IOException ex) {

            }
        }

    }

    public void stop() {
        // Takes effect at the next loop pass in run(); a read already blocked on the network
        // finishes first.
        mStatus = STATUS_STOP;
    }
}
