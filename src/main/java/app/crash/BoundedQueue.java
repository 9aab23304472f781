package app.crash;

import java.util.AbstractQueue;
import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A queue of at most capacity elements: adding to a full queue drops the oldest element, so it
 * keeps the latest records.
 */
class BoundedQueue<E> extends AbstractQueue<E> {

    private final int capacity;
    private final ArrayDeque<E> elements = new ArrayDeque<>();

    BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(E e) {
        if (capacity <= 0) {
            return false;
        }
        if (elements.size() == capacity) {
            elements.poll();
        }
        return elements.offer(e);
    }

    @Override
    public E poll() {
        return elements.poll();
    }

    @Override
    public E peek() {
        return elements.peek();
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }
}
