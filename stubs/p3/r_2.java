// Plain stand-in for the ad SDK: flag store where every flag is off.
package p3;

public class r_2 {
    public static final r_2 d = new r_2();
    public final r_2 c = this;

    public boolean a(Object key) {
        return false;
    }
}
