/*
 * Wraps a Queue so that each Queue method runs while holding the mutex inherited from
 * SynchronizedCollection, which lets several threads share one queue. Instances come only from of,
 * since the constructor is private.
 */
package app.crash;

import java.util.Queue;

final class SynchronizedQueue<E> extends SynchronizedCollection<E> implements Queue<E> {

    private static final long serialVersionUID = 1L;

    static <E> SynchronizedQueue<E> of(Queue<E> queue) {
        return new SynchronizedQueue<E>(queue);
    }

    private SynchronizedQueue(Queue<E> queue) {
        super(queue);
    }

    @Override
    protected Queue<E> delegate() {
        // Casts the superclass's delegate back to Queue. The cast holds because the only
        // constructor takes a Queue.
        return (Queue<E>) super.delegate();
    }

    @Override
    public E element() {
        synchronized (mutex) {
            return delegate().element();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is answered without taking the lock; any other comparison runs under the mutex.
        if (obj == this) {
            return true;
        }
        synchronized (mutex) {
            return delegate().equals(obj);
        }
    }

    @Override
    public int hashCode() {
        synchronized (mutex) {
            return delegate().hashCode();
        }
    }

    @Override
    public boolean offer(E o) {
        synchronized (mutex) {
            return delegate().offer(o);
        }
    }

    @Override
    public E peek() {
        synchronized (mutex) {
            return delegate().peek();
        }
    }

    @Override
    public E poll() {
        synchronized (mutex) {
            return delegate().poll();
        }
    }

    @Override
    public E remove() {
        synchronized (mutex) {
            return delegate().remove();
        }
    }

}
