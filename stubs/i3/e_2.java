// Plain stand-in for the ad SDK: ad request, built from e_2.a_2.
package i3;

public class e_2 {
    public final p3.l2_2 a = new p3.l2_2();

    public e_2(a_2 builder) {}

    public static class a_2 {}
}
