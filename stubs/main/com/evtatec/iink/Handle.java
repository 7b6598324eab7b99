// Stand-in for the handwriting engine SDK: the closing rules its handles share.
package com.evtatec.iink;

/** close() may be called any number of times, in any order; any other call after it throws. */
abstract class Handle implements AutoCloseable {
    private boolean closed;

    final void checkOpen() {
        if (closed) {
            throw new IllegalStateException(getClass().getSimpleName() + " is closed");
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
