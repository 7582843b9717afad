/*
 * IntDef constants that limit annotated ints to HAVING_ISSUES (0) or GOOD (1).
 */
package com.elnorio.dianchiyisheng.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({BatteryHealth.HAVING_ISSUES, BatteryHealth.GOOD})
@Retention(RetentionPolicy.CLASS)
public @interface BatteryHealth {
	/**
	 * 电池故障
	 */
	int HAVING_ISSUES = 0;
	/**
	 * 电池正常
	 */
	int GOOD = 1;
}
