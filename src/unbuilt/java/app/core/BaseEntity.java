/*
 * Abstract subclass of ObservableBase that adds no members of its own.
 */
package app.core;

public abstract class BaseEntity extends ObservableBase
{

}
