// Plain stand-in for the ad SDK: background executor.
package q4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class y10 {
    public static final Executor b = Executors.newCachedThreadPool();
}
