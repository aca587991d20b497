// Plain stand-in for the ad SDK: ad orientation setting.
package p3;

public class k4_2 {
    public k4_2(int value) {}
}
