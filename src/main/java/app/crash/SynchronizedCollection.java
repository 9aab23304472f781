/*
 * Wraps a Collection so that every method but iterator runs the delegate's method inside
 * synchronized(mutex), with mutex set to the wrapper itself. Any code that locks the wrapper
 * therefore blocks all its operations, and subclasses reach the delegate through delegate() under
 * the same lock. The iterator is handed out unlocked, so a walk over the elements is only
 * consistent if the caller holds mutex for the whole walk.
 */
package app.crash;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

/**
 * A Collection view in which every operation holds mutex (the view itself), the base of
 * SynchronizedQueue. The iterator is not synchronized: callers iterate holding mutex.
 */
class SynchronizedCollection<E> implements Collection<E>, Serializable {

    private static final long serialVersionUID = 1L;

    private final Collection<E> delegate;
    /**
     * Always this; package-visible so subclasses and callers in the package lock the same object.
     */
    final Object mutex;

    SynchronizedCollection(Collection<E> delegate) {
        this.delegate = delegate;
        this.mutex = this;
    }

    protected Collection<E> delegate() {
        return delegate;
    }

    @Override
    public boolean add(E e) {
        synchronized (mutex) {
            return delegate().add(e);
        }
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        synchronized (mutex) {
            return delegate().addAll(c);
        }
    }

    @Override
    public void clear() {
        synchronized (mutex) {
            delegate().clear();
        }
    }

    @Override
    public boolean contains(Object o) {
        synchronized (mutex) {
            return delegate().contains(o);
        }
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        synchronized (mutex) {
            return delegate().containsAll(c);
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (mutex) {
            return delegate().isEmpty();
        }
    }

    /**
     * No lock here: the iterator is used after this method returns, where a lock taken here would
     * no longer be held.
     */
    @Override
    public Iterator<E> iterator() {
        return delegate().iterator();
    }

    @Override
    public boolean remove(Object o) {
        synchronized (mutex) {
            return delegate().remove(o);
        }
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        synchronized (mutex) {
            return delegate().removeAll(c);
        }
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        synchronized (mutex) {
            return delegate().retainAll(c);
        }
    }

    @Override
    public int size() {
        synchronized (mutex) {
            return delegate().size();
        }
    }

    @Override
    public Object[] toArray() {
        synchronized (mutex) {
            return delegate().toArray();
        }
    }

    @Override
    public <T> T[] toArray(T[] a) {
        synchronized (mutex) {
            return delegate().toArray(a);
        }
    }

    /**
     * Locked so the text is built from one state of the delegate, not while another thread changes
     * it.
     */
    @Override
    public String toString() {
        synchronized (mutex) {
            return delegate().toString();
        }
    }
}
