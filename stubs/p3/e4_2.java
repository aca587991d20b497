// Plain stand-in for the ad SDK: ad config.
package p3;

public class e4_2 {
    public static e4_2 c() {
        return new e4_2();
    }
}
