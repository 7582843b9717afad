/*
 * Receives a download's progress counts, its finished file, or its error.
 */
package com.elnorio.dianchiyisheng.libs.http.Download;

import java.io.File;

 public interface IDownloadCallback {

     void onProgress(long read, long total);

     void onSuccess(File file);

     void onFailure(Exception e);

 }
