/*
 * A Timeout whose setters ignore their arguments and return this same instance, and whose
 * throwIfReached does nothing, so no deadline is ever enforced.
 */
package bytestream.core;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout {
    @Override
    public Timeout timeout(long timeout, TimeUnit unit) {
         //不会超时
        return this;
    }
    @Override
    public Timeout timeout(long duration) {
         //不会超时
        return this;
    }
    @Override
    public void throwIfReached(){}
}
