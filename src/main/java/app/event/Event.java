/*
 * Holds one value: the first getContentIfNotHandled call sets handled and returns it, later calls
 * return null, and getContent always returns it.
 */
package app.event;

/**
 * Wraps content that should be handled only once.
 */
public class Event<T> {

    public boolean handled;

    public final T content;

    public Event(T content) {
        this.content = content;
    }

    public final T getContent() {
        return content;
    }

    public final T getContentIfNotHandled() {
        T result;
        if (handled) {
            result = null;
        } else {
            handled = true;
            result = content;
        }
        return result;
    }

}
