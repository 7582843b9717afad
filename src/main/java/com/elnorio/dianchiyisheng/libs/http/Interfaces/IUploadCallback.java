/*
 * Reports upload progress for a named file as progress out of total.
 */
package com.elnorio.dianchiyisheng.libs.http.Interfaces;

public interface IUploadCallback {

    void onProgress(String fileName, long progress, long total);
}
