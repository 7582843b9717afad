/*
 * Normalises raw string results. A null or empty string, or a null or empty array, becomes
 * EasyDeviceInfo.notFoundVal, and a separate helper replaces spaces with underscores.
 */
package com.elnorio.dianchiyisheng.utils;

public final class CheckValidityUtil {
	private CheckValidityUtil() {
	}

	static String handleIllegalCharacterInResult(final String rawResult) {
		String resultAfterHandle = rawResult;
		// Every space is replaced, so "Pixel 4 XL" becomes "Pixel_4_XL". A null value passes
		// through unchanged.
		if (rawResult != null && rawResult.contains(" ")) {
			//空格替换成"_"
			resultAfterHandle = rawResult.replaceAll(" ", "_");
		}
		return resultAfterHandle;
	}

	/**
	 * 检查api返回的结果若为null或空则替换为{@link EasyDeviceInfo#notFoundVal}
	 *
	 * @param rawResult api返回原始数据
	 * @return 正确的结果
	 */
	public static String checkValidData(final String rawResult) {
		String resultAfterCheck = rawResult;
		if (rawResult == null || rawResult.length() == 0) {
			resultAfterCheck = EasyDeviceInfo.notFoundVal;
		}
		return resultAfterCheck;
	}

	static String[] checkValidData(final String[] rawResult) {
		String[] resultAfterCheck = rawResult;
		if (rawResult == null || rawResult.length == 0) {
			// A null or empty array becomes a one-element array holding notFoundVal, so index 0
			// can always be read.
			resultAfterCheck = new String[1];
			resultAfterCheck[0] = EasyDeviceInfo.notFoundVal;
		}
		return resultAfterCheck;
	}
}
