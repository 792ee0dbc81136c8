/*
 * Walks a chain of symbols one at a time: next returns the held symbol and replaces it with a new
 * Symbol built from the handle that symbol's next() reports, and a handle of 0 ends the walk. The
 * iterator is read-only.
 */
package com.zenrelor.qrcode.zbar;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Internal Iterator for {@link Symbol} lists. */
public class SymbolIterator
    implements Iterator<Symbol>
{
    private Symbol current;

    SymbolIterator (Symbol current)
    {
        this.current = current;
    }

    @Override
    public Symbol next ()
    {
        Symbol symbol = current;
        if(symbol == null)
            throw new NoSuchElementException("access past end of SymbolIterator");

        // The successor is found before returning, so hasNext is already correct for the following
        // call.
        long o = symbol.next();
        if(o != 0)
            current = new Symbol(o);
        else
            current = null;
        return(symbol);
    }

    @Override
    public boolean hasNext ()
    {
        return(current != null);
    }

    @Override
    public void remove ()
    {
        throw new UnsupportedOperationException("SymbolIterator is immutable");
    }
}
