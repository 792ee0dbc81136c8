/*
 * Wraps a native symbol set handle as a read-only Collection. The static block loads the zbar
 * library and calls init before any native method runs. destroy frees the native set once and
 * zeroes peer, so a second call, including the one from finalize, does nothing.
 */
package com.zenrelor.qrcode.zbar;

import java.util.AbstractCollection;
import java.util.Iterator;

/** Set of {@link Symbol}s. */
public class SymbolSet
    extends AbstractCollection<Symbol>
{
    static
    {
        System.loadLibrary("zbar");
        init();
    }

    private static native void init ();

    /** pointer to the native symbol set, 0 once destroyed. */
    private long peer;

    SymbolSet (long peer)
    {
        this.peer = peer;
    }

    public synchronized void destroy ()
    {
        long o = peer;
        if(o != 0) {
            destroy(o);
            peer = 0;
        }
    }

    private native void destroy (long peer);

    @Override
    protected void finalize ()
    {
        destroy();
    }

    /** returns the number of symbols in the current result set. */
    @Override
    public native int size ();

    /** get an iterator for this set of Symbols. */
    @Override
    public Iterator<Symbol> iterator ()
    {
        // A first handle of 0 gives an iterator whose hasNext is false at once.
        long sym = firstSymbol(peer);
        return((sym == 0) ? new SymbolIterator(null) : new SymbolIterator(new Symbol(sym)));
    }

    private native long firstSymbol (long peer);
}
