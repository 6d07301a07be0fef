/*
 * Interface for anything that can report a single integer count.
 */
package api;

/** 提供数量的接口 */
public interface Countable {
    int getCount();
}
