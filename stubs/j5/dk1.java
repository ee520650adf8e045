// Stand-in for an obfuscated library internal (j5.dk1): iterates the pieces between the holder's separator.
package j5;

import app.transition.DelegateHolder;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class dk1 implements Iterator<String> {
    private final String separator;
    private final String text;
    private int pos;

    public dk1(DelegateHolder strategy, w2.b_2 splitter, CharSequence sequence) {
        separator = String.valueOf(strategy.target);
        text = sequence.toString();
    }

    @Override
    public boolean hasNext() {
        return pos <= text.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = text.indexOf(separator, pos);
        if (end < 0) {
            end = text.length();
        }
        String piece = text.substring(pos, end);
        pos = end + separator.length();
        return piece;
    }
}
