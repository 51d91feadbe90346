/*
 * Carries a meter configuration as plain int fields, each starting at 0, that callers fill through
 * setters and read back through getters with no checks or conversion. The inline comments mark
 * four groups of fields: voltage, current, active power and total energy. Each group has a data
 * type, an accuracy and a unit value, followed by its readings. Voltage and current hold three
 * L1..L3 entries, power adds a total to its three, and energy has only a total. Nothing ties
 * phaseNumber to how many per-phase fields are filled.
 */
package com.velmetec.charger.library.model;

public class ElectricMeterConfigurationParameter {
    /**
     * Stored and returned as given; no method in this class reads it to choose a behaviour.
     */
    private int readCmd = 0;
    /**
     * Not checked against the per-phase fields; a value of 1 still leaves V_L2_N, C_L2 and the
     * other per-phase entries readable at whatever they were set to, or 0.
     */
    private int phaseNumber = 0;

    //电压
    private int V_Data_Type = 0;
    private int V_REG_Accuracy = 0;
    private int V_REG_Unit = 0;
    private int V_L1_N = 0;
    private int V_L2_N = 0;
    private int V_L3_N = 0;

    //电流 Current
    private int C_Data_Type = 0;
    private int C_REG_Accuracy = 0;
    /**
     * The current group's unit is held under the L_ prefix rather than C_, so its accessors are
     * getL_REG_Unit and setL_REG_Unit and toString prints it as L_REG_Unit.
     */
    private int L_REG_Unit = 0;
    private int C_L1 = 0;
    private int C_L2 = 0;
    private int C_L3 = 0;

    //有功功率
    private int P_Data_Type = 0;
    private int P_REG_Accuracy = 0;
    private int P_REG_Unit = 0;
    /**
     * The power group is the only one with both a total and three per-phase values; the total is
     * stored on its own, so nothing keeps it equal to P_L1 + P_L2 + P_L3.
     */
    private int P_Total = 0;
    private int P_L1 = 0;
    private int P_L2 = 0;
    private int P_L3 = 0;

    //总有用电量
    private int E_Data_Type = 0;
    private int E_REG_Accuracy = 0;
    private int E_REG_Unit = 0;
    /**
     * Energy has a single total and no per-phase fields.
     */
    private int E_Total = 0;

    /**
     * Every getter returns the stored int unchanged, so a field that was never set reads 0.
     */
    public int getC_Data_Type() {
        return C_Data_Type;
    }

    public int getC_L1() {
        return C_L1;
    }

    public int getC_L2() {
        return C_L2;
    }

    public int getC_L3() {
        return C_L3;
    }

    public int getC_REG_Accuracy() {
        return C_REG_Accuracy;
    }

    public int getE_Data_Type() {
        return E_Data_Type;
    }

    public int getE_REG_Accuracy() {
        return E_REG_Accuracy;
    }

    public int getE_REG_Unit() {
        return E_REG_Unit;
    }

    public int getE_Total() {
        return E_Total;
    }

    public int getL_REG_Unit() {
        return L_REG_Unit;
    }

    public int getP_Data_Type() {
        return P_Data_Type;
    }

    public int getP_L1() {
        return P_L1;
    }

    public int getP_L2() {
        return P_L2;
    }

    public int getP_L3() {
        return P_L3;
    }

    public int getP_REG_Accuracy() {
        return P_REG_Accuracy;
    }

    public int getP_REG_Unit() {
        return P_REG_Unit;
    }

    public int getP_Total() {
        return P_Total;
    }

    public int getPhaseNumber() {
        return phaseNumber;
    }

    public int getReadCmd() {
        return readCmd;
    }

    public int getV_Data_Type() {
        return V_Data_Type;
    }

    public int getV_L1_N() {
        return V_L1_N;
    }

    public int getV_L2_N() {
        return V_L2_N;
    }

    public int getV_L3_N() {
        return V_L3_N;
    }

    public int getV_REG_Accuracy() {
        return V_REG_Accuracy;
    }

    public int getV_REG_Unit() {
        return V_REG_Unit;
    }

    /**
     * Every setter accepts any int, including negatives, and overwrites the previous value without
     * range checks.
     */
    public void setC_Data_Type(int c_Data_Type) {
        C_Data_Type = c_Data_Type;
    }

    public void setC_L1(int c_L1) {
        C_L1 = c_L1;
    }

    public void setC_L2(int c_L2) {
        C_L2 = c_L2;
    }

    public void setC_L3(int c_L3) {
        C_L3 = c_L3;
    }

    public void setC_REG_Accuracy(int c_REG_Accuracy) {
        C_REG_Accuracy = c_REG_Accuracy;
    }

    public void setE_Data_Type(int e_Data_Type) {
        E_Data_Type = e_Data_Type;
    }

    public void setE_REG_Accuracy(int e_REG_Accuracy) {
        E_REG_Accuracy = e_REG_Accuracy;
    }

    public void setE_REG_Unit(int e_REG_Unit) {
        E_REG_Unit = e_REG_Unit;
    }

    public void setE_Total(int e_Total) {
        E_Total = e_Total;
    }

    public void setL_REG_Unit(int l_REG_Unit) {
        L_REG_Unit = l_REG_Unit;
    }

    public void setP_Data_Type(int p_Data_Type) {
        P_Data_Type = p_Data_Type;
    }

    public void setP_L1(int p_L1) {
        P_L1 = p_L1;
    }

    public void setP_L2(int p_L2) {
        P_L2 = p_L2;
    }

    public void setP_L3(int p_L3) {
        P_L3 = p_L3;
    }

    public void setP_REG_Accuracy(int p_REG_Accuracy) {
        P_REG_Accuracy = p_REG_Accuracy;
    }

    public void setP_REG_Unit(int p_REG_Unit) {
        P_REG_Unit = p_REG_Unit;
    }

    public void setP_Total(int p_Total) {
        P_Total = p_Total;
    }

    public void setPhaseNumber(int phaseNumber) {
        this.phaseNumber = phaseNumber;
    }

    public void setReadCmd(int readCmd) {
        this.readCmd = readCmd;
    }

    public void setV_Data_Type(int v_Data_Type) {
        V_Data_Type = v_Data_Type;
    }

    public void setV_L1_N(int v_L1_N) {
        V_L1_N = v_L1_N;
    }

    public void setV_L2_N(int v_L2_N) {
        V_L2_N = v_L2_N;
    }

    public void setV_L3_N(int v_L3_N) {
        V_L3_N = v_L3_N;
    }

    public void setV_REG_Accuracy(int v_REG_Accuracy) {
        V_REG_Accuracy = v_REG_Accuracy;
    }

    public void setV_REG_Unit(int v_REG_Unit) {
        V_REG_Unit = v_REG_Unit;
    }

    @Override
    public String toString() {
        // Prints every field as name=value in declaration order, with readCmd and phaseNumber
        // first; a fresh object prints all 25 values as 0.
        return "ElectricMeterConfigurationParameter{" +
                "readCmd=" + readCmd +
                ", phaseNumber=" + phaseNumber +
                ", V_Data_Type=" + V_Data_Type +
                ", V_REG_Accuracy=" + V_REG_Accuracy +
                ", V_REG_Unit=" + V_REG_Unit +
                ", V_L1_N=" + V_L1_N +
                ", V_L2_N=" + V_L2_N +
                ", V_L3_N=" + V_L3_N +
                ", C_Data_Type=" + C_Data_Type +
                ", C_REG_Accuracy=" + C_REG_Accuracy +
                ", L_REG_Unit=" + L_REG_Unit +
                ", C_L1=" + C_L1 +
                ", C_L2=" + C_L2 +
                ", C_L3=" + C_L3 +
                ", P_Data_Type=" + P_Data_Type +
                ", P_REG_Accuracy=" + P_REG_Accuracy +
                ", P_REG_Unit=" + P_REG_Unit +
                ", P_Total=" + P_Total +
                ", P_L1=" + P_L1 +
                ", P_L2=" + P_L2 +
                ", P_L3=" + P_L3 +
                ", E_Data_Type=" + E_Data_Type +
                ", E_REG_Accuracy=" + E_REG_Accuracy +
                ", E_REG_Unit=" + E_REG_Unit +
                ", E_Total=" + E_Total +
                '}';
    }
}
