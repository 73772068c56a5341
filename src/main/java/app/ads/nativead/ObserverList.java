/*
 * Keeps a duplicate-free list of listeners and sends each notification to all of them. Adding and
 * removing are synchronized on the instance. Notifying copies the list under the same lock and
 * then calls the listeners outside it, so a listener may add or remove listeners during delivery
 * without changing the current round.
 */
package app.ads.nativead;

import java.util.ArrayList;

public class ObserverList {
    private final ArrayList<ChangeListener> observers = new ArrayList<>();

    public ObserverList() {
    }

    public synchronized void addObserver(ChangeListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        } else {
            if (!this.observers.contains(listener)) {
                this.observers.add(listener);
            }

        }
    }

    public synchronized void removeObserver(ChangeListener listener) {
        this.observers.remove(listener);
    }

    public void notifyObservers() {
        this.notifyObservers(null);
    }

    public void notifyObservers(Object arg) {
        ChangeListener[] snapshot;
        synchronized(this) {
            snapshot = this.observers.toArray(new ChangeListener[this.observers.size()]);
        }

        // Notify outside the lock, most recently added first
        for(int i = snapshot.length - 1; i >= 0; --i) {
            snapshot[i].onNotified(this, arg);
        }

    }
}
