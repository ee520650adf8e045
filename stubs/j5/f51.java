// Stand-in for an obfuscated ad-SDK internal (j5.f51): holds a remote listener reference.
package j5;

public class f51 {
    public final java.util.concurrent.atomic.AtomicReference<Object> c = new java.util.concurrent.atomic.AtomicReference<>();
}
