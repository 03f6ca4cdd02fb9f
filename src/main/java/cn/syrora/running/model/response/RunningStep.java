/*
 * Serializable step sample: type and stepCount come from the constructor, while step_length starts
 * at 0.0 and frequency at 0 until assigned.
 */
package cn.syrora.running.model.response;

import java.io.Serializable;

public class RunningStep implements Serializable {
    public int type;

    public int stepCount;

    /**
     * 步长
     */
    public double step_length = 0.0;

    /**
     * 步频
     */
    public float frequency;

    public RunningStep(int type, int stepCount) {
        this.type = type;
        this.stepCount = stepCount;
    }

}
