package com.blankj.utilcode.util;

import android.os.Build;
import android.os.VibrationEffect;

import androidx.annotation.RequiresApi;

/** The vibration Utils.vibrate plays on API 26 and up: one shot of the given length. */
public final class pqoopqqqoq_2 {
    private pqoopqqqoq_2() {
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public static VibrationEffect ppqpqpqpo(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
