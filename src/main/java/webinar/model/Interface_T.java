package webinar.model;

/**
 * Click on an item of a list.
 */
public interface Interface_T<T> {
    void onClick(int position, T item);
}
