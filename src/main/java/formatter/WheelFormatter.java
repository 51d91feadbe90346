package formatter;

/**
 * Set on a wheel (WheelView.setFormatter), it makes the wheel show whole numbers below ten with a
 * leading zero ("05"). The drawing only checks that one is set.
 */
public class WheelFormatter {
}
