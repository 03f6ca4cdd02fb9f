/*
 * Declares static native entry points for a step-counting library that is loaded once, when the
 * class is first initialized. Sensor samples go in as a timestamp plus x, y and z doubles, and the
 * step count is read and written as a long. The class has no Java fields, so any state kept
 * between calls lives on the native side. The three int constants are sensitivity levels on a
 * single scale.
 */
package com.elmetra.gps.count;

/**
 * 计步器
 */
public class StepCounter {

    static {
        try {
            // The shared C++ runtime is loaded first so that its symbols are already available
            // when step-counter loads and links against it.
            System.loadLibrary("c++_shared");
            System.loadLibrary("step-counter");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取步数
     */
    public static native long readStepCounter();

    /**
     * 写入步数
     */
    public static native void writeStepCounter(long liveStep);

    /**
     * 获取计步器当前采样率
     */
    public static native int getSamplingRate();

    /**
     * 计步算法更新
     */
    public static native boolean updateStepCounter(long sensorTimestamp, double x, double y, double z);


    /**
     * 计步算法-平滑滤波
     */
    public static native double smoothFilterUpdate(long currentSensorTimestamp,
                                                    double currentSensorXValue,
                                                    double currentSensorYValue,
                                                    double currentSensorZValue);

    /**
     * 计步算法-动作检测
     */
    public static native void motionDetectorUpdate(long currentSensorTimestamp,
                                                    double x,
                                                    double y,
                                                    double z);

    /**
     * 计步算法-步数检测
     */
    public static native boolean stepDetectorUpdate();

    /**
     * 计步算法-静止检测
     */
    public static native void stillDetectorUpdate();

    /**
     * 计步算法-阈值计算器更新
     */
    public static native boolean thresholdCalculatorUpdate();

    /**
     * 计步算法-阈值计算器
     */
    public static native double thresholdCalculatorRead();


    /*******检测灵敏度模式******/
    public static final int LEVEL_ZERO = 0;//不检测
    public static final int LEVEL_LOW = 20;//尽量少检测
    public static final int LEVEL_HIGH = 50;//尽量多检测
}
