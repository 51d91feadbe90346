/*
 * Groups a gun port with its output current and maximum output current as plain ints that are set
 * and read independently.
 */
package com.velmetec.charger.library.model;

public class PowerControl {
    private int port;//枪端口
    /**
     * Nothing here keeps outputCurrent at or below maxOutputCurrent; both start at 0, and any pair
     * of values is accepted.
     */
    private int outputCurrent;//输出电流
    private int maxOutputCurrent;//最大输出电流

    public int getMaxOutputCurrent() {
        return maxOutputCurrent;
    }

    public int getOutputCurrent() {
        return outputCurrent;
    }

    public int getPort() {
        return port;
    }

    public void setMaxOutputCurrent(int maxOutputCurrent) {
        this.maxOutputCurrent = maxOutputCurrent;
    }

    public void setOutputCurrent(int outputCurrent) {
        this.outputCurrent = outputCurrent;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return "PowerControl{" +
                "port=" + port +
                ", outputCurrent=" + outputCurrent +
                ", maxOutputCurrent=" + maxOutputCurrent +
                '}';
    }
}
