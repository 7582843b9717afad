/*
 * Contract for objects that can show and hide a loading indicator.
 */
package com.elnorio.dianchiyisheng.libs.base;

public interface ICommonBusiness {
    void showLoading();
    void hideLoading();
}
