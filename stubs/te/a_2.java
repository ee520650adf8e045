// Stand-in for an obfuscated platform-random base (te.a_2): b() supplies the generator.
package te;

import java.util.Random;

public abstract class a_2 {
    public abstract Random b();
}
